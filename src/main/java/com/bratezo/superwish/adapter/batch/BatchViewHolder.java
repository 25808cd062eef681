/*
 * Holds the year view and three batch-line views of one row so ScienceBatchAdapter can reuse them
 * from the row's tag.
 */
package com.bratezo.superwish.adapter.batch;

import android.widget.TextView;

/**
 * Batch View Holder
 */
class BatchViewHolder {
  TextView year;
  TextView firstBatch;
  TextView secondBatch;
  TextView thirdBatch;
}
