/*
 * Gson type token capturing a List of int arrays despite erasure.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntArrayListTypeToken extends TypeToken<List<? extends int[]>> {
}
