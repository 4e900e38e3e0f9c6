// Stand-in for Vungle's VunglePrivacySettings: keeps the GDPR and CCPA values it is given.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static boolean gdprConsent;
    private static String gdprConsentMessageVersion;
    private static boolean ccpaStatus;

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdprConsent = optIn;
        gdprConsentMessageVersion = consentMessageVersion;
    }

    public static void setCCPAStatus(boolean optIn) {
        ccpaStatus = optIn;
    }
}
