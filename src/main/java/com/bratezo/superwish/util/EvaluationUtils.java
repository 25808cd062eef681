/*
 * Static constants and helpers for an evaluation feature. They map a province name to a fixed
 * integer score, convert answer indexes to letters and back, build an edition-dependent result
 * title, cap a float score, and load one of three recommendation strings by type.
 * getUserProvinceScore applies the province lookup to the signed-in user's stored province. The
 * class keeps no state, and each method depends only on its arguments, SignInUser or the given
 * Context's resources.
 */
package com.bratezo.superwish.util;

import android.content.Context;
import android.text.TextUtils;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.SignInUser;

public class EvaluationUtils {

    /**
     * MODE_SAFE and MODE_SUGGEST below alias these values, and getRecommendText's cases 1 and 2
     * use the same numbers.
     */
    public static final int LEVEL_SAFE = 1;
    public static final int LEVEL_SUGGEST = 2;


    private EvaluationUtils() {
    }

    public static final int DEFAULT_SCORE = 666;
    public static final String REGION_PROMPT_TEXT = "点击设置高考地区";
    public static final int MODE_SAFE = LEVEL_SAFE;
    public static final int MODE_SUGGEST = LEVEL_SUGGEST;
    public static final int TYPE_NONE = 0;
    /**专业版的预测参数*/
    public static final int EDITION_PROFESSIONAL = 1;
    /**简易版的预测参数*/
    public static final int EDITION_SIMPLE = 2;


    public static final int TYPE_DEFAULT = 1;

    public static final String FIRST_LEVEL_KEY = "first_level";
    public static final String SECOND_LEVEL_KEY = "second_level";
    public static final String THIRD_LEVEL_KEY = "third_level";


    /**
     * Returns 750 unless the name starts with one of five listed prefixes, each mapped to its own
     * value. Matching is by prefix, so a name with extra trailing text still matches; a null or
     * empty name gets 750.
     */
    public static final int getProvinceScore(String provinceName) {
        int defaultScore = 750;

        if (!TextUtils.isEmpty(provinceName)) {
            if (provinceName.startsWith("海南")) {
                defaultScore = 900;
            } else if (provinceName.startsWith("江苏")) {
                defaultScore = 480;
            } else if (provinceName.startsWith("浙江")) {
                defaultScore = 810;
            } else if (provinceName.startsWith("上海")) {
                defaultScore = 600;
            } else if (provinceName.startsWith("云南")) {
                defaultScore=772;
            }
        }
        return defaultScore;
    }

    /**
     * Maps 0 to 7 onto A to H. Any other index, including a negative one, falls through the switch
     * and keeps the initial "A", so 9 also yields "A".
     */
    public static String indexToLetter(int index) {
        String result = "A";

        switch (index) {
            case 0: {
                result = "A";
                break;
            }
            case 1: {
                result = "B";
                break;
            }
            case 2: {
                result = "C";
                break;
            }
            case 3: {
                result = "D";
                break;
            }
            case 4: {
                result = "E";
                break;
            }
            case 5: {
                result = "F";
                break;
            }
            case 6: {
                result = "G";
                break;
            }
            case 7: {
                result = "H";
                break;
            }
        }

        return result;
    }

    /**
     * A null or empty stored province yields 750 through getProvinceScore.
     */
    public static final int getUserProvinceScore() {
        return getProvinceScore(SignInUser.getInstance().getUserProvince());
    }

       /**
        * Works as the inverse of indexToLetter for upper-case letters and reads only the first
        * character, so "C" and "Cx" both give 2. Null or empty gives -1, and other characters are
        * not rejected: "a" gives 32.
        */
       public static int letterToIndex(String letter) {
        int result = -1;

        if (!TextUtils.isEmpty(letter)) {
            result = letter.charAt(0) - 'A';
        }

        return result;
    }

    /**
     * The two edition constants append an edition suffix to the base title; any other value
     * returns the base title alone.
     */
    public static String getEvaluationTitle(int editionParameter) {

        String errorTitile = "评测结果";

        switch (editionParameter) {
            case EDITION_PROFESSIONAL:
                errorTitile = "评测结果" + "（专业版）";
                break;
            case EDITION_SIMPLE:
                errorTitile = "评测结果" + "（简易版）";
                break;
        }

        return errorTitile;
    }

    /**
     * Rounds half up, then caps at 99 with no lower bound: 98.5 gives 99, 150.2 gives 99 and -3.4
     * gives -3.
     */
    public static final int clampScore(float scoreFloat) {
        int scoreInt = Math.round(scoreFloat);

        return scoreInt > 99 ? 99 : scoreInt;
    }

    /**
     * Types 1 and 2 match LEVEL_SAFE and LEVEL_SUGGEST, type 3 selects the sprint string, and any
     * other type returns an empty string without touching the Context.
     */
    public static final String getRecommendText(Context context, int type) {
        String result = "";

        switch (type) {
            case 1: {
                result = context.getResources().getString(R.string.recomment_safe);
                break;
            }
            case 2: {
                result = context.getResources().getString(R.string.recomment_suggest);
                break;
            }
            case 3: {
                result = context.getResources().getString(R.string.recomment_sprint);
                break;
            }
        }

        return result;
    }


}
