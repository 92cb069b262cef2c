package app.events;

import android.os.Bundle;

/**
 * Runnable that unpacks its captured values and calls a method on {@link #owner},
 * selected by {@link #kind}:
 *  <ul>
 *    <li>{@code 0} — updates the active key and entry of an {@link EventService}'s manager.</li>
 *    <li>{@code 1} — {@link PropertyStore#setProperty}.</li>
 *    <li>other — logs a screen view through a {@link ScreenTracker}.</li>
 *  </ul>
 */
public final class GenericTask implements Runnable {

   /** Branch selector. */
   public final int kind;

   /** First captured value. */
   public final Object valueA;

   /** Second captured value. */
   public final Object valueB;

   /** Third captured value. */
   public final Object valueC;

   /** Captured timestamp. */
   public final long timestamp;

   /** Receiver of the dispatched call; cast per branch. */
   public final Object owner;

   /**
    * @param owner         dispatch receiver object
    * @param valueA        first captured value
    * @param valueB        second captured value
    * @param valueC        third captured value
    * @param timestamp     captured timestamp
    * @param kind          branch selector
    */
   public GenericTask(Object owner, Object valueA, Object valueB, Object valueC, long timestamp, int kind) {
      this.kind = kind;
      this.valueA = valueA;
      this.valueB = valueB;
      this.valueC = valueC;
      this.timestamp = timestamp;
      this.owner = owner;
   }

   @Override
   public void run() {
      switch (kind) {
         case 0: {
            // In this branch valueA is the name, valueB the key and valueC the source string.
            String key = (String) valueB;
            EventService holder = (EventService) owner;
            String eventName = (String) valueA;

            // With no name, the key is set only when none is active or it already matches; the
            // entry is cleared in that case, otherwise nothing changes.
            if (eventName == null) {
               EventManager host = holder.manager;
               host.worker().checkOnWorkerThread();
               String current = host.activeKey;
               if (current == null || current.equals(key)) {
                  host.activeKey = key;
                  host.activeEntry = null;
               }
            } else {
               String source = (String) valueC;
               ConfigEntry newPrefs = new ConfigEntry(source, eventName, timestamp);
               EventManager host = holder.manager;
               host.worker().checkOnWorkerThread();
               String current = host.activeKey;
               if (current != null) {
                  // result is not used
                  current.equals(key);
               }
               // With a name, key and entry are replaced whatever key was active.
               host.activeKey = key;
               host.activeEntry = newPrefs;
            }
            break;
         }
         case 1: {
            // Here valueA and valueB must be Strings; valueC may be any value.
            Object value = valueC;
            long timestamp = this.timestamp;
            PropertyStore telemetry = (PropertyStore) owner;
            telemetry.setProperty(timestamp, value, (String) valueA, (String) valueB);
            break;
         }
         default: {
            // The removals change the captured bundle itself, so other holders of it see the
            // change.
            Bundle bundledUserProps = (Bundle) valueA;
            // the screen name and class are passed separately, not as parameters
            bundledUserProps.remove("screen_name");
            bundledUserProps.remove("screen_class");

            long timestamp = this.timestamp;
            ScreenTracker consentTracking = (ScreenTracker) owner;
            // Only the copy is logged; valueB and valueC must be ConfigEntry instances.
            Bundle modified = consentTracking.paramUtils().copyParams("screen_view", bundledUserProps, null, false);
            consentTracking.logScreenView((ConfigEntry) valueB, (ConfigEntry) valueC, timestamp, true, modified);
            break;
         }
      }
   }
}
