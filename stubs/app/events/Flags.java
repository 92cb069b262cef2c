// Stand-in for the Google Analytics (measurement) internal flag registry; compile only.
package app.events;

public final class Flags {
    public static final Flag PURGE_ENABLED = new Flag(), PURGE_BY_AGE = new Flag(), PURGE_BATCH_LIMIT = new Flag(),
            PURGE_MAX_AGE = new Flag(), PURGE_MAX_BATCHES = new Flag(), RESCHEDULE_AFTER_PURGE = new Flag(),
            CLEAR_EMPTY_DEFAULTS = new Flag(), BACKFILL_DEFAULTS = new Flag(), RESET_ON_CONSENT = new Flag(),
            endSessionFirst = new Flag(), backgroundUpload = new Flag(), triggerUriRetention = new Flag();
}
