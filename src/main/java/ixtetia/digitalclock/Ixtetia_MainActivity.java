/*
 * Main menu screen that wires up the ad library and five buttons. onCreate builds the shared
 * static AdManager with this activity as both context and AdCallback, makes the window full
 * screen, sets the layout, stores screen-based clock offsets on the first run, and attaches click
 * handlers. The handlers open the developer's store page, the wallpaper chooser, settings, the
 * rating page or a share sheet. The ad manager later calls onAdReady to place a banner, and back
 * presses are routed to it, so both rely on onCreate having run first.
 */
package ixtetia.digitalclock;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import gms.adx.monetize.AdCallback;
import gms.adx.monetize.AdManager;

import clockwidget.AppConstants;
import clockwidget.ClockSettings;

public class Ixtetia_MainActivity extends Activity implements AdCallback {
    /**
     * Holds this activity itself, set when the object is built; activityContext later points to
     * the same instance.
     */
    Context appContext = this;
    Button shareButton;
    Button rateButton;
    Button settingsButton;
    Button wallpaperButton;
    Button developerButton;
    Animation fadeAnimation;
    Context activityContext;
    /**
     * Static, so it outlives this activity instance; each onCreate replaces it, and onBackPressed
     * uses whichever instance was built last.
     */
    public static AdManager adController;

    @Override
    public void onAdReady() {
        // Called by the ad library once an ad can be shown; it places the banner into the
        // adContainer view from the main layout, so setContentView must have run.
        AdManager.showBanner(appContext, (RelativeLayout) this
                .findViewById(R.id.adContainer), 2);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so whether the activity actually closes on back is left entirely to
        // the ad manager.
        adController.handleBackPress(appContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*********************************************
         * Setup Ads
         ********************************************/
        adController = new AdManager(this, this, getResources().getString(
                R.string.app_name), AppConstants.adIdMain, getPackageName(), 1,
                1, "L", 1, 1, "0",
                AppConstants.adId01,
                AppConstants.adId02,
                AppConstants.adId03,
                AppConstants.adId04,
                AppConstants.adId05,
                AppConstants.adId06,
                AppConstants.adId07,
                AppConstants.adId08,
                AppConstants.adId09,
                AppConstants.adId10,
                AppConstants.adId11,
                AppConstants.adId12,
                AppConstants.adId13,
                AppConstants.adId14,
                AppConstants.adId15,
                AppConstants.adId16,
                AppConstants.adId17,
                AppConstants.adId18,
                AppConstants.adId19,
                AppConstants.adId20,
                AppConstants.adId21,
                AppConstants.adId22,
                AppConstants.adId23,
                AppConstants.adId24,
                AppConstants.adId25,
                AppConstants.adId26,
                AppConstants.adId27,
                AppConstants.adId28,
                AppConstants.adId29,
                AppConstants.adId30,
                AppConstants.adId31,
                AppConstants.adId32,
                AppConstants.adId33,
                AppConstants.adId34,
                AppConstants.adId35,
                AppConstants.adId36,
                AppConstants.adId37,
                AppConstants.adId38,
                AppConstants.adId39,
                AppConstants.adId40,
                AppConstants.adId41,
                AppConstants.adId42,
                AppConstants.adId43,
                AppConstants.adId44,
                AppConstants.adId45,
                AppConstants.adId46,
                AppConstants.adId47,
                AppConstants.adId48,
                AppConstants.adId49,
                AppConstants.adId50,
                AppConstants.adId51,
                AppConstants.adId52,
                AppConstants.adId53,
                AppConstants.adId54,
                AppConstants.adId55,
                AppConstants.adId56,
                AppConstants.adId57,
                AppConstants.adId58,
                AppConstants.adId59,
                AppConstants.adId60,
                AppConstants.adId61
        );
        /**************** Customize dialog ********************************/
        AdManager.customizeDialog(this, Color.parseColor("#ff4200"), R.drawable.icon, getResources().getString(
                R.string.app_name), "0");
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws, so this comes before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
        activityContext = this;
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
        // The saved flag is 0 only until this block runs once, so the screen size is measured and
        // stored on the first launch and kept afterwards even if the display changes. Example: a
        // 1080x1920 screen stores width 1080, height 1920, vertical clock space 480 and horizontal
        // clock space 270.
        if (ClockSettings.getOneTime(activityContext) == 0) {
            /**
             * Get the screen dimensions and set necessary values
             ***/
            DisplayMetrics displayMetrics = activityContext.getResources().getDisplayMetrics();
            ClockSettings.setWidth(activityContext, displayMetrics.widthPixels);
            ClockSettings.setHeight(activityContext, displayMetrics.heightPixels);
            // Reads the height back from ClockSettings, so setHeight must come first; integer
            // division drops any remainder. Ixtetia_Service shifts the clock down by this value
            // and right by width/4 minus the horizontal space, which is zero with these first-run
            // values.
            ClockSettings.setClockSpace(activityContext, (ClockSettings.getHeight(activityContext) / 4));
            ClockSettings.setClockSpaceHorizontal(activityContext, (ClockSettings.getWidth(activityContext) / 4));
            // Set last, so if an earlier step throws, the flag stays 0 and the values are computed
            // again on the next launch.
            ClockSettings.setOneTime(activityContext, 1);
        }
        developerButton = (Button) findViewById(R.id.developerButton);
        wallpaperButton = (Button) findViewById(R.id.wallpaperButton);
        settingsButton = (Button) findViewById(R.id.settingsButton);
        rateButton = (Button) findViewById(R.id.rateButton);
        shareButton = (Button) findViewById(R.id.shareButton);
        developerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the developer page on the Play website through ACTION_VIEW; if no
                // installed app can handle the link, startActivity throws
                // ActivityNotFoundException and a toast is shown instead.
                String myStore = "https://play.google.com/store/apps/developer?id="
                        + AppConstants.developerId;
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(myStore));
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    Toast.makeText(Ixtetia_MainActivity.this,
                            "You don't have Google Play installed or Internet connection", Toast.LENGTH_LONG)
                            .show();
                }

            }
        });
        wallpaperButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Ixtetia_SetWallpaper, which hands the user to the system live wallpaper
                // preview for this app's service.
                Intent launchIntent = new Intent(Ixtetia_MainActivity.this, Ixtetia_SetWallpaper.class);
                startActivity(launchIntent);

            }
        });
        settingsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchIntent = new Intent(Ixtetia_MainActivity.this, Ixtetia_Settings.class);
                startActivity(launchIntent);

            }
        });
        rateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme needs a store app registered for it; unlike the developer link
                // there is no web fallback, so without such an app only the toast appears.
                String myStore = "market://details?id=" + getPackageName();
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(myStore));
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    Toast.makeText(Ixtetia_MainActivity.this, "You don't have Google Play installed or Internet connection", Toast.LENGTH_LONG).show();
                }

            }
        });
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Shares plain text whose subject is the app name and whose body is the app
                    // name followed by " Live Wallpapers" and a Play link built from this package
                    // name; the chooser lets the user pick the target app.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT,
                            "" + appContext.getString(R.string.app_name));
                    share.putExtra(
                            Intent.EXTRA_TEXT,
                            "\n "
                                    + appContext
                                    .getString(R.string.app_name)
                                    + " Live Wallpapers\n\n"

                                    + "https://play.google.com/store/apps/details?id="
                                    + appContext.getPackageName() + " \n\n");

                    // Any exception while building or launching the share is caught and ignored,
                    // so a failure shows nothing to the user.
                    startActivity(Intent.createChooser(share, "choose one"));
                } catch (Exception e) {
                }

            }
        });
    }

}
