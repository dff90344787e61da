package clockwidget;

import ixtetia.digitalclock.R;

/**
 * Layout resource ids used by the screens and adapters.
 */
public final class Layouts {
	public static final int mainLayout = R.layout.main;
	public static final int settings = R.layout.settings;
	public static final int list = R.layout.list;
	public static final int dateFormatItem = R.layout.date_format_item;
	public static final int fontRow = R.layout.font_row;
	public static final int optionDialog = R.layout.option_dialog;
	public static final int colorPickerDialog = R.layout.color_picker_dialog;
	public static final int backgroundDialog = R.layout.background_dialog;
}
