/*
 * Runs one EventManager operation on an AppRecord for the EventService in owner, with the branch
 * fixed by kind. Every branch first calls prepare() on the owner's manager. Kinds 3, 4 and 5 also
 * check that they run on the worker thread and that the manager has started, and they require a
 * non-empty app id before acting. Kind 4 purges stored data in bounded batches according to
 * configuration flags and may then schedule the next run.
 */
package app.events;

/**
 * Runnable that performs one {@link EventManager} operation on an {@link AppRecord},
 * selected by {@code kind}.
 *
 * <ul>
 *   <li>{@code 0} — {@link EventManager#registerApp}</li>
 *   <li>{@code 1} — {@link EventManager#refreshApp}</li>
 *   <li>{@code 2} — {@link EventManager#loadApp}</li>
 *   <li>{@code 3} — {@link EventManager#restoreApp} after checking the app id</li>
 *   <li>{@code 4} — purges old data in batches when enabled</li>
 *   <li>{@code 5} — {@link EventManager#registerApp} followed by {@link EventManager#refreshApp}</li>
 *   <li>other — {@link EventManager#updateApp}</li>
 * </ul>
 */
public final class ActionTask implements Runnable {

   /** run() branch selector. */
   public final int kind;

   /** Record the operation works on. */
   public AppRecord record;

   /** Service whose manager performs the operation. */
   public EventService owner;

   /**
    * Leaves owner and record null, so both must be assigned before run(); otherwise the first read
    * of owner.manager throws NullPointerException.
    */
   public ActionTask(int kind) {
      this.kind = kind;
   }

   @Override
   public void run() {
      switch (kind) {
         case 0: {
            EventManager o = owner.manager;
            AppRecord rec = record;
            o.prepare();
            o.registerApp(rec);
            break;
         }
         case 1: {
            EventManager o = owner.manager;
            AppRecord rec = record;
            o.prepare();
            o.refreshApp(rec);
            break;
         }
         case 2: {
            EventService holder = owner;
            AppRecord rec = record;
            holder.manager.prepare();
            holder.manager.loadApp(rec);
            break;
         }
         case 3: {
            EventService holder = owner;
            holder.manager.prepare();
            EventManager o = holder.manager;
            o.worker().checkOnWorkerThread();
            o.checkStarted();
            AppRecord rec = record;
            common.Checks.notEmpty(rec.appId);
            o.restoreApp(rec);
            break;
         }
         case 4: {
            EventService helper = owner;
            helper.manager.prepare();
            EventManager o = helper.manager;
            o.worker().checkOnWorkerThread();
            o.checkStarted();
            AppRecord rec = record;
            common.Checks.checkNotNull(rec);
            String appId = rec.appId;
            common.Checks.notEmpty(appId);

            // When purging is disabled, this branch does nothing after the thread, start and id
            // checks.
            if (o.config().isEnabled(null, Flags.PURGE_ENABLED)) {
               boolean byAge = o.config().isEnabled(null, Flags.PURGE_BY_AGE);
               int i = 0;
               // Age mode passes a null app id with a time cutoff; the other mode passes this
               // app's id with cutoff 0.
               if (byAge) {
                  // purge everything older than the configured maximum age, batch by batch
                  o.clock().getClass();
                  long currentTimeMillis = System.currentTimeMillis();
                  int batchLimit = o.config().getInt(null, Flags.PURGE_BATCH_LIMIT);
                  o.config();
                  // The cutoff is the current time minus the configured maximum age, e.g. now
                  // 200,000 ms with a maximum age of 50,000 gives 150,000.
                  long cutoff = currentTimeMillis - (Long) Flags.PURGE_MAX_AGE.get(null);
                  // Stops after batchLimit calls or at the first purgeBatch returning false; with
                  // limit 3 and results true, true, false, three calls are made.
                  for (; i < batchLimit && o.purgeBatch(null, cutoff); i++) {}
               } else {
                  o.config();
                  long batchLimit = ((Integer) Flags.PURGE_MAX_BATCHES.get(null)).intValue();
                  // A limit of zero or less makes no purge call.
                  for (; i < batchLimit && o.purgeBatch(appId, 0L); i++) {}
               }
               // Rescheduling depends only on the flag, not on how many batches ran.
               if (o.config().isEnabled(null, Flags.RESCHEDULE_AFTER_PURGE)) {
                  o.scheduleNext();
               }
            }
            break;
         }
         case 5: {
            EventService helper = owner;
            helper.manager.prepare();
            EventManager o = helper.manager;
            o.worker().checkOnWorkerThread();
            o.checkStarted();
            AppRecord capturedParams = record;
            common.Checks.notEmpty(capturedParams.appId);
            o.registerApp(capturedParams);
            // Registration runs before the refresh of the same record.
            o.refreshApp(capturedParams);
            break;
         }
         // Any kind other than 0 to 5 updates the app without the thread, start or app id checks.
         default: {
            EventService helper = owner;
            AppRecord rec = record;
            helper.manager.prepare();
            EventManager o = helper.manager;
            o.updateApp(rec);
            break;
         }
      }
   }

   public ActionTask(EventService owner, AppRecord record, int kind) {
      this.kind = kind;
      this.record = record;
      this.owner = owner;
   }
}
