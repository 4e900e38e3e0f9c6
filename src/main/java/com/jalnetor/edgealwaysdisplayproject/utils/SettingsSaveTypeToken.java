/*
 * Gson type token capturing ClockSizes for reading it back with Gson.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import com.jalnetor.edgealwaysdisplayproject.Models.ClockSizes;
import com.google.gson.reflect.TypeToken;

public final class SettingsSaveTypeToken extends TypeToken<ClockSizes> {
}
