/*
 * Pairs a Major with a second-level adapter. Only the major field is public.
 */
package com.bratezo.superwish.adapter.major;

import com.bratezo.superwish.model.contact.Major;

//
// MajorGroupInfo
//    major信息
//
public class MajorGroupInfo {
    public Major major;
    SecondLevelMajorAdapter adapter;
}
