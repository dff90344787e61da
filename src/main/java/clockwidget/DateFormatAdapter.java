/*
 * Backs a list that previews date patterns. Every row shows its 1-based number and the current
 * date formatted with that pattern, then the raw pattern in parentheses. The same array is passed
 * to ArrayAdapter and kept for getView.
 */
package clockwidget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ixtetia.digitalclock.R;

public class DateFormatAdapter extends ArrayAdapter<String> {
	private final Activity activity;
	private final String[] formats;

	public DateFormatAdapter(Activity activity, String[] values) {
		super(activity, R.layout.date_format_item, values);
		this.activity = activity;
		this.formats = values;
	}

	// ///TIME FORMAT STRING\\\\\\

	private String formatDate(String pattern) {
		// Uses the default locale and the current instant at the time the row is built.
		return new SimpleDateFormat(pattern)
				.format(Calendar.getInstance().getTime());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflator = activity.getLayoutInflater();
		View rowView = inflator.inflate(R.layout.date_format_item, null, true);
		TextView date = (TextView) rowView.findViewById(R.id.dateText);
		TextView date_format = (TextView) rowView.findViewById(R.id.formatText);
		// The row at position 0 with "d MMM yyyy" reads "1.  " followed by today's date in that
		// pattern.
		date.setText((position + 1) + ".  " + formatDate(formats[position]));
		date_format.setText("  (" + formats[position] + ")");
		return rowView;
	}
}
