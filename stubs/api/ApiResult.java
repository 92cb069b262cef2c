// Stand-in for Play Games Services v2's authenticated state handed to API calls: the app and the signed-in player.
package api;

import android.content.Context;

public final class ApiResult {
    public final Context context;
    public final String playerId;

    public ApiResult(Context context, String playerId) {
        this.context = context;
        this.playerId = playerId;
    }
}
