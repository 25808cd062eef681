/*
 * Holds one saved test result: an id, a title, a millisecond timestamp and two detail strings.
 * toJson serialises all its public fields with Gson.
 */
package com.bratezo.superwish.adapter.evaluation;

import com.google.gson.Gson;

public class TestRecord {

    public int id;
    public String title;
    public long timestamp;
    public String detail;
    public String detailCopy;

    public TestRecord(int id1, String title1, long timeStamp, String detail1, String detailCopy1) {
        title = title1;
        timestamp = timeStamp;
        detail = detail1;
        id = id1;
        detailCopy = detailCopy1;
    }

    /**
     * 序列化
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
