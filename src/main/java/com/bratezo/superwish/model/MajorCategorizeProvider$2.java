package com.bratezo.superwish.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MajorCategorizeProvider$2 implements Response.ErrorListener {
        final MajorCategorizeProvider this$0;
        final int val$firstLevel;
        final String val$secondLevel;
        final String val$thirdLevel;

        MajorCategorizeProvider$2(MajorCategorizeProvider this$0, int i, String s, String s1) {
        super();
        this.this$0 = this$0;
        val$firstLevel = i;
        val$secondLevel = s;
        val$thirdLevel = s1;
    }

        @Override
        public void onErrorResponse(VolleyError error) {
        // Any Volley error posts the fail event with the same levels, and nothing is cached.
        this$0.onLoadDataError(val$firstLevel, val$secondLevel, val$thirdLevel);
    }
    }
