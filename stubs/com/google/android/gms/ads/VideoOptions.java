// Stand-in for Google Mobile Ads' VideoOptions: video settings for native ads (never used: no native ad is served).
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
