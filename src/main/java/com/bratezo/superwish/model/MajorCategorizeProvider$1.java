package com.bratezo.superwish.model;

import com.android.volley.Response;
import com.bratezo.superwish.model.contact.MajorListData;

class MajorCategorizeProvider$1 implements Response.Listener<MajorListData> {
        final MajorCategorizeProvider this$0;
        final int val$firstLevel;
        final String val$secondLevel;
        final String val$thirdLevel;

        MajorCategorizeProvider$1(MajorCategorizeProvider this$0, int i, String s, String s1) {
        super();
        this.this$0 = this$0;
        val$firstLevel = i;
        val$secondLevel = s;
        val$thirdLevel = s1;
    }

        @Override
        public void onResponse(MajorListData majorListData) {
        // Null or empty results are not cached, but the success event below still fires, so
        // subscribers must handle getMajors returning null.
        if (majorListData != null && majorListData.majors != null && majorListData.majors.size() > 0) {
            this$0.cachedValues.put(this$0.getCachedKey(val$firstLevel, val$secondLevel, val$thirdLevel), majorListData.majors);
        }
        this$0.onLoadMajorCompleted(val$firstLevel, val$secondLevel, val$thirdLevel);
    }
    }
