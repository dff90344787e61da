package clockwidget;

import ixtetia.digitalclock.R;

public final class Strings {
	public static final int appName = R.string.app_name;
}
