// Stand-in for a Play services service-stub proxy (an n5 binder proxy).
package client;

import com.google.android.gms.internal.ads.n5;

public class StubAdapter extends n5 {
}
