// Stand-in for Play services OSS licences' licence screen (com.google.android.gms.oss.licenses
// .OssLicensesActivity; minified fields n = text, m = scroller, o = scroll offset): shows the app's
// third-party licence notices (raw resource "third_party_licenses") in a scrolling text.
package ads.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class OssLicensesActivity extends Activity {
    public TextView n;
    public ScrollView m;
    public int o;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open-source licences");
        m = new ScrollView(this);
        n = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        n.setPadding(pad, pad, pad, pad);
        // This stub shows the whole raw resource, whereas the Play services screen shows only the
        // licence picked from its list.
        n.setText(readNotices());
        m.addView(n);
        setContentView(m);
        if (savedInstanceState != null) {
            // This stub only stores the saved offset in o, whereas the Play services screen
            // scrolls back to that line once laid out.
            o = savedInstanceState.getInt("scroll_pos", 0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (n.getLayout() != null) {
            outState.putInt("scroll_pos", n.getLayout().getLineStart(n.getLayout().getLineForVertical(m.getScrollY())));
        }
    }

    private String readNotices() {
        int id = getResources().getIdentifier("third_party_licenses", "raw", getPackageName());
        if (id == 0) {
            return "No licence information.";
        }
        try (InputStream in = getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int r; (r = in.read(buf)) > 0; ) {
                out.write(buf, 0, r);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "No licence information.";
        }
    }
}
