// Stand-in for the wearable support library's WearableActivity, which no registry here serves. The real one asks the
// watch for always-on (ambient) mode; no watch is here, so this one only records that it was asked.
package android.support.wearable.activity;

import android.app.Activity;

public class WearableActivity extends Activity {

    public boolean ambientEnabled;

    public void setAmbientEnabled() {
        ambientEnabled = true;
    }
}
