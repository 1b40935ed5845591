// Stand-in for youth Banner 1.4 (com.youth.banner), written from the app's calls, with only the members the app calls.
package com.youth.banner.listener;

/**
 * Told the position of the banner image that was clicked.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
