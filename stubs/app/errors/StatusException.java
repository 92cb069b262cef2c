// Stand-in for Play services' ApiException (as Play Core's ReviewException): an exception whose message is the Status code and message.
package app.errors;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public StatusException(Status status) {
        // A null status message shows as "null" here, while ApiException uses an empty string.
        super(status.statusCode + ": " + status.statusMessage);
    }
}
