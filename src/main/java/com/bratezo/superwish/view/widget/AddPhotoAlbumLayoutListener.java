/*
 * Computes the cell size of an AddPhotoAlbumView grid once the view has been measured, then
 * unregisters itself and asks the view to lay out again. It writes itemWidth and, when unset,
 * itemHeight straight into the view's fields before calling updateLayout, so the relayout sees the
 * final sizes.
 */
package com.bratezo.superwish.view.widget;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

class AddPhotoAlbumLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AddPhotoAlbumView albumView;

    AddPhotoAlbumLayoutListener(AddPhotoAlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    @TargetApi(16)
    public void onGlobalLayout() {
        int screenWidth = albumView.getMeasuredWidth();
        int leftPadding = albumView.getPaddingLeft();
        int rightPadding = albumView.getPaddingRight();
        int horizontalSpaceTotal = (albumView.columnCount - 1) * albumView.horizontalSpacing;
        // The width left after padding and the gaps between columns is split evenly and truncated;
        // e.g. width 1080, padding 20 and 20, 3 columns, spacing 10: gaps total 20, so (1080 - 40
        // - 20) / 3 = 340.
        albumView.itemWidth = (screenWidth - leftPadding - rightPadding - horizontalSpaceTotal) / albumView.columnCount;
        // A zero height means none was set, so cells become square.
        if (albumView.itemHeight == 0) {
            albumView.itemHeight = albumView.itemWidth;
        }
        // Removing itself makes this a one-shot listener; otherwise every later layout pass would
        // recompute and call updateLayout again. Below API 16 the older removal method is used
        // because the newer one is absent there.
        ViewTreeObserver vto = albumView.getViewTreeObserver();
        if (vto != null) {
            if (Build.VERSION.SDK_INT < 16) {
                vto.removeGlobalOnLayoutListener(AddPhotoAlbumLayoutListener.this);
            } else {
                vto.removeOnGlobalLayoutListener(AddPhotoAlbumLayoutListener.this);
            }
        }
        albumView.updateLayout();
    }
}
