// Stand-in for Firebase Sessions' event sender interface. Compile-level only.
package events;

public interface SessionListener {
    void sendSessionEvent(sessions.SessionEvent event);
}
