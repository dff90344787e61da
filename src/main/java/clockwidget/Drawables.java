package clockwidget;

import ixtetia.digitalclock.R;

public final class Drawables {
	public static final int appIcon = R.drawable.icon;
}
