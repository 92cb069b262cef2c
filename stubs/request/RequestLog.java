// Stand-in for Google Mobile Ads' request log singleton. Compile-level only.
package request;

public final class RequestLog {
    public static final RequestLog INSTANCE = new RequestLog();
}
