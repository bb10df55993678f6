// Stand-in for the wearable support library's BoxInsetLayout, which no registry here serves. The real one fits its
// children into a round watch screen; this one is a plain FrameLayout, the root of the watch layout.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BoxInsetLayout extends FrameLayout {

    public BoxInsetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
