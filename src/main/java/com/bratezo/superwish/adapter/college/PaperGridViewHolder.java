/*
 * Caches a grid cell's title view, cover image view and background image view.
 */
package com.bratezo.superwish.adapter.college;

import android.widget.TextView;

import com.bratezo.superwish.view.widget.DynamicHeightImageView;

class PaperGridViewHolder {
  TextView titleView;
  DynamicHeightImageView imageView;
  DynamicHeightImageView backgroundImageView;
}
