/*
 * Gives Gson the AlwaysOnDisplayModel type through a TypeToken subclass whose superclass carries
 * it.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.google.gson.reflect.TypeToken;

class AlwaysOnDisplayTypeToken extends TypeToken<AlwaysOnDisplayModel> {
    public AlwaysOnDisplayTypeToken() {
    }
}
