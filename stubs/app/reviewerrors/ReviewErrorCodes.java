// Stand-in for Play Core's ReviewErrorCode tables: message and constant name per error code.
package app.reviewerrors;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap MESSAGES = new HashMap();
    public static final HashMap NAMES = new HashMap();

    static {
        MESSAGES.put(-1, "The Play Store app is either not installed or not the official version.");
        NAMES.put(-1, "PLAY_STORE_NOT_FOUND");
        MESSAGES.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        NAMES.put(-100, "INTERNAL_ERROR");
    }
}
