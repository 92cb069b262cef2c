/*
 * Value holder for one session id, compared by that id alone; equals tolerates null ids through
 * Intrinsics.areEqual.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {

    public final String sessionId;

    public SessionDetails(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof SessionDetails))
            return false;

        SessionDetails sessionDetails = (SessionDetails) other;
        if (!Intrinsics.areEqual(sessionId, sessionDetails.sessionId))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null sessionId, because unlike equals it calls hashCode on the field
        // directly.
        return sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + sessionId + ")";
    }
}
