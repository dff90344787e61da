/*
 * Lists every font in ClockSettings.fontFiles, with each row showing the current time and date
 * drawn in that font, and saves the tapped position as the font. Each row follows the stored time
 * format and date format, so the list shows how the clock would look in that typeface. FontAdapter
 * builds the rows from ClockSettings, and onCreate wires the list so that a tap saves and
 * finishes. The date pattern is picked by the saved index into this class's own copy of the date
 * list. Ads appear only while Ixtetia_MainActivity.adController is set.
 */
package ixtetia.digitalclock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gms.adx.monetize.AdManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import clockwidget.ClockSettings;

public class Ixtetia_fontselection extends Activity {
    Context context;ListView fontList;
    /**
     * This must stay in the same order as the array in Ixtetia_dateselection. The saved date format
     * indexes it directly, so a value outside 0 to 11 throws.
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

    /**
     * The array passed to super sets the row count. getView reads the font name from
     * ClockSettings.fontFiles by position, the same array onCreate passes in.
     */
    public class FontAdapter extends ArrayAdapter {
        private final Activity context;
        private final String[] fontFiles;

        public FontAdapter(Activity context, String[] fontFiles) {
            super(context, R.layout.font_row, fontFiles);
            this.context = context;
            this.fontFiles = fontFiles;
        }

        /**
         * Each call builds a new SimpleDateFormat in the default locale and formats the current
         * time when called.
         */
        private String formatDate(String format) {
            return new SimpleDateFormat(format).format(
                    Calendar.getInstance().getTime());
        }

        /**
         * The passed view is not reused; a new font_row is inflated for each call.
         */
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            View rowView = inflater.inflate(R.layout.font_row, null, true);
            TextView textView = (TextView) rowView.findViewById(R.id.rowTime);
            TextView txtDate = (TextView) rowView.findViewById(R.id.rowDate);
            // 0 selects the 12-hour form. At 14:05 in an English locale, position 2 shows "3.
            // 02:05 PM", and any other value shows "3.  14:05".
            if (ClockSettings.getTimeFormat(context) == 0)
                textView.setText((position + 1) + ".  " + formatDate("hh:mm") + " " + formatDate("a"));
            else
                textView.setText((position + 1) + ".  " + formatDate("HH:mm"));
            // The stored date format indexes this class's array, so a saved 4 formats today with
            // "yyyy-MM-dd".
            txtDate.setText("  " + formatDate(dateFormats[ClockSettings.getDateFormat(context)]));
            // The typeface is loaded from assets/fonts/ on every getView call for the row's font
            // file; a missing file makes createFromAsset throw.
            textView.setTypeface(Typeface.createFromAsset(getAssets(),
                    "fonts/" + ClockSettings.fontFiles[position]));
            txtDate.setTypeface(Typeface.createFromAsset(getAssets(),
                    "fonts/" + ClockSettings.fontFiles[position]));
            return rowView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // context is set before super.onCreate so the adapter and listener below see it.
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
        // Passing ClockSettings.fontFiles makes the row count equal the number of fonts, so each
        // saved position indexes that array.
        FontAdapter fA = new FontAdapter(this, ClockSettings.fontFiles);
        fontList = (ListView) findViewById(R.id.list);
        fontList.setAdapter(fA);
        fontList.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // arg2 is the row position, so the saved font is an index into
                // ClockSettings.fontFiles.
                ClockSettings.setFont(context, arg2);
                // Finishing returns to the settings screen that started this activity.
                finish();
            }
        });
    }
}
