/*
 * Shows the twelve date patterns in a full-screen list through DateFormatAdapter and saves the
 * tapped row's position as the date format, then finishes. Only the position is stored, not the
 * pattern, so any screen that turns it back into a pattern must hold the same list in the same
 * order. Ads appear only while Ixtetia_MainActivity.adController is set.
 */
package ixtetia.digitalclock;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;

import gms.adx.monetize.AdManager;

import clockwidget.ClockSettings;
import clockwidget.DateFormatAdapter;

public class Ixtetia_dateselection extends Activity {
    Context context;ListView dateList;
    /**
     * This order must match the copy in Ixtetia_fontselection, which indexes its own array with the
     * saved value.
     */
    String[] dateFormats = new String[]{
            "d MMM yyyy",
            "MMM d yyyy",
            "yyyy MMM d",
            "dd-MM-yyyy",
            "yyyy-MM-dd",
            "dd-yyyy-MM",
            "d-MMM-yyyy",
            "MMM-d-yyyy",
            "yyyy-MMM-d",
            "dd:MM:yyyy",
            "yyyy:MM:dd",
            "dd:yyyy:MM"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // context is assigned before super.onCreate so it is set before the listener or ad calls
        // below can use it.
        this.context = this;
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Ixtetia_MainActivity.adController!=null)
            AdManager.showInterstitial(this);
        setContentView(R.layout.list);
        if (Ixtetia_MainActivity.adController!=null)
            AdManager.showBanner(
                context, (RelativeLayout) findViewById(R.id.adContainer),
                2);
        // The adapter gets this array, so row positions line up one to one with the indexes saved
        // below.
        DateFormatAdapter dA = new DateFormatAdapter(this, dateFormats);
        dateList = (ListView) findViewById(R.id.list);
        dateList.setAdapter(dA);
        dateList.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // arg2 is the tapped row's position, from 0 to 11; tapping the fourth row saves 3,
                // the "dd-MM-yyyy" entry.
                ClockSettings.setDateFormat(context, arg2);
                finish();
            }
        });
    }
}
