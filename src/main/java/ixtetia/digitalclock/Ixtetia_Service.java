/*
 * Live wallpaper service whose engine redraws a clock about every 500 ms while visible. Each frame
 * clears the canvas according to the stored background mode, shifts it by offsets from
 * ClockSettings, and draws the clock layer on some frames depending on the glow and neon settings.
 * It then draws the background layer on top. Drawing starts when the surface changes, when the
 * wallpaper becomes visible or when the user unlocks the device, and stops when the wallpaper is
 * hidden. Each draw removes queued redraws before posting the next, so the loop does not multiply.
 */
package ixtetia.digitalclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import clockwidget.BackgroundRenderer;
import clockwidget.ClockRenderer;
import clockwidget.ClockSettings;

public class Ixtetia_Service extends WallpaperService {
    Context serviceContext = this;

    // Alternates clock drawing between frames when glow is off or neon is off
    int drawToggle = 0;

    @Override
    public Engine onCreateEngine() {
        return new ClockEngine();
    }

    public class ClockEngine extends Engine {

        /**
         * Restarts the draw loop when the user unlocks the device; it is registered only while the
         * wallpaper is visible.
         */
        private final BroadcastReceiver userPresentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
                    startDrawing();
                }
            }
        };

        int surfaceWidth, surfaceHeight;
        BackgroundRenderer backgroundLayer;
        ClockRenderer clockLayer;

        private final Handler handler;
        private final RedrawTask drawTask;
        /**
         * visible starts true so the first frame reschedules itself; running starts false so draw
         * does nothing until startDrawing runs.
         */
        boolean visible = true, running = false, pendingRedraw = false;
        long lastDrawTime;

        public ClockEngine() {
            super();
            handler = new Handler();
            drawTask = new RedrawTask();
            lastDrawTime = System.currentTimeMillis();
        }

        private void draw() {
            if (running) {

                // Removes any other queued redraw so that calls from startDrawing and from the
                // timer do not build up several loops.
                handler.removeCallbacks(drawTask);
                lastDrawTime = System.currentTimeMillis();
                final SurfaceHolder holder = getSurfaceHolder();
                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    if (canvas != null) {
                        // Mode 0 clears to opaque black; mode 1 clears to black and then blends
                        // the stored clock colour at alpha 40 of 255, e.g. 0xFF336699 adds
                        // argb(40, 0x33, 0x66, 0x99); any other value leaves the canvas uncleared
                        // here.
                        if (ClockSettings.getBackground(serviceContext) == 0) {
                            canvas.drawColor(0xFF000000);
                        } else if (ClockSettings.getBackground(serviceContext) == 1) {
                            int cColor = ClockSettings.getColor(serviceContext);
                            canvas.drawColor(0xFF000000);
                            canvas.drawColor(Color.argb(40, ((cColor >> 16) & 0xff), ((cColor >> 8) & 0xff), (cColor & 0xff)));
                        }
                        // The x shift is width/4 minus the horizontal clock space and the y shift
                        // is the vertical clock space; with first-run values from
                        // Ixtetia_MainActivity, x is 0 and y is a quarter of the screen height.
                        canvas.translate(ClockSettings.getWidth(serviceContext) / 4 - ClockSettings.getClockSpaceHorizontal(serviceContext), ClockSettings.getClockSpace(serviceContext));
                        // With glow and neon both on, the clock is not drawn here; neon alone
                        // draws it every frame; otherwise drawToggle draws it on every other
                        // frame, about once per second at the 500 ms rate.
                        if (ClockSettings.getGlow(serviceContext) == 1) {
                            if (ClockSettings.getNeon(serviceContext) == 1) {

                            } else {
                                if (drawToggle == 0) {
                                    clockLayer.draw(canvas, surfaceHeight, surfaceWidth);
                                    drawToggle = 1;
                                } else {
                                    drawToggle = 0;
                                }
                            }
                        } else {
                            if (ClockSettings.getNeon(serviceContext) == 1) {
                                clockLayer.draw(canvas, surfaceHeight, surfaceWidth);
                            } else {
                                if (drawToggle == 0) {
                                    clockLayer.draw(canvas, surfaceHeight, surfaceWidth);
                                    drawToggle = 1;
                                } else {
                                    drawToggle = 0;
                                }
                            }
                        }

                        // Drawn after the clock and under the same translation, so it covers the
                        // clock where they overlap.
                        backgroundLayer.draw(canvas, surfaceHeight, surfaceWidth);
                    }
                } finally {
                    // Only a canvas that was locked is posted, and the finally block posts it even
                    // if a renderer throws.
                    if (canvas != null)
                        holder.unlockCanvasAndPost(canvas);
                }

                // A hidden wallpaper stops rescheduling, though running stays true until
                // onVisibilityChanged clears it.
                if (visible) {
                    // If we are visible schedule the next redraw
                    handler.postDelayed(drawTask, 500);
                }
            }

        }

        public class RedrawTask implements Runnable {
            @Override
            public void run() {
                // If a redraw got queued while the task was pending queue
                // a new redraw
                if (pendingRedraw) {
                    pendingRedraw = false;
                    startDrawing();
                } else {

                    draw();
                }
            }
        }

        /**
         * Marks the loop as running and queues one immediate redraw; draw itself clears any extra
         * queued redraws.
         */
        private void startDrawing() {
            running = true;
            handler.post(drawTask);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            /**************************
             * Create the background layer
             *******************************/
            backgroundLayer = new BackgroundRenderer(getBaseContext());
            /******************
             * Create the clock layer
             ************************/
            clockLayer = new ClockRenderer(getBaseContext());
            setTouchEventsEnabled(true);
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            clockLayer.release();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            this.surfaceWidth = width;
            surfaceHeight = height;
            // Each size change stores the new dimensions and restarts drawing, so the next frame
            // uses them.
            startDrawing();
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Stops draw from rescheduling; running is left as it is.
            visible = false;
            handler.removeCallbacks(drawTask);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {

                registerReceiver(userPresentReceiver, new IntentFilter(
                        Intent.ACTION_USER_PRESENT));

                startDrawing();
            } else {

                // Clearing running makes any redraw still in flight return without drawing.
                running = false;
                handler.removeCallbacks(drawTask);

                try {
                    unregisterReceiver(userPresentReceiver);
                } catch (IllegalArgumentException ex) {
                    // BroadcastReceiver Already Unregistered
                }
            }
        }

    }
}
