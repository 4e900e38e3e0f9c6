/*
 * A Gson type token that captures ArrayList<RewardModel> for generic list conversion.
 */
package app.ads;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class RewardModelListType extends TypeToken<ArrayList<RewardModel>> {
}
