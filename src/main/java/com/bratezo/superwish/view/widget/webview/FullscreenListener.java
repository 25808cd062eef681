package com.bratezo.superwish.view.widget.webview;

/**
 * Told when a page's video goes to full screen and when it comes back.
 */
public interface FullscreenListener {
    void onFullscreenChanged(boolean fullscreen);
}
