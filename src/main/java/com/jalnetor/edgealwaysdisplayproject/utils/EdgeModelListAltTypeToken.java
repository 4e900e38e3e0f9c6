/*
 * Package-private Gson type token for ArrayList<EdgeModel>, so deserializing yields an ArrayList
 * of EdgeModel elements.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class EdgeModelListAltTypeToken extends TypeToken<ArrayList<EdgeModel>> {
    public EdgeModelListAltTypeToken() {
    }
}
