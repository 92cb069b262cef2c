// Stand-in for Facebook Audience Network's media-view holder with its completion callback.
package media;

import playback.CompletionCallback;

public class MediaHolder {
    public CompletionCallback completionCallback;
}
