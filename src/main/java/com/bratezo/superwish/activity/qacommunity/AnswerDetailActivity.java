/*
 * Shows one comment on a post with its list of replies, and lets the user reply to, praise, report
 * or delete those replies. onCreate reads the selected post, comment and reply from GlobalData
 * before calling super.onCreate. It closes the screen when the post or comment is missing.
 * initData points the shared QAReplyDetailModel singleton at that post and comment. Load results
 * come back through onEvent(LoadDataCompletedEvent), filtered by this screen's event key, and fill
 * the ReplyListAdapter. Praise, reply-count and top-reply changes are broadcast as
 * UpdatePostCommentEvent so other screens stay in sync. Sent and deleted replies arrive as
 * EventBus events and update the adapter and comment locally.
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
import com.bratezo.superwish.adapter.qacommunity.ReplyListAdapter;
import com.bratezo.superwish.bean.DeletePostCommentEvent;
import com.bratezo.superwish.bean.DeletePostEvent;
import com.bratezo.superwish.bean.DeletePostReplyEvent;
import com.bratezo.superwish.bean.PostReplySendSuccessEvent;
import com.bratezo.superwish.bean.UpdatePostCommentEvent;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.QAReplyDetailModel;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.ModelBase;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.model.contact.PostReplyData;
import com.bratezo.superwish.model.contact.PostReplyInfo;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.PostUtils;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.qacommunity.PostActionCallback;
import com.bratezo.superwish.view.qacommunity.PostCommentCallback;
import com.bratezo.superwish.view.qacommunity.PostInputBoxCallback;
import com.bratezo.superwish.view.qacommunity.PostInputBoxView;

import de.greenrobot.event.EventBus;

/**
 * Title:评论回复列表
 */
