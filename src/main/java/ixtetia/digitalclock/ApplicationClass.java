/*
 * Sets up ads once per app process: when the Application is created, it initializes the ad library
 * with two ad ids, then builds an AppOpenManager_New tied to Ixtetia_MainActivity with empty
 * remaining arguments.
 */
package ixtetia.digitalclock;

import android.app.Application;

import gms.adx.monetize.AppOpenManager_New;
import gms.adx.monetize.AdInitializer;

import clockwidget.AppConstants;

public class ApplicationClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        /*****************************
         * Create Ad Mob Ad Instance
         *************************************/
        AdInitializer.init(this, AppConstants.adId26, AppConstants.adId30);
        new AppOpenManager_New(this, "Ixtetia_MainActivity", "", "", "", "");
    }

}
