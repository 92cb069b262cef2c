// Stand-in for Play Games Services v2's AchievementsClient.getAchievementsIntent() call (minified V.u2c1; kind 13 is
// the only one built): the intent of the stand-in's plain achievements screen.
package V;

import api.ApiResult;
import games.ApiCall;
import games.GamesScreenActivity;
import tasks.Task;
import tasks.TaskUtils;

public final class u2c1 implements ApiCall {
    public u2c1(int kind) {
    }

    @Override
    public Task execute(ApiResult result) {
        // Opens the app's own screen instead of Play Games' achievements UI, and the kind argument
        // is never used.
        return TaskUtils.forResult(GamesScreenActivity.intent(result.context, GamesScreenActivity.SCREEN_ACHIEVEMENTS, null));
    }
}
