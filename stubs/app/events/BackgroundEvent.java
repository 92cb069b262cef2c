// Stand-in for a Google Analytics (measurement) internal "app went to the background" event; compile only.
package app.events;

import handles.ControllerHandle;

public class BackgroundEvent {
    public ControllerHandle controllerRef;
    public long eventTime;
    public Long backgroundTimestamp;
}
