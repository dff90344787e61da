package clockwidget;

import ixtetia.digitalclock.R;

/**
 * View ids of the main screen.
 */
public final class Ids {
	public static final int adContainer = R.id.adContainer;
	public static final int developerButton = R.id.developerButton;
	public static final int wallpaperButton = R.id.wallpaperButton;
	public static final int settingsButton = R.id.settingsButton;
	public static final int rateButton = R.id.rateButton;
	public static final int shareButton = R.id.shareButton;
}
