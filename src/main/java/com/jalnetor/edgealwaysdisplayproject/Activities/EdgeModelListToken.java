/*
 * Captures List of EdgeModel as a runtime type, so Gson can parse a JSON array into it.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class EdgeModelListToken extends TypeToken<List<? extends EdgeModel>> {
}
