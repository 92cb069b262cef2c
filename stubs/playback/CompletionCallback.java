// Stand-in for Facebook Audience Network's video completion callback.
package playback;

public interface CompletionCallback {
    void onCompleted();
}
