// Stand-in for Play Games Services v2's LeaderboardsClient.getLeaderboardIntent(id) call (minified T2.u2ba; kind 1 is
// the only one built): the intent of the stand-in's plain leaderboard screen.
package T2;

import api.ApiResult;
import games.ApiCall;
import games.GamesScreenActivity;
import tasks.Task;
import tasks.TaskUtils;

public final class u2ba implements ApiCall {
    public final String leaderboardId;

    public u2ba(String leaderboardId, int kind) {
        this.leaderboardId = leaderboardId;
    }

    @Override
    public Task execute(ApiResult result) {
        // Opens the app's own screen instead of Play Games' leaderboard UI, and the kind argument
        // is never used.
        return TaskUtils.forResult(GamesScreenActivity.intent(result.context, GamesScreenActivity.SCREEN_LEADERBOARD, leaderboardId));
    }
}
