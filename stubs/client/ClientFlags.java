// Stand-in for Google Mobile Ads' flag values (ClientFlags): a flag reads its default unless a value was set.
package client;

import com.google.android.gms.internal.ads.k7;

import java.util.HashMap;

public final class ClientFlags {
    public static final ClientFlags INSTANCE = new ClientFlags();

    public final Values flags = new Values();

    public static final class Values {
        public final HashMap<k7, Object> values = new HashMap<>();

        public Object get(k7 flag) {
            synchronized (values) {
                return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
            }
        }
    }
}
