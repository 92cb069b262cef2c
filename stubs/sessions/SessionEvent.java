// Stand-in for Firebase Sessions' SessionEvent (compile-level).
package sessions;

public class SessionEvent {
}
