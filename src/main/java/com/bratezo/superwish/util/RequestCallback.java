/*
 * Success and failure hooks that this package's request listeners invoke.
 */
package com.bratezo.superwish.util;

public interface RequestCallback {
    void onSuccess();

    void onFailure();
}
