/*
 * Gson type token capturing a List of Integer despite erasure.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntegerListTypeToken extends TypeToken<List<? extends Integer>> {
}
