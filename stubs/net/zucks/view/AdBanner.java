// Stand-in for the Zucks ad SDK, an ad service: load() fills the banner with a solid blue
// placeholder of a banner's size, 320 x 50 dp.
package net.zucks.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class AdBanner extends FrameLayout {
    public AdBanner(Context context, String unitId, boolean flag) {
        super(context);
    }

    public void load() {
        float density = getResources().getDisplayMetrics().density;
        View ad = new View(getContext());
        ad.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        addView(ad, new LayoutParams((int) (320 * density), (int) (50 * density)));
    }
}
