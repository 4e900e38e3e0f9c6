// Stand-in for Google Mobile Ads' LoadAdError: the error every ad load ends with here ("no fill", code 3).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    /** No ad network answered, so there is no response info. */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** The "no fill" answer that every load gets. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, null);
    }
}
