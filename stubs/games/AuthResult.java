// Stand-in for Play Games Services v2's AuthenticationResult: whether a player is signed in.
package games;

public final class AuthResult {
    public final boolean connected;

    public AuthResult(boolean connected) {
        this.connected = connected;
    }
}
