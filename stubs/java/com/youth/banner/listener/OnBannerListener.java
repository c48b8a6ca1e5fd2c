// Stand-in for the youth Banner 1.4 API (not served by any registry): the tap listener of a Banner.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** A tap on the page at position (an index into the list given to Banner.setImages). */
    void OnBannerClick(int position);
}
