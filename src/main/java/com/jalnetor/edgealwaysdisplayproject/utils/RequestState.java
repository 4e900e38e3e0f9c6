/*
 * States a request can report: no response yet, started, cancelled, finished, error or idle.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

public enum RequestState {
    NoResponse,
    Started,
    Cancelled,
    Finished,
    Error,
    Idle
}
