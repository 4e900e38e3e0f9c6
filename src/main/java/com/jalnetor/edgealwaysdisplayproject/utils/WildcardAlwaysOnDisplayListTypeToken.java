/*
 * Gson type token for List<? extends AlwaysOnDisplayModel>, keeping the wildcard bound as a
 * runtime Type.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WildcardAlwaysOnDisplayListTypeToken extends TypeToken<List<? extends AlwaysOnDisplayModel>> {
}
