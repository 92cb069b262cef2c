// Stand-in for a Play Games Services v2 API call: runs against the signed-in player's data.
package games;

import api.ApiResult;
import tasks.Task;

public interface ApiCall {
    Task execute(ApiResult result);
}
