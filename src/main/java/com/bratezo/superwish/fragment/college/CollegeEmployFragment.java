/*
 * Shows a college's employment figures: the half-year employment rate as text and a progress ring,
 * the half-year average salary, and a salary ranking list. Data is pushed in through
 * bindEmployment rather than loaded here, so bindEmployment must be called after onCreateView has
 * created the views.
 */
package com.bratezo.superwish.fragment.college;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.adapter.college.MajorAdapter;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.model.contact.CollegeDetailData;
import com.bratezo.superwish.view.widget.ProgressWheel;

public class CollegeEmployFragment extends BaseFragment {
    private ListView employRateMajorList;
    private MajorAdapter employAdapter;
    private ProgressWheel employProgressWheel;
    private TextView employRateView;
    private TextView averageSalaryView;
    private View averageSalarySign;
    private View employDataContainer;
    private View employLoadingContainer;
    /**
     * The last value passed to bindEmployment, which startAnimation reads; null until then.
     */
    private CollegeDetailData.Employment employment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_college_employment, null);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initViews(View view) {
        employRateMajorList = (ListView) view.findViewById(R.id.employ_rate_major_top_list_view);
        employAdapter = new MajorAdapter(getHostActivity());
        employRateMajorList.setAdapter(employAdapter);
        employProgressWheel = (ProgressWheel) view.findViewById(R.id.progress_employment_rate);
        employRateView = (TextView) view.findViewById(R.id.employ_rate_view);
        averageSalaryView = (TextView) view.findViewById(R.id.avarage_salary);
        averageSalarySign = view.findViewById(R.id.avarage_salary_sign);
        employDataContainer = view.findViewById(R.id.employ_data_container);
        employLoadingContainer = view.findViewById(R.id.employ_loading_container);

    }

    /**
     * Replays the ring only when bound data has a positive rate; it does nothing before binding or
     * before the views exist.
     */
    public void startAnimation() {
        if (employment == null) return;
        if (employProgressWheel == null) return;
        if (employment.half_year_employment_ratio > 0) {
            employProgressWheel.startAnimation();
        }
    }

    public void bindEmployment(CollegeDetailData.Employment employment) {
        this.employment = employment;
        // Null data shows the loading container, hides the data container and leaves the rest
        // unchanged.
        if (employment == null) {
            employLoadingContainer.setVisibility(View.VISIBLE);
            employDataContainer.setVisibility(View.GONE);
            return;
        } else {
            employLoadingContainer.setVisibility(View.GONE);
            employDataContainer.setVisibility(View.VISIBLE);
        }

        String employRate = employment.half_year_employment_ratio + "%";
        // A rate of zero or less shows "--"; for example, 85 shows "85%" with a ring of 85*360/100
        // = 306 degrees.
        if (employment.half_year_employment_ratio <= 0) {
            employRate = "--";
        }
        SpannableString spanString = new SpannableString(employRate);
        int pos = employRate.indexOf("%");
        int smallTextSize = getResources().getDimensionPixelOffset(R.dimen.college_admit_probility_small_size);
        // "85%" has its "%" at index 2 and is drawn smaller from there; "--" contains no "%", so
        // indexOf gives -1 and the text is set plainly.
        if (pos > 0) {
            spanString.setSpan(new AbsoluteSizeSpan(smallTextSize), pos, employRate.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            employRateView.setText(spanString);
        } else {
            employRateView.setText(employRate);
        }
        // 百分比换算成圆环角度
        employProgressWheel.setProgress(employment.half_year_employment_ratio * 360 / 100, true);

        // A salary of zero or less shows "--", clears the view's compound drawables and hides the
        // currency sign. A positive salary shows the number and the sign.
        if (employment.half_year_salary <= 0) {
            averageSalaryView.setText("--");
            averageSalaryView.setCompoundDrawables(null, null, null, null);
            averageSalarySign.setVisibility(View.GONE);
        } else {
            String averageSalaryStr = String.valueOf(employment.half_year_salary);
            averageSalaryView.setText(averageSalaryStr);
            averageSalarySign.setVisibility(View.VISIBLE);
        }

        // The ranking list goes to the adapter as given, whatever the rate and salary branches
        // did.
        employAdapter.setItems(employment.salary_rank);
    }
}
