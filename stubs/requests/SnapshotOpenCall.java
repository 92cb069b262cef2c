// Stand-in for Play Games Services v2's SnapshotsClient.open(name, createIfNotFound, conflictPolicy) call: opens (or
// creates) the named saved game in the local store; with one copy there is never a conflict.
package requests;

import api.ApiResult;
import games.ApiCall;
import games.GamesData;
import games.SnapshotsResult;
import java.io.IOException;
import tasks.Task;
import tasks.TaskUtils;

public final class SnapshotOpenCall implements ApiCall {
    public final String name;

    public SnapshotOpenCall(String name, int conflictPolicy) {
        this.name = name;
    }

    @Override
    public Task execute(ApiResult result) {
        try {
            return TaskUtils.forResult(new SnapshotsResult(new GamesData(result.context).open(name), null));
        } catch (IOException | RuntimeException e) {
            return TaskUtils.forException(e);
        }
    }
}
