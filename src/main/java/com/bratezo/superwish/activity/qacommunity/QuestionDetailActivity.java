/*
 * Shows one question and its answers. The question comes from the post selected in GlobalData, and
 * its answers are loaded by the shared QAQuestionDetailModel singleton. Load results arrive
 * through onEvent and are dropped unless their key matches this question. Separate listener
 * classes in this package reach the package-visible fields and final methods to follow, scroll to
 * top, sort, report or delete. Changes to answers made elsewhere arrive as events that patch the
 * adapter in place. A successful load copies the praise and view counters back onto the selected
 * post.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.base.RefreshLoadMoreListActivity;
import com.bratezo.superwish.adapter.qacommunity.PostCommentListAdapter;
import com.bratezo.superwish.bean.DeletePostCommentEvent;
import com.bratezo.superwish.bean.DeletePostEvent;
import com.bratezo.superwish.bean.PostSendSuccessEvent;
import com.bratezo.superwish.bean.UpdatePostCommentEvent;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.QAQuestionDetailModel;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostCommentData;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.model.contact.PostReplyInfo;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.PostUtils;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.qacommunity.PostActionCallback;
import com.bratezo.superwish.view.qacommunity.PostCallback;
import com.bratezo.superwish.view.qacommunity.PostCommentCallback;
import com.bratezo.superwish.view.widget.HeadBar;

import de.greenrobot.event.EventBus;

public class QuestionDetailActivity extends RefreshLoadMoreListActivity<PostCommentData> implements View.OnClickListener, PostActionCallback, PostCommentCallback {

    /**
     * Read from GlobalData in onCreate. When null, no more button is set and the event key has no
     * id suffix.
     */
    Post post;
    /**
     * The latest model result, replaced on every completed load; the follow listeners read and
     * flip its post.followed flag.
     */
    PostCommentData commentData;
    /**
     * Created once in initViews and wired to this activity for reply actions and deletions.
     */
    PostCommentListAdapter answerAdapter;

    /**
     * Package-visible so FollowClickListener and FollowRequestCallback can disable, re-enable and
     * redraw it.
     */
    ImageView followButton;
    View toTopButton;

    private HeadBar headBar;
    /**
     * Overlay shown while answers are re-sorted; any completed or failed load for this key hides
     * it.
     */
    private View loadingView;

    /**
     * Sets the same sort type on the model and the adapter so the fetched order and the adapter's
     * display agree, then reloads; loadingView stays visible until a load event for this key
     * arrives.
     */
    final void sortAnswers(int sortType) {
        loadingView.setVisibility(View.VISIBLE);
        QAQuestionDetailModel.getInstance().setSortType(sortType);
        this.answerAdapter.setSortType(sortType);
        this.refreshData();
    }

    private void setupViews() {

        /*
         * 开始回答按钮
         */
        this.findViewById(R.id.questiondetail_start_answer).setOnClickListener(this);
        /*
         * toolbar
         */
        headBar = (HeadBar) this.findViewById(R.id.question_detail_headbar);
        /*
         * 关注按钮
         */
        followButton = (ImageView) this.findViewById(R.id.questiondetailactivity_follow);
        followButton.setOnClickListener( new FollowClickListener(this) );

        // The more button appears only when there is a post, since reporting and deleting use its
        // id.
        if (post != null) {
            headBar.setRightButtonType(HeadBar.RIGHT_TYPE_MORE);
        }
        headBar.setOnHeadBarClickListener( new QuestionToolbarListener(this));
        /*
         * 返回top按钮
         */
        toTopButton = this.findViewById(R.id.to_top_btn);
        // Field initialisers ran when the object was built, so this listener is already non-null
        // here.
        toTopButton.setOnClickListener(this.toTopClickListener);
        listView.setDelegateOnScrollListener(new QuestionScrollListener(this));
        loadingView = findViewById(R.id.answer_loading_view_container);
        loadingView.setOnClickListener( new QuestionClickListener(this));
        // Has no effect until a load sets commentData with a post; each successful load calls it
        // again.
        updateFollowButton();
    }

    final void updateFollowButton() {
        if (commentData != null && commentData.post != null) {
            followButton.setImageResource(commentData.post.followed ? R.drawable.ic_guanzhu_ed : R.drawable.ic_guanzhu_normal);
        }
    }

    /*
     * 举报问题
     */
    final void reportPost() {
        // With no network it only shows an error tip and sends nothing.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastHelper.getInstance().showTypedTipRes(this, R.string.no_internet_available, ToastType.ERROR);
        } else {
            // The tip appears as soon as the report is sent, before any reply.
            ToastHelper.getInstance().showTypedTipRes(this, R.string.coffeehouse_report_toast_text, ToastType.ATTENTION);
            PostUtils.reportPost(this, this.post.getPostID(), new QuestionCallbackEmpty(this));
        }
    }

    /*
     * 删除问题
     */
    final void deletePost() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastHelper.getInstance().showTypedTipRes(this, R.string.no_internet_available, ToastType.ERROR);
        } else {
            // The result of the deletion is handled by QuestionDeleteCallback.
            PostUtils.deletePost(this, this.post.getPostID(), new QuestionDeleteCallback(this));
        }
    }

    final void openOwnerProfile() {
        if (this.post != null) {
            // Shows the report/delete dialog for the post's owner; the choice goes to
            // QuestionMoreClickListener.
            DialogHelper.showReportDeleteDialog(this, true, this.post.owner, new QuestionMoreClickListener(this));
        }
    }

    @Override
    public void onReplyAction(int action, Post post, PostCommentInfo commentInfo, PostReplyInfo replyInfo) {
        // Action 3 opens the answer detail for the comment; action 2 only logs a like or unlike
        // event from commentInfo.praised; every other code is ignored.
        if (action == 3) {
            if (commentInfo != null) {
                ActivityNavigator.openAnswerDetail(this, commentInfo);
                SuperwishApplication.getAnalytics().onEvent("Answer");
            }

        } else if (action == 2) {
            if (commentInfo != null) {
                SuperwishApplication.getAnalytics().onEvent(commentInfo.praised ? "AnswerLike" : "AnswerUnlike");
            }
        }
    }

    /*
     * 删除回答
     */
    @Override
    public void onCommentSelected(PostCommentInfo commentInfo) {
        answerAdapter.removeComment(commentInfo);
        boolean isLast = false;
        int uid = SignInUser.getInstance().getUid();
        if (commentData != null && commentData.comments != null) {
            // isLast is true only when post.commented is exactly one more than the loaded comment
            // count and no loaded comment has the signed-in uid. Example: commented 5 with 4
            // loaded comments, none by the user, gives true; one of them by the user gives false.
            // With no comment data it stays false.
            isLast = this.post.commented == commentData.comments.size() + 1;
            for (int i = 0; i < commentData.comments.size(); i++) {
                if (commentData.comments.get(i).user_id == uid) {
                    isLast = false;
                    break;
                }
            }
        }
        // The removed comment, the post and this flag are handed to PostUtils together.
        PostUtils.removeCurrentUserAnswer(post, commentInfo, isLast);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qa_question_detail;
    }

    @Override
    protected int getListViewId() {
        return R.id.question_answer_listview;
    }

    @Override
    protected BaseAdapter createAdapter() {
        return answerAdapter;
    }

    @Override
    protected void initViews() {
        // The null check keeps the same adapter, and its listeners, if initViews runs again.
        if (answerAdapter == null) {
            answerAdapter = new PostCommentListAdapter(this);
            answerAdapter.setOnActionOperatorListener(this);
            answerAdapter.setDeleteCommentListener(this);
            // deleteCallback is declared at the end of the class but is set when the object is
            // built, so it is non-null here.
            answerAdapter.setOnMoreOperationListener(deleteCallback);
            // Sort 0 matches the model's sort type set in initData, so the first page and the
            // adapter agree.
            answerAdapter.setSortType(0);
            answerAdapter.setSortActionListener(new QuestionRankListener( this ));
        }
        // The same text is used for both refresh tips.
        listView.setRefreshTips(getResources().getString(
                (R.string.qacommunity_refresh_info)),
                getResources().getString(R.string.qacommunity_refresh_info));
        listView.setAdapter(answerAdapter);
    }

    @Override
    protected ModelBase<PostCommentData> getModel() {
        return QAQuestionDetailModel.getInstance();
    }

    @Override
    protected void initData() {
        QAQuestionDetailModel.getInstance().setEventKey(getEventKey());
        // Requires post to be non-null, since its id selects which question the model loads.
        QAQuestionDetailModel.getInstance().setPostId(post.post_id);
        QAQuestionDetailModel.getInstance().setSortType(0);
    }

   @Override
    public void onClick(View view) {
        switch (view.getId()) {
             case R.id.questiondetail_start_answer:
                ActivityNavigator.openQAPublishWithLogin(this, this.post);
                SuperwishApplication.getAnalytics().onEvent("AnswerThisQuestion");
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so post is already set when overridden hooks such as initData
        // and getEventKey run.
        this.post = GlobalData.getInstance().getSelectedPost();
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // Clears the selection so a later screen does not pick up this question. A screen made
        // anew for a configuration change reads it again, so it stays then.
        if (!isChangingConfigurations()) {
            GlobalData.getInstance().setSelectedPost(null);
        }
        super.onDestroy();
    }


    public void onEvent(DeletePostCommentEvent evt) {
        this.answerAdapter.removeComment(evt.commentInfo);
    }

    public void onEvent(PostSendSuccessEvent evt) {
        if (evt != null && evt.postCommentInfo != null) {
            // The handling is posted to the application's handler, so it runs after this event
            // call returns rather than inside it.
            SuperwishApplication.getMainHandler().post(new PostSendSuccessRunnable(this, evt));
        }
    }

    public void onEvent(UpdatePostCommentEvent evt) {
        if (evt != null && evt.commentInfo != null) {
            answerAdapter.updateComment(evt.commentInfo);
        }
    }

    @Override
    public void onEvent(LoadDataCompletedEvent evt) {
        // Load events from the shared model that carry another question's key are ignored.
        if (evt == null || !getEventKey().equals(evt.getEventKey())) {
            return;
        }
        // Hidden for every load type, whichever branch follows.
        loadingView.setVisibility(View.GONE);
        switch (evt.getType()) {
            case LoadFromCache:
                break;
            case LoadMore:
                listView.setHas(getModel().hasMore() ? 1 : 0);
                break;
            case Refresh:
                // Unlike LoadMore, a refresh does not update the has-more flag here.
                listView.showPullToRefreshMore();
                break;
            default:
                break;
        }
        // Replaced before the status checks, so the follow listeners see this result even when an
        // error view follows.
        this.commentData = getModel().getResult();
        if (this.commentData != null) {
            // The session check runs first. When it reports a handled status, the list is scrolled
            // to the top, made invisible (it keeps its layout space) and covered by the network
            // error view.
            if (SessionExpiryHelper.handleStatusCode(listView.getContext(), commentData.getStatus(), commentData.getErrorInfo())) {
                listView.smoothScrollToPosition(0);
                listView.setVisibility(View.INVISIBLE);
                showErrorView(ErrorType.NetworkNotAvailable);
            } else if (this.commentData.isSeccuss() && this.commentData.post != null) {
                hideErrorView();
                if (this.commentData.post != null && this.post != null) {
                    // Copies the fresh praise and view counts onto the post this screen was opened
                    // with.
                    this.post.praise_count = this.commentData.post.praise_count;
                    this.post.scan_count = this.commentData.post.scan_count;
                }
                this.answerAdapter.setData(commentData);
                this.listView.setVisibility(View.VISIBLE);
                this.updateFollowButton();
            } else if (this.commentData.isDeleted()) {
                showErrorView(ErrorType.Delete);
                // Broadcasts the deletion with this screen's post so other subscribers can drop
                // it.
                EventBus.getDefault().post(DeletePostEvent.build(this.post));
            }
        } else {
            // A null result hides the list entirely and shows the not-found view.
            this.listView.setVisibility(View.GONE);
            showErrorView(ErrorType.NotFound);
        }
    }

    @Override
    public void onEvent(LoadDataErrorEvent evt) {
        if (evt == null || !getEventKey().equals(evt.getEventKey())) {
            return;
        }
        this.loadingView.setVisibility(View.GONE);
        // The loading overlay is hidden before this guard, so it goes away even without a list.
        if (listView == null) {
            return;
        }
        switch (evt.getType()) {
            case LoadFromCache:
                // Clears the flag the base class uses to track a cache load.
                loadingFromCache = false;
                break;
            case LoadMore:
                listView.setHas(getModel().hasMore() ? 1 : 0);
                // A tip appears only when the network is down; other load-more failures are
                // silent.
                if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
                    showMessageWithType(R.string.no_internet_available, ToastType.ERROR);
                }
                break;
            case Refresh:
                listView.showPullToRefreshMore();
                listView.setVisibility(View.VISIBLE);
                // With no answers shown, the whole-screen error view appears; otherwise the
                // answers stay and only a tip is shown.
                if (answerAdapter.getCount() <= 0) {
                    showErrorView(ErrorType.NetworkNotAvailable);
                } else {
                    showMessageWithType(R.string.no_internet_available, ToastType.ERROR);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        // Rows that are not PostCommentInfo items do nothing when tapped.
        if (o instanceof PostCommentInfo) {
            ActivityNavigator.openAnswerDetail(this, (PostCommentInfo) o);
            SuperwishApplication.getAnalytics().onEvent("Answer");
        }
    }

    @Override
    protected boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    protected String getEventKey() {
        // Keyed per question so each question screen gets only its own events; e.g. post_id 42
        // gives "QuestionDetailActivity42".
        return QuestionDetailActivity.class.getSimpleName() + (post == null ? "" : post.post_id);
    }


    /**
     * Passed to the adapter as its more-operations listener.
     */
    private PostCallback deleteCallback = new DeletePostCallback(this);

    /*
     * 用于点击按钮跳到列表顶部
     */
    private View.OnClickListener toTopClickListener = new ToTopClickListener( this );

}
