/*
 * Gson type token for a single EdgeModel, usable wherever Gson expects a Type.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.google.gson.reflect.TypeToken;

public final class EdgeModelTypeToken2 extends TypeToken<EdgeModel> {
}
