/*
 * Drives a screen's tap-to-measure flow through its own views. tap clicks the text's parent,
 * lightningAt (from each subclass) backdates the first tap, and idle advances the main looper so
 * timed updates run. measure chains these into one lightning-then-thunder round and returns the
 * warning text, and assertMeasures runs three rounds across the warning bands. open must run
 * first, since it binds text and warning.
 */
package com.zennorio.wearlightningdistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;

/** The measuring jobs that both screens share, run through the screen's own layout. */
public abstract class ScreenTest {

    TextView text;
    TextView warning;

    /** Sets the screen's lightning mark, as if its first tap was at that time. */
    abstract void lightningAt(long time);

    void open(Activity activity) {
        // Each screen must keep the display on while it is open.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        text = activity.findViewById(R.id.text);
        warning = activity.findViewById(R.id.warning);
    }

    void tap() {
        ((View) text.getParent()).performClick();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    int metres() {
        return Integer.parseInt(text.getText().toString().replace(" m", ""));
    }

    void assertShows(long ms) {
        // The expected metres are ms times 0.34029, with 40 m of slack above. For example, 1300 ms
        // accepts 442 up to just below 482.377.
        assertTrue(metres() >= (int) (ms * 0.34029) && metres() < ms * 0.34029 + 40);
    }

    /** Taps lightning and, ms later, thunder; checks the live count and that it stops; gives the warning. */
    String measure(long ms) {
        tap();
        idle(100);
        lightningAt(System.currentTimeMillis() - ms);
        idle(100);
        assertShows(ms);
        tap();
        String shown = text.getText().toString();
        // 31 s is past the point where farAwayAfter31s… sees the far-away text, so an unchanged
        // text proves the count stopped at the second tap.
        idle(31000);
        assertEquals(shown, text.getText().toString());
        assertShows(ms);
        return warning.getText().toString();
    }

    void assertMeasures(float sp) {
        assertEquals("WOW", measure(10));
        assertEquals(sp, text.getTextSize(), 0f);
        assertEquals("Run for cover!", measure(1300));
        // 1470 ms gives about 500 m, where no warning is shown.
        assertEquals("", measure(1470));
    }

    @Test
    public void farAwayAfter31sAndTheNextTapStillMeasures() {
        tap();
        lightningAt(System.currentTimeMillis() - 31000);
        idle(30900);
        assertTrue(text.getText().toString().endsWith(" m"));
        idle(100);
        assertEquals("It's very far away!", text.getText().toString());
        tap();
        assertTrue(metres() >= 10549);
        assertEquals("", warning.getText().toString());
    }
}
