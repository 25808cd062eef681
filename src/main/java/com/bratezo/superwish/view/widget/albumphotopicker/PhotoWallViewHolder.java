/*
 * Keeps a grid cell's thumbnail and check icon views, stored in the cell's tag for reuse.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import android.widget.ImageView;

class PhotoWallViewHolder{
	final PhotoWallAdapter adapter;
    ImageView selectedIcon;
    ImageView thumbnail;
    
    PhotoWallViewHolder(PhotoWallAdapter adapter) {
    	this.adapter = adapter;
    }
}
