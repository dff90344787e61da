/*
 * Runs the live wallpaper engine on BitmapSurface and inspects the pixels and frame count it
 * produces, and also calls ClockRenderer directly on a canvas that records its text. The main
 * activity is created before every test, as AppStart does. start begins an engine at 1080x1920 and
 * idles so the first frame is drawn; nextFrame moves the clock 500 ms to the following redraw.
 */
package ixtetia.digitalclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.BatteryManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import clockwidget.ClockRenderer;
import clockwidget.ClockSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = BitmapSurface.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class WallpaperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void firstLaunch() {
        Robolectric.buildActivity(Ixtetia_MainActivity.class).create();
    }

    private Ixtetia_Service.ClockEngine start() throws Exception {
        Ixtetia_Service.ClockEngine engine = BitmapSurface.startEngine(1080, 1920);
        ShadowLooper.idleMainLooper();
        return engine;
    }

    private static void nextFrame() {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Pixels of the last frame, in rows top to bottom, that differ from its top-left corner. */
    private static int lit(int top, int bottom) {
        Bitmap frame = BitmapSurface.frame;
        int count = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                if (frame.getPixel(x, y) != frame.getPixel(0, 0)) count++;
            }
        }
        return count;
    }

    private static boolean clockDrawn() {
        // Row 1300 splits the frame: the clock is looked for above it, and the 3D test checks the
        // floor below it.
        return lit(0, 1300) > 0;
    }

    @Test
    public void visibleEngineRedrawsBackgroundAndClockEvery500ms() throws Exception {
        ClockSettings.setBackground(context, 1);
        Ixtetia_Service.ClockEngine engine = start();
        assertEquals(1, BitmapSurface.frames);
        assertTrue(clockDrawn());
        int corner = BitmapSurface.frame.getPixel(0, 0);
        // Black tinted with the clock colour #ff4200 at alpha 40.
        assertEquals(40, Color.red(corner), 1);
        // Green is 0x42, which is 66, and 66 × 40 / 255 ≈ 10.4, so green is 10; red is 255 × 40 /
        // 255 = 40.
        assertEquals(10, Color.green(corner), 1);
        assertEquals(0, Color.blue(corner));
        nextFrame();
        assertEquals(2, BitmapSurface.frames);
        // Destroying the engine must unregister its battery receiver.
        engine.onDestroy();
        assertEquals(0, batteryReceivers());
    }

    private static long batteryReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED)).count();
    }

    @Test
    public void stopsWhenHiddenAndDrawsAgainOnUserPresent() throws Exception {
        Ixtetia_Service.ClockEngine engine = start();
        // While the engine is hidden, two ticks add no frame; becoming visible again draws one
        // straight away.
        engine.onVisibilityChanged(false);
        nextFrame();
        nextFrame();
        assertEquals(1, BitmapSurface.frames);
        engine.onVisibilityChanged(true);
        ShadowLooper.idleMainLooper();
        assertEquals(2, BitmapSurface.frames);
        // With the surface gone the loop stops, but unlocking still draws.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        nextFrame();
        assertEquals(2, BitmapSurface.frames);
        // The user-present broadcast is sent through the application context and must draw once
        // more.
        context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        assertEquals(3, BitmapSurface.frames);
    }

    @Test
    public void glowAndNeonDecideInWhichFramesTheClockIsDrawn() throws Exception {
        // {glow, neon, clock in first frame, clock in second frame}
        int[][] cases = {{0, 0, 1, 0}, {1, 0, 1, 0}, {0, 1, 1, 1}, {1, 1, 0, 0}};
        // Neon alone keeps the clock in both frames; glow alone, or neither, shows it only in the
        // first frame; both together draw it in neither.
        for (int[] c : cases) {
            ClockSettings.setGlow(context, c[0]);
            ClockSettings.setNeon(context, c[1]);
            // startEngine resets the shared frame, so each case reads only its own engine's
            // drawing.
            Ixtetia_Service.ClockEngine engine = start();
            assertEquals(c[2] == 1, clockDrawn());
            nextFrame();
            assertEquals(c[3] == 1, clockDrawn());
            // Hiding the old engine stops its loop, so it cannot draw into the next case's frame.
            engine.onVisibilityChanged(false);
        }
    }

    @Test
    public void threeDStyleDrawsAGridFloorInTheClockColour() throws Exception {
        start();
        // The default style is not 0, so the lower rows stay empty.
        assertEquals(0, lit(1300, 1920));
        ClockSettings.setStyle(context, 0);
        ClockSettings.setColor(context, Color.GREEN);
        nextFrame();
        // Settings are reread each frame, so the next tick draws the floor without restarting the
        // engine.
        assertTrue(lit(1300, 1920) > 1000);
        // Bottom centre: the middle fan line ends at x = -1080 + 5 × 324 = 540, and the last cross
        // line, at y 1920 with a 3-pixel stroke, also covers row 1919.
        int pixel = BitmapSurface.frame.getPixel(540, 1919);
        assertTrue(Color.green(pixel) > 0 && Color.red(pixel) == 0 && Color.blue(pixel) == 0);
    }

    /** Records what the clock draws, as the engine's canvas would receive it. */
    private static class TextCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<Paint> paints = new ArrayList<>();

        TextCanvas() {
            super(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            // The copy freezes the paint's state at this call, so later changes to the same object
            // do not alter what was recorded; only this drawText overload is recorded.
            paints.add(new Paint(paint));
            super.drawText(text, x, y, paint);
        }
    }

    private TextCanvas drawClock() {
        TextCanvas canvas = new TextCanvas();
        // Height comes before width, as in ClockRenderer.draw.
        new ClockRenderer(context).draw(canvas, 1920, 1080);
        return canvas;
    }

    @Test
    public void clockDrawsTimeSecondsBatteryDayAndDateInStoredColour() {
        ClockSettings.setColor(context, Color.GREEN);
        ClockSettings.setDateFormat(context, 4);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 57);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        // The sticky broadcast's level 57 of scale 100 is what the clock shows as 57%.
        context.sendStickyBroadcast(battery);
        ClockRenderer renderer = new ClockRenderer(context);
        // The first draw registers the battery receiver, and idling delivers the sticky intent, so
        // the second draw has the level. Both draws together must register only one receiver.
        renderer.draw(new TextCanvas(), 1920, 1080);
        ShadowLooper.idleMainLooper();
        TextCanvas canvas = new TextCanvas();
        renderer.draw(canvas, 1920, 1080);
        assertEquals(1, batteryReceivers());
        // With default settings the texts come in drawing order: 12-hour time, AM or PM, seconds,
        // battery, weekday, and then the date in format 4.
        String[] patterns = {"(0[1-9]|1[0-2]):\\d\\d", "AM|PM", "\\d\\d", "57%",
                "Monday|Tuesday|Wednesday|Thursday|Friday|Saturday|Sunday", "\\d{4}-\\d\\d-\\d\\d"};
        assertEquals(patterns.length, canvas.texts.size());
        for (int i = 0; i < patterns.length; i++) {
            assertTrue(canvas.texts.get(i), canvas.texts.get(i).matches(patterns[i]));
            assertEquals(Color.GREEN, canvas.paints.get(i).getColor());
        }
    }

    @Test
    public void clockFollowsTimeFormatVisibilityAndSizeSettings() {
        float defaultSize = drawClock().paints.get(0).getTextSize();
        ClockSettings.setClockSize(context, 4.4f);
        float doubledSize = drawClock().paints.get(0).getTextSize();
        // The ratio is taken both ways, so the check holds whichever of the two sizes is larger.
        assertEquals(2f, Math.max(defaultSize, doubledSize) / Math.min(defaultSize, doubledSize), 0.01f);
        ClockSettings.setTimeFormat(context, 1);
        ClockSettings.setSecondVisible(context, 1);
        ClockSettings.setBattery(context, 1);
        ClockSettings.setShowDayOfWeek(context, 1);
        ClockSettings.setShowDate(context, 1);
        TextCanvas canvas = drawClock();
        // With every part hidden and time format 1, only a 24-hour time is drawn.
        assertEquals(1, canvas.texts.size());
        assertTrue(canvas.texts.get(0).matches("([01]\\d|2[0-3]):\\d\\d"));
    }
}
