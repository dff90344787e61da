/*
 * Runs the clock's settings screen. onCreate builds a full-screen layout, wires three seek bars
 * for clock size and vertical and horizontal spacing, and attaches a click handler to each
 * settings row. Yes/no rows go through showOptionDialog, which writes 0 or 1 into ClockSettings
 * according to the option number. The date format and font rows open Ixtetia_dateselection and
 * Ixtetia_fontselection, and the color and background rows build their own dialogs. Every stored
 * value goes through ClockSettings with the context field, and ads are requested only while
 * Ixtetia_MainActivity.adController is non-null.
 */
package ixtetia.digitalclock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import gms.adx.monetize.AdManager;

import clockwidget.ClockSettings;

import ixtetia.digitalclock.colorpiker.ColorPicker;

/**
 * context is set to this activity in the constructor, so the anonymous listeners below can hand it
 * to ClockSettings and AdManager without writing Ixtetia_Settings.this.
 */
public class Ixtetia_Settings extends Activity {Context context;
    /**
     * The settings rows are looked up in onCreate after setContentView, and each one gets its own
     * click listener there.
     */
    RelativeLayout colorLayout, dateFormatLayout, fontLayout, threeDLayout, showSecondLayout, showDateLayout, showDayOfWeekLayout, timeFormatLayout, showSecondOptionLayout, glowEffectLayout, neonEffectLayout, backgroundColorLayout;
    SeekBar sizeSeekBar, verticalSpaceSeekBar, horizontalSpaceSeekBar;

    /**
     * The constructor runs before onCreate, so context is already set when onCreate first passes
     * it to AdManager.showBanner and ClockSettings.getClockSize.
     */
    public  Ixtetia_Settings(){
        this.context =this;
    }

