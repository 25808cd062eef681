/*
 * Runs a paged questionnaire. It asks the shared QuestionTestModel to load a paper, listens on the
 * EventBus for load results, sign-in and network changes, and shows the loaded questions in an
 * expandable list, PAGE_SIZE at a time. goNextPage moves forward only when every question on the
 * current page is answered; otherwise it records the page so unanswered items are highlighted. All
 * answers are joined into one id:answer string and sent in a single request. The result is saved
 * to preferences, opened in a web view and announced with an event before this screen finishes.
 */
package com.bratezo.superwish.activity.paper;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.activity.webkit.CustomWebViewActivity;
import com.bratezo.superwish.adapter.evaluation.QuestionExpandableAdapter;
import com.bratezo.superwish.adapter.evaluation.TestRecord;
import com.bratezo.superwish.bean.NetworkChangeEvent;
import com.bratezo.superwish.bean.PaperTestResultChangeEvent;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.config.AppPrefs;
import com.bratezo.superwish.fragment.recommend.RecommendFragment;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.QuestionTestModel;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.LoadDataType;
import com.bratezo.superwish.model.contact.PaperTestResult;
import com.bratezo.superwish.model.contact.QuestionInfo;
import com.bratezo.superwish.model.contact.QuestionSetPaper;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.EvaluationUtils;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试题答题页
 */
