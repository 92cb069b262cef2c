// Stand-in for Play Games Services v2's achievements and leaderboard UI: a plain screen shown for their intents.
package games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import java.io.IOException;

public class GamesScreenActivity extends Activity {
    public static final String EXTRA_SCREEN = "games.screen";
    public static final String EXTRA_LEADERBOARD_ID = "games.leaderboard_id";
    public static final String SCREEN_ACHIEVEMENTS = "achievements";
    public static final String SCREEN_LEADERBOARD = "leaderboard";

    public static Intent intent(Context context, String screen, String leaderboardId) {
        return new Intent(context, GamesScreenActivity.class).putExtra(EXTRA_SCREEN, screen)
                .putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextSize(18);
        String leaderboardId = getIntent().getStringExtra(EXTRA_LEADERBOARD_ID);
        if (SCREEN_LEADERBOARD.equals(getIntent().getStringExtra(EXTRA_SCREEN))) {
            setTitle("Leaderboard");
            long best;
            try {
                best = new GamesData(this).getScore(leaderboardId);
            } catch (IOException e) {
                best = -1;
            }
            // Shows only the local player's best, while the library screen ranks other players
            // too.
            text.setText("Leaderboard " + leaderboardId + "\n\n"
                    + (best == -1 ? "No score submitted yet." : AuthManager.LOCAL_PLAYER_ID + ": " + best));
        } else {
            setTitle("Achievements");
            // Fixed text, while the library screen lists the game's achievements and their
            // progress.
            text.setText("Achievements\n\nNo achievements unlocked yet.");
        }
        setContentView(text);
    }
}
