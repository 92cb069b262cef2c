// Stand-in for the Firebase Analytics connector's registration handle (built with a kind); compile only.
package app.interceptor;

public final class InterceptorToken {
    public InterceptorToken(int kind) { }
}
