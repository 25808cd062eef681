/*
 * Single callback that an error view invokes when the user asks to retry, as RetryOnClickListener
 * does on a tap.
 */
package com.bratezo.superwish.view.error;

public interface ErrorRetryListener {
    void onRetry();
}
