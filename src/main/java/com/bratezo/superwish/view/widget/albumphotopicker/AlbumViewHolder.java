/*
 * Holds one album row's thumbnail, name and count views, so that AlbumListAdapter.getView can
 * rebind a recycled row without looking them up again.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder{
	final AlbumListAdapter adapter;
    ImageView thumbnail;
    TextView nameView;
    TextView countView;
    
    AlbumViewHolder(AlbumListAdapter adapter) {
    	this.adapter = adapter;
    }
	
}