public class PersonalityTestActivity extends BaseActivity {
    /**
     * Intent extra holding the paper id; 1 and 2 select the two titled variants, and a missing
     * extra defaults to 1.
     */
    public static final String EXTRA_PAPER_TEST_ID = "paper_test_id";
    /**
     * With 200 per page, a 450-question paper has pages 0, 1 and 2, holding 200, 200 and 50
     * questions.
     */
    private static final int PAGE_SIZE = 200;               // 一页显示的题目数
    private TextView preQuestionView;                       // 上一页按钮
    private TextView nextPageView;                          // 下一页按钮
    TextView submitAnswerView;                              // 提交答案按钮
    ExpandableListView questionListView;                    // 题目列表
    private TextView currentQuestionNum;
    private TextView totalQuestionNum;
    private ProgressBar progressBar;
    /**
     * currentPage is zero-based. answeredCount drives the counter text and the progress bar
     * through updateProgress.
     */
    int currentPage = 0, answeredCount = 0;
    QuestionExpandableAdapter questionAdapter;
    QuestionSetPaper paper;
    /**
     * Membership switches the adapter to showing unanswered questions for that page; the list is
     * cleared on every Refresh load.
     */
    List<Integer> submittedPages = new ArrayList<>();   // 保存已经检查过答案的页面序号
    private int paperTestId;
    private TextView submitButton;
    View loadingContainer;
    /**
     * Set when the session check fails, so the next SignInEvent reloads. pendingLoadMore likewise
     * waits for a CONNECTED network event after a failed load-more.
     */
    boolean pendingRefresh = false;
    private boolean pendingLoadMore = false;
    private HeadBar headBar;
    /**
     * These are built during field initialisation with this, before onCreate; initViews and
     * addFooterView attach them to the header bar and buttons.
     */
    private HeadBarActionListener headBarListener = new ToolbarClickListener(this);
    private View.OnClickListener footerClickListener = new ButtonClickListener(this);

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personality_test);

        // Views and the adapter must exist before any load event can arrive, so initViews runs
        // before EventBus registration and the load call.
        initViews();

        // 注册
        EventBus.getDefault().register(this);

        // 初始化变量
        paperTestId = getIntent().getIntExtra(EXTRA_PAPER_TEST_ID, 1);     // 默认情况下，显示专业版

        headBar.setTitle(getTitle(paperTestId));

        // 初始化下载数据
        getModel().reset();

        // The model is a singleton, so it is reset and given this paper id and an event key before
        // loading; the key lets the onEvent handlers drop results posted for other papers.
        getModel().setPaperId(paperTestId);
        getModel().setEventKey(getEventKey());
        getModel().loadDataRefresh();

        // The error overlay is attached to the content root and switched to the loading state
        // until the first load completes or fails.
        addErrorView((ViewGroup) findViewById(android.R.id.content), null);

        hideErrorView();
        showErrorView(ErrorType.Loading);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Binds views and listeners. The footer is added before setAdapter, the order
     * ExpandableListView requires on older Android versions.
     */
    private void initViews() {
        currentQuestionNum = (TextView) findViewById(R.id.current_question_num);
        totalQuestionNum = (TextView) findViewById(R.id.total_question_num);
        progressBar = (ProgressBar) findViewById(R.id.question_progress);
        questionListView = (ExpandableListView) findViewById(R.id.question_list_view);
        headBar = (HeadBar) findViewById(R.id.personality_test_headbar);
        ((HeadBar) findViewById(R.id.personality_test_headbar))
                .setOnHeadBarClickListener(headBarListener);
        loadingContainer = findViewById(R.id.loading_container);

        // The standalone submit button shares footerClickListener with the footer's buttons.
        submitButton = (TextView) findViewById(R.id.testactivity_submit);
        submitButton.setOnClickListener(footerClickListener);

        // 加入列表页面尾部View，来实现分页显示
        addFooterView();

        questionAdapter = new QuestionExpandableAdapter(this);
        questionListView.setAdapter(questionAdapter);
        questionListView.setOnGroupExpandListener(new GroupExpandListener(this));
        questionListView.setOnGroupClickListener(new GroupClickListener(this));
        questionListView.setOnChildClickListener(new ChildClickListener(this));
    }

    /**
     * After a sign-in that followed an expired session, resumes the rejected load: a full refresh
     * if nothing is loaded yet, otherwise the next chunk.
     */
    public void onEvent(SignInEvent event) {
        if (pendingRefresh) {
            pendingRefresh = false;
            if (getModel().getCurrentSize() < 1)
                getModel().loadDataRefresh();
            else
                getModel().loadDataMore();
        }
    }

    /**
     * Retries a load-more that failed earlier once the connection returns, but only if more data
     * remains, no load is running and a first chunk already exists.
     */
    public void onEvent(NetworkChangeEvent event) {
        if (NetworkInfo.State.CONNECTED.equals(event.state)) {
            if (pendingLoadMore) {
                pendingLoadMore = false;
                if (getModel().hasMore() && !getModel().isLoading() && getModel().getCurrentSize() > 0) {
                    getModel().loadDataMore();
                }
            }
        }
    }

    /**
     * Ignores events carrying another key, and results with no body, so loads for other papers on
     * the shared model do not touch this screen.
     */
    public void onEvent(LoadDataCompletedEvent event) {
        if (event == null || getEventKey() == null || !getEventKey().equals(event.getEventKey()) || getModel().getResult() == null) {
            return;
        }

        pendingRefresh = false;

        // When the status code is handled as an expired session, pendingRefresh is set to wait for
        // SignInEvent and nothing is rendered.
        if (SessionExpiryHelper.handleStatusCode(this, getModel().getResult().getStatus(), getModel().getResult().getErrorInfo())) {
            pendingRefresh = true;
            return;
        }

        // paper is replaced for every event type, but only Refresh resets the progress and redraws
        // page 0.
        paper = getModel().getResult();
        switch (event.getType()) {
            case Refresh:
                submittedPages.clear();
                if (paper == null) {
                    showErrorView(ErrorType.NoData);
                } else {
                    int totalCount = paper.getTotalCount();
                    totalQuestionNum.setText(String.valueOf(totalCount));
                    // setMax is skipped for a zero count, so the bar keeps its previous maximum.
                    if (totalCount > 0) {
                        progressBar.setMax(paper.getTotalCount());
                    }
                    answeredCount = 0;
                    updateProgress();
                    showPage(0);
                    hideErrorView();
                }
                break;

            // A loaded chunk is not shown here; the next showPage call picks it up through
            // getPageQuestions.
            case LoadMore:
                hideErrorView();
                break;

            default:
                hideErrorView();
                break;
        }

    }

    public void onEvent(LoadDataErrorEvent event) {
        if (event == null || getEventKey() == null || !getEventKey().equals(event.getEventKey())) {
            return;
        }

        // A failed first load replaces the screen with a network error view; a failed load-more is
        // remembered and retried by the NetworkChangeEvent handler.
        if (event.getType() == LoadDataType.Refresh) {
            showErrorView(ErrorType.NetworkNotAvailable);
        } else {
            pendingLoadMore = true;
        }
    }

    /**
     * Copies answeredCount into the counter text and the progress bar, so callers must update
     * answeredCount first.
     */
    final void updateProgress() {
        currentQuestionNum.setText(String.valueOf(answeredCount));
        progressBar.setProgress(answeredCount);
    }

    /**
     * Shows the given page only if its questions are already downloaded. Otherwise it starts a
     * load-more and shows a no-connection toast without switching pages.
     */
    final void showPage(int pageNumber) {
        // 页面上一页下一页按钮的显示
        if (paper != null && pageNumber < getPageCount()) {
            // 显示指定的页面题目
            List<QuestionInfo> questions = getPageQuestions(pageNumber);
            // A null or empty slice means the page is not fully loaded yet, so currentPage keeps
            // its old value.
            if (questions == null || questions.size() < 1) {
                pendingRefresh = false;
                if (getModel().hasMore() && !getModel().isLoading()) {
                    // 如果有更多而且没有开始加载更多数据的话，才开始加载
                    getModel().loadDataMore();
                }
                showToastWithType(R.string.no_internet_available, ToastType.ERROR);
            } else {
                currentPage = pageNumber;

                // 计算页面上的第一题的序号
                int startIndex = currentPage * PAGE_SIZE + 1;

                questionAdapter.setStartIndex(startIndex);

                questionAdapter.setQuestions(questions);

                // Must run after currentPage is updated, because it looks up the new page in
                // submittedPages.
                refreshCheckedState();

                // 展开第一组
                if (questionAdapter.getGroupCount() > 0) {
                    questionListView.expandGroup(0);
                    questionListView.setSelection(0);
                }

                // 设置底下的上一页、下一页、提交答案按钮的状态
                preQuestionView.setEnabled(currentPage > 0);

                // On a one-page paper, page 0 is also the last page, so submit shows at once and
                // the previous-page button stays disabled.
                if (pageNumber == getPageCount() - 1) {
                    // 如果是最后一页，就显示提交答案按钮
                    submitAnswerView.setVisibility(TextView.VISIBLE);
                    nextPageView.setVisibility(TextView.GONE);
                } else {
                    // 如果不是最后一页，就显示下一页按钮
                    submitAnswerView.setVisibility(TextView.GONE);
                    nextPageView.setVisibility(TextView.VISIBLE);
                }
            }
        } else {
            // A missing paper or an out-of-range page clamps currentPage to the last page index,
            // which is -1 when there is no paper.
            currentPage = getPageCount() - 1;
        }

    }

    /**
     * Returns the questions for one page, or null while that slice is not fully downloaded.
     * Example: totalCount 450, currentSize 400, page 2 gives start 400 and end 599, clamped to
     * 449; since 449 >= 400 it returns null until more questions load.
     */
    private List<QuestionInfo> getPageQuestions(int pageNum) {
        List<QuestionInfo> list = new ArrayList<>();
        int startIndex = pageNum * PAGE_SIZE;   // 起始题目下标
        int endIndex = startIndex + PAGE_SIZE - 1;
        if (endIndex >= paper.getTotalCount()) {  // 防止最后一页题目不足pageSize
            endIndex = paper.getTotalCount() - 1;
        }

        // 如果所需的题目数据超出目前已下载的范围，抛弃此次更新
        if (endIndex < startIndex || endIndex >= paper.getCurrentSize()) {
            return null;
        }

        for (int i = startIndex; i <= endIndex; i++) {
            list.add(paper.questions.get(i));
        }

        return list;
    }

    /**
     * Appends the variant label for paper ids 1 and 2; any other id keeps the base title.
     */
    private String getTitle(int type) {
        String baseTitle = getResources().getString(R.string.view_shared_headbar_personality_test_enter_title);

        switch (type) {

            case 1:
                baseTitle += "（专业版）";
                break;
            case 2:
                baseTitle += "（简易版）";
                break;
            default:
                break;
        }

        return baseTitle;
    }

    /**
     * Uses the same id mapping as getTitle but without the base text; any other id gives an empty
     * name.
     */
    private String getPaperName(int type) {
        String baseName = "";
        if (type == 1) {
            baseName = "专业版";
        } else if (type == 2) {
            baseName = "简易版";
        }
        return baseName;
    }

    private int getPageCount() {
        // Ceiling division in float: 450 questions give ceil(2.25) = 3 pages, while 400 give
        // exactly 2.
        return paper == null ? 0 : (int) Math.ceil(paper.getTotalCount() * 1.0f / PAGE_SIZE);
    }

    private String getEventKey() {
        // The paper id is part of the key, so different papers loading through the shared model
        // get distinct keys.
        return RecommendFragment.class.getSimpleName() + paperTestId;
    }

    final void expandLastGroup() {
        // Expands and scrolls to the group index returned by firstUnansweredIndex;
        // GroupExpandListener then collapses the others.
        int pos = questionAdapter.firstUnansweredIndex();
        questionListView.expandGroup(pos);
        questionListView.setSelection(pos);
    }

    /**
     * The adapter highlights unanswered questions only on pages the user has already tried to
     * leave, so a fresh page starts without warnings.
     */
    final void refreshCheckedState() {
        if (questionAdapter != null) {
            boolean flag = submittedPages.contains(currentPage);
            questionAdapter.setShowUnanswered(flag);
        }
    }

    /**
     * The add runs before showPage, so it records the page the next-page attempt was made from.
     */
    final void goNextPage() {
        if (questionAdapter.isAllAnswered()) {
            if (!submittedPages.contains(currentPage)) {
                submittedPages.add(currentPage);
            }
            // showPage leaves currentPage unchanged if the next page is not downloaded yet, while
            // this page stays recorded.
            showPage(currentPage + 1);
        } else {
            // An incomplete page is recorded too, so the unanswered highlighting stays on when the
            // user returns to it. This add has no duplicate check, so repeated attempts add the
            // page again, which contains() tolerates.
            submittedPages.add(currentPage);
            refreshCheckedState();
            expandLastGroup();

            showToastWithType(R.string.cannot_next_page, ToastType.ATTENTION);
        }
    }

    final QuestionTestModel getModel() {
        // Every call returns the same singleton, so its state outlives this activity; onCreate
        // resets it before each load.
        return QuestionTestModel.getInstance();
    }

    private void addFooterView() {
        // Inflated with no parent. Its previous, next and submit buttons share footerClickListener
        // before the footer is appended to the list.
        View footer = LayoutInflater.from(this).inflate(R.layout.question_list_footer_view, null);

        // 默认不显示底部栏
        footer.setVisibility(View.GONE);

        preQuestionView = (TextView) footer.findViewById(R.id.pre_question);
        preQuestionView.setOnClickListener(footerClickListener);

        nextPageView = (TextView) footer.findViewById(R.id.next_page);
        nextPageView.setOnClickListener(footerClickListener);

        submitAnswerView = (TextView) footer.findViewById(R.id.submit_answer);
        submitAnswerView.setOnClickListener(footerClickListener);

        questionListView.addFooterView(footer);

        // 默认第一页，上一页按钮不可用
        preQuestionView.setEnabled(false);
        // The initial button state matches page 0 of a multi-page paper; showPage adjusts it after
        // the first load.
        submitAnswerView.setVisibility(View.GONE);
    }

    final void submitAnswers() {
        String userAnswerStr = buildAnswerString();
        // Nothing is sent when no question has an answer; with no network, only a toast is shown.
        if (!TextUtils.isEmpty(userAnswerStr)) {

            if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {

                showToastWithType(R.string.no_internet_available, ToastType.ERROR);
            } else {
                // 加载动画
                loadingContainer.setVisibility(View.VISIBLE);

                TestResultListener listener = new TestResultListener(this);
                TestErrorListener errorListener = new TestErrorListener(this);
                // The answer string is placed in the URL template together with the paper id, the
                // session id and the paper version.
                String url = String.format(ApiUrls.urlPaperUpAnalysis, String.valueOf(paperTestId),
                        userAnswerStr, SignInUser.getInstance().getSessionId(), String.valueOf(paper.version));
                GsonRequest<PaperTestResult> request =
                        new GsonRequest<>(1,
                                url, PaperTestResult.class, null, listener, errorListener);

                // The submit button is disabled before the request is queued, so another tap
                // cannot start a second upload while this one runs.
                submitAnswerView.setEnabled(false);
                RequestManager.addToQueue(request, this);
            }
        }
    }

    final void showUploadError(){
        showToastTextWithType("上传答案失败", ToastType.ERROR);
    }

    @Override
    protected void refreshData() {
        getModel().loadDataRefresh();
    }

    /**
     * Joins the answered questions in list order as id:answer pairs separated by commas and skips
     * unanswered ones. Example: questions 3 and 5 answered A and B give "3:A,5:B". A null paper, a
     * null list or a zero total gives an empty string.
     */
    private String buildAnswerString() {
        String userAnswerStr;

        if (paper == null || paper.questions == null || paper.getTotalCount() < 1) {
            userAnswerStr = "";
        } else {
            StringBuilder answerBuilder = new StringBuilder("");
            boolean isFirstQuestion = true;
            for (QuestionInfo questionInfo : paper.questions) {
                if (!TextUtils.isEmpty(questionInfo.user_answer)) {
                    if (isFirstQuestion) { // 第一道题用这种方式拼接，不需要再加逗号
                        isFirstQuestion = false;
                        answerBuilder.append(questionInfo.question_id + ":" + questionInfo.user_answer);
                    } else {
                        answerBuilder.append("," + questionInfo.question_id + ":" + questionInfo.user_answer);
                    }
                }
            }
            userAnswerStr = answerBuilder.toString();
        }

        return userAnswerStr;
    }

    /**
     * Saves the result as this paper's latest TestRecord, opens it in the web view, posts
     * PaperTestResultChangeEvent so the entry screen reloads its history, then finishes this
     * screen.
     */
    void openResult(PaperTestResult result) {
        Intent intent = new Intent(this, CustomWebViewActivity.class);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", EvaluationUtils.getEvaluationTitle(paperTestId));
        intent.putExtra("BUNDLE_CUSTOM_PAPER_TEST", true);

        // The record is stored before the web view starts. Its timestamp is what the entry screen
        // uses to put the newer result first.
        TestRecord record = new TestRecord(paperTestId, getPaperName(paperTestId), System.currentTimeMillis(), result.result_url, result.share_url);
        AppPrefs.getInstance(getApplicationContext()).savePaperTestResult(record, paperTestId);

        // Null URLs are left out of the intent rather than sent as null extras.
        if (result.result_url != null)
            intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", result.result_url);

        if (result.share_url != null)
            intent.putExtra("BUNDLE_CUSTOM_SHARE_URL", result.share_url);

        intent.putExtra("BUNDLE_CUSTOM_PAPERTEST_ID", paperTestId);

        startActivity(intent);

        EventBus.getDefault().post(new PaperTestResultChangeEvent());

        // 打开结果之后，结束当前答题页面
        finish();
    }

}
