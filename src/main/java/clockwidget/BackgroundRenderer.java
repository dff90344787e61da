/*
 * Style and colour are read from the stored settings on every draw, so a change in settings shows
 * on the next frame without a new renderer.
 */
package clockwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the 3D style layer over the clock: with style 0 a perspective grid floor in the clock
 * colour below the middle of the area, with any other style nothing.
 */
public class BackgroundRenderer {

	static final int gridLines = 10;

	Paint paint;
	Context context;

	public BackgroundRenderer(Context context) {

		this.context = context;
		paint = new Paint();

		paint.setAntiAlias(true);
		paint.setStrokeWidth(3);
	}

	/**
	 * The argument order is height, then width, as in ClockRenderer.draw.
	 */
	public void draw(Canvas c, int height, int width) {

		if (ClockSettings.getStyle(context) != 0) {
			return;
		}
		paint.setColor(ClockSettings.getColor(context));
		// Alpha is set after the colour because setColor replaces the alpha too.
		paint.setAlpha(140);

		float horizon = height / 2f;
		// Lines fan out from the middle of the horizon to points spread three widths apart along
		// the bottom edge.
		for (int i = 0; i <= gridLines; i++) {
			c.drawLine(width / 2f, horizon, -width + i * (3f * width / gridLines), height, paint);
		}
		// Cross lines crowd together toward the horizon.
		for (int i = 1; i <= gridLines; i++) {
			// Dividing i squared by 100 packs the lines near the horizon: for height 1920, i = 1
			// gives y 969.6 and i = 10 gives 1920, the bottom edge.
			float y = horizon + (height - horizon) * i * i / (gridLines * gridLines);
			c.drawLine(0, y, width, y, paint);
		}
	}
}
