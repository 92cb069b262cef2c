// Stand-in for Facebook Audience Network's AdSettings: accepts the data processing options the app sets (nothing reads them back).
package com.facebook.ads;

public final class AdSettings {
    public static void setDataProcessingOptions(String[] options, int countryCode, int stateCode) {
    }
}
