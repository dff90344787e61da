// Stand-in for the ad SDK, which can't be had here: it shows no ads. It tells the callback that
// ads are ready once the caller's onCreate has returned, and closes the screen on back.
package gms.adx.monetize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdManager {

    public AdManager(Context context, final AdCallback callback, String appName, String mainId,
            String packageName, int a, int b, String c, int d, int e, String f, String... adIds) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdReady();
            }
        });
    }

    public static void showInterstitial(Context context) {
    }

    public static void showBanner(Context context, RelativeLayout container, int type) {
    }

    public static void customizeDialog(Context context, int color, int icon, String title,
            String type) {
    }

    public void handleBackPress(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
