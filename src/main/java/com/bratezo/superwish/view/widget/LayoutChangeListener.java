/*
 * Callback reporting a view's new left, top, right and bottom bounds.
 */
package com.bratezo.superwish.view.widget;

import android.view.View;

public interface LayoutChangeListener {
    public void onLayoutChanged(View view, int l, int t, int r, int b);
}
