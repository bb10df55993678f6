/*
 * Runs ScreenTest's shared measuring checks against WatchActivity under Robolectric, and checks
 * that it asked for always-on mode through ambientEnabled.
 */
package com.zennorio.wearlightningdistance;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchActivityTest extends ScreenTest {

    private WatchActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(WatchActivity.class).setup().get();
        open(activity);
    }

    @Override
    void lightningAt(long time) {
        activity.lightningTime = time;
    }

    @Test
    public void opensAlwaysOn() {
        assertTrue(activity.ambientEnabled);
    }

    @Test
    public void measuresWithWarnings() {
        // The watch layout's result text is expected at half the size the phone screen's test
        // expects.
        assertMeasures(30f);
    }
}
