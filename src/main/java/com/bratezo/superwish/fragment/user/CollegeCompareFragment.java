/*
 * Side-by-side comparison panel that fills two vertical LinearLayouts with one
 * CollegeCompareItemView per string. newInstance stores the two lists, and onCreateView binds both
 * containers and then fills them. When the right list is null or empty, the right column gets one
 * blank row for each left item, so the two columns line up.
 */
package com.bratezo.superwish.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.view.college.CollegeCompareItemView;

import java.util.List;

public class CollegeCompareFragment extends BaseFragment {
    private List<String> leftItems;

    private List<String> rightItems;

    private LinearLayout leftContainer;
    private LinearLayout rightContainer;

    public static CollegeCompareFragment newInstance(List<String> leftItems, List<String> rightItems){
        CollegeCompareFragment fragment = new CollegeCompareFragment();
        // The lists are held by reference on the fragment, and fillContainers reads them during
        // onCreateView.
        fragment.leftItems = leftItems;
        fragment.rightItems = rightItems;
        return fragment;
    }


    private void fillContainers(){
        // No item view can be built without a host activity, so in that case both containers stay
        // empty.
        if (null == getHostActivity()) {return;}
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (null != leftItems && leftItems.size() > 0) {
            for (int i = 0; i < leftItems.size(); i++) {
                CollegeCompareItemView itemView = new CollegeCompareItemView(getHostActivity());
                // Left rows use setItemDataFlagged with the flag set to true, while right rows
                // filled from data use setItemData.
                itemView.setItemDataFlagged(leftItems.get(i), i % 2 == 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.white), true);
                leftContainer.addView(itemView, params);
            }
        }
        if (null != rightItems && rightItems.size() > 0){
            for (int i = 0; i < rightItems.size(); i++) {
                CollegeCompareItemView itemView = new CollegeCompareItemView(getHostActivity());
                itemView.setItemData(rightItems.get(i), i % 2 == 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.white));
                rightContainer.addView(itemView, params);
            }
        } else if (null != leftItems && leftItems.size() > 0){
            // 右侧无数据时用空行补齐
            for (int i = 0; i < leftItems.size(); i++) {
                CollegeCompareItemView itemView = new CollegeCompareItemView(getHostActivity());
                // The blank padding rows alternate backgrounds, white at even indices and
                // batch_item_background at odd ones, so rows 0, 1 and 2 get white, batch and
                // white.
                itemView.setItemDataFlagged("", i % 2 == 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.batch_item_background), true);
                rightContainer.addView(itemView, params);
            }
        }
    }

    private void bindViews(View view){
        leftContainer = (LinearLayout) view.findViewById(R.id.fragment_college_compare_container_0);
        rightContainer = (LinearLayout) view.findViewById(R.id.fragment_college_compare_container_1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_college_compare, null);
        bindViews(v);
        // Must come after bindViews, because fillContainers adds children to the containers that
        // bindViews assigns.
        fillContainers();
        return v;
    }
}
