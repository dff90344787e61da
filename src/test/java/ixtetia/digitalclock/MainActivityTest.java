/*
 * Drives the main screen under Robolectric and checks its buttons, the screen size it stores on
 * first launch, and the intents each button starts. Robolectric gives every test a fresh
 * application, so stored settings start empty. click performs a click and returns the next
 * activity the screen started.
 */
package ixtetia.digitalclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import clockwidget.ClockSettings;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {

    private Ixtetia_MainActivity launch() {
        Ixtetia_MainActivity main = Robolectric.buildActivity(Ixtetia_MainActivity.class).setup().get();
        // Runs work posted during start-up before the test looks at the screen.
        ShadowLooper.idleMainLooper();
        return main;
    }

    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing, which the toast test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsButtonsAndStoresScreenSizesOnce() {
        Ixtetia_MainActivity main = launch();
        assertTrue(main.getApplication() instanceof ApplicationClass);
        // adController is static on the activity class, so the check reads it without the
        // instance.
        assertNotNull(Ixtetia_MainActivity.adController);
        assertNotNull(main.findViewById(R.id.adContainer));
        int[] ids = {R.id.developerButton, R.id.wallpaperButton, R.id.settingsButton, R.id.rateButton, R.id.shareButton};
        String[] labels = {"More Apps", "Set Wallpaper", "Settings", "Rate", "Share"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(labels[i], ((Button) main.findViewById(ids[i])).getText().toString());
        }
        assertEquals(1, ClockSettings.getOneTime(main));
        assertEquals(1080, ClockSettings.getWidth(main));
        assertEquals(1920, ClockSettings.getHeight(main));
        // The qualifiers give a 1080x1920 pixel screen, and the stored spaces are a quarter of
        // each side: 1920 / 4 = 480 and 1080 / 4 = 270.
        assertEquals(480f, ClockSettings.getClockSpace(main), 0f);
        assertEquals(270f, ClockSettings.getClockSpaceHorizontal(main), 0f);

        // A second launch on a 400x700 pixel mdpi screen must leave 1080 and 480 in place, so the
        // stored sizes come only from the first launch.
        RuntimeEnvironment.setQualifiers("w400dp-h700dp-mdpi");
        Ixtetia_MainActivity again = launch();
        assertEquals(1080, ClockSettings.getWidth(again));
        assertEquals(480f, ClockSettings.getClockSpace(again), 0f);
    }

    @Test
    public void developerAndRateOpenTheStore() {
        Ixtetia_MainActivity main = launch();
        Intent developer = click(main, R.id.developerButton);
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Ixtetia", developer.getDataString());
        Intent rate = click(main, R.id.rateButton);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=ixtetia.digitalclock", rate.getDataString());
    }

    @Test
    public void developerAndRateShowToastWithNothingToOpenThem() {
        Ixtetia_MainActivity main = launch();
        // With activity checking on, startActivity throws ActivityNotFoundException for intents
        // nothing can handle. For both buttons, the screen must then start nothing and show the
        // toast.
        shadowOf(main.getApplication()).checkActivities(true);
        for (int id : new int[]{R.id.developerButton, R.id.rateButton}) {
            // Clearing toasts first makes the latest toast belong to this click.
            ShadowToast.reset();
            assertNull(click(main, id));
            assertEquals("You don't have Google Play installed or Internet connection",
                    ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareOffersAChooser() {
        Intent chooser = click(launch(), R.id.shareButton);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Digital Clock", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("\n Digital Clock Live Wallpapers\n\n"
                + "https://play.google.com/store/apps/details?id=ixtetia.digitalclock \n\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void wallpaperButtonOpensLiveWallpaperChooserAndClosesOnReturn() {
        Intent open = click(launch(), R.id.wallpaperButton);
        assertEquals(Ixtetia_SetWallpaper.class.getName(), open.getComponent().getClassName());
        // The wallpaper screen starts the live wallpaper chooser during its own start-up, so
        // building it with the intent is enough to trigger it.
        Ixtetia_SetWallpaper screen = Robolectric.buildActivity(Ixtetia_SetWallpaper.class, open).setup().get();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName("ixtetia.digitalclock", Ixtetia_Service.class.getName()),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // Even a cancelled chooser result must finish the wallpaper screen.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsButtonOpensSettings() {
        Intent open = click(launch(), R.id.settingsButton);
        assertEquals(Ixtetia_Settings.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void backClosesTheScreen() {
        Ixtetia_MainActivity main = launch();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
