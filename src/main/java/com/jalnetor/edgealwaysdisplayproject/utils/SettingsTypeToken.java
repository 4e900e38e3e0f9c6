/*
 * Gson type token capturing ClockSizes, rebuilt by Gson reflection.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import com.jalnetor.edgealwaysdisplayproject.Models.ClockSizes;
import com.google.gson.reflect.TypeToken;

public final class SettingsTypeToken extends TypeToken<ClockSizes> {
}
