/*
 * Turns filter choices on the college list into query parameters on the activity. Each callback
 * writes its parameters and updates the matching header label. It then switches the error view to
 * loading and refreshes the data, so every choice triggers a fresh query. Area, type and
 * major-name values pass through urlEncodeSafe before they are stored.
 */
package com.bratezo.superwish.activity.college;

import android.text.TextUtils;

import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.view.college.CollegeFilterListener;
import com.bratezo.superwish.view.error.ErrorType;

class CollegeListFilterCallback implements CollegeFilterListener {

    final CollegeListActivity activity;
    
    CollegeListFilterCallback(CollegeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectMajor(Major major, int type) {
    	// All three major keys are cleared first, so only the one chosen by type stays set.
    	activity.setMajorText(major == null ? null : major.major_name);
        //恢复
    	activity.putQueryParam("major", null);
    	activity.putQueryParam("major1", null);
    	activity.putQueryParam("major2", null);
        // Type 3 stores the major id, while types 2 and 1 store the encoded name under major2 or
        // major1. Any other type leaves all three cleared, and a null major stores an empty string
        // rather than null.
        if (type == 3) {
        	activity.putQueryParam("major", major == null ? "" : String.valueOf(major.major_id));
        } else if (type == 2) {
        	activity.putQueryParam("major2", major == null ? "" : StringUtils.urlEncodeSafe(major.major_name));
        } else if (type == 1) {
        	activity.putQueryParam("major1", major == null ? "" : StringUtils.urlEncodeSafe(major.major_name));
        }
        activity.showErrorView(ErrorType.Loading);
        activity.refreshData();
    }

    @Override
    public void selectArea(String area) {
    	activity.putQueryParam("college_province", StringUtils.urlEncodeSafe(area));
        activity.setAreaText(area);
        activity.showErrorView(ErrorType.Loading);
        activity.refreshData();
    }

    @Override
    public void selectCondition(String areas, String tags, String collegeType, boolean shouldUpdateAreaAndType) {
    	activity.putQueryParam("college_province", StringUtils.urlEncodeSafe(areas));
    	activity.putQueryParam("college_type", StringUtils.urlEncodeSafe(collegeType));
        if (TextUtils.isEmpty(tags)) {
        	activity.putQueryParam("tag", null);
        } else {
            // Example: "a,b" is split into two items and handed to joinUrlEncoded with a comma
            // separator.
            String[] tagArray = tags.split(",");
            tags = StringUtils.joinUrlEncoded(tagArray, ",");
            activity.putQueryParam("tag", tags);
        }
        // Despite its name, this flag resets the major filter and its label; the area and type
        // text are updated either way.
        if(shouldUpdateAreaAndType){
        	activity.putQueryParam("major", null);
        	activity.putQueryParam("major1", null);
        	activity.putQueryParam("major2", null);
        	activity.setMajorText(null);
        }
        activity.setAreaText(areas);
        activity.setCollegeTypeText(collegeType);
        activity.showErrorView(ErrorType.Loading);
        activity.refreshData();
    }

	@Override
	public void selectCollegeType(String collegeType) {
		activity.putQueryParam("college_type", StringUtils.urlEncodeSafe(collegeType));
		activity.showErrorView(ErrorType.Loading);
		activity.setCollegeTypeText(collegeType);
		activity.refreshData();
	}
}
