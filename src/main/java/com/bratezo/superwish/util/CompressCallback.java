/*
 * Receives the image file an asynchronous image task finishes with.
 */
package com.bratezo.superwish.util;

import java.io.File;

public interface CompressCallback {
    void onFileReady(File file);
}
