/*
 * Singleton that supplies four fixed lists of Chinese labels for college screens: eleven popular
 * university names, nine popular majors, fifteen college categories and five college tags. Each
 * loader fills its list on the first call, keeps it in a field and hands back that same list on
 * later calls. reset swaps in a new provider whose lists are rebuilt on next use.
 */
package com.bratezo.superwish.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CollegeDataProvider {

    /**
     * Each list field stays null until its loader first runs.
     */
    private List<String> hotColleges;
    private List<String> hotCollegeMajors;
    private List<String> collegeTypes;
    private List<String> collegeTags;

    CollegeDataProvider() {

    }

    public static CollegeDataProvider getInstance() {
        return CollegeDataProviderHolder.instance;
    }


    public List<String> loadHotCollege(Context context) {
        // The cache counts only when the list is non-null and non-empty. The returned object is
        // the field itself, so a caller who adds to it changes later results, and one who empties
        // it makes the next call rebuild all eleven names.
        if(hotColleges != null && hotColleges.size() > 0) {
            return hotColleges;
        }
        hotColleges = new ArrayList<>();
        hotColleges.add("清华大学");
        hotColleges.add("山东大学");
        hotColleges.add("四川大学");
        hotColleges.add("武汉大学");
        hotColleges.add("北京大学");
        hotColleges.add("郑州大学");
        hotColleges.add("厦门大学");
        hotColleges.add("华中科技大学");
        hotColleges.add("中山大学");
        hotColleges.add("南京大学");
        hotColleges.add("浙江大学");
        return hotColleges;
    }


    public List<String> loadHotCollgeMajor(Context context) {
        // The same caching rule applies as for the college list, so an emptied list is rebuilt
        // with its nine entries.
        if(hotCollegeMajors != null && hotCollegeMajors.size() > 0) {
            return hotCollegeMajors;
        }
        hotCollegeMajors = new ArrayList<>();
        hotCollegeMajors.add("金融学");
        hotCollegeMajors.add("市场营销");
        hotCollegeMajors.add("计算机");
        hotCollegeMajors.add("工商管理");
        hotCollegeMajors.add("人力资源管理");
        hotCollegeMajors.add("心理学");
        hotCollegeMajors.add("新闻学");
        hotCollegeMajors.add("土木工程");
        hotCollegeMajors.add("经济学");
        return hotCollegeMajors;
    }

    public List<String> loadCollegeTypes(Context context) {
        if(collegeTypes != null && collegeTypes.size() > 0) {
            return collegeTypes;
        }
        collegeTypes = new ArrayList<>();
        collegeTypes.add("财经类");
        collegeTypes.add("军事类");
        collegeTypes.add("理工类");
        collegeTypes.add("林业类");
        collegeTypes.add("民族类");
        collegeTypes.add("农林类");
        collegeTypes.add("商学院");
        collegeTypes.add("师范类");
        collegeTypes.add("体育类");
        collegeTypes.add("医药类");
        collegeTypes.add("艺术类");
        collegeTypes.add("语文类");
        collegeTypes.add("语言类");
        collegeTypes.add("政法类");
        collegeTypes.add("综合类");
        return collegeTypes;
    }

    public List<String> loadCollegeTags(Context context) {
        if(collegeTags != null && collegeTags.size() > 0) {
            return collegeTags;
        }
        collegeTags = new ArrayList<>();
        // The first two tags are numeric strings, kept as text rather than numbers.
        collegeTags.add("211");
        collegeTags.add("985");
        collegeTags.add("国防生");
        collegeTags.add("研究生院");
        collegeTags.add("卓越计划");
        return collegeTags;
    }

    public static void reset() {
        CollegeDataProviderHolder.reset();
    }

    private static class CollegeDataProviderHolder {

        public static CollegeDataProvider instance = new CollegeDataProvider();

        private CollegeDataProviderHolder() {}

        public static void reset() {
            // The old provider and any lists callers got from it are left as they were; the new
            // one starts with all four fields null.
            if(instance != null) {
                instance = new CollegeDataProvider();
            }
        }
    }
}
