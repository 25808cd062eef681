/*
 * Row tag caching the square image view of one grid cell.
 */
package com.bratezo.superwish.adapter.qacommunity;

import com.bratezo.superwish.view.widget.SquareImageView;

class ImageItemHolder {
    SquareImageView imageView;
}
