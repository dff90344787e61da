/*
 * Exercises the settings screen under Robolectric: each row or bar is worked the way a user would,
 * and the test reads back what ClockSettings stored. JUnit builds a new instance, and so a new
 * settings activity, for every test, and Robolectric starts each test with empty stored settings.
 * open clicks a row and returns the dialog it showed, touch sends one finger-down event, drag sets
 * a bar and ends the touch, and openList follows a row into the list screen it starts.
 */
package ixtetia.digitalclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.ToIntFunction;

import clockwidget.ClockSettings;
import ixtetia.digitalclock.colorpiker.ColorPicker;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Ixtetia_Settings settings = Robolectric.buildActivity(Ixtetia_Settings.class).setup().get();

    private Dialog open(int row) {
        settings.findViewById(row).performClick();
        // Runs posted work, so the dialog is shown and laid out before the test reads sizes from
        // it.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is enough, because the picker takes its colour from any touch
        // event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private void drag(int bar, int progress) {
        SeekBar seekBar = settings.findViewById(bar);
        seekBar.setProgress(progress);
        // The bar stores its value at drag end, so the listener's onStopTrackingTouch is called by
        // hand after setting progress.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    @Test
    public void opensWithAllRowsAndSeekBars() {
        int[] rows = {R.id.colorLayout, R.id.dateFormatLayout, R.id.fontLayout, R.id.threeDLayout,
                R.id.showSecondLayout, R.id.showDateLayout, R.id.showDayOfWeekLayout,
                R.id.timeFormatLayout, R.id.glowEffectLayout, R.id.neonEffectLayout,
                R.id.showSecondOptionLayout, R.id.backgroundColorLayout};
        for (int row : rows) {
            assertTrue(settings.findViewById(row).hasOnClickListeners());
        }
        for (int bar : new int[]{R.id.sizeSeekBar, R.id.verticalSpaceSeekBar, R.id.horizontalSpaceSeekBar}) {
            assertNotNull(shadowOf((SeekBar) settings.findViewById(bar)).getOnSeekBarChangeListener());
        }
    }

    @Test
    public void colourPickerStartsAtStoredColourAndSetStoresTheTouchedOne() {
        // Storing blue first shows that the dialog starts from the stored colour, not from a
        // default.
        ClockSettings.setColor(settings, Color.BLUE);
        Dialog dialog = open(R.id.colorLayout);
        ColorPicker picker = dialog.findViewById(R.id.colorPicker);
        assertEquals(Color.BLUE, picker.getColor());
        // The bottom of the hue ring, between blue and magenta, is violet.
        touch(picker, picker.getWidth() / 2f, picker.getHeight() - 2);
        // A point just above the bottom edge lies at about 90 degrees, hue 270. HSV(270, 1, 1) is
        // red 127.5, green 0 and blue 255, hence red 128 within 1.
        int violet = picker.getColor();
        assertEquals(255, Color.alpha(violet));
        assertEquals(128, Color.red(violet), 1);
        assertEquals(0, Color.green(violet));
        assertEquals(255, Color.blue(violet));
        // Set stores the picker's current colour.
        dialog.findViewById(R.id.setButton).performClick();
        assertEquals(violet, ClockSettings.getColor(settings));
    }

    @Test
    public void cancelAndBackInTheDialogsStoreNothing() {
        Dialog colour = open(R.id.colorLayout);
        ColorPicker picker = colour.findViewById(R.id.colorPicker);
        // Touching near the top moves the picker to a hue near 90, so any stored change would
        // show; neither the Cancel button nor cancelling the dialog may store it.
        touch(picker, picker.getWidth() / 2f, 2);
        colour.findViewById(R.id.cancelButton).performClick();
        colour = open(R.id.colorLayout);
        picker = colour.findViewById(R.id.colorPicker);
        touch(picker, picker.getWidth() / 2f, 2);
        colour.cancel();
        // Cancelling the option dialog and the background dialog must leave their settings at 0
        // too.
        open(R.id.showSecondLayout).cancel();
        open(R.id.backgroundColorLayout).cancel();
        // These are the defaults: colour #ff4200, and 0 for seconds and background.
        assertEquals(Color.parseColor("#ff4200"), ClockSettings.getColor(settings));
        assertEquals(0, ClockSettings.getSecondVisible(settings));
        assertEquals(0, ClockSettings.getBackground(settings));
    }

    @Test
    public void sizeBarStoresSizeAtDragEnd() {
        drag(R.id.sizeSeekBar, 25);
        assertEquals(4.0f, ClockSettings.getClockSize(settings), 0.001f);
    }

    @Test
    public void barsReleasedWithoutMovingKeepTheStoredValues() {
        // The values are stored before a new settings screen is built, so its bars start from
        // them; releasing each untouched bar must write back the same values.
        ClockSettings.setClockSize(settings, 2.7f);
        ClockSettings.setClockSpace(settings, 123);
        ClockSettings.setClockSpaceHorizontal(settings, 77);
        Ixtetia_Settings reopened = Robolectric.buildActivity(Ixtetia_Settings.class).setup().get();
        for (int bar : new int[]{R.id.sizeSeekBar, R.id.verticalSpaceSeekBar, R.id.horizontalSpaceSeekBar}) {
            SeekBar seekBar = reopened.findViewById(bar);
            shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        }
        assertEquals(2.7f, ClockSettings.getClockSize(settings), 0.001f);
        assertEquals(123f, ClockSettings.getClockSpace(settings), 0f);
        assertEquals(77f, ClockSettings.getClockSpaceHorizontal(settings), 0f);
    }

    @Test
    public void spaceBarsStoreSpaceWithinHalfTheScreen() {
        SeekBar vertical = settings.findViewById(R.id.verticalSpaceSeekBar);
        SeekBar horizontal = settings.findViewById(R.id.horizontalSpaceSeekBar);
        // Each space bar's maximum is half the stored screen size in that direction. Progress is
        // stored as pixels one to one, so 300 gives 300.
        assertEquals(ClockSettings.getHeight(settings) / 2, vertical.getMax());
        assertEquals(ClockSettings.getWidth(settings) / 2, horizontal.getMax());
        drag(R.id.verticalSpaceSeekBar, 300);
        drag(R.id.horizontalSpaceSeekBar, 200);
        assertEquals(300f, ClockSettings.getClockSpace(settings), 0f);
        assertEquals(200f, ClockSettings.getClockSpaceHorizontal(settings), 0f);
    }

    @Test
    public void eachOptionRowWritesItsOwnSetting() {
        // Rows and getters pair up by index, so the showSecondOption row is checked against
        // getBattery and the 3D row against getStyle.
        int[] rows = {R.id.showSecondLayout, R.id.showDateLayout, R.id.showDayOfWeekLayout,
                R.id.timeFormatLayout, R.id.glowEffectLayout, R.id.neonEffectLayout,
                R.id.showSecondOptionLayout, R.id.threeDLayout};
        List<ToIntFunction<Context>> settingOf = Arrays.asList(ClockSettings::getSecondVisible,
                ClockSettings::getShowDate, ClockSettings::getShowDayOfWeek, ClockSettings::getTimeFormat,
                ClockSettings::getGlow, ClockSettings::getNeon, ClockSettings::getBattery, ClockSettings::getStyle);
        for (int i = 0; i < rows.length; i++) {
            // Yes stores 0 and No stores 1 for every row; for the visibility rows, 1 hides that
            // part of the clock, as WallpaperTest shows.
            open(rows[i]).findViewById(R.id.dialogYes).performClick();
            assertEquals(0, settingOf.get(i).applyAsInt(settings));
            open(rows[i]).findViewById(R.id.dialogNo).performClick();
            assertEquals(1, settingOf.get(i).applyAsInt(settings));
        }
    }

    @Test
    public void backgroundDialogStoresPlainOrColour() {
        Dialog dialog = open(R.id.backgroundColorLayout);
        View colour = dialog.findViewById(R.id.colorBackgroundOption);
        // The colour option is painted in the stored clock colour, as a ColorDrawable.
        assertEquals(ClockSettings.getColor(settings), ((ColorDrawable) colour.getBackground()).getColor());
        colour.performClick();
        // Choosing colour stores 1 and plain stores 0; the dialog is opened again for the second
        // choice.
        assertEquals(1, ClockSettings.getBackground(settings));
        open(R.id.backgroundColorLayout).findViewById(R.id.plainBackgroundOption).performClick();
        assertEquals(0, ClockSettings.getBackground(settings));
    }

    private Activity openList(int row, Class<? extends Activity> screen) {
        settings.findViewById(row).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The list screen is built with the intent the row started, as the system would hand it
        // over.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void dateFormatListShowsTodayInEachPatternAndStoresTheTappedOne() {
        Activity screen = openList(R.id.dateFormatLayout, Ixtetia_dateselection.class);
        ListView list = screen.findViewById(R.id.list);
        // There are twelve date patterns. Position 4 is the fifth: its 1-based number, two spaces,
        // today's date, and then the pattern in brackets.
        assertEquals(12, list.getAdapter().getCount());
        View row = list.getAdapter().getView(4, null, list);
        assertEquals("5.  " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) row.findViewById(R.id.dateText)).getText().toString());
        assertEquals("  (yyyy-MM-dd)", ((TextView) row.findViewById(R.id.formatText)).getText().toString());
        // The tapped position itself, 4, is stored, and the list screen closes.
        list.performItemClick(row, 4, 4);
        assertEquals(4, ClockSettings.getDateFormat(settings));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fontListPreviewsEachFontAndStoresTheTappedOne() {
        // Date format 4 (yyyy-MM-dd, per the previous test) and time format 1 (24-hour, per
        // WallpaperTest) fix what every preview row shows. Font 3 is stored so that tapping row 0
        // visibly changes it.
        ClockSettings.setDateFormat(settings, 4);
        ClockSettings.setTimeFormat(settings, 1);
        ClockSettings.setFont(settings, 3);
        Activity screen = openList(R.id.fontLayout, Ixtetia_fontselection.class);
        ListView list = screen.findViewById(R.id.list);
        // There is one row per entry in ClockSettings.fontFiles.
        assertEquals(ClockSettings.fontFiles.length, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        TextView time = row.findViewById(R.id.rowTime);
        TextView date = row.findViewById(R.id.rowDate);
        assertTrue(time.getText().toString().matches("1\\.  \\d\\d:\\d\\d"));
        assertEquals("  " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()), date.getText().toString());
        list.performItemClick(row, 0, 0);
        assertEquals(0, ClockSettings.getFont(settings));
        assertTrue(screen.isFinishing());
    }
}
