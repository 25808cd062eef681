/*
 * Shows a college's admission outlook for the signed-in user. It has header labels built from the
 * user's province, subject and score, two probability sections, two score strips, a history chart
 * and a per-major table. While its view exists it listens on the default EventBus, and it fills
 * everything from a LoadCollegeLinesCompleteEvent that matches both the user's subject and the
 * college set through setCollegeId. bindCollegeLines decides which section shows yiben and which
 * shows erben data, bindAdmitSection fills one section, and setProbability turns a percentage into
 * text and a ring angle.
 */
package com.bratezo.superwish.fragment.college;

import android.graphics.drawable.Drawable;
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
import com.bratezo.superwish.adapter.college.CollegeLinesAdapter;
import com.bratezo.superwish.bean.LoadCollegeLinesCompleteEvent;
import com.bratezo.superwish.bean.LoadCollegeLinesErrorEvent;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.CollegeLines;
import com.bratezo.superwish.util.EvaluationUtils;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.view.widget.CollegeLineChartView;
import com.bratezo.superwish.view.widget.ProgressWheel;
import com.bratezo.superwish.view.widget.ScoreStripView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CollegeAdmitFragment extends BaseFragment {
    /**
     * Package-private and 0 until setCollegeId runs; onEvent compares it against each result.
     */
    int collegeId;
    private ListView majorListView;
    private CollegeLinesAdapter majorAdapter;
    private View majorHeaderView;
    private View loadingContainer;
    private View noDataLoadingContainer;

    private CollegeLineChartView collegeLineChart;

    private ProgressWheel leftProgressWheel;
    private TextView leftAdmitProbability;
    private TextView leftAdmitProbabilityTip;
    private TextView leftExpectLineTip;
    private TextView leftExpectLineScore;
    private TextView leftHistoryLineTip;

    private ProgressWheel rightProgressWheel;
    private TextView rightAdmitProbability;
    private TextView rightAdmitProbabilityTip;
    private TextView rightExpectLineTip;
    private TextView rightExpectLineScore;
    private TextView rightHistoryLineTip;

    private ScoreStripView expectScoreStripView;
    private ScoreStripView myScoreStripView;

    private View collegeLineContainer;
    private View collegeMajorContainer;
    private View collegeMajorDivider;

    private View lineHistoryDivider;
    private View rightAdmitContainer;
    private View rightSuggestContainer;

    /**
     * Starts the animation of each score strip and progress wheel that is visible, and of the
     * chart whenever it exists. The null checks let it run before onCreateView.
     */
    public void stopAnimations() {
        if (expectScoreStripView != null && expectScoreStripView.getVisibility() == View.VISIBLE) {
            expectScoreStripView.startAnimation();
        }
        if (myScoreStripView != null && myScoreStripView.getVisibility() == View.VISIBLE) {
            myScoreStripView.startAnimation();
        }
        if (leftProgressWheel != null && leftProgressWheel.getVisibility() == View.VISIBLE) {
            leftProgressWheel.startAnimation();
        }
        if (rightProgressWheel != null && rightProgressWheel.getVisibility() == View.VISIBLE) {
            rightProgressWheel.startAnimation();
        }
        if (collegeLineChart != null) {
            collegeLineChart.startAnimation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_college_adimit, null);
        // Registration lasts exactly as long as the view, so onEvent only touches inflated views.
        EventBus.getDefault().register(this);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops later events from updating views that
        // are going away.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEvent(LoadCollegeLinesCompleteEvent event) {
        if (event == null) return;
        // A result is used only when it matches both the user's current subject and this
        // collegeId. Any other result leaves the loading state unchanged.
        if (event.subjectID != SignInUser.getInstance().getUserSubject()) return;
        if (collegeId != event.collegeID) return;
        // The loading indicator hides for every matching result, whether or not it has data.
        loadingContainer.setVisibility(View.GONE);
        // A null payload or null lines shows only the no-data container and hides the line,
        // divider and major sections.
        if (event.collegeLines == null || event.collegeLines.lines == null) {
            noDataLoadingContainer.setVisibility(View.VISIBLE);
            collegeLineContainer.setVisibility(View.GONE);
            collegeMajorDivider.setVisibility(View.GONE);
            collegeMajorContainer.setVisibility(View.GONE);
        } else {
            noDataLoadingContainer.setVisibility(View.GONE);
            collegeLineContainer.setVisibility(View.VISIBLE);
            collegeMajorDivider.setVisibility(View.VISIBLE);
            collegeMajorContainer.setVisibility(View.VISIBLE);
            if (event.collegeLines != null) {
                // Chart and admit sections are bound before the major table; both read the same
                // event payload.
                bindCollegeLines(event.collegeLines);
                bindMajorLines(event.collegeLines.major_lines);
            }
        }

    }

    /**
     * A load error changes nothing here, so the loading container stays as it was.
     */
    public void onEvent(LoadCollegeLinesErrorEvent event) {

    }

    /**
     * Must be set before the matching completion event arrives; a mismatched id makes onEvent
     * discard the result.
     */
    public void setCollegeId(int collegeId) {
        this.collegeId = collegeId;
    }

    private void initViews(View view) {
        majorListView = (ListView) view.findViewById(R.id.major_list_view);
        // Inflating from the host activity requires the fragment to be attached, which holds in
        // onCreateView because onAttach runs first.
        majorHeaderView = LayoutInflater.from(getHostActivity()).inflate(R.layout.header_major_lines_list, null);
        majorListView.addHeaderView(majorHeaderView);
        majorAdapter = new CollegeLinesAdapter(getHostActivity());
        majorListView.setAdapter(majorAdapter);
        // The list is disabled and not focusable, so it only displays rows and takes no taps or
        // focus.
        majorListView.setEnabled(false);
        majorListView.setFocusable(false);
        loadingContainer = view.findViewById(R.id.loading_container);
        noDataLoadingContainer = view.findViewById(R.id.nodata_loading_container);

        collegeLineContainer = view.findViewById(R.id.college_line_container);
        collegeMajorContainer = view.findViewById(R.id.college_major_container);
        collegeMajorDivider = view.findViewById(R.id.college_major_divider);
        leftAdmitProbability = (TextView) view.findViewById(R.id.left_admit_probility);
        leftProgressWheel = (ProgressWheel) view.findViewById(R.id.left_progress_admit_probility);
        leftAdmitProbabilityTip = (TextView) view.findViewById(R.id.left_admit_probility_tip);
        leftExpectLineScore = (TextView) view.findViewById(R.id.left_expect_line_score);
        leftExpectLineTip = (TextView) view.findViewById(R.id.left_expect_line_tip);

        rightAdmitProbability = (TextView) view.findViewById(R.id.right_admit_probility);
        rightProgressWheel = (ProgressWheel) view.findViewById(R.id.right_progress_admit_probility);
        rightAdmitProbabilityTip = (TextView) view.findViewById(R.id.right_admit_probility_tip);
        rightExpectLineScore = (TextView) view.findViewById(R.id.right_expect_line_score);
        rightExpectLineTip = (TextView) view.findViewById(R.id.right_expect_line_tip);

        expectScoreStripView = (ScoreStripView) view.findViewById(R.id.expect_score_stripview);
        myScoreStripView = (ScoreStripView) view.findViewById(R.id.my_score_stripview);

        rightAdmitContainer = view.findViewById(R.id.right_admit_container);
        rightSuggestContainer = view.findViewById(R.id.right_iflat_suggest_container);

        leftHistoryLineTip = (TextView) view.findViewById(R.id.left_history_line_tip);
        rightHistoryLineTip = (TextView) view.findViewById(R.id.right_history_line_tip);

        lineHistoryDivider = view.findViewById(R.id.line_history_divider);

        TextView province_view = (TextView) view.findViewById(R.id.province_view);
        String province = SignInUser.getInstance().getUserProvince();
        // The province name goes through StringUtils.stripAdministrativeSuffix before it is
        // formatted into location_des.
        province = StringUtils.stripAdministrativeSuffix(province);
        province_view.setText(getString(R.string.location_des, province));


        TextView subject_view = (TextView) view.findViewById(R.id.subject_view);
        // Subject code 1 is labelled 文科 (liberal arts); any other value is labelled 理科 (science).
        String subject = SignInUser.getInstance().getUserSubject() ==
                1 ? "文科" : "理科";
        subject_view.setText(getString(R.string.subject_des, subject));

        TextView score_view = (TextView) view.findViewById(R.id.my_score_view);
        String score = String.valueOf(SignInUser.getInstance().getUserScore());
        score_view.setText(getString(R.string.my_score_des, score));

        TextView subject_des = (TextView) view.findViewById(R.id.subject_des);
        // The same subject test picks the caption for the score-line legend.
        String subject_des_text = SignInUser.getInstance().getUserSubject() == 1 ? "文科分数线" : "理科分数线";
        subject_des.setText(subject_des_text);

        collegeLineChart = (CollegeLineChartView) view.findViewById(R.id.college_chart);
    }

    /**
     * With yiben lines present, yiben fills the left section. Then erben fills the right section
     * if erben lines exist; otherwise the right side becomes the suggestion panel. Without yiben
     * lines, erben fills the left section and the suggestion panel appears with erben colours. The
     * chart always gets the full data.
     */
    private void bindCollegeLines(CollegeLines collegeLines) {
        // Both are reset to visible on each bind because the single-section branches hide them.
        // Without the reset, a one-section result would leave them hidden on a later two-section
        // result.
        rightHistoryLineTip.setVisibility(View.VISIBLE);
        lineHistoryDivider.setVisibility(View.VISIBLE);
        if (collegeLines.yiben_lines != null && collegeLines.yiben_lines.size() > 0) {
            bindAdmitSection(collegeLines.yiben_expect_line, collegeLines.yiben_possibility, true, true);
            if (collegeLines.erben_lines != null && collegeLines.erben_lines.size() > 0) {
                rightAdmitContainer.setVisibility(View.VISIBLE);
                rightSuggestContainer.setVisibility(View.GONE);
                // isLeftSection false sends erben data to the right-hand views.
                bindAdmitSection(collegeLines.erben_expect_line, collegeLines.erben_possibility, false, false);
            } else {
                // Only yiben data exists. The right section and its history tip give way to the
                // suggestion panel. The expected-score strip takes the yiben colour, and both
                // strips are scaled against the user's province score.
                rightHistoryLineTip.setVisibility(View.GONE);
                lineHistoryDivider.setVisibility(View.GONE);
                rightAdmitContainer.setVisibility(View.GONE);
                rightSuggestContainer.setVisibility(View.VISIBLE);
                expectScoreStripView.setBarColor(getResources().getColor(R.color.yiben_color));
                expectScoreStripView.setBarTextColor(getResources().getColor(R.color.yiben_color));
                expectScoreStripView.setScore(collegeLines.yiben_expect_line, EvaluationUtils.getUserProvinceScore());
                myScoreStripView.setScore(SignInUser.getInstance().getUserScore(), EvaluationUtils.getUserProvinceScore());
            }
        } else {
            // Without yiben lines, erben data goes to the left section; isLeftSection is true
            // while isYibenSection is false.
            bindAdmitSection(collegeLines.erben_expect_line, collegeLines.erben_possibility, false, true);

            rightHistoryLineTip.setVisibility(View.GONE);
            lineHistoryDivider.setVisibility(View.GONE);
            rightAdmitContainer.setVisibility(View.GONE);
            rightSuggestContainer.setVisibility(View.VISIBLE);
            expectScoreStripView.setBarColor(getResources().getColor(R.color.erben_color));
            expectScoreStripView.setBarTextColor(getResources().getColor(R.color.erben_color));
            expectScoreStripView.setScore(collegeLines.erben_expect_line, EvaluationUtils.getUserProvinceScore());
            myScoreStripView.setScore(SignInUser.getInstance().getUserScore(), EvaluationUtils.getUserProvinceScore());
        }

        // The chart receives the whole payload every time, whichever section layout was chosen.
        collegeLineChart.setData(collegeLines, SignInUser.getInstance().getUserScore(), EvaluationUtils.getUserProvinceScore());

    }

    /**
     * isYibenSection picks the tip strings, legend drawable and colour; isLeftSection picks which
     * set of views receives them. The two flags are independent, so erben data can fill the left
     * side.
     */
    private void bindAdmitSection(int expectScore, float probility, boolean isYibenSection,
                                  boolean isLeftSection) {
        int admitProbilityTipStringResId =
                isYibenSection ? R.string.yiben_expect_probility_tip :
                        R.string.erben_expect_probility_tip;
        int expectLineTipStringResId =
                isYibenSection ? R.string.yiben_expect_line_tip :
                        R.string.erben_expect_line_tip;

        int historyLineStringResId =
                isYibenSection ? R.string.yiben_history_line_tip :
                        R.string.erben_history_line_tip;

        int rectId =
                isYibenSection ? R.drawable.yiben_rect :
                        R.drawable.erben_rect;

        int color =
                isYibenSection ? getResources().getColor(R.color.yiben_color) :
                        getResources().getColor(R.color.erben_color);

        String admitProbilityTip = getResources().getString(admitProbilityTipStringResId);
        String expectLineTip = getResources().getString(expectLineTipStringResId);
        String historyLineTip = getResources().getString(historyLineStringResId);
        Drawable rectDrawable = getResources().getDrawable(rectId);

        if (isLeftSection) {
            setProbability(leftProgressWheel, leftAdmitProbability, probility);
            leftAdmitProbabilityTip.setText(admitProbilityTip);
            leftExpectLineTip.setText(expectLineTip);

            // A negative expected line shows "--"; for example, -1 shows "--" and 532 shows "532".
            String scoreStr = expectScore < 0 ? "--" : String.valueOf(expectScore);

            leftExpectLineScore.setText(scoreStr);
            leftExpectLineScore.setTextColor(color);
            leftProgressWheel.setBarColor(color);

            leftHistoryLineTip.setText(historyLineTip);
            leftHistoryLineTip.setCompoundDrawablesWithIntrinsicBounds(rectDrawable, null, null, null);
        } else {
            setProbability(rightProgressWheel, rightAdmitProbability, probility);
            rightAdmitProbabilityTip.setText(admitProbilityTip);
            rightExpectLineTip.setText(expectLineTip);

            String scoreStr = expectScore < 0 ? "--" : String.valueOf(expectScore);

            rightExpectLineScore.setText(scoreStr);
            rightExpectLineScore.setTextColor(color);
            rightProgressWheel.setBarColor(color);

            rightHistoryLineTip.setText(historyLineTip);
            rightHistoryLineTip.setCompoundDrawablesWithIntrinsicBounds(rectDrawable, null, null, null);
        }
    }

    /**
     * A negative probability shows "--" and resets the ring to 0 without animation. Otherwise the
     * value is clamped to an int, shown with a smaller "%" sign and drawn as an angle. For
     * example, a clamped value of 73 shows "73%" with a ring of 73*360/100 = 262 degrees, since
     * integer division drops the .8.
     */
    private void setProbability(ProgressWheel progressWheel, TextView admitProbabilityTv, float probability) {
        if (probability < 0) {
            admitProbabilityTv.setText("--");
            progressWheel.setProgress(0);
            return;
        }
        int prob = EvaluationUtils.clampScore(probability);
        // Writing the clamped int back means the text and the ring angle use the same whole
        // number.
        probability = prob;

        String probabilityStr = null;
        // Any value up to and including 10, even 0, reads "<10%", while the ring still uses the
        // exact value; 10 gives 36 degrees.
        if (probability <= 10) {
            probabilityStr = "<10" + "%";
        } else {
            probabilityStr = (int) probability + "%";
        }

        SpannableString spanString = new SpannableString(probabilityStr);
        int pos = probabilityStr.indexOf("%");
        int smallTextSize = getResources().getDimensionPixelOffset(R.dimen.college_admit_probility_small_size);
        // A "%" is always present here, at index 3 for "<10%" or index 2 for "73%". The span
        // shrinks everything from the "%" to the end.
        if (pos > 0) {
            spanString.setSpan(new AbsoluteSizeSpan(smallTextSize), pos, probabilityStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            admitProbabilityTv.setText(spanString);
        } else {
            admitProbabilityTv.setText(probabilityStr);
        }
        // 百分比换算成圆环角度
        progressWheel.setProgress(((int) probability * 360) / 100, true);
    }

    /**
     * The adapter receives the list even when it is null or empty; only the header labels depend
     * on the checks below.
     */
    private void bindMajorLines(List<CollegeLines.MajorLine> majorLines) {
        majorAdapter.setMajorLines(majorLines);
        if (majorLines != null && majorLines.size() >= 1) {
            CollegeLines.MajorLine majorLine = majorLines.get(0);
            // Exactly three entries fill the year labels in reverse order: label 1 gets the year
            // of entry 2 and label 3 gets the year of entry 0. With any other count, the labels
            // keep their previous text.
            if (majorLine.lines != null && majorLine.lines.size() == 3) {
                ((TextView) majorHeaderView.findViewById(R.id.major_line1_tip)).setText(String.valueOf(majorLine.lines.get(2).year));
                ((TextView) majorHeaderView.findViewById(R.id.major_line2_tip)).setText(String.valueOf(majorLine.lines.get(1).year));
                ((TextView) majorHeaderView.findViewById(R.id.major_line3_tip)).setText(String.valueOf(majorLine.lines.get(0).year));
            }
        }
    }
}
