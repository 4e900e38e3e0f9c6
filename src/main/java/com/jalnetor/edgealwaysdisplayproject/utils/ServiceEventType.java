/*
 * Event kinds for the main service: show, hide, stop, messages, notifications and settings.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

public enum ServiceEventType {
    NotificationUpdate,
    MainServiceShow,
    MainServiceHide,
    ShowMessage,
    StopMainService,
    CustomLockBoolean,
    ChangeInSettingsValues;
}
