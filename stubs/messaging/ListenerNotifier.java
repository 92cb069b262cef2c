// Stand-in for the UMP SDK's runnable reporting a privacy-options form outcome to the app's listener:
// code 0 no consent information, 1 form not available, 2 form not required, 3 form not loaded.
package messaging;

import forms.ConsentFormListener;

public final class ListenerNotifier implements Runnable {
    private static final String[] MESSAGES = {
        "No consent information.", "Privacy options form is not available.",
        "Privacy options form is not required.", "Privacy options form is not loaded."};

    private final ConsentFormListener listener;
    private final int code;

    public ListenerNotifier(ConsentFormListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new FormError(code, MESSAGES[code]));
    }
}
