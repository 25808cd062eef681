/*
 * Group entry for SecondLevelMajorAdapter. Its childAdapter starts null and is created there the
 * first time it is needed.
 */
package com.bratezo.superwish.adapter.major;

import com.bratezo.superwish.model.contact.Major;

//
// MajorGroupItem
//   组信息项
//     parent为上级序列
//     childAdapter 为子adapter
//
public class MajorGroupItem {

    Major major;
    Major parent;
    MajorListAdapter childAdapter;
}
