package com.bratezo.superwish.providers;

/**
 * Which downloads {@link DownloadManagerHelper#query} reports: all of them, or those with the
 * given ids.
 */
public class DownloadQuery {
    long[] ids;

    public DownloadQuery setFilterById(long... ids) {
        this.ids = ids;
        return this;
    }
}
