/*
 * One colour field is shared by every method: setColor and touches write it and request a redraw,
 * onDraw paints a ring and a swatch from it, and getColor reads it back. The ring's shader is
 * rebuilt from the current size on each draw.
 */
package ixtetia.digitalclock.colorpiker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A hue ring around a swatch of the current colour. Touching picks the fully saturated, opaque
 * colour at the finger's angle.
 */
public class ColorPicker extends View {
    /** Hues in the order the sweep runs, clockwise from the right-hand side. */
    private static final int[] hues = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN,
            Color.GREEN, Color.YELLOW, Color.RED};

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint swatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        ringPaint.setShader(new SweepGradient(cx, cy, hues, null));
        // A stroke of r/4 centred at 7r/8 covers r·3/4 to r, so the ring just fits the view;
        // radius 200 gives a band from 150 to 200.
        ringPaint.setStrokeWidth(radius / 4);
        canvas.drawCircle(cx, cy, radius * 7 / 8, ringPaint);
        swatchPaint.setColor(color);
        canvas.drawCircle(cx, cy, radius / 2, swatchPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Screen y points down, so atan2 gives -180 to 180 degrees, growing clockwise. Every touch
        // action picks by angle alone, at any distance from the centre.
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f,
                event.getX() - getWidth() / 2f));
        // The sweep runs red, magenta, blue, ..., so the hue falls as the angle grows.
        float hue = (float) ((360 - angle) % 360);
        // At the bottom of the view the angle is 90 and the hue 270, violet; at the top the angle
        // is -90, and 450 % 360 gives hue 90.
        color = Color.HSVToColor(new float[]{hue, 1f, 1f});
        invalidate();
        return true;
    }
}
