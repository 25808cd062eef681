/*
 * Opens the photo viewer for a post's image grid at the first image whenever the grid has at least
 * one photo URL. A null or empty list makes the tap do nothing.
 */
package com.bratezo.superwish.view.qacommunity;

import android.view.View;

import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.view.ActivityNavigator;

import java.util.List;

class ImageGridClickListener implements View.OnClickListener {

    final PostImageGridView imageGrid;

    ImageGridClickListener(PostImageGridView imageGrid) {
        this.imageGrid = imageGrid;
    }

    @Override
    public void onClick(View v) {
        // open picture view
        List<String> urlStrs = imageGrid.getPhotoURLStrs();
        if (urlStrs != null && urlStrs.size() > 0) {
            ActivityNavigator.openPhotoViewer(imageGrid.getContext(), urlStrs, 0);
            // The from flag is set only on the path that opens the viewer, right after opening it.
            GlobalData.getInstance().setFromFlag(2);
        }
    }
}
