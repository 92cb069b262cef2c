package cloudsave;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import com.garvorix.bubblePokeBase.LicenseActivity;
import com.garvorix.bubblePokeBase.MenuActivity;
import com.garvorix.bubblePokeBase.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CloudSaveTest {
    static MenuActivity openMenu() {
        LicenseActivity licence = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(licence).getNextStartedActivity();
        return Robolectric.buildActivity(MenuActivity.class, next).setup().get();
    }

    @Test
    public void exploreLevel() throws Exception {
        MenuActivity menu = openMenu();
        ((android.view.ViewGroup) menu.findViewById(R.id.google_sign_in_button)).getChildAt(0).performClick();
        Intent i = new Intent(menu, com.garvorix.bubblePokeBase.levels.LevelPlayActivity.class).putExtra("PARAM_EXTRA_EPISODE", 0).putExtra("PARAM_EXTRA_LEVEL", 0);
        com.garvorix.bubblePokeBase.levels.LevelPlayActivity play = Robolectric.buildActivity(com.garvorix.bubblePokeBase.levels.LevelPlayActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper();
        com.garvorix.bubblePokeBase.surface.BubblePopView2 v = play.bubbleView;
        System.out.println("signedIn=" + play.signedIn + " size=" + v.getWidth() + "x" + v.getHeight() + " stars " + play.oneStarScore + "/" + play.twoStarScore + "/" + play.threeStarScore);
        v.surfaceChanged(v.getHolder(), 0, v.getWidth(), v.getHeight());
        bubblepop.view.BubbleBoardThread g = v.game;
        long t0 = System.currentTimeMillis();
        int moves = 0;
        while (!g.board.finished && moves < 200) {
            java.util.ArrayList groups = g.board.findGroups();
            java.util.Collection best = null;
            for (Object o : groups) if (best == null || ((java.util.Collection) o).size() > best.size()) best = (java.util.Collection) o;
            model.Position p = (model.Position) best.iterator().next();
            android.graphics.PointF pt = new android.graphics.PointF();
            g.cellToPoint(p.row, p.col, pt);
            int before = g.board.score;
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, pt.x + 5, pt.y + 5, 0));
            for (int k = 0; k < 200 && (g.touchPending || !g.fallingBubbles.isEmpty()); k++) { Thread.sleep(5); }
            ShadowLooper.idleMainLooper();
            moves++;
        }
        System.out.println("moves=" + moves + " finished=" + g.board.finished + " score=" + g.board.score + " t=" + (System.currentTimeMillis() - t0));
        for (int k = 0; k < 50; k++) { Thread.sleep(20); ShadowLooper.idleMainLooper(); }
        System.out.println("files=" + java.util.Arrays.toString(new File(menu.getFilesDir(), "play_games").list()));
    }

    @Test
    public void explore() throws Exception {
        MenuActivity menu = openMenu();
        ShadowLooper.idleMainLooper();
        System.out.println("signedIn=" + menu.signedIn + " prompt=" + menu.findViewById(R.id.google_signin_prompt).getVisibility());
        ((android.view.ViewGroup) menu.findViewById(R.id.google_sign_in_button)).getChildAt(0).performClick();
        File f = new File(menu.getFilesDir(), "play_games/Snapshot-0.bin");
        for (int i = 0; i < 100 && !f.exists(); i++) { Thread.sleep(20); ShadowLooper.idleMainLooper(); }
        System.out.println("signedIn=" + menu.signedIn + " prompt=" + menu.findViewById(R.id.google_signin_prompt).getVisibility() + " file=" + f.exists() + " " + f.length());
    }
}
