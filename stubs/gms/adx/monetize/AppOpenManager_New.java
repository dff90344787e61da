// Stand-in for the ad SDK, which can't be had here: it shows no ads.
package gms.adx.monetize;

import android.app.Application;

public class AppOpenManager_New {
    public AppOpenManager_New(Application application, String activityName, String id1,
            String id2, String id3, String id4) {
    }
}
