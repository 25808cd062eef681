/*
 * Static helpers for actions on posts. Each server action fills an ApiUrls template with the
 * signed-in session id and the ids involved, then sendRequest issues a GET whose ContractBase
 * reply flows through ContractResponseListener and ContractErrorListener to the caller's
 * RequestCallback. Other helpers load post images and user icons through ImageLoaderHelper with a
 * fixed placeholder, keep a post's answer count and answer-user list in step locally, and publish
 * message status on the EventBus. Every request reads the session from the SignInUser singleton,
 * so each assumes that singleton holds the current session.
 */
package com.bratezo.superwish.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.Request;
import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.QAMyMessageStatusChangedEvent;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.QAMessageStatusMode;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.AnswerUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.model.contact.ImageInfo;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.model.contact.QAMessageStatus;
import com.bratezo.superwish.model.contact.QAMessageStatusData;
import com.bratezo.superwish.model.contact.UserIcon;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PostUtils {
    /**
     * Throws so the class can only be used through its static methods, even when instantiated by
     * reflection.
     */
    private PostUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Linear search by user_id that returns the first matching index, or -1 when nothing matches
     * or the list is null.
     */
    private static int findAnswerUserIndex(List<AnswerUser> list, int val) {
        if (list != null) {
            int pos = -1;

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).user_id == val) {
                    pos = i;
                    break;
                }
            }

            return pos;
        }
        return -1;
    }

    /**
     * For signed-out users: posts a status with every flag false so subscribers clear their
     * message indicators. For signed-in users the status is loaded from the server, and the model
     * posts it.
     */
    public static void postEmptyMessageStatus() {
        if (!SignInUser.getInstance().isSignIn()) {
            QAMessageStatusData statusData = new QAMessageStatusData();
            QAMessageStatus msgStatus = new QAMessageStatus();
            msgStatus.answers = false;
            msgStatus.follows = false;
            msgStatus.questions = false;
            statusData.msg_status = msgStatus;
            EventBus.getDefault().post(QAMyMessageStatusChangedEvent.build(statusData));
        } else {
            QAMessageStatusMode.getInstance().loadData();
        }
    }

    public static void init(Context context) {
    }

    public static void deleteReply(Context context, int postId, int commentId, int replyId, RequestCallback callback) {
        // The arguments must follow the template's placeholder order: session id, post id, comment
        // id, reply id.
        String requestUrl = String.format(ApiUrls.urlPubDeleteReply, SignInUser.getInstance().getSessionId(), postId, commentId, replyId);
        sendRequest(context, requestUrl, callback);
    }

    public static void clearHighLight(Context context, int postId, int type, RequestCallback callback) {
        // The uid is passed as text while postId and type are passed as ints, so the template's
        // placeholders must match those types or String.format throws.
        String requestUrl = String.format(ApiUrls.urlPubHighLightClear, SignInUser.getInstance().getSessionId(),
                postId, type, String.valueOf(SignInUser.getInstance().getUid()));
        sendRequest(context, requestUrl, callback);
    }

    public static void clearMessages(Context context, int type, RequestCallback callback) {
        String requestUrl = String.format(ApiUrls.urlPubMsgClearType,
                SignInUser.getInstance().getSessionId(), type);
        sendRequest(context, requestUrl, callback);
    }

    public static void followPost(Context context, int postId, boolean follow, RequestCallback callback) {
        // The follow flag is sent as 1 or 0.
        String requestUrl = String.format(ApiUrls.urlPubFollow, SignInUser.getInstance().getSessionId(),
                postId, follow ? 1 : 0);
        sendRequest(context, requestUrl, callback);
    }

    /**
     * Shared by every request helper here: it builds a GET parsed into ContractBase and passes the
     * context to both the success listener and the RequestManager queue.
     */
    public static void sendRequest(Context context, String requestUrl, RequestCallback callback) {
        GsonRequest request = new GsonRequest(Request.Method.GET, requestUrl, ContractBase.class, null,
                new ContractResponseListener(context, callback),
                new ContractErrorListener(callback));
        RequestManager.addToQueue(request, context);
    }

    /**
     * A missing ImageInfo or an empty url becomes an empty string, which leaves ImageLoaderHelper
     * to show mypage_headbg_img as the placeholder.
     */
    public static void loadImage(ImageView imageView, ImageInfo imageInfo, boolean thumbnail) {
        String urlString = "";
        if (imageInfo != null && !TextUtils.isEmpty(imageInfo.url)) {
            urlString = imageInfo.url;
        }
        ImageLoaderHelper.getInstance().displayImage(imageView, urlString, R.drawable.mypage_headbg_img);
    }

    /**
     * Works the same as loadImage but reads the url from a UserIcon.
     */
    public static void loadUserIcon(ImageView imageView, UserIcon userIcon, boolean thumbnail) {
        String urlString = "";
        if (userIcon != null && !TextUtils.isEmpty(userIcon.url)) {
            urlString = userIcon.url;
        }
        ImageLoaderHelper.getInstance().displayImage(imageView, urlString, R.drawable.mypage_headbg_img);
    }

    /**
     * Adds the current user to the post's answer users while that list has fewer than 3 entries.
     */
    public static void addCurrentUserAnswer(Post post, PostCommentInfo commentInfo) {
        if (post != null && commentInfo != null) {
            // The answer count rises even when the list is already full, because only the list is
            // capped.
            post.commented++;

            if (post.answer_users == null) {
                post.answer_users = new ArrayList<>();
            }

            // The list holds at most 3 users, and a user already present by uid is not added
            // twice. With 2 other users, the current user becomes the third; with 3, only
            // commented changes.
            if (post.answer_users != null && post.answer_users.size() < 3) {
                AnswerUser answerUser = new AnswerUser();
                answerUser.user_id = SignInUser.getInstance().getUid();
                int index = findAnswerUserIndex(post.answer_users, answerUser.user_id);
                if (index == -1) {
                    answerUser.user_name = SignInUser.getInstance().getUserName();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.url = SignInUser.getInstance().getUserIconUrl();
                    answerUser.user_icon = imageInfo;
                    post.answer_users.add(answerUser);
                }
            }
        }
    }

    /**
     * Undoes addCurrentUserAnswer: commented always drops by one, while the user's list entry is
     * removed only when delete is true.
     */
    public static void removeCurrentUserAnswer(Post post, PostCommentInfo commentInfo, boolean delete) {
        if (post != null && commentInfo != null) {
            post.commented--;

            // Remove current user from list if delete answer
            if (delete && post.answer_users != null && post.answer_users.size() > 0) {
                AnswerUser answerUser;

                // Scans from the end and removes only the first match found, so at most one entry
                // leaves per call.
                for (int i = post.answer_users.size() - 1; i >= 0; i--) {
                    answerUser = post.answer_users.get(i);
                    if (answerUser.user_id == SignInUser.getInstance().getUid()) {
                        post.answer_users.remove(answerUser);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same shape as deleteReply, using the report-reply template.
     */
    public static void reportReply(Context context, int postId, int commentId, int replyId, RequestCallback callback) {
        String requestUrl = String.format(ApiUrls.urlPubReportReply, SignInUser.getInstance().getSessionId(), postId, commentId, replyId);
        sendRequest(context, requestUrl, callback);
    }

    /**
     * The template arguments are, in order: session id, post id, comment id.
     */
    public static void deleteComment(Context context, int postId, int commentId, RequestCallback callback) {
        String requestUrl = String.format(ApiUrls.urlPubDeleteComment, SignInUser.getInstance().getSessionId(), postId, commentId);
        sendRequest(context, requestUrl, callback);
    }

    /**
     * As with the other helpers, the result reaches the callback only through
     * ContractResponseListener; when SessionExpiryHelper handles the status, no callback fires.
     */
    public static void deletePost(Context context, int postId, RequestCallback callback) {
        String requestUrl = String.format(ApiUrls.urlPubDelete, SignInUser.getInstance().getSessionId(), postId);
        sendRequest(context, requestUrl, callback);
    }

    public static void reportComment(Context context, int postId, int commentId, RequestCallback callback) {
        String requestUrl = String.format(ApiUrls.urlPubReportComment, SignInUser.getInstance().getSessionId(), postId, commentId);
        sendRequest(context, requestUrl, callback);
    }

    public static void reportPost(Context context, int postId, RequestCallback callback) {
        String requestUrl = String.format(ApiUrls.urlPubReport, SignInUser.getInstance().getSessionId(), postId);
        sendRequest(context, requestUrl, callback);
    }
}
