// Stand-in for Google Mobile Ads' AdRequest builder state: network extras and the test-device list.
package ads.client;

import android.os.Bundle;

import java.util.HashSet;

public final class AdSessionStore {
    public final HashSet<String> blocked = new HashSet<>();
    public final Bundle extras = new Bundle();
}