public class AnswerDetailActivity extends RefreshLoadMoreListActivity<PostReplyData> implements
        AdapterView.OnItemLongClickListener, PostInputBoxCallback, PostActionCallback,
        PostCommentCallback {
    /**
     * Bottom input box. It starts in comment mode aimed at the comment and is switched to reply
     * mode by onItemClick and onReplyAction.
     */
    PostInputBoxView inputBox;

    private View commentAddImgContainer;

    private ImageView addImageView;
    private View dimBackground;
    /**
     * Selection copied from GlobalData in onCreate. A full refresh replaces comment with the
     * server's copy; otherwise only its praise and reply fields are changed in place.
     */
    Post post;
    PostCommentInfo comment;
    PostReplyInfo reply;
    ReplyListAdapter adapter;
    View toTopButton;

    //是不是全量刷新（完整界面刷新，包括 comment部分， replys）
    private boolean isFullRefresh = false;

    private View.OnClickListener toTopListener = new AnswerBackToTopListener(this);
    /**
     * Returns the adapter built in initViews, so it is null if the base class asks for it before
     * initViews has run.
     */
    @Override
    protected BaseAdapter createAdapter() {

        return adapter;
    }

    @Override
    protected boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    protected int getListViewId() {

        return R.id.replay_more_listview;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qa_answer_detail;
    }

    @Override
    protected void initViews() {
        // The adapter is built only once, and this activity is both its operator and delete
        // listener. A repeated initViews call just reattaches the existing adapter.
        if (adapter == null) {
            adapter = new ReplyListAdapter(AnswerDetailActivity.this);
            adapter.setOperatorListener(this);
            adapter.setDeleteListener(this);
        }
        listView.setAdapter(adapter);
        listView.setDelegateOnScrollListener(new AnswerScrollListener(this));
    }

    @Override
    protected ModelBase<PostReplyData> getModel() {
        return QAReplyDetailModel.getInstance();
    }

    @Override
    protected void initData() {
        // Tags the model's load events with this screen's key, which both onEvent load handlers
        // check. If post or comment is null, the model keeps whatever target it had before.
        QAReplyDetailModel.getInstance().setEventKey(getEventKey());
        if (post != null && comment != null) {
            // A positive replied_id selects the four-argument setData with the extra id and true
            // flag; zero or negative uses the two-argument form.
            if (comment.replied_id > 0) {
                QAReplyDetailModel.getInstance().setData(post.post_id, comment.comment_id, comment.replied_id,true);
            } else {
                QAReplyDetailModel.getInstance().setData(post.post_id, comment.comment_id);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The selection is read before super.onCreate runs, so the fields are already set for
        // everything that runs during it.
        post = GlobalData.getInstance().getSelectedPost();
        comment = GlobalData.getInstance().getSelectedCommentInfo();
        reply = GlobalData.getInstance().getSelectedReplyInfo();
        super.onCreate(savedInstanceState);
        // Returning here skips getContentView, so inputBox, dimBackground and toTopButton stay
        // unbound.
        if (post == null || comment == null) {
            finish();
            return;
        } else {
            getContentView();
        }


    }
    /**
     * Binds the input box, dim layer and to-top button, and wires list clicks. It uses the base
     * class's listView, so it must run after super.onCreate.
     */
    private void getContentView(){
        inputBox = (PostInputBoxView) findViewById(R.id.answer_detail_input_box);
        commentAddImgContainer = findViewById(R.id.comment_addimg_container);
        dimBackground = findViewById(R.id.answer_detail_bg_dim);
        addImageView = (ImageView) findViewById(R.id.image_add_imageview);
        //inputbox
        inputBox.setCommentMode(post, comment);
        inputBox.setInputViewOnClickListener(this);
        listView.setRefreshTips(getResources().getString(R.string.qacommunity_refresh_info)
                , getResources().getString(R.string.qacommunity_refresh_info));
        listView.setOnItemLongClickListener(this);
        // The dim layer is clickable only while setInputEnabled(true) has shown it.
        dimBackground.setOnClickListener(new AnswerDetailClickListener(this));
        toTopButton = findViewById(R.id.to_top_btn);
        toTopButton.setOnClickListener(toTopListener);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the selected comment is cleared; the selected post and reply stay in GlobalData.
        GlobalData.getInstance().setSelectedCommentInfo(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only reply rows retarget the input box; rows whose item is not a PostReplyInfo, or is
        // null, are ignored.
        Object selected = parent.getItemAtPosition(position);
        if (selected != null && selected instanceof PostReplyInfo) {
            inputBox.setReplyMode(comment, (PostReplyInfo) selected);
            inputBox.showKeyboard();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        if (o instanceof PostReplyInfo) {
            PostReplyInfo replyData = (PostReplyInfo) o;
            // Opens the report/delete dialog for this reply, passing the reply's owner. The false
            // return reports the long click as not consumed.
            DialogHelper.showReportDeleteDialog(this, true, replyData.owner, new ReplyMoreClickListener(this, replyData));
        }
        return false;
    }


    @Override
    public void onEvent(LoadDataCompletedEvent event) {
        // The model is a singleton, so events carrying another screen's key are dropped here.
        if (event == null || !getEventKey().equals(event.getEventKey())) {
            return;
        }
        switch (event.getType()) {
            case LoadMore://加载完成
                listView.setHas(getModel().hasMore() ? 1 : 0);
                break;
            case Refresh:
                listView.showPullToRefreshMore();
                break;
            default:
                break;
        }
        // The result is read from the model for every event type, after the list footer state has
        // been updated.
        PostReplyData replyData = getModel().getResult();
        if (replyData != null) {
            // When the session helper handles the status code, the list is scrolled to the top and
            // hidden, and the network error view is shown instead of any data.
            if (SessionExpiryHelper.handleStatusCode(this, replyData.getStatus(), replyData.getErrorInfo())) {
                listView.smoothScrollToPosition(0);
                listView.setVisibility(View.INVISIBLE);
                showErrorView(ErrorType.NetworkNotAvailable);
            } else if (replyData.isSeccuss()) {
                // A full refresh adopts the server's comment and its first reply. Otherwise the
                // existing comment object is kept and only praise_count and praised are copied
                // over.
                if (isFullRefresh) {
                    if (GlobalData.getInstance().isShowInput()) {
                        inputBox.showKeyboard();
                    }
                    comment = replyData.comment;
                    if (replyData.replys != null && replyData.replys.size() > 0) {
                        reply = replyData.replys.get(0);
                    }
                }else {
                    if (replyData.comment != null) {
                        comment.praise_count = replyData.comment.praise_count;
                        comment.praised = replyData.comment.praised;
                    }
                }
                adapter.setData(replyData);
                adapter.setComment(comment, post);
                listView.setVisibility(View.VISIBLE);
                // The input is reopened 300 ms later through the main handler whenever GlobalData
                // asks for it.
                if (GlobalData.getInstance().isShowInput()) {
                    SuperwishApplication.getMainHandler().postDelayed(new AnswerShowInputRunnable(this)
                            , 300);
                }
                comment.reply_total = replyData.comment.reply_total;

                // The comment's embedded replies are rebuilt from the adapter's top replies before
                // broadcasting, so listeners see the same replies this list shows.
                if(comment!=null){
                    comment.clearAllReplya();
                    comment.addReplays(adapter.getTopReplies());
                    EventBus.getDefault().post(UpdatePostCommentEvent.build(comment));
                }
                hideErrorView();
            } else if (replyData.isPostDeleted()) {// 任务已经被删除，无法继续操作
                EventBus.getDefault().post(DeletePostEvent.build(post));
                ActivityNavigator.openQACommunityHome(AnswerDetailActivity.this);
                ToastHelper.getInstance().showTypedTipRes(AnswerDetailActivity.this,
                        R.string.task_deleted_data_tip,
                        ToastType.ERROR);
                finish();
            } else if (replyData.isDeleted()) {//评论被删除
                showErrorView(ErrorType.Delete);
                EventBus.getDefault().post(DeletePostCommentEvent.build(comment));
            }
        } else {
            // A null result hides the list completely and shows the not-found error.
            listView.setVisibility(View.GONE);
            showErrorView(ErrorType.NotFound);
        }
    }

    @Override
    public void onEvent(LoadDataErrorEvent event) {
        // The listView check also drops error events that arrive before the list is bound.
        if (event == null || !getEventKey().equals(event.getEventKey()) || listView == null) {
            return;
        }
        switch (event.getType()) {
            // After a refresh error the list stays visible while the network error view is shown
            // over it.
            case Refresh:
                listView.showPullToRefreshMore();
                listView.setVisibility(View.VISIBLE);
                showErrorView(ErrorType.NetworkNotAvailable);
                break;
            case LoadMore:
                listView.setHas(getModel().hasMore() ? 1 : 0);
                // A load-more failure shows the no-internet toast only when the device is actually
                // offline.
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    showMessageWithType(R.string.no_internet_available, ToastType.ERROR);
                }
                break;
            case LoadFromCache:
                loadingFromCache = false;
                break;
            default:
                break;
        }
    }

    public void onEvent(PostReplySendSuccessEvent event) {
        // greenrobot EventBus calls plain onEvent methods on the posting thread, so the work is
        // handed to the main handler before it touches views.
        SuperwishApplication.getMainHandler().post(new PostReplySuccessRunnable(this, event));
    }

    public void onEvent(DeletePostReplyEvent event) {
        if (event == null || event.replyInfo == null) {
            return;
        }
        removeReplyLocally(event.replyInfo);
    }

    public void onEvent(DeletePostCommentEvent event) {
        // Only a deletion of this screen's comment, matched by comment_id, is acted on.
        // bNeedCloseCommentDetail chooses between closing the screen and showing the deleted error
        // view.
        if (event != null && event.commentInfo != null
                && event.commentInfo.comment_id == comment.comment_id) {
            if (event.bNeedCloseCommentDetail) {
                finish();
            }
            else {
                showErrorView(ErrorType.Delete);
            }
        }
    }

    @Override
    public void onReplyAction(int actionId, Post post, PostCommentInfo comment, PostReplyInfo reply) {
        // 3 opens the input aimed at the given reply. 2 copies the praise state into this screen's
        // comment and broadcasts it.
        switch (actionId) {
            case 3:
                inputBox.setReplyMode(comment, reply);
                inputBox.showKeyboard();
                break;
            case 2:
                // Here comment is the parameter, which shadows the field; this.comment is the
                // screen's own copy, which receives the praise state.
                if(this.comment != null && comment != null){
                    this.comment.praised = comment.praised;
                    this.comment.praise_count = comment.praise_count;
                    EventBus.getDefault().post(UpdatePostCommentEvent.build(this.comment));
                    if(comment != null){
                        // The analytics event name follows the new praised state, so a praise logs
                        // the like event and an unpraise logs the unlike event.
                        SuperwishApplication.getAnalytics().onEvent(comment.praised ?
                                "AnswerDetialLike" : "AnswerDetialUnlike");
                    }
                }
                break;
            default:
                break;
        }
    }

	/**
	 * Sends a delete for the reply when online; ReplyDeleteCallback receives the reply it was
	 * started for. When offline it only shows the no-internet toast.
	 */
	void deleteReply(PostReplyInfo replyData){
        if(post == null || comment == null || replyData == null){
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastHelper.getInstance().showTypedTipRes(this, R.string.no_internet_available,
                    ToastType.ERROR);
        } else {
            PostUtils.deleteReply(AnswerDetailActivity.this,
                    post.getPostID(), comment.comment_id, replyData.reply_id,
                    new ReplyDeleteCallback(AnswerDetailActivity.this, replyData));
        }
    }

	/**
	 * Shows the report toast as soon as the request is sent, before any response arrives. The
	 * result goes to AnswerCallbackEmpty.
	 */
	void reportReply(PostReplyInfo replyData){
        if(post == null || comment == null || replyData == null){
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastHelper.getInstance().showTypedTipRes(this, R.string.no_internet_available,
                    ToastType.ERROR);
        } else {
            ToastHelper.getInstance().showTypedTipRes(this, R.string.coffeehouse_report_toast_text,
                    ToastType.ATTENTION);
            PostUtils.reportReply(AnswerDetailActivity.this,
                    post.getPostID(),comment.comment_id, replyData.reply_id,
                    new AnswerCallbackEmpty(AnswerDetailActivity.this));
        }
    }

    /**
     * Removes the reply from the adapter and rebuilds the comment's top replies. It then lowers
     * reply_total by one (for example 5 becomes 4) even when there is no adapter, and broadcasts
     * the updated comment.
     */
    private void removeReplyLocally(PostReplyInfo replyInfo){
        if (post != null && comment != null) {
            if(adapter != null){
                adapter.removeReply(replyInfo);
                comment.clearAllReplya();
                comment.addReplays(adapter.getTopReplies());
                adapter.setComment(comment, post);
            }
            comment.reply_total -- ;
            EventBus.getDefault().post(UpdatePostCommentEvent.build(comment));
        }
    }

    @Override
    public void onCommentSelected(PostCommentInfo comment) {
        EventBus.getDefault().post(DeletePostCommentEvent.build(comment));
        finish();
    }

    @Override
    public void setInputEnabled(boolean isEnable) {

        if (isEnable) {
            dimBackground.setClickable(true);
            dimBackground.setVisibility(View.VISIBLE);
            SuperwishApplication.getAnalytics().onEvent("AnswerComment");
        } else {
            dimBackground.setClickable(false);
            dimBackground.setVisibility(View.GONE);
        }
    }


    @Override
    public void onTextLengthChanged(int length) {

    }

    @Override
    protected String getEventKey() {
        return AnswerDetailActivity.class.getSimpleName();
    }

}
