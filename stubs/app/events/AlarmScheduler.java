// Stand-in for the Google Analytics (measurement) internal upload alarm scheduler; compile only.
package app.events;

public class AlarmScheduler {
    public Receiver receiver;

    public AlarmScheduler(EventManager service) { }

    public interface Receiver {
        void onAlarm();
    }
}
