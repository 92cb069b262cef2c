// Stand-in for UMP's ConsentInformation (internal state object). The status is the privacy-options
// requirement: 1 unknown (no answer yet), 2 not required, 3 required.
package messaging;

import events.AdRequestConfig;

public final class LockedState {
    public static final int STATUS_UNKNOWN = 1;
    public static final int STATUS_NOT_REQUIRED = 2;
    public static final int STATUS_REQUIRED = 3;

    public final Object lock = new Object();
    public final ConsentHost host;
    public final FormHolder formHolder = new FormHolder();
    /** Set when the app asked for a consent information update. */
    public boolean ready;
    public boolean retryRequestInProgress;
    public AdRequestConfig requestParameters;
    public volatile int status = STATUS_UNKNOWN;
    /** Set once the consent form was shown and closed. */
    public volatile boolean consentGiven;

    public LockedState(ConsentHost host) {
        this.host = host;
    }

    public int getStatus() {
        return status;
    }

    public boolean consentInfoUpdateHasBeenCalled() {
        synchronized (lock) {
            return ready;
        }
    }

    public void setRetryRequestInProgress(boolean inProgress) {
        synchronized (lock) {
            retryRequestInProgress = inProgress;
        }
    }

    public boolean retryRequestIsInProgress() {
        synchronized (lock) {
            return retryRequestInProgress;
        }
    }
}
