// Stand-in for Play Games Services v2's SnapshotsClient, also serving as its LeaderboardsClient (minified h2.u2ce,
// also client.SnapshotsClient): calls run through the adapter's executeApiCall.
package games;

import app.adapter.TaggedAdapter;

public final class SnapshotsClient {
    public final TaggedAdapter client;

    public SnapshotsClient(TaggedAdapter client) {
        this.client = client;
    }
}
