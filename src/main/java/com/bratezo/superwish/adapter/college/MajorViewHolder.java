/*
 * Caches the name text view and divider view of one MajorSelectAdapter row.
 */
package com.bratezo.superwish.adapter.college;

import android.view.View;
import android.widget.TextView;

class MajorViewHolder {
  TextView nameView;
  View dividerView;
}
