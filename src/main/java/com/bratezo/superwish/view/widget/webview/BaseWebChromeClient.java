/*
 * Swaps a page's fullscreen video view in for the normal content and back again. onShowCustomView
 * hides nonVideoView and fills the container with the video, and onHideCustomView reverses each
 * step. customView records whether a video is showing, and the listener is told true on entering
 * fullscreen and false on leaving it.
 */
package com.bratezo.superwish.view.widget.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Chrome client that lets a page's video play full screen: the video view replaces the page
 * (nonVideoView) inside fullscreenVideoContainer until it is hidden again, and the
 * FullscreenListener hears of both changes. loadingView is the bar that shows the page's progress.
 */
public class BaseWebChromeClient extends WebChromeClient {
    protected final View nonVideoView;
    protected final ViewGroup fullscreenVideoContainer;
    protected final View loadingView;
    private View customView;
    private CustomViewCallback customViewCallback;
    private FullscreenListener fullscreenListener;

    public BaseWebChromeClient(View nonVideoView, ViewGroup fullscreenVideoContainer, View loadingView) {
        this.nonVideoView = nonVideoView;
        this.fullscreenVideoContainer = fullscreenVideoContainer;
        this.loadingView = loadingView;
    }

    public void setFullscreenListener(FullscreenListener listener) {
        this.fullscreenListener = listener;
    }

    public boolean isCustomViewShowing() {
        return customView != null;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (customView != null) {
            // A second video while one is showing is refused by telling its callback at once that
            // it is hidden.
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        nonVideoView.setVisibility(View.INVISIBLE);
        fullscreenVideoContainer.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenVideoContainer.setVisibility(View.VISIBLE);
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // With no video showing there is nothing to undo, so repeated hides are ignored.
        if (customView == null) {
            return;
        }
        fullscreenVideoContainer.removeView(customView);
        fullscreenVideoContainer.setVisibility(View.INVISIBLE);
        nonVideoView.setVisibility(View.VISIBLE);
        // Cleared before the callback runs, so isCustomViewShowing already reports false if the
        // callback reacts.
        customView = null;
        if (customViewCallback != null) {
            // Tells the web view that the video view is gone; each callback is used only once.
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(false);
        }
    }
}
