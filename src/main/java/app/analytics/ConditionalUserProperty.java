/*
 * Plain mutable holder for a conditional user property: name, value and origin, trigger event and
 * timeout, and the event names and parameters used on expiry and time-out.
 */
package app.analytics;

import android.os.Bundle;

public final class ConditionalUserProperty {
    public boolean active;
    public String expiredEventName;
    public Bundle expiredEventParams;
    public String name;
    public String origin;
    public long creationTimestamp;
    public Object value;
    public String triggerEventName;
    public long triggerTimeout;
    public String timedOutEventName;
    public Bundle timedOutEventParams;
    public long timeToLive;
    public long creationTime;
    public String sessionId;
    public Bundle triggerEventParams;

    public ConditionalUserProperty() {
    }
}
