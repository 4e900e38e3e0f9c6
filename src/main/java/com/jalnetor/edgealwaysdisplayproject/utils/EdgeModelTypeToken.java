/*
 * Gson type token capturing EdgeModel for reading it back with Gson.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.google.gson.reflect.TypeToken;

public final class EdgeModelTypeToken extends TypeToken<EdgeModel> {
}
