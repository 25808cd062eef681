/*
 * Receives a chosen major. Callers in this package pass null for the levels they do not supply.
 */
package com.bratezo.superwish.adapter.major;

import com.bratezo.superwish.model.contact.Major;

//
// MajorSelectListener
//   major 选择接口
//
public interface MajorSelectListener {

    public void onMajorSelected (Major parent,Major groupMajor, Major childMajor);
}
