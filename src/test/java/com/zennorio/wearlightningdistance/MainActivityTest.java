/*
 * Runs ScreenTest's shared measuring checks against MainActivity under Robolectric, plus its
 * action bar and options menu; launch builds a fresh activity for each test and open binds its
 * views.
 */
package com.zennorio.wearlightningdistance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ScreenTest {

    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(activity);
    }

    @Override
    void lightningAt(long time) {
        // Writes the field directly, so the shared tests can place the first tap in the past
        // instead of waiting.
        activity.lightningTime = time;
    }

    @Test
    public void opensWithActionBar() {
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void measuresWithWarnings() {
        assertMeasures(60f);
    }

    @Test
    public void optionsMenuConsumesSettingsOnly() {
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu()));
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
        // Any other item id, here the text view's, is left unconsumed.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.text)));
    }
}
