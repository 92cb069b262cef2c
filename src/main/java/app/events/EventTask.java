/*
 * Stores or clears default event parameters in the manager's database, keyed by the string in
 * eventName, which the queries below use as the app_id. Kind 0 clears on an empty bundle;
 * otherwise it saves and then backfills. Other kinds read two configuration flags. They clear only
 * when the bundle is empty and both flags are on; otherwise they save. When backfill is enabled,
 * they backfill only if the app's first '_f' event is under 15 seconds old and no event whose name
 * lacks a leading underscore exists. Every database access is preceded by checkInitialized.
 */
package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

/**
 * Runnable that stores or clears an app's default event parameters for an {@link EventService}.
 *
 * <p>{@code kind=0} stores the parameters, or clears them when the bundle is empty.
 * Any other kind also honours the configuration flags and may backfill the
 * parameters onto the app's first event.
 */
public final class EventTask implements Runnable {
   private final int kind;
   public EventService owner;
   public String eventName;
   public Bundle params;

   /**
    * owner, eventName and params are assigned after construction; a null params throws at
    * isEmpty() in either branch.
    */
   public EventTask(int kind) {
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0: {
            EventService service = this.owner;
            service.getClass(); // not-null assertion on the receiver
            String eventName = this.eventName;
            Bundle parameters = this.params;
            EventManager manager = service.manager;
            // An empty bundle deletes the stored defaults rather than saving an empty set.
            if (parameters.isEmpty()) {
               EventDatabase clearDb = manager.database;
               EventManager.checkInitialized(clearDb);
               clearDb.deleteDefaultParams(eventName);
            } else {
               EventDatabase saveDb = manager.database;
               EventManager.checkInitialized(saveDb);
               // Saving precedes backfilling, so the stored defaults are in place before they are
               // copied onto events.
               saveDb.saveDefaultParams(eventName, parameters);
               EventDatabase backfillDb = manager.database;
               EventManager.checkInitialized(backfillDb);
               backfillDb.backfillDefaultParams(eventName, parameters);
            }
            return;
         }
         default: {
            EventManager manager = this.owner.manager;
            boolean clearWhenEmpty = manager.config().isEnabled(null, Flags.CLEAR_EMPTY_DEFAULTS);
            boolean backfillEnabled = manager.config().isEnabled(null, Flags.BACKFILL_DEFAULTS);
            Bundle parameters = this.params;
            String eventName = this.eventName;
            // An empty bundle with either flag off falls through to the save path and stores the
            // empty bundle.
            if (parameters.isEmpty() && clearWhenEmpty && backfillEnabled) {
               EventDatabase clearDb = manager.database;
               EventManager.checkInitialized(clearDb);
               clearDb.deleteDefaultParams(eventName);
               return;
            } else {
               EventDatabase saveDb = manager.database;
               EventManager.checkInitialized(saveDb);
               saveDb.saveDefaultParams(eventName, parameters);
               if (backfillEnabled) {
                  EventDatabase queryDb = manager.database;
                  EventManager.checkInitialized(queryDb);
                  Cursor cursor = null;
                  boolean isBackfillRequired = false;
                  boolean hasEventsInDb = false;
                  try {
                     cursor = queryDb.getDatabase().rawQuery("select timestamp from raw_events where app_id=? and name = '_f' limit 1;", new String[]{eventName});
                     // Without an '_f' event there is nothing to backfill; the finally block still
                     // closes the cursor.
                     if (!cursor.moveToFirst()) {
                        return;
                     }
                     long timestamp = cursor.getLong(0);
                     ((ConsentStore) queryDb.service).clock.getClass();
                     // Example: first event at 100,000 ms gives a window end of 115,000; at
                     // 110,000 backfill is required, at 115,000 it is not.
                     long precomputedTimestamp = timestamp + 15000L;
                     long currentTimestamp = System.currentTimeMillis();
                     // backfill only while the first event is less than 15 seconds old
                     isBackfillRequired = currentTimestamp < precomputedTimestamp;

                     // The '!' escape makes '_' literal, so this counts events whose names do not
                     // start with an underscore.
                     String query = "select count(*) from raw_events where app_id=? and name not like '!_%' escape '!' limit 1;";
                     long count = queryDb.queryLong(query, new String[]{eventName}, 0L);
                     if (count > 0L) {
                        hasEventsInDb = true;
                     } else {
                        hasEventsInDb = false;
                     }
                  } catch (SQLiteException e) {
                     // If the count query fails after the window check succeeded, hasEventsInDb
                     // stays false and the backfill below still runs.
                     queryDb.getSettingsHolder().error.logValue(e, "Error checking backfill conditions");
                  } finally {
                     if (cursor != null) {
                        cursor.close();
                     }
                  }
                  // Backfill requires both a recent first event and no events whose names lack a
                  // leading underscore.
                  if (isBackfillRequired) {
                     if (!hasEventsInDb) {
                        EventDatabase backfillDb = manager.database;
                        EventManager.checkInitialized(backfillDb);
                        backfillDb.backfillDefaultParams(eventName, parameters);
                     }
                  }
               }
            }
            return;
         }
      }
   }
}
