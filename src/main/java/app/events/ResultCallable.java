package app.events;

import android.os.Bundle;

import com.google.android.gms.internal.ads.Dm;
import com.google.android.gms.internal.ads.Gm;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.k7;
import com.google.android.gms.internal.ads.kc;
import com.google.android.gms.internal.ads.lC;
import com.google.android.gms.internal.ads.p7;
import com.google.android.gms.internal.ads.wr;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

/**
 * Callable whose result depends on {@link #kind}:
 *  <ul>
 *    <li>{@code 0}, {@code 1}: {@link EventDatabase#loadEntries} with the three captured strings.</li>
 *    <li>{@code 2}, {@code 3}: {@link EventDatabase#loadProperties} with the three captured strings.</li>
 *    <li>other: a new {@link Dm} built from the results of three {@link wr} futures.</li>
 *  </ul>
 */
public final class ResultCallable implements Callable {

   /** Branch selector. */
   public final int kind;

   /** First slot: a String for kinds 0-3, a {@link jc} otherwise. */
   public final Object responseSource;

   /** Second slot: a String for kinds 0-3, a {@link wr} yielding a {@link Gm} otherwise. */
   public final Object gmSource;

   /** Third slot: a String for kinds 0-3, a {@link wr} yielding a {@link JSONObject} otherwise. */
   public final Object jsonSource;

   /** Fourth slot: the {@link EventService} for kinds 0-3, a {@link wr} yielding a {@link kc} otherwise. */
   public final Object adSource;

   /**
    * This constructor always sets kind 4, so call() takes the default branch.
    */
   public ResultCallable(jc responseSource, wr gm, wr json, wr ad) {
      this.kind = 4;
      this.responseSource  = responseSource;
      this.gmSource      = gm;
      this.jsonSource      = json;
      this.adSource = ad;
   }

   @Override
   public Object call() throws InterruptedException, ExecutionException {
      // Kinds 0 and 1 run the same code, as do kinds 2 and 3.
      switch (kind) {
         case 0: {
            EventService owner = (EventService) adSource;
            // prepare() runs before the database is fetched and checked.
            owner.manager.prepare();
            EventDatabase db = owner.manager.database;
            EventManager.checkInitialized(db);
            String eventParams = (String) jsonSource;
            // The strings are passed in slot order: responseSource, gmSource, then jsonSource.
            return db.loadEntries((String) responseSource, (String) gmSource, eventParams);
         }
         case 1: {
            EventService owner = (EventService) adSource;
            owner.manager.prepare();
            EventDatabase db = owner.manager.database;
            EventManager.checkInitialized(db);
            String eventParams = (String) jsonSource;
            return db.loadEntries((String) responseSource, (String) gmSource, eventParams);
         }
         case 2: {
            EventService owner = (EventService) adSource;
            owner.manager.prepare();
            EventDatabase db = owner.manager.database;
            EventManager.checkInitialized(db);
            String eventParams = (String) jsonSource;
            return db.loadProperties((String) responseSource, (String) gmSource, eventParams);
         }
         case 3: {
            EventService owner = (EventService) adSource;
            owner.manager.prepare();
            EventDatabase db = owner.manager.database;
            EventManager.checkInitialized(db);
            String eventParams = (String) jsonSource;
            return db.loadProperties((String) responseSource, (String) gmSource, eventParams);
         }
         default: {
            k7 boolKey = p7.C1;
            // Timing is recorded only when the flag is on and the response bundle is non-null.
            if ((Boolean) client.ClientFlags.INSTANCE.flags.get(boolKey)) {
               Bundle outerLengthMetadata = ((jc) responseSource).d;
               if (outerLengthMetadata != null) {
                  lC.ˊ(adscore.AdsRuntime.instance.timing, outerLengthMetadata, "http-response-ready");
               }
            }
            // Each get() blocks in turn; InterruptedException and ExecutionException propagate to
            // the caller of call().
            return new Dm((Gm) ((wr) gmSource).ː.get(), (JSONObject) ((wr) jsonSource).ː.get(), (kc) ((wr) adSource).ː.get());
         }
      }
   }

   /**
    * The owner goes into the fourth slot, where kinds 0 to 3 read it.
    */
   public ResultCallable(EventService owner, String responseSource, String gmSource, String jsonSource, int kind) {
      this.kind = kind;
      this.responseSource = responseSource;
      this.gmSource = gmSource;
      this.jsonSource = jsonSource;
      this.adSource = owner;
   }
}
