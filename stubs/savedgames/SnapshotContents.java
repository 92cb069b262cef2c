// Stand-in for Play Games Services v2's SnapshotContents: the open bytes of a saved game, closed once committed.
package savedgames;

import java.io.IOException;

public final class SnapshotContents {
    private byte[] bytes;
    private boolean closed;

    public SnapshotContents(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public synchronized byte[] readFully() throws IOException {
        if (closed) {
            throw new IOException("Snapshot contents are closed");
        }
        return bytes.clone();
    }

    public synchronized boolean writeBytes(byte[] content) {
        if (closed) {
            return false;
        }
        bytes = content.clone();
        return true;
    }

    public synchronized byte[] close() {
        closed = true;
        return bytes.clone();
    }

    public synchronized boolean isClosed() {
        return closed;
    }
}
