/*
 * Draws a digital clock onto a caller's Canvas: the time, an optional AM/PM marker, seconds,
 * battery percentage, weekday and date. Each part is shown or hidden by an int flag that is read
 * from ClockSettings on every draw. The constructor reads the stored width and height once. draw
 * derives a scale from them and the stored clock size, then sizes and places every text relative
 * to that scale and to the canvas size passed in. One shared Paint is restyled step by step, so
 * later texts inherit the typeface, color and last mask filter. draw registers a battery receiver
 * when first needed, and release removes it.
 */
package clockwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.os.BatteryManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ClockRenderer {

	/**
	 * Hold the stored settings read in the constructor. draw's parameters of the same names shadow
	 * them, so this.width and this.height feed text sizes and the scale, while the bare names are
	 * the passed canvas size.
	 */
	int width, height;
	/**
	 * Recomputed at the start of each draw; every text size is this.width divided by a multiple of
	 * it.
	 */
	Float scale;
	int orientation;
	/**
	 * Written by batteryReceiver and read by draw; stays 0 until the first battery intent arrives.
	 */
	int batteryLevel;
	boolean batteryRegistered;

	/**
	 * Indexed by the stored date format setting, so that setting must stay within 0 to 11 or the
	 * lookup throws ArrayIndexOutOfBoundsException.
	 */
	String[] dateFormats = { "d MMM yyyy", "MMM d yyyy", "yyyy MMM d",
			"dd-MM-yyyy", "yyyy-MM-dd", "dd-yyyy-MM", "d-MMM-yyyy",
			"MMM-d-yyyy", "yyyy-MMM-d", "dd:MM:yyyy", "yyyy:MM:dd", "dd:yyyy:MM" };
	/**
	 * draw uses only the full-name pattern at index 1.
	 */
	String[] dayFormats = { "EEE", "EEEE" };

	Paint paint;
	Context context;

	// / Time String Formater\\\

	private String formatDate(String pattern) {
		// A new formatter per call uses the default locale and the current instant, so each piece
		// of drawn text is formatted separately.
		return new SimpleDateFormat(pattern)
				.format(Calendar.getInstance().getTime());
	}

	// /BatteryReceiver\\\

	private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
			// The level is divided as a float before scaling, so level 57 of scale 100 gives 57,
			// and level 7 of scale 10 gives 70; int division would truncate both to 0.
			batteryLevel = (int) ((level / (float) scale) * 100);
		}
	};

	public ClockRenderer(Context context) {

		this.context = context;
		paint = new Paint();

		paint.setTextAlign(Align.CENTER);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		// Read once here, so later changes to the stored width or height only take effect in a new
		// renderer.
		width = ClockSettings.getWidth(context);
		height = ClockSettings.getHeight(context);
	}

	/** Unregisters the battery receiver, if a draw registered it. */
	public void release() {
		if (batteryRegistered) {
			context.unregisterReceiver(batteryReceiver);
			batteryRegistered = false;
		}
	}

	public void draw(Canvas c, int height, int width) {

		// The asset is loaded on every draw; the stored font index selects from
		// ClockSettings.fontFiles, which holds a single entry.
		Typeface typeface = Typeface.createFromAsset(
				context.getAssets(),
				"fonts/"
						+ ClockSettings.fontFiles[ClockSettings
								.getFont(context)]);
		paint.setTypeface(typeface);
		
		
////////CLOCK SIZE
		double scalefactor = 1.3;
		float clockSize = ClockSettings.getClockSize(context);
		// Equivalent to this.height * clockSize * 1.3 / this.width. With defaults 480, 800 and
		// 2.2: 800 * 2.86 / 480 ≈ 4.767, so the main time text at this.width / scale is about
		// 100.7 pixels.
		scale = (float) (this.height / (this.width / (clockSize * scalefactor)));

/////////Paint Color

		paint.setColor(ClockSettings.getColor(context));

////////Grid Orientation

		this.orientation = getOrientation(width, height);

////////Canvas Translate

		c.save();
		// The first save keeps the untranslated state for the final restore. The second keeps the
		// translated state, so the restore after the battery block returns there and leaves the
		// shift in place for weekday and date. height / 4 is integer division.
		c.translate(-(width / (scale * 7)), -(height / 4));
		c.save();

		// /////12/24 Hours Formate
		if (ClockSettings.getTimeFormat(context) == 0) {
			paint.setTextSize(this.width / scale);
			paint.setMaskFilter(new BlurMaskFilter(14, Blur.OUTER));
			if (orientation == 0) {
				c.drawText(formatDate("hh:mm"), (width / 2), (height / 2), this.paint);
			} else {
				c.drawText(formatDate("hh:mm"), (width / 2), (height / 2), this.paint);
			}
			paint.setTextSize(this.width / (scale * 4));
			paint.setMaskFilter(new BlurMaskFilter(7, Blur.OUTER));
			
			if (orientation == 0) {
				// Offsets mix the int canvas size with the float scale, so they are computed as
				// doubles. With a 480 wide canvas and scale 4.767, width / (scale * 0.6) ≈ 167.8,
				// placing the marker at x ≈ 407.8.
				c.drawText(formatDate("a"), (float) ((width / 2) + (width / (scale *0.6))), (height/2)-(width / (scale * 2)), this.paint);
			} else {
				c.drawText(formatDate("a"), (float) ((width / 2) + (width / (scale * 1.05))), (float) ((height/2)-(width / (scale * 3.5))), this.paint);
			}

		} else {
			paint.setTextSize(this.width / scale);
			paint.setMaskFilter(new BlurMaskFilter(14, Blur.OUTER));
			if (orientation == 0) {
				c.drawText(formatDate("HH:mm"), (width / 2), (height / 2), this.paint);
			} else {
				c.drawText(formatDate("HH:mm"), (width / 2), (height / 2), this.paint);
			}
		}

		// /////Second Visibility
		if (ClockSettings.getSecondVisible(context) == 0) {
			paint.setTextSize(this.width / (scale * 4));
			paint.setMaskFilter(new BlurMaskFilter(7, Blur.OUTER));
			if (orientation == 0) {
				c.drawText(formatDate("ss"), (float) ((width / 2) + (width / (scale * 0.6))), (height/2), this.paint);
			} else {
				c.drawText(formatDate("ss"), (float) ((width / 2) + (width / (scale * 1.05))), (height/2), this.paint);
			}

		}

		// /////Battery Level Percentage
		if (ClockSettings.getBattery(context) == 0) {
			// No mask filter is set here, so the battery text keeps whichever blur the time or
			// seconds block left on the shared Paint.
			paint.setTextSize(this.width / (scale * 3));
			// Registered once; the sticky battery intent arrives right away, later changes after.
			if (!batteryRegistered) {
				IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
				context.registerReceiver(batteryReceiver, batteryFilter);
				batteryRegistered = true;
			}
			if (orientation == 0) {
				c.drawText(batteryLevel + "%",
						(float) ((width / 2) + (width / (scale * 0.9))),
						(height / 2) - (width / (scale * 1)), this.paint);
			} else {
				c.drawText(batteryLevel + "%",
						(float) ((width / 2) + (width / (scale * 1.8))),
						(float) ((height / 2) - (width / (scale * 1.8))),
						this.paint);
			}
		}
		c.restore();

		// /////Day of Week
		if (ClockSettings.getShowDayOfWeek(context) == 0) {
			// When the battery percentage occupies the right side, the weekday is shifted left by
			// width / (scale * 3.5); otherwise it is centred.
			if (ClockSettings.getBattery(context) == 0) {
				paint.setTextSize(this.width / (scale * 3));
				if (orientation == 0) {
					c.drawText(formatDate(dayFormats[1]),
							(float) ((width / 2) - (width / (scale * 3.5))),
							(height / 2) - (width / (scale * 1)), this.paint);
				} else {
					c.drawText(formatDate(dayFormats[1]),
							(float) ((width / 2) - (width / (scale * 3.5))),
							(float) ((height / 2) - (width / (scale * 1.8))),
							this.paint);
				}
			} else {
				paint.setTextSize(this.width / (scale * 3));
				if (orientation == 0) {
					c.drawText(formatDate(dayFormats[1]), (width / 2),
							(height / 2) - (width / (scale * 1)), this.paint);
				} else {
					c.drawText(formatDate(dayFormats[1]), (width / 2),
							(float) ((height / 2) - (width / (scale * 1.8))),
							this.paint);
				}

			}
		}
		// ////// DATE

		if (ClockSettings.getShowDate(context) == 0) {
			paint.setTextSize(this.width / (scale * 3));
			// The date is offset downward from the time's baseline, while the weekday and battery
			// offsets subtract and sit above it.
			if (orientation == 0) {
				c.drawText(
						formatDate(dateFormats[ClockSettings
								.getDateFormat(context)]), (width / 2),
						(height / 2) + (width / (scale * 2)), this.paint);
			} else {
				c.drawText(
						formatDate(dateFormats[ClockSettings
								.getDateFormat(context)]), (width / 2),
						(float) ((height / 2) + (width / (scale * 3.5))),
						this.paint);
			}
		}

		// Pops the first save, removing the translation so the caller gets the canvas back in its
		// original state.
		c.restore();
	}

	/**
	 * Returns 0 only when width is strictly less than height, so a square canvas counts as 1.
	 */
	public int getOrientation(int width, int height) {

		if (width < height) {
			return 0;

		} else {
			return 1;
		}
	}
}
