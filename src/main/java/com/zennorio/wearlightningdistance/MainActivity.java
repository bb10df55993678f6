/*
 * Measures the distance to lightning by timing the gap between two taps, which start() handles as
 * a toggle. The first tap records the flash time and starts a countdown that shows a running
 * distance every 100 ms. The second tap cancels the countdown and shows the final distance, with a
 * warning for near strikes. The measuring flag, lightningTime and timer are shared between start()
 * and the countdown callbacks.
 */
package com.zennorio.wearlightningdistance;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    private TextView mTextView;
    private TextView mWarningView;
    boolean measuring = false;
    boolean largeText = false;
    long lightningTime = 0;
    long thunderTime = 0;
    long currentTime = 0;
    int distance = 0;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Keeps the display lit while waiting for the thunder.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mTextView = findViewById(R.id.text);
        mWarningView = findViewById(R.id.warning);
    }

    public void start(View v){
        if (!measuring){
            measuring = true;
            lightningTime = System.currentTimeMillis();
            live();
            mWarningView.setText("");
            if (!largeText){
                mTextView.setText("");
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
                largeText = false;
            }
        } else {
            thunderTime = System.currentTimeMillis();
            // Stops the ticks so the live readout cannot overwrite the final distance shown below.
            timer.cancel();
            // elapsed milliseconds times the speed of sound (340.29 m/s)
            distance = (int)((thunderTime - lightningTime)*340.29/1000);
            mTextView.setText(String.valueOf(distance)+" m");
            measuring = false;
            // Example: a 1000 ms gap gives 340 m and "Run for cover!", while 1500 ms gives 510 m
            // and no warning.
            if (distance<500 && distance>50){
                mWarningView.setText("Run for cover!");
            } else if (distance<=50){
                mWarningView.setText("WOW");
            }
        }

    }

    public void live() {
        // Lasts 31 s, which corresponds to about 10.5 km at the speed of sound.
        timer = new CountDownTimer(31000,100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (measuring){
                    currentTime = System.currentTimeMillis();
                    distance = (int)((currentTime - lightningTime)*340.29/1000);
                    mTextView.setText(String.valueOf(distance)+" m");
                }
            }

            @Override
            public void onFinish() {
                // measuring stays true here, so a later tap still records thunder and computes a
                // distance.
                mTextView.setText("It's very far away!");
            }
        };
        timer.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
