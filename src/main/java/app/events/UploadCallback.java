package app.events;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * {@link NetworkCallback} that forwards a network result to
 * {@link EventManager#onUploadResult(boolean, int, IOException, byte[], String, ArrayList)}
 * together with the captured name and list.
 */
public final class UploadCallback implements NetworkCallback {

   /** Branch selector; both branches forward the same way. */
   public final int kind;

   /** Name passed on with every result. */
   public final String eventName;

   /** List passed on with every result. */
   public final ArrayList list;

   /** Receiver of the forwarded result. */
   public final EventManager owner;

   /**
    * @param owner      receiver of the forwarded result
    * @param eventName  name passed on with every result
    * @param list       list passed on with every result
    * @param kind       branch selector
    */
   public UploadCallback(EventManager owner, String eventName, ArrayList list, int kind) {
      this.kind = kind;
      this.eventName = eventName;
      this.list = list;
      this.owner = owner;
   }

   @Override
   public void onResponse(String url, int statusCode, IOException exception, byte[] body, Map headers) {
      // Both branches forward the same way, so kind has no effect on behaviour.
      switch (kind) {
         case 0: {
            ArrayList list = this.list;
            // true is always passed, even when exception is non-null; url and headers are not
            // forwarded.
            owner.onUploadResult(true, statusCode, exception, body, eventName, list);
            return;
         }
         default: {
            ArrayList list = this.list;
            owner.onUploadResult(true, statusCode, exception, body, eventName, list);
            return;
         }
      }
   }
}
