// Stand-in for the Tencent GDT ad SDK's GDTAdSdk (not served by any registry): an ad service that never has an ad,
// so initialising it does nothing.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
    }
}
