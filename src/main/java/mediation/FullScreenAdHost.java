/*
 * A single query a screen answers: whether its own full-screen ad is up.
 */
package mediation;

/**
 * A screen that may be covering itself with a full-screen ad; the app-open ad waits while it is.
 */
public interface FullScreenAdHost {
    boolean isShowingFullScreenAd();
}
