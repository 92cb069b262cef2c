// Stand-in for Firebase Sessions' SessionEvent (compile-level: the event's session id and type).
package sessions;

public class SessionEvent {
    public String sessionId;
    public int eventType;
}
