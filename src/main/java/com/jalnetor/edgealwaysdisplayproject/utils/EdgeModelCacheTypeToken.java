/*
 * Gson type token capturing EdgeModel, letting Gson rebuild it by reflection.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.google.gson.reflect.TypeToken;

public final class EdgeModelCacheTypeToken extends TypeToken<EdgeModel> {
}
