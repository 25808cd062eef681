/*
 * Requests carrying file and text form parts, which MultiPartStack reads to build a multipart
 * body.
 */
package com.bratezo.superwish.network;

import java.io.File;
import java.util.Map;

public interface MultiPartRequest {
    void putFile(final String key, final File file);

    void putString(final String key, final String value);

    Map<String, String> getStrings();

    Map<String, File> getFiles();
}
