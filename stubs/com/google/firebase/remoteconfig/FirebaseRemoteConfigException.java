// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (never thrown here).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }
}
