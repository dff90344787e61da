package clockwidget;

import ixtetia.digitalclock.R;

public final class Anims {
	public static final int fade = R.anim.fade;
}