    /**
     * option picks which setting the two buttons write: 1 seconds, 2 date, 3 day of week, 4 time
     * format, 5 glow, 6 neon, 7 battery, 8 style. The first button always writes 0 and the second
     * always writes 1. For each option exactly one of the two buttons also shows an interstitial,
     * and only while Ixtetia_MainActivity.adController is set. Any other option shows the layout's
     * own texts with no handlers attached here, so cancelling is the way out.
     */
    private void showOptionDialog(final int option, String title, String yes, String no) {
        // A new Dialog is built on each call, so listeners from an earlier dialog never carry
        // over. The transparent ColorDrawable lets the option_dialog layout's own background show
        // instead of the default dialog frame.
        final Dialog dialog = new Dialog(this);
        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.option_dialog);
        TextView tview = (TextView) dialog.findViewById(R.id.dialogTitle);
        TextView yview = (TextView) dialog.findViewById(R.id.dialogYes);
        TextView nview = (TextView) dialog.findViewById(R.id.dialogNo);
        // Every branch sets the same three texts and differs only in which ClockSettings setter it
        // calls and which button requests the interstitial.
        if (option == 1) {
            tview.setText(title);
            yview.setText(yes);
            nview.setText(no);
            yview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The first button writes 0 whatever text it shows.
                    ClockSettings.setSecondVisible(context, 0);
                    // The dialog is closed before the interstitial is requested, so the saved
                    // choice and the closing do not depend on an ad being shown.
                    dialog.dismiss();
                    if (Ixtetia_MainActivity.adController!=null)
                        AdManager.showInterstitial(context);
                }
            });
            nview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ClockSettings.setSecondVisible(context, 1);
                    dialog.dismiss();
                }
            });
        } else if (option == 2) {
            tview.setText(title);
            yview.setText(yes);
            nview.setText(no);
            yview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // For the date option the ad goes with the second button, the reverse of
                    // option 1.
                    ClockSettings.setShowDate(context, 0);
                    dialog.dismiss();
                }
            });
            nview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ClockSettings.setShowDate(context, 1);
                    dialog.dismiss();
                    if (Ixtetia_MainActivity.adController!=null)
                        AdManager.showInterstitial(context);
                }
            });
        } else if (option == 3) {
            tview.setText(title);
            yview.setText(yes);
            nview.setText(no);
            yview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ClockSettings.setShowDayOfWeek(context, 0);
                    dialog.dismiss();
                    if (Ixtetia_MainActivity.adController!=null)
                        AdManager.showInterstitial(context);
                }
            });
            nview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ClockSettings.setShowDayOfWeek(context, 1);
                    dialog.dismiss();
                }
            });
        } else if (option == 4) {
            // The labels come from the caller. For this option they are "12Hr Format" on the first
            // button and "24Hr Format" on the second.
            tview.setText(title);
            yview.setText(yes);
            nview.setText(no);
            yview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // 0 is the 12-hour format. Ixtetia_fontselection reads 0 as hh:mm with an AM/PM
                    // marker and anything else as 24-hour.
                    ClockSettings.setTimeFormat(context, 0);
                    dialog.dismiss();
                }
            });
            nview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ClockSettings.setTimeFormat(context, 1);
                    dialog.dismiss();
                    if (Ixtetia_MainActivity.adController!=null)
                        AdManager.showInterstitial(context);
                }
            });
        } else if (option == 5) {
            tview.setText(title);
            yview.setText(yes);
            nview.setText(no);
            yview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Glow and neon are stored as separate settings, so choosing one here does not
                    // change the other.
                    ClockSettings.setGlow(context, 0);
                    dialog.dismiss();
                    if (Ixtetia_MainActivity.adController!=null)
                        AdManager.showInterstitial(context);
                }
            });
            nview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ClockSettings.setGlow(context, 1);
                    dialog.dismiss();
                }
            });
        } else if (option == 6) {
            tview.setText(title);
            yview.setText(yes);
            nview.setText(no);
            yview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ClockSettings.setNeon(context, 0);
                    dialog.dismiss();
                }
            });
            nview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ClockSettings.setNeon(context, 1);
                    dialog.dismiss();
                    if (Ixtetia_MainActivity.adController!=null)
                        AdManager.showInterstitial(context);
                }
            });
        } else if (option == 7) {
            tview.setText(title);
            yview.setText(yes);
            nview.setText(no);
            yview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // option 7 is opened from the showSecondOption row and writes the battery setting,
                    // not setSecondVisible.
                    ClockSettings.setBattery(context, 0);
                    dialog.dismiss();
                    if (Ixtetia_MainActivity.adController!=null)
                        AdManager.showInterstitial(context);
                }
            });
            nview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ClockSettings.setBattery(context, 1);
                    dialog.dismiss();
                }
            });
        } else if (option == 8) {
            tview.setText(title);
            yview.setText(yes);
            nview.setText(no);
            yview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Option 8 is opened from the 3D row and writes the style setting with the
                    // same 0 and 1 convention.
                    ClockSettings.setStyle(context, 0);
                    dialog.dismiss();
                }
            });
            nview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ClockSettings.setStyle(context, 1);
                    dialog.dismiss();
                    if (Ixtetia_MainActivity.adController!=null)
                        AdManager.showInterstitial(context);
                }
            });
        }
        // Cancelling with the back key closes the dialog without writing any setting.
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interstitial is requested before the window setup, using this activity directly
        // because the layout is not yet built.
        if (Ixtetia_MainActivity.adController!=null)
            AdManager.showInterstitial(this);
        // Both the no-title feature and the fullscreen flag must be set before setContentView, or
        // the request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.settings);

        // The banner goes into the adContainer view of the settings layout, so it has to come
        // after setContentView.
        if (Ixtetia_MainActivity.adController!=null)
            AdManager.showBanner(context, (RelativeLayout) findViewById(R.id.adContainer),1);

        // Each findViewById must run after setContentView; called earlier, these lookups return
        // null and the listener setup below would fail.
        colorLayout = (RelativeLayout) findViewById(R.id.colorLayout);
        sizeSeekBar = (SeekBar) findViewById(R.id.sizeSeekBar);
        verticalSpaceSeekBar = (SeekBar) findViewById(R.id.verticalSpaceSeekBar);
        horizontalSpaceSeekBar = (SeekBar) findViewById(R.id.horizontalSpaceSeekBar);
        dateFormatLayout = (RelativeLayout) findViewById(R.id.dateFormatLayout);
        fontLayout = (RelativeLayout) findViewById(R.id.fontLayout);
        threeDLayout = (RelativeLayout) findViewById(R.id.threeDLayout);
        showSecondLayout = (RelativeLayout) findViewById(R.id.showSecondLayout);
        showDateLayout = (RelativeLayout) findViewById(R.id.showDateLayout);
        showDayOfWeekLayout = (RelativeLayout) findViewById(R.id.showDayOfWeekLayout);
        timeFormatLayout = (RelativeLayout) findViewById(R.id.timeFormatLayout);
        glowEffectLayout = (RelativeLayout) findViewById(R.id.glowEffectLayout);
        neonEffectLayout = (RelativeLayout) findViewById(R.id.neonEffectLayout);
        showSecondOptionLayout = (RelativeLayout) findViewById(R.id.showSecondOptionLayout);
        backgroundColorLayout = (RelativeLayout) findViewById(R.id.backgroundColorLayout);

        // Clock size: progress p maps to size p / 10 + 1.5
        sizeSeekBar.setMax(75);
        // The size is read in tenths, so a stored 2.7 starts the bar at 12. A stored 3.0 gives
        // progress 15, and the max of 75 allows sizes from 1.5 to 9.0.
        int s = Math.round(ClockSettings.getClockSize(context) * 10);
        sizeSeekBar.setProgress(s - 15);
        // The listener only records progress while dragging and writes ClockSettings once, when
        // the finger lifts, so a drag produces one write rather than one per step.
        sizeSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            // pr starts at the bar's initial progress because setProgress ran before this listener
            // was attached, so that call never reached onProgressChanged.
            int pr = s - 15;

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                // The division is in floating point, so progress 7 saves 1.5 + 0.7 = 2.2 rather
                // than rounding the step away.
                ClockSettings.setClockSize(context, (float) (1.5+ pr / 10.0f));
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
                pr = progress;
            }

        });

        // Vertical clock spacing
        verticalSpaceSeekBar.setMax((ClockSettings.getHeight(context)) / 2);
        // The bar's max, set just above, is half of ClockSettings.getHeight, so a height of 1920
        // allows spacing from 0 to 960. The cast to int drops any fractional part of the stored
        // spacing.
        int s1 = (int) ClockSettings.getClockSpace(context);
        // SeekBar clamps the shown progress to its max, but pr below keeps this unclamped value
        // until onProgressChanged fires.
        verticalSpaceSeekBar.setProgress(s1);
        verticalSpaceSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            int pr = s1;

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                // Unlike the size bar, the raw progress is saved with no offset or scaling.
                ClockSettings.setClockSpace(context, pr);
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
                pr = progress;
            }

        });

        // Horizontal clock spacing
        horizontalSpaceSeekBar.setMax((ClockSettings.getWidth(context)) / 2);
        int s2 = (int) ClockSettings.getClockSpaceHorizontal(context);
        horizontalSpaceSeekBar.setProgress(s2);
        horizontalSpaceSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            int pr = s2;

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                // Only this horizontal setter is called, so the vertical spacing is left
                // unchanged.
                ClockSettings.setClockSpaceHorizontal(context, pr);
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
                pr = progress;
            }

        });

        // Color Picker
        colorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The color dialog is rebuilt on each click, so the picker always opens on the
                // color stored at that moment.
                final Dialog dialog = new Dialog(Ixtetia_Settings.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setContentView(R.layout.color_picker_dialog);
                final ColorPicker picker = (ColorPicker) dialog.findViewById(R.id.colorPicker);
                // Preloading the stored color means pressing Set without moving the picker writes
                // the same color back.
                picker.setColor(ClockSettings.getColor(context));
                Button set = (Button) dialog.findViewById(R.id.setButton);
                Button cancel = (Button) dialog.findViewById(R.id.cancelButton);
                set.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Only Set writes the color and requests an interstitial; Cancel and the
                        // back key leave the stored color as it was.
                        ClockSettings.setColor(context, picker.getColor());
                        dialog.dismiss();
                        if (Ixtetia_MainActivity.adController!=null)
                            AdManager.showInterstitial(context);
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });
                dialog.setCancelable(true);
                dialog.show();
            }
        });

        dateFormatLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The selection activity saves the choice itself and finishes, which returns to
                // this screen.
                startActivity(new Intent(Ixtetia_Settings.this, Ixtetia_dateselection.class));
            }
        });

        fontLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                startActivity(new Intent(Ixtetia_Settings.this, Ixtetia_fontselection.class));
            }
        });

        threeDLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showOptionDialog(8,"3D Digital Clock", "Yes", "No");
            }
        });

        showSecondLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Option 1 writes setSecondVisible. The showSecondOption row uses the same title
                // but opens option 7.
                showOptionDialog(1,"Show Second Or Not", "Yes", "No");
            }
        });

        showDateLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showOptionDialog(2,"Show Date Or Not", "Yes", "No");
            }
        });

        showDayOfWeekLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showOptionDialog(3,"Show Day Of Week Or Not", "Yes", "No");
            }
        });

        timeFormatLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showOptionDialog(4,"Time Format", "12Hr Format", "24Hr Format");
            }
        });

        glowEffectLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Glow (option 5) puts the ad on the first button, while neon (option 6) puts it
                // on the second.
                showOptionDialog(5,"Clock Glow Effect", "Yes", "No");
            }
        });


        neonEffectLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showOptionDialog(6,"Clock Neon Effect", "Yes", "No");
            }
        });

        showSecondOptionLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showOptionDialog(7,"Show Second Or Not", "Yes", "No");
            }
        });

        backgroundColorLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                final Dialog dialog = new Dialog(Ixtetia_Settings.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setContentView(R.layout.background_dialog);
                View plainOption = dialog.findViewById(R.id.plainBackgroundOption);
                View colorOption = dialog.findViewById(R.id.colorBackgroundOption);
                // The color swatch is painted with ClockSettings.getColor, the same value the
                // color picker edits, so it previews that color.
                colorOption.setBackgroundColor(ClockSettings.getColor(context));
                plainOption.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // The plain option stores 0 and the color option stores 1; neither choice
                        // requests an ad.
                        ClockSettings.setBackground(context, 0);
                        dialog.dismiss();
                    }
                });
                colorOption.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        ClockSettings.setBackground(context, 1);
                        dialog.dismiss();
                    }
                });
                dialog.setCancelable(true);
                dialog.show();
            }
        });
    }
}
