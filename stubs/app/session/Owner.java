// Stand-in for Firebase Sessions' subscriber registry (FirebaseSessionsDependencies); compile only.
package app.session;

public class Owner {
    public Object collectSubscribers(StateMachine continuation) { return null; }
}
