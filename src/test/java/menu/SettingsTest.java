/*
 * Opens the settings screen from the menu, the classic game and a level, and uses its preference
 * list the way a user taps it. Helpers find entries in the ListView by preference key, tap rows
 * and pick values in the dialogs that open. After each tap the main looper is idled, so click
 * handlers and started intents have run before the assertions. Activities are started through
 * LicenceMenuTest's helpers, so they land in its shared static list, which closeAll empties after
 * each test. Tests that wait on the game or consent threads poll with short sleeps, up to 500
 * tries of 10 ms.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import androidx.preference.Preference;

import ads.client.OssLicensesActivity;

import com.garvorix.bubblePokeBase.BubblePopActivity2;
import com.garvorix.bubblePokeBase.BubblePopPreferencesActivity;
import com.garvorix.bubblePokeBase.MenuActivity;
import com.garvorix.bubblePokeBase.R;
import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.TreeSet;

import bubblepop.view.GameState;
import messaging.ConsentHost;
import messaging.LockedState;

/** The settings screen, opened from the menu, the classic game and a level, used through its list. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Delegates because the activities are recorded in LicenceMenuTest's static list; the new
     * instance exists only to call its instance method.
     */
    @After
    public void closeAll() {
        new LicenceMenuTest().closeAll();
    }

    static BubblePopPreferencesActivity openSettings(Activity from, int menuItem) {
        // Fails here if the activity did not handle the item, before any intent is read.
        assertTrue(shadowOf(from).clickMenuItem(menuItem));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(BubblePopPreferencesActivity.class.getName(), intent.getComponent().getClassName());
        // Started through LicenceMenuTest.start so that closeAll ends it.
        return LicenceMenuTest.start(BubblePopPreferencesActivity.class, intent);
    }

    static BubblePopPreferencesActivity settingsFromMenu() {
        // Each call walks the full first-run path: licence, accept, menu, settings.
        return openSettings(LicenceMenuTest.acceptAndOpenMenu(), R.id.bubble_pop_settings_menu_item);
    }

    /** The entry with that key as the list shows it, or null. */
    static Preference entry(Activity settings, String key) {
        // The activity's ListView adapter yields Preference objects, one per row, in screen order.
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Preference p = (Preference) list.getAdapter().getItem(i);
            // Entries without a key give null, which never equals a key, so only keyed rows can be
            // found.
            if (key.equals(p.getKey())) {
                // The first match wins, so a key shown twice would only ever return the upper row.
                return p;
            }
        }
        // Null means the entry is not on screen for this settings type or state.
        return null;
    }

    /** Taps the entry in the list, as a user does. */
    static void tap(Activity settings, String key) {
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                // performItemClick takes a row view, so one is built from the adapter for that
                // position.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                // Idles so the click handler's dialogs or started intents exist on return.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Unlike entry, this fails loudly, since a tap on a missing row would otherwise do nothing
        // and pass unnoticed.
        throw new AssertionError("no entry " + key);
    }

    /** Taps a list entry and picks a value in its dialog. */
    static void choose(Activity settings, String key, String value) {
        tap(settings, key);
        // The entry's tap opens a list dialog, which is then the latest dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Values are matched by the text each dialog row shows, e.g. "3" for three colours.
            if (value.equals(items.getItemAtPosition(i).toString())) {
                shadowOf(items).performItemClick(i);
                ShadowLooper.idleMainLooper();
                // Picking a value closes the dialog, so a dialog still showing means the pick was
                // not taken.
                assertFalse(dialog.isShowing());
                return;
            }
        }
        throw new AssertionError("no value " + value);
    }

    static TreeSet<Integer> colours(BubblePopActivity2 game) {
        // Reaches the running game's board to read the colour of each cell.
        GameState board = game.gameView.game.board;
        TreeSet<Integer> seen = new TreeSet<>();
        // Rows come from cells.length and columns from getColumns, and getColour takes the row
        // first.
        for (int y = 0; y < board.cells.length; y++) {
            for (int x = 0; x < board.getColumns(); x++) {
                seen.add(board.getColour(y, x));
            }
        }
        // Returns the distinct colours in sorted order, so a three-colour board equals {1, 2, 3}
        // whatever its layout.
        return seen;
    }

    @Test
    public void colourCountAndColourBlindModeChangeTheNextClassicBoard() throws Exception {
        BubblePopPreferencesActivity settings = settingsFromMenu();
        // Colour blind mode starts off here, so this tap turns it on and the tap made from the
        // game turns it off again.
        choose(settings, "settings_pref_picker_level", "3");
        tap(settings, "settings_pref_color_blind");
        settings.finish();

        // The menu is opened anew after settings is closed, so the classic game reads the saved
        // values when it deals its first board.
        MenuActivity menu = LicenceMenuTest.acceptAndOpenMenu();
        BubblePopActivity2 game = (BubblePopActivity2) LicenceMenuTest.click(menu, R.id.btn_classic, BubblePopActivity2.class);
        // Picking "3" gives a board holding exactly colours 1, 2 and 3.
        assertEquals(new TreeSet<>(java.util.List.of(1, 2, 3)), colours(game));
        assertTrue(game.gameView.game.useColourblind);

        // From the game's own menu: the result (request code 2) deals a new board with the new settings.
        BubblePopPreferencesActivity fromGame = openSettings(game, R.id.menu_action_settings);
        choose(fromGame, "settings_pref_picker_level", "2");
        tap(fromGame, "settings_pref_color_blind");
        fromGame.finish();
        // The settings intent is passed as the request it answers. The game deals a new board even
        // though the result is RESULT_CANCELED, which is what finish gives without setResult.
        shadowOf(game).receiveResult(fromGame.getIntent(), Activity.RESULT_CANCELED, null);
        // Waits at most 500 × 10 ms = 5 s while the new board is still pending.
        for (int i = 0; i < 500 && game.gameView.game.pendingBoard; i++) {
            Thread.sleep(10); // the game thread deals the new board at its next frame
        }
        // After picking "2" only colours 1 and 2 remain, and the second tap has turned colour
        // blind mode off.
        assertEquals(new TreeSet<>(java.util.List.of(1, 2)), colours(game));
        assertFalse(game.gameView.game.useColourblind);
    }

    @Test
    public void fontSummaryFollowsItsValue() {
        BubblePopPreferencesActivity settings = settingsFromMenu();
        String key = settings.getString(R.string.pref_font_key);
        // The summary shows the value itself, and "5" is what a fresh install shows.
        assertEquals("5", entry(settings, key).getSummary().toString());
        choose(settings, key, "8");
        assertEquals("8", entry(settings, key).getSummary().toString());
        settings.finish();
        // A newly opened screen also shows "8", so the pick was saved and not just displayed.
        assertEquals("8", entry(settingsFromMenu(), key).getSummary().toString());
    }

    @Test
    public void eachLinkEntryFiresAViewIntentForItsUrl() {
        BubblePopPreferencesActivity settings = settingsFromMenu();
        String[][] links = {
                {settings.getString(R.string.pref_privacy_policy_key), settings.getString(R.string.pref_privacy_policy_url)},
                {settings.getString(R.string.pref_license_key), settings.getString(R.string.pref_license_url)},
                {settings.getString(R.string.pref_open_source_acknowledgment_key), settings.getString(R.string.pref_open_source_acknowledgment_url)},
                {settings.getString(R.string.pref_changelog_key), settings.getString(R.string.pref_changelog_url)},
                {settings.getString(R.string.pref_contact_key), settings.getString(R.string.pref_contact_url)},
        };
        for (String[] link : links) {
            // getNextStartedActivity pops the intent, so each pass reads only the intent its own
            // tap fired.
            tap(settings, link[0]);
            Intent fired = shadowOf(settings).getNextStartedActivity();
            // The key is the assertion message, so a failure names the entry.
            assertEquals(link[0], Intent.ACTION_VIEW, fired.getAction());
            assertEquals(link[1], fired.getDataString());
        }
        // The privacy entries without a key: privacy policy, terms, reset advertising id (no ads settings here).
        String[] urls = {settings.getString(R.string.privacyPolicyUrl), settings.getString(R.string.termsOfServiceUrl),
                settings.getString(R.string.resetAdvertisingIdUrl)};
        ListView list = settings.findViewById(android.R.id.list);
        int found = 0;
        // found counts the link rows in list order, so the nth one must fire urls[n].
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof com.garvorix.privacy.LinkPreference) {
                // Unlike tap, this clicks these rows without a row view.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                Intent fired = shadowOf(settings).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, fired.getAction());
                assertEquals(urls[found++], fired.getDataString());
            }
        }
        // There must be exactly three link rows: more would overrun urls, and fewer fail here.
        assertEquals(3, found);
    }

    @Test
    public void resetAdvertisingIdOpensTheAdsSettingsWhereTheyExist() {
        BubblePopPreferencesActivity settings = settingsFromMenu();
        // Registering a resolver for this action makes the package manager report the ads settings
        // activity as present.
        Intent ads = new Intent("com.google.android.gms.settings.ADS_PRIVACY");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.google.android.gms";
        info.activityInfo.name = "AdsSettingsActivity";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(ads, info);
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // With that activity present, the entry starts the ads settings action. Without it, as
            // eachLinkEntryFiresAViewIntentForItsUrl sees, the entry fires a view intent for
            // resetAdvertisingIdUrl.
            if (list.getAdapter().getItem(i) instanceof com.garvorix.privacy.ResetAdvertisingIdPreference) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
            }
        }
        assertEquals(ads.getAction(), shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void licencesEntryOpensItsScreenAndPlayGamesEntrySignsInAndOut() {
        BubblePopPreferencesActivity settings = settingsFromMenu();
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof com.garvorix.privacy.OssLicensePreference) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
            }
        }
        // Read after the loop, so it is the intent fired by the licences row.
        Intent oss = shadowOf(settings).getNextStartedActivity();
        assertEquals(OssLicensesActivity.class.getName(), oss.getComponent().getClassName());
        // The licences screen must stay open after its own start-up.
        assertFalse(LicenceMenuTest.start(OssLicensesActivity.class, oss).isFinishing());

        // This is the same Preference object the list holds, so its summary reflects later taps.
        Preference games = entry(settings, "PREF_PLAY_GAMES_KEY");
        assertEquals(settings.getString(R.string.play_games_pref_summary), games.getSummary().toString());
        // The first tap signs in and the second signs out, and the summary text follows each
        // state.
        tap(settings, "PREF_PLAY_GAMES_KEY");
        assertEquals(settings.getString(R.string.settings_play_games_signed_in), games.getSummary().toString());
        tap(settings, "PREF_PLAY_GAMES_KEY");
        assertEquals(settings.getString(R.string.settings_play_games_signed_out), games.getSummary().toString());
    }

    @Test
    public void consentEntryStaysOnlyWhileTheStatusIs3() throws Exception {
        // Outside the EEA the menu's consent request answers "not required" (2): no entry.
        MenuActivity menu = LicenceMenuTest.acceptAndOpenMenu();
        // The consent info of the menu's host, whose status the menu's request sets on another
        // thread.
        LockedState state = (LockedState) ConsentHost.from(menu).consentInfo.get();
        // Polls for up to 5 s while the status is still unknown; afterwards the main looper
        // delivers any callbacks the answer posted.
        for (int i = 0; i < 500 && state.getStatus() == LockedState.STATUS_UNKNOWN; i++) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(LockedState.STATUS_NOT_REQUIRED, state.getStatus());
        BubblePopPreferencesActivity settings = openSettings(menu, R.id.bubble_pop_settings_menu_item);
        // Status 2 removes the consent entry, while the sound entry shows the list itself was
        // built.
        assertNull(entry(settings, "PREF_MANAGE_PRIVACY_CONSENT_KEY"));
        assertNotNull(entry(settings, "settings_pref_sound"));

        // Where privacy options are required (3, kept by the next request) the entry stays, and a tap opens the form.
        state.status = LockedState.STATUS_REQUIRED;
        menu = LicenceMenuTest.acceptAndOpenMenu();
        // The licence dialog from the first start stays the latest until the form shows, and it is
        // no longer showing, so the loop waits. Each pass also runs pending main-thread work.
        for (int i = 0; i < 500 && !ShadowAlertDialog.getLatestAlertDialog().isShowing(); i++) {
            Thread.sleep(10); // the request answers on its own thread, then shows the form on the main one
            ShadowLooper.idleMainLooper();
        }
        AlertDialog atStart = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Privacy options", shadowOf(atStart).getTitle().toString());
        // Dismissed so that only a dialog opened by the tap can be showing later.
        atStart.dismiss();
        settings = openSettings(menu, R.id.bubble_pop_settings_menu_item);
        // With status 3 the entry is shown and enabled.
        assertTrue(entry(settings, "PREF_MANAGE_PRIVACY_CONSENT_KEY").isEnabled());
        // Clears the recorded dialogs so getLatestAlertDialog can only return what the tap opens.
        ShadowAlertDialog.reset();
        tap(settings, "PREF_MANAGE_PRIVACY_CONSENT_KEY");
        AlertDialog form = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertEquals("Privacy options", shadowOf(form).getTitle().toString());
    }

    @Test
    public void settingsFromALevelShowTheirPackagedScreen() {
        // Starts a level directly, episode 0 level 0, without going through the menu.
        Intent toLevel = new Intent(RuntimeEnvironment.getApplication(), LevelPlayActivity.class)
                .putExtra("PARAM_EXTRA_EPISODE", 0).putExtra("PARAM_EXTRA_LEVEL", 0);
        LevelPlayActivity level = LicenceMenuTest.start(LevelPlayActivity.class, toLevel);
        BubblePopPreferencesActivity settings = openSettings(level, R.id.action_settings);
        // A level asks for settings type 1; a missing extra would read 0.
        assertEquals(1, settings.getIntent().getIntExtra("EXTRA_PARAM_GAME_SETTING_TYPE", 0));
        // Type 1 hides the colour-count picker and hard mode, and keeps colour blind mode and font
        // size.
        assertNull(entry(settings, "settings_pref_picker_level"));
        assertNull(entry(settings, "settings_pref_hard_mode"));
        assertNotNull(entry(settings, "settings_pref_color_blind"));
        assertNotNull(entry(settings, settings.getString(R.string.pref_font_key)));
    }

    @Test
    public void anUnknownSettingsTypeIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BubblePopPreferencesActivity.class)
                .putExtra("EXTRA_PARAM_GAME_SETTING_TYPE", 2);
        try {
            // setup throws while creating the activity for type 2.
            Robolectric.buildActivity(BubblePopPreferencesActivity.class, intent).setup();
            // AssertionError is an Error, not a RuntimeException, so it passes the catch and fails
            // the test.
            throw new AssertionError("type 2 was shown");
        } catch (RuntimeException e) {
            assertEquals("Unhandled settings type: 2", e.getMessage());
        }
    }
}
