package clockwidget;

import ixtetia.digitalclock.R;

/**
 * View ids of the settings screen, its dialogs and the selection lists.
 */
public final class ViewIds {
	public static final int adContainer = R.id.adContainer;
	public static final int list = R.id.list;
	public static final int dateText = R.id.dateText;
	public static final int formatText = R.id.formatText;
	public static final int rowTime = R.id.rowTime;
	public static final int rowDate = R.id.rowDate;
	public static final int dialogTitle = R.id.dialogTitle;
	public static final int dialogYes = R.id.dialogYes;
	public static final int dialogNo = R.id.dialogNo;
	public static final int colorLayout = R.id.colorLayout;
	public static final int sizeSeekBar = R.id.sizeSeekBar;
	public static final int verticalSpaceSeekBar = R.id.verticalSpaceSeekBar;
	public static final int horizontalSpaceSeekBar = R.id.horizontalSpaceSeekBar;
	public static final int dateFormatLayout = R.id.dateFormatLayout;
	public static final int fontLayout = R.id.fontLayout;
	public static final int threeDLayout = R.id.threeDLayout;
	public static final int showSecondLayout = R.id.showSecondLayout;
	public static final int showDateLayout = R.id.showDateLayout;
	public static final int showDayOfWeekLayout = R.id.showDayOfWeekLayout;
	public static final int timeFormatLayout = R.id.timeFormatLayout;
	public static final int glowEffectLayout = R.id.glowEffectLayout;
	public static final int neonEffectLayout = R.id.neonEffectLayout;
	public static final int showSecondOptionLayout = R.id.showSecondOptionLayout;
	public static final int backgroundColorLayout = R.id.backgroundColorLayout;
	public static final int colorPicker = R.id.colorPicker;
	public static final int setButton = R.id.setButton;
	public static final int cancelButton = R.id.cancelButton;
	public static final int plainBackgroundOption = R.id.plainBackgroundOption;
	public static final int colorBackgroundOption = R.id.colorBackgroundOption;
}
