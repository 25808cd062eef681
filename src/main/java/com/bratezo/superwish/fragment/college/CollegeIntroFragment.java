/*
 * Shows a college's detail data. initViews looks up the views and sets up the two major-name lists
 * after inflation, and setData later fills them through showData, or shows a loading container
 * while the data is null. Tapping a major title collapses or expands its list:
 * MajorToggleClickListener flips the expanded flag and calls updateMajorTitles to match the arrow
 * icons and divider. The package-private fields are shared with those listeners, and
 * CallPhoneClickListener reads telTextView.
 */
package com.bratezo.superwish.fragment.college;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.adapter.college.MajorNameAdapter;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.model.contact.CollegeDetailData;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.view.widget.ExpandableTextView;

import java.util.List;

public class CollegeIntroFragment extends BaseFragment {

    private View rootView;

    private ExpandableTextView introTextView;
    /**
     * Package-private so CallPhoneClickListener can read the number that showData puts here.
     */
    TextView telTextView;
    private ImageView callPhoneButton;
    // 重点专业和特色专业相关的视图
    boolean importantMajorExpanded = true;
    boolean specialMajorExpanded = true;
    private MajorNameAdapter importantMajorAdapter;
    ListView importantMajorListView;
    private MajorNameAdapter specialMajorAdapter;
    ListView specialMajorListView;

    private ProgressBar femaleProgressBar;
    private ProgressBar maleProgressBar;

    /**
     * Rounds index 1 (the value also shown on femaleProgressBar) and index 0 (maleProgressBar)
     * into "a:b", so [48.6, 51.4] gives "51:49". A null list, or any size other than 2, gives
     * "0:0".
     */
    private String formatSexRate(List<Float> rate) {
        if (rate != null && rate.size() == 2) {
            return Math.round(rate.get(1)) + ":" + Math.round(rate.get(0));
        } else {
            return "0:0";
        }
    }

    /**
     * One listener serves both titles and tells them apart by view id.
     */
    private View.OnClickListener toggleClickListener = new MajorToggleClickListener(this);

