// Stand-in for Play Games Services v2's server-side store: the local player's saved games and best leaderboard
// scores, kept in app-private files under files/play_games (bytes in <name>.bin, metadata in <name>.properties,
// cover in <name>.png).
package games;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;
import savedgames.Snapshot;
import savedgames.SnapshotContents;
import savedgames.SnapshotMetadata;
import savedgames.SnapshotMetadataChange;

public final class GamesData {
    private static final Object LOCK = new Object();
    private final File dir;

    public GamesData(Context context) {
        this.dir = new File(context.getFilesDir(), "play_games");
    }

    private static String checkName(String name) {
        if (name == null || !name.matches("[A-Za-z0-9._~-]{1,100}")) {
            throw new IllegalArgumentException("Invalid snapshot name: " + name);
        }
        return name;
    }

    /** Opens the named saved game, empty with unknown metadata when it was never committed. */
    public Snapshot open(String name) throws IOException {
        checkName(name);
        synchronized (LOCK) {
            File data = new File(dir, name + ".bin");
            // Always gives a snapshot, as the library does only when createIfNotFound is true;
            // otherwise a missing one fails there.
            byte[] bytes = data.exists() ? Files.readAllBytes(data.toPath()) : new byte[0];
            return new Snapshot(readMetadata(name), new SnapshotContents(bytes));
        }
    }

    public SnapshotMetadata readMetadata(String name) throws IOException {
        Properties p = load(new File(dir, name + ".properties"));
        String cover = p.getProperty("coverImageUri");
        return new SnapshotMetadata(name, p.getProperty("description", ""), cover == null ? null : Uri.parse(cover),
                Long.parseLong(p.getProperty("playedTime", "-1")), Long.parseLong(p.getProperty("progressValue", "-1")),
                Long.parseLong(p.getProperty("lastModified", "-1")));
    }

    /** Writes the bytes and applies the change's non-null fields to the stored metadata; the contents are closed. */
    public SnapshotMetadata commit(String name, SnapshotContents contents, SnapshotMetadataChange change) throws IOException {
        checkName(name);
        if (contents.isClosed()) {
            throw new IOException("Snapshot contents are already closed");
        }
        synchronized (LOCK) {
            dir.mkdirs();
            Files.write(new File(dir, name + ".bin").toPath(), contents.close());
            File metaFile = new File(dir, name + ".properties");
            Properties p = load(metaFile);
            if (change.description != null) {
                p.setProperty("description", change.description);
            }
            if (change.playedTimeMillis != null) {
                p.setProperty("playedTime", Long.toString(change.playedTimeMillis));
            }
            if (change.progressValue != null) {
                p.setProperty("progressValue", Long.toString(change.progressValue));
            }
            if (change.coverImage != null && change.coverImage.bitmap != null) {
                File cover = new File(dir, name + ".png");
                try (OutputStream out = new FileOutputStream(cover)) {
                    change.coverImage.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                p.setProperty("coverImageUri", Uri.fromFile(cover).toString());
            } else if (change.coverImageUri != null) {
                p.setProperty("coverImageUri", change.coverImageUri.toString());
            }
            p.setProperty("lastModified", Long.toString(System.currentTimeMillis()));
            try (OutputStream out = new FileOutputStream(metaFile)) {
                p.store(out, null);
            }
            return readMetadata(name);
        }
    }

    /** Keeps the higher of the stored and the submitted score; true when the submitted one is the new best. */
    public boolean submitScore(String leaderboardId, long score) throws IOException {
        synchronized (LOCK) {
            File file = new File(dir, "leaderboards.properties");
            Properties p = load(file);
            long best = getScore(p, leaderboardId);
            // A higher score always counts as better here, while a library leaderboard can be set
            // to rank lower scores first.
            if (best != -1 && best >= score) {
                return false;
            }
            p.setProperty(leaderboardId, Long.toString(score));
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                p.store(out, null);
            }
            return true;
        }
    }

    /** The best score kept for the leaderboard, or -1 when none was submitted. */
    public long getScore(String leaderboardId) throws IOException {
        synchronized (LOCK) {
            return getScore(load(new File(dir, "leaderboards.properties")), leaderboardId);
        }
    }

    private static long getScore(Properties p, String leaderboardId) {
        return Long.parseLong(p.getProperty(leaderboardId, "-1"));
    }

    private static Properties load(File file) throws IOException {
        Properties p = new Properties();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                p.load(in);
            }
        }
        return p;
    }
}
