/*
 * Caches the title, snippet, cover, tag container and read count views of one PaperAdapter row.
 */
package com.bratezo.superwish.adapter.college;

import android.widget.ImageView;
import android.widget.TextView;

import com.bratezo.superwish.view.widget.CustomLinearLayout;

class PaperViewHolder {
    public TextView titleView;
    public TextView snippetView;
    public ImageView coverView;
    public CustomLinearLayout tagContainer;
    public TextView readCountView;
}
