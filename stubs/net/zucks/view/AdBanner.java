// Stand-in for the Zucks ad SDK, an ad service: load() fills the banner with a blank
// placeholder of a banner's size, 320 x 50 dp.
package net.zucks.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdBanner extends FrameLayout {
    public AdBanner(Context context, String unitId, boolean flag) {
        super(context);
    }

    public void load() {
        float density = getResources().getDisplayMetrics().density;
        addView(new View(getContext()), new LayoutParams((int) (320 * density), (int) (50 * density)));
    }
}