    /**
     * Must run after a flag changes. An expanded list shows the turned icon, and the divider under
     * the special list is removed while that list is collapsed.
     */
    final void updateMajorTitles() {
        TextView importantTitle = (TextView) rootView.findViewById(R.id.important_major_title);
        importantTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, importantMajorExpanded ? R.drawable.xiala_icon_turn180 : R.drawable.xiala_icon_normal, 0);
        TextView specialTitle = (TextView) rootView.findViewById(R.id.special_major_title);
        specialTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, specialMajorExpanded ? R.drawable.xiala_icon_turn180 : R.drawable.xiala_icon_normal, 0);
        rootView.findViewById(R.id.special_major_bottom_divider).setVisibility(specialMajorExpanded ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks up every view that showData and the listeners use later, so it has to run before
     * setData.
     */
    private void initViews(View rootView) {
        introTextView = (ExpandableTextView) rootView.findViewById(R.id.into_textview);
        rootView.findViewById(R.id.special_major_title).setOnClickListener(toggleClickListener);
        rootView.findViewById(R.id.important_major_title).setOnClickListener(toggleClickListener);
        importantMajorListView = (ListView) rootView.findViewById(R.id.important_major_list_view);
        specialMajorListView = (ListView) rootView.findViewById(R.id.special_major_list_view);
        femaleProgressBar = (ProgressBar) rootView.findViewById(R.id.introfragment_female);
        maleProgressBar = (ProgressBar) rootView.findViewById(R.id.introfragment_male);

        importantMajorAdapter = new MajorNameAdapter(getHostActivity());
        // Both lists are disabled; they only display the major names that showData hands to their
        // adapters.
        importantMajorListView.setEnabled(false);
        importantMajorListView.setAdapter(importantMajorAdapter);

        specialMajorAdapter = new MajorNameAdapter(getHostActivity());
        specialMajorListView.setEnabled(false);
        specialMajorListView.setAdapter(specialMajorAdapter);

        telTextView = (TextView) rootView.findViewById(R.id.college_tel);

        callPhoneButton = (ImageView) rootView.findViewById(R.id.call_phone_btn);
        callPhoneButton.setOnClickListener(new CallPhoneClickListener(this));
    }

    /**
     * A null argument switches back to the loading container. Otherwise each text view is filled,
     * and any missing text field becomes an empty string.
     */
    private void showData(CollegeDetailData data) {
        if (data == null) {
            rootView.findViewById(R.id.intro_loading_container).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.intro_data_container).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.intro_loading_container).setVisibility(View.GONE);
            rootView.findViewById(R.id.intro_data_container).setVisibility(View.VISIBLE);

            TextView belongToTextView = (TextView) rootView.findViewById(R.id.belong_to);
            belongToTextView.setText(TextUtils.isEmpty(data.belong_to) ? "" : data.belong_to);
            TextView typeTextView = (TextView) rootView.findViewById(R.id.college_type);
            typeTextView.setText(TextUtils.isEmpty(data.college_type) ? "" : data.college_type);

            // 四个数据显示
            ((TextView) rootView.findViewById(R.id.master_num)).setText(String.valueOf(data.master_num));
            ((TextView) rootView.findViewById(R.id.doctor_num)).setText(String.valueOf(data.doctor_num));
            ((TextView) rootView.findViewById(R.id.important_major_num)).setText(String.valueOf(data.important_major_num));
            ((TextView) rootView.findViewById(R.id.sex_rate)).setText(formatSexRate(data.sex_rate));
            // The bars are set for any list of at least two entries, so a list of three still
            // moves the bars while the label reads "0:0".
            if (data.sex_rate != null && data.sex_rate.size() > 1) {
                femaleProgressBar.setProgress(Math.round(data.sex_rate.get(1)));
                maleProgressBar.setProgress(Math.round(data.sex_rate.get(0)));
            }

            TextView addrTextView = (TextView) rootView.findViewById(R.id.college_addr);
            addrTextView.setText(TextUtils.isEmpty(data.address) ? "" : data.address);
            telTextView.setText(TextUtils.isEmpty(data.telnum) ? "" : data.telnum);

            String intro = data.college_description;
            // An empty description hides the expandable text. Otherwise the text is passed through
            // StringUtils.toHalfWidth before display.
            if (TextUtils.isEmpty(intro)) {
                introTextView.setVisibility(View.GONE);
            } else {
                introTextView.setVisibility(View.VISIBLE);
                introTextView.setText(StringUtils.toHalfWidth(intro));
            }

            // Each section is hidden when its list is null or empty, and the whole container is
            // hidden when both are. The adapters only receive non-empty lists.
            boolean noSpecialMajor = true, noImportantMajor = true;
            if (data.special_majors != null && data.special_majors.size() >= 1) {
                noSpecialMajor = false;
            }
            if (data.important_majors != null && data.important_majors.size() >= 1) {
                noImportantMajor = false;
            }
            rootView.findViewById(R.id .relative_major_container).setVisibility(noSpecialMajor && noImportantMajor ? View.GONE : View.VISIBLE);
            if (noSpecialMajor) {
                rootView.findViewById(R.id.special_major).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.special_major).setVisibility(View.VISIBLE);
                specialMajorAdapter.setItems(data.special_majors);
            }

            if (noImportantMajor) {
                rootView.findViewById(R.id.important_major).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.important_major).setVisibility(View.VISIBLE);
                importantMajorAdapter.setItems(data.important_majors);
            }
        }

    }

    /**
     * Entry point for the host. Call it only after onCreateView, because showData reads rootView
     * and the views from initViews; passing null shows the loading state.
     */
    public void setData(CollegeDetailData result) {
        showData(result);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the layout root's own XML layout params are not applied.
        rootView = inflater.inflate(R.layout.fragment_college_intro, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
