/*
 * Boots the licence screen, saves it as a PNG, accepts the licence and saves the menu it opens.
 * The NATIVE graphics mode makes drawing produce real pixels, so the saved images show the
 * screens.
 */
package start;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.garvorix.bubblePokeBase.LicenseActivity;
import com.garvorix.bubblePokeBase.MenuActivity;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start: boots the app from its manifest, accepts the licence as a user would and shoots each screen to target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        LicenseActivity licence = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog has its own window, so its decor view is drawn rather than the activity's.
        shoot(dialog.getWindow().getDecorView(), "target/screen-1-licence.png");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(licence).getNextStartedActivity();
        // Not destroyed afterwards; the test ends with the menu running.
        Activity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        shoot(menu.getWindow().getDecorView(), "target/screen-2-menu.png");
    }

    static void shoot(View root, String file) throws Exception {
        // Exact 480 by 800 specs fix the size whatever screen Robolectric configures.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The path is relative to the working directory, and target must already exist or the
        // stream throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
