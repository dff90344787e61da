/*
 * Persists the clock's display options as static setters and getters over one private
 * SharedPreferences file named after the app package. Each setter opens an editor, puts a single
 * value under a fixed key and commits. Each getter reads that key back with a hard-coded default,
 * which is used when nothing was stored. Most options are ints whose default is 0, the value
 * ClockRenderer treats as "shown"; clock size and the two space values are floats. The class is
 * abstract and has only static members, so it is a holder rather than an instance type.
 */
package clockwidget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public abstract class ClockSettings {

	/**
	 * These strings are the stored keys; changing one leaves values saved under the old key
	 * unread, so getters fall back to their defaults.
	 */
	private static String oneTime = "onetime";
	private static String width = "width";
	private static String height = "height";
	private static String color = "color";
	private static String dateFormat = "date_formate";
	private static String secondVisible = "second_no_yes";
	private static String showDate = "showdate_not";
	private static String showDayOfWeek = "showday_ofweek_not";
	private static String timeFormat = "time_format";
	private static String clockSize = "clock_size";
	private static String glow = "glow";
	private static String battery = "bat";
	private static String style = "style";
	private static String neon = "neon";
	private static String clockSpace = "clock_space";
	private static String clockSpaceHorizontal = "clock_space_hori";
	private static String background = "background";
	private static String font = "font";

	/**
	 * Entries are file names under the assets fonts folder; the stored font index selects one, so
	 * it must stay below the array length.
	 */
	public static String[] fontFiles = { "LED.ttf" };

	/**
	 * Every method reopens the file by package name, so all setters and getters here address the
	 * same store.
	 */
	public static void setOneTime(Context context, int newsel) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();

		editor.putInt(oneTime, newsel);

		// commit writes synchronously, blocking the calling thread until the value is stored,
		// unlike apply.
		editor.commit();
	}

	public static void setWidth(Context context, int width) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The class-qualified name selects the static key, since the parameter of the same name
		// shadows it.
		editor.putInt(ClockSettings.width, width);
		editor.commit();
	}

	public static void setHeight(Context context, int height) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(ClockSettings.height, height);
		editor.commit();
	}

	public static void setColor(Context context, int color) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(ClockSettings.color, color);
		editor.commit();
	}

	/**
	 * This stores an index into the renderer's dateFormats, valid from 0
	 * to 11.
	 */
	public static void setDateFormat(Context context, int dateFormat) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(ClockSettings.dateFormat, dateFormat);
		editor.commit();
	}

	public static void setSecondVisible(Context context, int secondVisible) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(ClockSettings.secondVisible, secondVisible);
		editor.commit();
	}

	public static void setShowDate(Context context, int showDate) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(ClockSettings.showDate, showDate);
		editor.commit();
	}

	public static void setShowDayOfWeek(Context context, int showDayOfWeek) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(ClockSettings.showDayOfWeek, showDayOfWeek);
		editor.commit();
	}

	public static void setTimeFormat(Context context, int timeFormat) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(ClockSettings.timeFormat, timeFormat);
		editor.commit();
	}

	public static void setGlow(Context context, int glow) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(ClockSettings.glow, glow);
		editor.commit();
	}

	public static void setNeon(Context context, int neon) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(ClockSettings.neon, neon);
		editor.commit();
	}

	public static void setBattery(Context context, int battery) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(ClockSettings.battery, battery);
		editor.commit();
	}

	public static void setBackground(Context context, int selectedBackground) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(background, selectedBackground);
		editor.commit();
	}

	public static void setStyle(Context context, int style) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(ClockSettings.style, style);
		editor.commit();
	}

	public static void setFont(Context context, int selectedFont) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(font, selectedFont);
		editor.commit();
	}

	/**
	 * The boxed Float is unboxed by putFloat, so a null argument throws NullPointerException.
	 */
	public static void setClockSize(Context context, Float clockSize) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stored as a float; reading this key with getInt would throw ClassCastException, so
		// getter and setter types must match per key.
		editor.putFloat(ClockSettings.clockSize, clockSize);
		editor.commit();
	}

	
	public static void setClockSpace(Context context, float clockSpace) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putFloat(ClockSettings.clockSpace, clockSpace);
		editor.commit();
	}
	
	public static void setClockSpaceHorizontal(Context context, float clockSpaceHorizontal) {
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putFloat(ClockSettings.clockSpaceHorizontal, clockSpaceHorizontal);
		editor.commit();
	}
	
	public static int getOneTime(Context context) {
		SharedPreferences settings = context
				.getSharedPreferences(context.getPackageName(),
						Context.MODE_PRIVATE);
		return settings.getInt(oneTime, 0);
	}

	/**
	 * Defaults 480 and 800 reach ClockRenderer's constructor when nothing is stored, giving it a
	 * portrait-shaped reference size.
	 */
	public static int getWidth(Context context) {
		SharedPreferences settingsColor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		return settingsColor.getInt(width, 480);
	}

	public static int getHeight(Context context) {
		SharedPreferences settingsColor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		return settingsColor.getInt(height, 800);
	}

	public static int getColor(Context context) {
		SharedPreferences settingsColor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// The default color string is parsed on every call, even when a color is stored, because
		// Java evaluates the argument before getInt runs.
		return settingsColor.getInt(color, Color.parseColor("#ff4200"));
	}

	public static int getDateFormat(Context context) {
		SharedPreferences settingsColor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// Default 0 selects the first pattern of ClockRenderer's dateFormats.
		return settingsColor.getInt(dateFormat, 0);
	}

	public static int getSecondVisible(Context context) {
		SharedPreferences settingsColor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// This getter and those for date, weekday, time format and battery default to 0, which
		// ClockRenderer reads as shown or as the 12-hour format, so a fresh install draws every
		// part.
		return settingsColor.getInt(secondVisible, 0);
	}

	public static int getShowDate(Context context) {
		SharedPreferences settingsColor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		return settingsColor.getInt(showDate, 0);
	}

	public static int getShowDayOfWeek(Context context) {
		SharedPreferences settingsColor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		return settingsColor.getInt(showDayOfWeek, 0);
	}

	public static int getTimeFormat(Context context) {
		SharedPreferences settingsColor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		return settingsColor.getInt(timeFormat, 0);
	}

	public static int getGlow(Context context) {
		SharedPreferences settingsColor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		return settingsColor.getInt(glow, 0);
	}

	public static int getNeon(Context context) {
		SharedPreferences settingsColor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		return settingsColor.getInt(neon, 0);
	}

	public static int getBattery(Context context) {
		SharedPreferences settingsColor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		return settingsColor.getInt(battery, 0);
	}

	public static int getBackground(Context context) {
		SharedPreferences settingsColor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		return settingsColor.getInt(background, 0);
	}

	public static int getStyle(Context context) {
		SharedPreferences settingsColor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// Style alone defaults to 1 rather than 0.
		return settingsColor.getInt(style, 1);
	}

	public static int getFont(Context context) {
		SharedPreferences settingsColor = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// ClockRenderer uses this as an index into fontFiles on each draw.
		return settingsColor.getInt(font, 0);
	}

	public static float getClockSize(Context context) {
		SharedPreferences settingsFontSize = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// Default 2.2. With the default 480 by 800 size, ClockRenderer turns it into a scale of
		// 800 * 2.2 * 1.3 / 480 ≈ 4.767.
		return settingsFontSize.getFloat(clockSize, 2.2f);
	}

	public static float getClockSpace(Context context) {
		SharedPreferences settingsFontSize = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		// Both space values default to 0f and use float storage like the clock size.
		return settingsFontSize.getFloat(clockSpace, 0f);
	}
	
	public static float getClockSpaceHorizontal(Context context) {
		SharedPreferences settingsFontSize = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);

		return settingsFontSize.getFloat(clockSpaceHorizontal, 0f);
	}
	
}
