/*
 * Gson type token that keeps List<AlwaysOnDisplayModel> at runtime, so deserialized elements
 * become models instead of maps.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AlwaysOnDisplayListTypeToken extends TypeToken<List<AlwaysOnDisplayModel>> {
}
