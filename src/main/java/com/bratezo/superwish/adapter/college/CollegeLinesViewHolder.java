/*
 * Caches the major-name view and three line views of one CollegeLinesAdapter row.
 */
package com.bratezo.superwish.adapter.college;

import android.widget.TextView;

class CollegeLinesViewHolder {
  TextView majorNameView;
  TextView line1View;
  TextView line2View;
  TextView line3View;
}
