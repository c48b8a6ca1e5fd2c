// Stand-in for the Tencent GDT ad SDK's UnifiedBannerView (not served by any registry): the app names it only as
// a field type; no ad is ever shown.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Context context) {
        super(context);
    }
}
