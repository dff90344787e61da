// Stand-in for the ad SDK, which can't be had here: it shows no ads.
package gms.adx.monetize;

import android.content.Context;

public class AdInitializer {
    public static void init(Context context, String appId, String openAdId) {
    }
}
