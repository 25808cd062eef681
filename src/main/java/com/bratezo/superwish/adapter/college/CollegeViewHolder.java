/*
 * Caches the icon, name, probability, score, follow and tag views of one college row, so
 * CollegeListAdapter looks them up only once per inflated row.
 */
package com.bratezo.superwish.adapter.college;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CollegeViewHolder {
    ImageView iconView;
    TextView nameView;
    TextView probView;
    TextView scoreView;
    TextView followView;
    LinearLayout tagContainer;
}
