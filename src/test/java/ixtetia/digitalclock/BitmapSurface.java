/*
 * A Robolectric shadow of Surface: it always reports itself valid, hands out a Canvas over the
 * shared frame bitmap while ignoring the dirty rectangle, and counts each post in frames.
 * startEngine must run first, because it creates frame and zeroes frames, so each test sees only
 * its own drawing.
 */
package ixtetia.digitalclock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

/**
 * Plays the wallpaper host: a Surface over a Bitmap, and an engine of Ixtetia_Service created,
 * sized and made visible as the system would.
 */
@Implements(Surface.class)
public class BitmapSurface {
    static Bitmap frame;
    static int frames;

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected Canvas lockCanvas(Rect dirty) {
        return new Canvas(frame);
    }

    @Implementation
    protected void unlockCanvasAndPost(Canvas canvas) {
        frames++;
    }

    static Ixtetia_Service.ClockEngine startEngine(int width, int height) throws Exception {
        frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frames = 0;
        Ixtetia_Service service = Robolectric.setupService(Ixtetia_Service.class);
        Ixtetia_Service.ClockEngine engine = (Ixtetia_Service.ClockEngine) service.onCreateEngine();
        // The engine is never attached to a window here, so the framework's private drawing flag
        // is set by reflection; this throws NoSuchFieldException if the platform class lacks the
        // field.
        Field allowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
        allowed.setAccessible(true);
        allowed.setBoolean(engine, true);
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, width, height);
        engine.onVisibilityChanged(true);
        return engine;
    }
}
