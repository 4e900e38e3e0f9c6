// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException (never thrown here).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigFetchThrottledException(String detailMessage, long throttleEndTimeMillis) {
        super(detailMessage);
    }
}
