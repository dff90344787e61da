/*
 * Two manual runs render the app under Robolectric with native graphics and write PNGs into
 * target/. One draws the launched main screen and prints every button label. The other drives the
 * live wallpaper engine for two seconds and saves its last frame. The 360x640 dp screen at xxhdpi,
 * three pixels per dp, is 1080x1920 pixels, the same size the engine is started with.
 */
package ixtetia.digitalclock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a phone would and plays the wallpaper host; asserts nothing. Kept out of the
 * plain test run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void mainScreen() throws Exception {
        // The package's launcher intent starts the activity the way the home screen would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity main = Robolectric.buildActivity(Ixtetia_MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        printButtons(main.getWindow().getDecorView());
        View screen = main.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the decor view reports a zero width or
        // height.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        save(shot, "target/main-screen.png");
    }

    @Test
    @Config(shadows = BitmapSurface.class)
    public void wallpaper() throws Exception {
        // The first launch stores the screen size that places the clock.
        Robolectric.buildActivity(Ixtetia_MainActivity.class).create();

        BitmapSurface.startEngine(1080, 1920);
        // Four 500 ms steps move the clock two seconds, so the engine's redraw loop runs several
        // frames before the save.
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        save(BitmapSurface.frame, "target/wallpaper.png");
    }

    /**
     * Walks the view tree depth first and prints labels in child order.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(Bitmap bitmap, String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
