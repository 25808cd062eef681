package com.bratezo.superwish.view.widget.pieview;

/**
 * Told which slice was tapped or selected.
 */
public interface OnPieItemClickListener {
    void onItemClick(PieItem item);
}
