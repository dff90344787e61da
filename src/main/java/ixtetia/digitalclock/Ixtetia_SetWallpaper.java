/*
 * Builds an ACTION_CHANGE_LIVE_WALLPAPER intent whose EXTRA_LIVE_WALLPAPER_COMPONENT names
 * Ixtetia_Service by its Java package and canonical class name, and starts it with request code 0.
 */
package ixtetia.digitalclock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the system live wallpaper preview for Ixtetia_Service and closes once it returns.
 */
public class Ixtetia_SetWallpaper extends Activity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on any returned result without checking the request or result code, so the
        // screen closes whether the wallpaper was set or the preview was cancelled.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        String packageName = Ixtetia_Service.class.getPackage().getName();
        String className = Ixtetia_Service.class.getCanonicalName();
        ComponentName component = new ComponentName(packageName, className);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                component);
        startActivityForResult(intent, 0);
    }

}
