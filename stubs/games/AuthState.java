// Stand-in for Play Games Services v2's internal authentication state.
package games;

public enum AuthState {
    UNINITIALIZED, AUTHENTICATING, AUTHENTICATED, AUTHENTICATION_FAILED
}
