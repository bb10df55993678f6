/*
 * Measures how far away a lightning strike is by timing the gap between flash and thunder. The
 * first tap records the flash time and starts a ticker that shows a live distance estimate. The
 * second tap records the thunder, stops the ticker, shows the final distance and sets a warning by
 * range. The measuring flag decides which tap is which.
 */
package com.zennorio.wearlightningdistance;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.wearable.activity.WearableActivity;
import android.support.wearable.view.BoxInsetLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class WatchActivity extends WearableActivity {

    private TextView mTextView;
    private BoxInsetLayout mContainerView;
    private TextView mWarningView;
    CountDownTimer timer;
    boolean measuring = false;
    boolean largeText = false;
    long lightningTime=0 ;
    long thunderTime=0 ;
    long currentTime=0 ;
    int distance = 0;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.round_activity_watch);

        // Enables Always-on
        setAmbientEnabled();

        // Keeps the screen from sleeping while a count is running.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mTextView = findViewById(R.id.text);
        mWarningView = findViewById(R.id.warning);
    }

    public void start(View view) {
        if (!measuring) {
            measuring = true;
            lightningTime = System.currentTimeMillis();
            live();
            mWarningView.setText("");
            if (!largeText) {
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                largeText=false;
            }
        } else {
            thunderTime = System.currentTimeMillis();
            timer.cancel();
            // Multiplies elapsed milliseconds by 340.29 m/s and divides by 1000, truncating to
            // whole metres; a 3000 ms gap gives 1020 m.
            distance = (int)(((thunderTime - lightningTime)*340.29)/1000);
            mTextView.setText(String.valueOf(distance)+" m");
            measuring = false;

            // 51 to 499 m shows "Run for cover!", and 50 m or less shows "WOW". At 500 m or more
            // the warning stays blank, since it was cleared on the first tap.
            if (distance < 500 && distance > 50) {
                mWarningView.setText("Run for cover!");
            }
            else if (distance <= 50) {
                mWarningView.setText("WOW");
            }
        }
    }

    public void live () {

        // Ticks every 100 ms for 31 s, about 10549 m of sound travel, before onFinish replaces the
        // reading.
        timer = new CountDownTimer(31000, 100) {

            public void onTick(long millisUntilFinished) {

                if (measuring == true) {
                    currentTime = System.currentTimeMillis();
                    distance = (int) (((currentTime - lightningTime) * 340.29) / 1000);

                    mTextView.setText(String.valueOf(distance) + " m");
                }
            }

            public void onFinish() {
                mTextView.setText("It's very far away!");
            }
        }.start();
    }
}
