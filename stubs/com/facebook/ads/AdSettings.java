// Stand-in for Facebook Audience Network's AdSettings: keeps the data processing options the app sets.
package com.facebook.ads;

public final class AdSettings {
    private static String[] dataProcessingOptions = new String[0];
    private static int country;
    private static int state;

    public static void setDataProcessingOptions(String[] options, int countryCode, int stateCode) {
        dataProcessingOptions = options == null ? new String[0] : options.clone();
        country = countryCode;
        state = stateCode;
    }
}
