// Stand-in for Firebase datatransport's SchemaManager: the SQLite database of pending transport events.
package eventstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventStore extends SQLiteOpenHelper {
    public static final int DB_VERSION = 7;

    public EventStore(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, payload BLOB NOT NULL, timestamp_ms INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops all pending events here, while the library migrates its tables step by
        // step and keeps them.
        db.execSQL("DROP TABLE IF EXISTS events");
        onCreate(db);
    }
}
