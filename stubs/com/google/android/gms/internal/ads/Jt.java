// Stand-in for Play Games Services v2's LeaderboardsClient.submitScore(leaderboardId, score) call (minified Jt): the
// local store keeps the best score per leaderboard; the result tells whether this one is the new best.
package com.google.android.gms.internal.ads;

import api.ApiResult;
import games.ApiCall;
import games.GamesData;
import java.io.IOException;
import tasks.Task;
import tasks.TaskUtils;

public final class Jt implements ApiCall {
    public final String leaderboardId;
    public final long score;

    public Jt(String leaderboardId, long score) {
        this.leaderboardId = leaderboardId;
        this.score = score;
    }

    @Override
    public Task execute(ApiResult result) {
        try {
            return TaskUtils.forResult(new GamesData(result.context).submitScore(leaderboardId, score));
        } catch (IOException | RuntimeException e) {
            return TaskUtils.forException(e);
        }
    }
}
