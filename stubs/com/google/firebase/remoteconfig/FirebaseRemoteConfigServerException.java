// Stand-in for Firebase Remote Config's FirebaseRemoteConfigServerException (never thrown here).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigServerException(int httpStatusCode, String detailMessage) {
        super(detailMessage + " (HTTP " + httpStatusCode + ")");
    }
}
