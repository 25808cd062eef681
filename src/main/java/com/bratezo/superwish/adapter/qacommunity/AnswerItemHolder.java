/*
 * Empty holder that AnswerListAdapter creates for each newly inflated row and stores as the row's
 * view tag.
 */
package com.bratezo.superwish.adapter.qacommunity;

class AnswerItemHolder {
}
