/*
 * Drives the app's first screens through Robolectric as a user would: the licence activity shows a
 * dialog, accepting it saves a preference and starts the menu, and menu buttons start further
 * activities. The static helpers start, acceptAndOpenMenu and click are also called from
 * SettingsTest. Every activity they start is recorded in one shared static list that closeAll
 * tears down after each test. The framework does not deliver intents here: each helper pops the
 * started intent from the shadow and builds the target activity itself, so a helper's assertions
 * run before the next screen exists.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.garvorix.bubblePokeBase.BubblePopActivity2;
import com.garvorix.bubblePokeBase.BubblePopPreferencesActivity;
import com.garvorix.bubblePokeBase.LicenseActivity;
import com.garvorix.bubblePokeBase.MenuActivity;
import com.garvorix.bubblePokeBase.R;
import com.garvorix.bubblePokeBase.levels.EpisodeSelectorActivity;
import com.garvorix.bubblePokeBase.levels.LevelSelectorActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.adapter.TaggedAdapter;
import config.ConfigValues;
import configstore.ConfigSnapshot;
import prefs.PreferenceProvider;

import java.util.ArrayList;
import java.util.List;

/** The licence gate and the main menu, started from the launcher as a new user starts them. */
@RunWith(RobolectricTestRunner.class)
public class LicenceMenuTest {

