/*
 * Gson type token capturing AlwaysOnDisplayModel so its full type survives erasure.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.google.gson.reflect.TypeToken;

public final class AlwaysOnDisplayTypeToken extends TypeToken<AlwaysOnDisplayModel> {
}
