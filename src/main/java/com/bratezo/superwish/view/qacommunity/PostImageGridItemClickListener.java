/*
 * Handles taps on a PostImageGridView's cells: a cell backed by an ImageInfo opens the photo
 * viewer on the grid's URL list at the matching data index, and any other cell is passed to the
 * grid's blank-item listener.
 */
package com.bratezo.superwish.view.qacommunity;

import android.view.View;
import android.widget.AdapterView;

import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.contact.ImageInfo;
import com.bratezo.superwish.view.ActivityNavigator;

import java.util.List;

/**
 * 点击图片事件
 */
class PostImageGridItemClickListener implements AdapterView.OnItemClickListener {
	final PostImageGridView imageGrid;
	
	PostImageGridItemClickListener(PostImageGridView view) {
		imageGrid = view;
	}

    /**
     * 点击图片时打开图片浏览，点击其他项时交给 imageGrid 的点击监听处理
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Object obj = parent.getAdapter().getItem(position);
        if (obj != null && (obj instanceof ImageInfo)) {
            // The adapter position is mapped to a data index; a negative index, or a null or empty
            // URL list, opens nothing.
            int toIndex = imageGrid.adapter.getDataIndex(position);
            if (toIndex >= 0) {
                List<String> photoURLStrs = imageGrid.getPhotoURLStrs();
                if (photoURLStrs != null && photoURLStrs.size() > 0) {
                    ActivityNavigator.openPhotoViewer(imageGrid.getContext(), photoURLStrs, toIndex);
                    GlobalData.getInstance().setFromFlag(2);
                }
            }
        } else {
            if (imageGrid.blankItemClickListener != null) {
            	// The listener receives null instead of the tapped view.
            	imageGrid.blankItemClickListener.onClick(null);
            }
        }
    }
    
}