    /**
     * Controllers of every activity started through start, newest first. The list is static, so
     * SettingsTest's teardown empties this same list.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts an activity as the system would; closeAll ends it (and its game or theme thread). */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start, resume and making it visible, so its
        // views and dialogs exist on return.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Inserting at the front makes closeAll end the latest screen first, e.g. settings, then
        // menu, then licence, which reverses the start order.
        opened.add(0, controller);
        return controller.get();
    }

    /**
     * Activities that the tests build directly with Robolectric.buildActivity are not in the list,
     * so this does not end them.
     */
    @After
    public void closeAll() {
        for (ActivityController<?> controller : opened) {
            // pause and stop come first because the controller walks the lifecycle in order before
            // destroy.
            controller.pause().stop().destroy();
        }
        // The list outlives each test, so without clearing it the next test would try to destroy
        // controllers that are already destroyed.
        opened.clear();
    }

    /**
     * The last dialog Robolectric saw in this test. A licence start that skips the dialog leaves
     * the earlier dialog as the latest.
     */
    static AlertDialog licenceDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Starts the launcher, accepts the licence and returns the menu it opens. */
    static MenuActivity acceptAndOpenMenu() {
        LicenseActivity licence = start(LicenseActivity.class, null);
        // The positive button is the accept button, as licenceDialogShowsOnFirstStart checks its
        // label.
        licenceDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main thread before the started intent is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent can be read only once.
        Intent next = shadowOf(licence).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        // Passing the licence activity's own intent lets the menu see any extras it was given.
        MenuActivity menu = start(MenuActivity.class, next);
        // Lets the menu's posted start-up work run before the caller inspects it.
        ShadowLooper.idleMainLooper();
        return menu;
    }

    /** Clicks a menu button and starts the activity it asks for, as the system would. */
    static Activity click(Activity from, int buttonId, Class<? extends Activity> expected) {
        // performClick calls the button's click listener directly on this thread; no touch events
        // are involved.
        from.findViewById(buttonId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // This local hides the static list; start has already recorded the controller there.
        Activity opened = start(expected, intent);
        ShadowLooper.idleMainLooper();
        assertFalse(opened.isFinishing());
        return opened;
    }

    @Test
    public void licenceDialogShowsOnFirstStart() {
        // Built directly rather than through start, so closeAll leaves it running.
        LicenseActivity licence = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        AlertDialog dialog = licenceDialog();
        assertTrue(dialog.isShowing());
        assertEquals(licence.getString(R.string.license_title), shadowOf(dialog).getTitle().toString());
        // The dialog's custom view is a TextView holding the licence text, compared as plain text
        // so any styling is ignored.
        assertEquals(licence.getText(R.string.licence).toString(), ((TextView) shadowOf(dialog).getView()).getText().toString());
        assertEquals(licence.getString(R.string.license_accept), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(licence.getString(R.string.license_decline), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // With the dialog up and no choice made, the activity waits rather than finishing.
        assertFalse(licence.isFinishing());
    }

    @Test
    public void declineClosesTheAppWithoutAcceptingOrOpeningTheMenu() {
        LicenseActivity licence = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        licenceDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(licence.isFinishing());
        assertNull(shadowOf(licence).getNextStartedActivity());
        // With nothing saved, the default false is read, which shows the flag was never written as
        // true.
        assertFalse(PreferenceProvider.getPreferences(licence).getBoolean("pref_license_accepted", false));
        // The next start asks again.
        Robolectric.buildActivity(LicenseActivity.class).setup();
        assertTrue(licenceDialog().isShowing());
    }

    @Test
    public void acceptOpensTheMenuAndTheNextStartSkipsTheLicence() {
        MenuActivity menu = acceptAndOpenMenu();
        assertNotNull(menu.findViewById(R.id.btn_classic));
        assertTrue(PreferenceProvider.getPreferences(menu).getBoolean("pref_license_accepted", false));

        // Kept to show that the next start shows no new dialog.
        AlertDialog first = licenceDialog();
        LicenseActivity again = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        // With the flag saved, the second start finishes at once and forwards straight to the
        // menu. The latest dialog is still the first one, so no new dialog was shown.
        assertTrue(again.isFinishing());
        assertSame(first, licenceDialog());
        assertEquals(MenuActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuButtonsOpenTheClassicGameAndTheEpisodeList() {
        MenuActivity menu = acceptAndOpenMenu();
        // The default menu has the episode-list button and no per-episode buttons.
        assertNull(menu.findViewById(R.id.btn_intro_episode));
        click(menu, R.id.btn_classic, BubblePopActivity2.class);
        click(menu, R.id.btn_levels, EpisodeSelectorActivity.class);
    }

    @Test
    public void directLayoutOpensEachEpisodesLevelGrid() throws Exception {
        ConfigValues values = (ConfigValues) TaggedAdapter.forContext(RuntimeEnvironment.getApplication()).target;
        // The flag is the string "true" inside a JSON snapshot placed in the primary cache, and it
        // is set before the menu is created.
        values.cache.primary.put(new ConfigSnapshot(new JSONObject().put("ui_menu_direct_to_level_selector", "true")));
        try {
            MenuActivity menu = acceptAndOpenMenu();
            assertNull(menu.findViewById(R.id.btn_levels));
            int[] buttons = {R.id.btn_intro_episode, R.id.btn_gravity_episode};
            // The button index equals the episode number: btn_intro_episode opens episode 0 and
            // btn_gravity_episode opens episode 1.
            for (int episode = 0; episode < 2; episode++) {
                Activity grid = click(menu, buttons[episode], LevelSelectorActivity.class);
                // The -1 default makes a missing extra fail instead of matching episode 0.
                assertEquals(episode, grid.getIntent().getIntExtra("PARAM_EXTRA_EPISODE", -1));
                // A new player's grid goes straight on to that episode's first level.
                assertEquals(episode, shadowOf(grid).getNextStartedActivity().getIntExtra("PARAM_EXTRA_EPISODE", -1));
            }
            // The classic game button stays in the direct layout.
            click(menu, R.id.btn_classic, BubblePopActivity2.class);
        } finally {
            // Sits in finally so a failed assertion still clears the snapshot, leaving the next
            // test on the default config.
            values.cache.primary.put(null);
        }
    }

    @Test
    public void optionsMenuOpensSettings() {
        MenuActivity menu = acceptAndOpenMenu();
        // A bare menu object lets onCreateOptionsMenu inflate items whose visibility can then be
        // read.
        org.robolectric.fakes.RoboMenu options = new org.robolectric.fakes.RoboMenu(menu);
        assertTrue(menu.onCreateOptionsMenu(options));
        assertFalse(options.findItem(R.id.demo_menu_item).isVisible());
        // clickMenuItem is true when the activity handled the item.
        assertTrue(shadowOf(menu).clickMenuItem(R.id.bubble_pop_settings_menu_item));
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(BubblePopPreferencesActivity.class.getName(), intent.getComponent().getClassName());
        BubblePopPreferencesActivity settings = start(BubblePopPreferencesActivity.class, intent);
        assertNotNull(settings.findViewById(android.R.id.list));
        // The fragment's preference tree holds the colour-count picker under this key.
        assertNotNull(settings.preferenceFragment.findPreference("settings_pref_picker_level"));
    }

    @Test
    public void menuStartDropsAZeroOrOverriddenRestrictedDataFlag() {
        android.content.SharedPreferences prefs = PreferenceProvider.getPreferences(RuntimeEnvironment.getApplication());
        // Each menu start applies these rules. A stored gad_rdp of 0 is removed and a 1 is kept,
        // but once IABGPP_HDR_GppString is stored even a 1 is removed. Traced: put 0 and start,
        // the key is gone; put 1 and start, it is still 1; add the string and start, the key is
        // gone.
        prefs.edit().putInt("gad_rdp", 0).commit();
        start(MenuActivity.class, null);
        assertFalse(prefs.contains("gad_rdp"));
        prefs.edit().putInt("gad_rdp", 1).commit();
        start(MenuActivity.class, null);
        assertEquals(1, prefs.getInt("gad_rdp", 0));
        prefs.edit().putString("IABGPP_HDR_GppString", "DBABMA~").commit();
        start(MenuActivity.class, null);
        assertFalse(prefs.contains("gad_rdp"));
    }
}
