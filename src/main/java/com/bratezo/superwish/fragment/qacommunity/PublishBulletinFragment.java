/*
 * Lets the user write a question, or in mode 2 an answer to a given post, with text, photos and an
 * optional voice recording, and then publish it. publish() checks the input and then runs
 * processImages, which decodes and recompresses each selected photo into a temp file and queues
 * one UploadItem per file. The items are uploaded one at a time; onEvent(UploadFileCompletedEvent)
 * moves uploadIndex forward, and after the last item startPosting fills postData and sends it with
 * sendPost. The reply comes back to onPostResult or onPostFailed. The PublishState field records
 * how far the pipeline got, so a retry resumes from the failed step, and canSubmit blocks a second
 * submit while one is running. Photos come from the camera, the system gallery, or the album
 * picker activity, which reports back through AlbumPhotoSelectEvent.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.albumphotopicker.AlbumPhotoWallActivity;
import com.bratezo.superwish.adapter.photoalbum.DeletablePhotoAlbumAdapter;
import com.bratezo.superwish.adapter.photoalbum.OnDeletablePhotoListener;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.bean.AlbumPhotoSelectEvent;
import com.bratezo.superwish.bean.DeletePostEvent;
import com.bratezo.superwish.bean.PostSendSuccessEvent;
import com.bratezo.superwish.bean.PublishPostEvent;
import com.bratezo.superwish.bean.UploadFileCompletedEvent;
import com.bratezo.superwish.bean.UploadFileFailedEvent;
import com.bratezo.superwish.config.AppConfig;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ImageInfo;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostAudioInfo;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.model.contact.PublishPostData;
import com.bratezo.superwish.model.contact.PublishPostReplyData;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.MultiPartStringRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.DeviceUtils;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.ImageUtils;
import com.bratezo.superwish.util.PostUtils;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.util.file.FileUtils;
import com.bratezo.superwish.util.file.StoragePaths;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.qacommunity.PostInputBoxView;
import com.bratezo.superwish.view.widget.AddPhotoAlbumView;
import com.bratezo.superwish.view.widget.CircleImageView;
import com.bratezo.superwish.view.widget.CustomDialog;
import com.bratezo.superwish.view.widget.ExpressionListener;
import com.bratezo.superwish.view.widget.ExpressionView;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.InfoDialogManager;
import com.bratezo.superwish.view.widget.VoiceRecorderView;
import com.bratezo.superwish.view.widget.HeadBarActionListener;
import com.bratezo.superwish.view.widget.albumphotopicker.Photo;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 发布问答贴
 */
@SuppressWarnings({"FieldCanBeLocal","unused","deprecation"})
public class PublishBulletinFragment extends BaseFragment implements View.OnClickListener {
    // Mode values. MODE_ASK is the default for the mode field. The code also compares mode against
    // the literal 2, which selects the answering title, hint, layout, photo limit and post type.
    public static final int MODE_NONE = 0;
    public static final int MODE_ASK  = 1;

    // Intent extra key read in onPostResult. When the host activity's intent carries 1 under this
    // key, the question detail is opened before the activity finishes.
    public static final String FROM_KEY = "KEY_FROM";
    //是否是匿名
    private boolean anonymous = false;
    //输入内容最大长度
    int maxContentLength = 255;
    // Values for errorCode. It is CODE_ZERO after onCreate. It becomes CODE_NONE after an image
    // error or an unrecognised post failure status. Otherwise it holds the status last passed to
    // onPostFailed.
    private static final int CODE_NONE = -1;
    private static final int CODE_ZERO = 0;

    // Defaults for maxImageWidth and maxImageHeight, which decodeBitmap passes on as the target
    // size for subsampling each selected photo.
    private static final int MAX_DECODE_WIDTH = 1024;
    private static final int MAX_DECODE_HEIGHT = 1024;
    /**
     * 图片压缩格式
     */
    private static final int FORMAT_JPEG = 1;
    // imageFormat chooses between these two formats. saveBitmapToFile, createImageFile and
    // processImages each treat any value other than FORMAT_JPEG as PNG.
    private static final int FORMAT_PNG = 2;
    /**
     * 图片压缩质量
     */
    private static final int COMPRESS_QUALITY = 80;

    private static final int POSTING_FILE_COUNT = 1;

    //====================================================
    private PostCommentInfo answerComment;
    // The question being answered. Call setPost before the view is created, because initViews
    // reads it to fill the question header in mode 2. sendPost uses it for post_id, and
    // onPostFailed broadcasts it in a DeletePostEvent.
    private Post post;

    // Bounds handed to decodeSampledBitmap for every selected photo.
    private int maxImageWidth = MAX_DECODE_WIDTH;
    private int maxImageHeight = MAX_DECODE_HEIGHT;

    private int imageFormat = FORMAT_JPEG;
    // The output file given to the camera app by takePhoto. onActivityResult reads it back for
    // request code 0 and compresses it only if it exists.
    private File cameraFile;

    /**
     * 提问的模式
     */
    int mode = MODE_ASK;
    /**
     * 语音输入工具
     */
    private VoiceRecorderView voiceRecorderView;
    // Set in onCreateView to the inflated root view.
    private View rootView;
    private AddPhotoAlbumView photoAlbumView;

    // Created in onCreate and bound to selectedPhotos in initViews, so it must exist before
    // onCreateView runs.
    private DeletablePhotoAlbumAdapter photoAdapter;
    // Local paths of the chosen photos. processImages, openAlbumPicker and hasContent read this
    // list. onEvent(AlbumPhotoSelectEvent) appends to it, and onActivityResult with request code 2
    // replaces its contents.
    List<String> selectedPhotos = new ArrayList<>();

    private HeadBar headBar;
    // Waiting dialog shown by publish and closed by dismissLoading.
    private Dialog loadingDialog = null;

    // Blocks a second submit. publish sets it to false. It becomes true again in dismissLoading,
    // or when setState moves to any state other than UploadingFile or Posting.
    private boolean canSubmit = true;

    private int errorCode = CODE_ZERO;

    // Created lazily by ensureExpressionPopup and reused afterwards.
    private PopupWindow expressionPopup;
    private ExpressionView expressionView;

    private View expressionButton;

    // Character counter next to the input, looked up in initViews.
    TextView charCountView;

    private View clearContentView;
    private View clearContentButton;

    // The post text. The text watcher and the editor action listener are attached to it in
    // initViews.
    EditText contentInput;

    /**
     * 当前上传文件的扩展名
     */
    String fileExtension;
    /**
     * 当前上传文件的路径
     */
    String filePath;

    /**
     * 待上传文件项
     */
    private List<UploadItem> uploadItems = new ArrayList<>();
    /**
     * 当前上传的项下标
     */
    private int uploadIndex = 0;

    // Created in onCreate with an empty image list. fillPostData rewrites every field before each
    // send, so nothing from a failed attempt carries over.
    private PublishPostData postData = null;

    // Leaves mode at MODE_ASK.
    public PublishBulletinFragment() {
    }

    // Sets the mode: MODE_ASK for a question, 2 for an answer, and any other value gives an empty
    // title.
    public PublishBulletinFragment(int mode) {
        this.mode = mode;
    }

    /**
     * 清空输入的内容
     */
    private void confirmClearInput() {
        // The confirmation dialog only appears when there is text to clear. PublishClearListener
        // handles the user's choice.
        if (contentInput.length() > 0) {
            Context context = getActivity();
            CustomDialog dialog = DialogHelper.showCustomDialogTwoTexts(context,
                    context.getString(R.string.coffeehouse_publish_bulletin_clear_input), null,
                    new PublishClearListener(this));
            // Neither the back key nor a touch outside closes the dialog, so the user has to press
            // one of its buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 根据输入内容设置右上角按钮是否可用
     */
    final void updateRightButton() {
        // Empty or missing input disables the button. Input over maxContentLength leaves the
        // button as it is. Otherwise the button is enabled only if the text has a non-whitespace
        // character; for example, three spaces has length 3 but a trimmed length of 0, so the
        // button stays disabled.
        if (contentInput == null || contentInput.length() == 0) {
            setRightTextEnabled(false);
        } else if (contentInput.length() > maxContentLength) {
            //超出长度时保持按钮状态不变
        } else {
            setRightTextEnabled(contentInput.getText().toString().trim().length() > 0);
        }
    }

    // The listeners below are created when the field is initialised, before onCreate, and each
    // keeps a reference to this fragment.
    private HeadBarActionListener headBarListener = new PublishBottomActionListener(this);

    private OnDeletablePhotoListener photoAdapterListener = new PhotoPickerCallback(this);

    private TextView.OnEditorActionListener editorActionListener = new EditorActionListener(this);

    private TextWatcher textWatcher = new ContentTextWatcher(this);

    public static final int STATE_IDLE = 0;

    public static final int STATE_ACTIVE = 1;

    public static final int STATE_DONE = 2;

    // Progress of the publish pipeline. publish reads it to decide whether to reprocess images,
    // retry an upload, or only resend the post.
    private PublishState state = PublishState.Init;

    // Shows the capture-picture dialog through showRemovePhotoPrompt. The photo view itself is
    // refreshed by reload.
    final void refreshPhotos() {
        showRemovePhotoPrompt();
    }

    private void showRemovePhotoPrompt() {
        // Uses the activity field from BaseFragment. SelectorClickListener receives the option the
        // user picks.
        DialogHelper.showCapturePictureDialog(activity, new SelectorClickListener(this));
    }

    /**
     * 开始上传当前的文件
     */
    private void uploadCurrentItem() {
        // uploadIndex must be less than the list size. processImages only calls this when the list
        // is not empty, and onEvent checks the bounds first. After a failure the index is not
        // advanced, so startUploading retries the same item.
        UploadItem item = uploadItems.get(uploadIndex);
        uploadFile(item.fileExtension, item.filePath);
    }

    // Matches on filePath only and returns the first match, or null if no item has that path.
    UploadItem findUploadItemByPath(String fileExtension, String filePath) {
        for (int i = 0; i < uploadItems.size(); i++) {
            UploadItem item = uploadItems.get(i);
            if (item.filePath.equals(filePath)) {
                return item;
            }
        }
        return null;
    }

    private void initViews(View view) {
        headBar = (HeadBar) view.findViewById(R.id.publish_header);
        // The back container in the head bar is handled by onClick through confirmDiscard.
        headBar.setOnHeadBarClickListener(headBarListener);
        headBar.setTitle(getTitleForMode(mode));
        // Binds the selected path list to the adapter before the adapter is attached to the album
        // view.
        photoAdapter.setValue(selectedPhotos);

        photoAlbumView = (AddPhotoAlbumView) view.findViewById(R.id.photoAlbumView);
        photoAlbumView.setAdapter(photoAdapter);
        // Item actions in the album view go to PublishBulletinFragmentCallback.
        photoAlbumView.setOnItemActionListener(new PublishBulletinFragmentCallback(this));
        contentInput = (EditText) view.findViewById(R.id.publish_content_input);
        expressionButton = view.findViewById(R.id.btn_show_expression);
        clearContentButton = view.findViewById(R.id.btn_clear_publish_content);
        charCountView = (TextView) view.findViewById(R.id.text_input_char_num);
        clearContentView = view.findViewById(R.id.text_input_clear_view);
        expressionButton.setOnClickListener(this);
        clearContentButton.setOnClickListener(this);
        contentInput.setOnEditorActionListener(editorActionListener);
        contentInput.addTextChangedListener(textWatcher);
        // The submit button starts disabled until the text watcher sees content.
        setRightTextEnabled(false);
        clearContentButton.setBackgroundResource(R.drawable.btn_grey_stroke);
        // Ask layout: the question header is hidden and up to 9 photos are allowed, the same limit
        // openAlbumPicker passes to the picker.
        if (mode != 2) {
            contentInput.setHint(R.string.qacommunity_please_ask_question_hint);
            view.findViewById(R.id.question_detail_container).setVisibility(View.GONE);

            //提问时可以选择多张照片
            photoAlbumView.setMaxPicCount(9);
        } else {
            view.findViewById(R.id.question_detail_container).setVisibility(View.VISIBLE);
            view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            // When post is null, the header keeps whatever the layout sets by default.
            if (post != null) {
                ((TextView) view.findViewById(R.id.question_content)).setText(TextUtils.isEmpty(post.text_content) ? ""
                        : post.text_content);
                ((TextView) view.findViewById(R.id.user_name)).setText(TextUtils.isEmpty(post.user_name) ? "": post.user_name);
                // The third argument is true when post.sex equals 1.
                PostUtils.loadImage((CircleImageView) view.findViewById(R.id.user_head_icon), post.user_icon, post.sex==1);
            }
            contentInput.setHint(R.string.qacommunity_please_answer_question_hint);
            //回答时可以选择一张照片
            photoAlbumView.setMaxPicCount(1);
        }
    }

    /**
     * 设置发布状态，针对其中某些状态进行操作
     */
    void setState(PublishState state) {
        // Only an actual change has any effect. Moving to any state other than UploadingFile or
        // Posting makes submitting possible again; for example, moving to PostFailed lets the user
        // tap publish to retry.
        if (this.state != state) {
            this.state = state;
            if (state != PublishState.UploadingFile && state != PublishState.Posting) {
                //若操作结束，恢复接受用户操作
                canSubmit = true;
            }
        }
    }

    /**
     * 上传文件失败的处理
     */
    void onUploadFileFailed(UploadItem item) {
        // The item argument is not read; onEvent(UploadFileFailedEvent) passes null. Because the
        // state becomes UploadFileFailed, the next publish calls startUploading and re-sends the
        // item at the current uploadIndex.
        setState(PublishState.UploadFileFailed);
        showToast(R.string.coffeehouse_publish_bulletin_upload_file_failed, ToastType.ERROR);
        dismissLoading();
    }

    /**
     * 发贴或发评论返回后的事件处理
     *
     * @param response 返回信息包装
     */
    void onPostResult(PublishPostReplyData response) {
        // The temp files are deleted, and resetState then moves the state from PostCompleted back
        // to Init. So a successful post or a bad reply never leaves a resumable step behind.
        deleteTempFiles();
        setState(PublishState.PostCompleted);
        dismissLoading();
        resetState();
        // A missing or unsuccessful reply gets no extra handling here; the activity still finishes
        // below.
        if (response != null && response.isSeccuss()) {
            if (mode != 2) {
                if (response.post != null) {
                    // Ask mode broadcasts the new post from the reply, but only if the reply
                    // contains one.
                    EventBus.getDefault().post(PublishPostEvent.build(response.post));
                }
            } else {
                // answerComment is built in sendPost only when mode is 2 and post is set;
                // otherwise null is passed on.
                if (answerComment != null) {
                    answerComment.post_time = response.post_time;
                    answerComment.comment_id = response.comment_id;
                    answerComment.user_id = response.user_id;
                }
                PostUtils.addCurrentUserAnswer(post, answerComment);
                EventBus.getDefault().post(PostSendSuccessEvent.build(
                        PostInputBoxView.class.getSimpleName(), answerComment));
            }
        }
        // The host activity always finishes. When it was opened with FROM_KEY set to 1 and the
        // post is known, the question detail opens first.
        if (getActivity().getIntent().getIntExtra(FROM_KEY, 0) == 1) {
            if (post != null) {
                ActivityNavigator.openQuestionDetail(getActivity(), post);
            }
        }
        getActivity().finish();
    }

    /**
     * 设置头一栏右上角按钮是否可用
     */
    private void setRightTextEnabled(boolean value) {
        headBar.setRightTextEnable(value);
    }

    /**
     * 获得HeadBar标题
     */
    private String getTitleForMode(int mode) {
        String title = "";
        // MODE_ASK gives the ask title, 2 gives the answer title, and any other mode, including
        // MODE_NONE, gives an empty string.
        switch (mode) {
            case MODE_ASK:
                title = getString(R.string.qa_i_ask);
                break;
            case 2:
                title = getString(R.string.qa_i_answer);
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    private ExpressionListener expressionListener = new PublishActionListener(PublishBulletinFragment.this);

    // The popup is built only once. It is as wide as the screen in pixels, as tall as its content,
    // and can take focus and outside touches. The view argument is not read.
    private void ensureExpressionPopup(View view) {
        if (expressionPopup == null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            expressionPopup = new PopupWindow(null, dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            expressionPopup.setFocusable(true);
            expressionPopup.setOutsideTouchable(true);
            ColorDrawable cd = new ColorDrawable(0x78000000);
            expressionPopup.setBackgroundDrawable(cd);
        }
    }

    private void showExpressionPanel(View view) {
        // The expression view is also built once and reused. Its selections go to
        // expressionListener.
        if (expressionView == null) {
            expressionView = new ExpressionView(getActivity());
            expressionView.setExpressionListener(expressionListener);
        }
        ensureExpressionPopup(view);
        expressionPopup.setContentView(expressionView);
        // The popup is placed at the bottom of the given view. The dismiss and touch listeners are
        // set again each time it is shown.
        expressionPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        expressionPopup.update();
        expressionPopup.setOnDismissListener(new PopupDismissListener(this));
        expressionPopup.setTouchInterceptor(new PublishTouchListener(this));
    }

    /**
     * 发布贴文失败的处理
     */
    void onPostFailed(int statusCode) {
        // Moving to PostFailed means the next publish refills postData and resends it without
        // uploading the files again.
        setState(PublishState.PostFailed);
        dismissLoading();
        errorCode = statusCode;
        switch (statusCode) {
            // The post has been deleted on the server. Show a tip, broadcast the deletion, and in
            // answer mode open the community home, then finish.
            case ContractBase.STATUS_POST_DELETED:
                ToastHelper.getInstance().showTypedTipRes(getActivity(),
                        R.string.task_deleted_data_tip,
                        ToastType.ERROR);
                EventBus.getDefault().post(DeletePostEvent.build(post));
                if (mode == 2) {
                    ActivityNavigator.openQACommunityHome(getActivity());
                }
                getActivity().finish();
                break;
            // The forbidden-words message depends on whether a question or an answer was being
            // sent.
            case ContractBase.STATUS_POST_ILLEGAL_CHARACTER:
                if (mode != 2) {
                    showToast(R.string.coffeehouse_publish_bulletin_post_error_contain_forbidden_words, ToastType.ERROR);
                } else {
                    showToast(R.string.coffeehouse_publish_bulletin_answer_error_contain_forbidden_words,
                            ToastType.ERROR);
                }
                break;
            case ContractBase.STATUS_POST_GAG:
                showToast(R.string.coffeehouse_publish_bulletin_post_error_publish_post_forbidden,
                        ToastType.ERROR);
                break;
            // An unrecognised status shows no message and records CODE_NONE.
            default:
                errorCode = CODE_NONE;
                break;
        }
    }

    /**
     * 将选择的表情字符加入当前输入框, 超出最大长度的部分被截掉
     */
    final void insertExpression(String content) {
        // The expression is inserted at the end of the current selection. For example, with "abc",
        // the cursor at 1 and content "XY", the result is "aXYbc" with the cursor at 3. If the
        // result is longer than maxContentLength, it is cut to that length and the cursor is
        // clamped to it. setText also triggers the text watcher.
        if (content != null) {
            String inputContent = contentInput.getText().toString();
            int selection = contentInput.getSelectionEnd();
            String result = inputContent.substring(0, selection) + content +
                    inputContent.substring(selection, inputContent.length());
            if (result.length() > this.maxContentLength) {
                contentInput.setText(result.substring(0, this.maxContentLength));
            } else {
                contentInput.setText(result);
            }
            int index = selection + content.length();
            if (index > this.maxContentLength) {
                index = this.maxContentLength;
            }
            contentInput.setSelection(index);
        }
    }

    private void checkEmptyView() {
        if (rootView == null) {
        }
    }

    private String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    // Compares the class name of the top activity in the running task with the host activity's
    // class. onEvent(AlbumPhotoSelectEvent) uses the result to decide whether to bring the host
    // back.
    private boolean isCurrentActivity() {
        return getTopActivityName(getActivity()).equals(getActivity().getClass().getName());
    }

    public static String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for only the most recent task; a null list gives null.
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
        if (rti != null) {
            return rti.get(0).topActivity.getClassName();
        } else {
            return null;
        }
    }

    // After this, the next publish starts over at processImages and rebuilds every temp file.
    private void resetState() {
        deleteTempFiles();
        setState(PublishState.Init);
    }

    // Only toggles the keyboard once the host window has a decor view.
    protected void toggleSoftInput() {
        if (getHostActivity().getWindow().peekDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) getHostActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 文件全部上传完成后提交发贴数据
     */
    private void startPosting() {
        // Called after the last upload finishes: the state moves to Posting, then the data is
        // filled and sent.
        setState(PublishState.Posting);
        fillPostData();
        sendPost();
    }

    // The caller has already set PictureHandleFailed. Temp files from photos that did succeed are
    // removed here.
    private void onDecodeError() {
        deleteTempFiles();
        showToast(R.string.coffeehouse_publish_bulletin_pic_decord_error, ToastType.ERROR);
        errorCode = CODE_NONE;
    }

    private void onCompressError() {
        deleteTempFiles();
        showToast(R.string.coffeehouse_publish_bulletin_pic_compress_error, ToastType.ERROR);
        errorCode = CODE_NONE;
    }

    // Besides closing the dialog, this is one of the two places that allow another submit.
    final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        canSubmit = true;
    }

    /**
     * 检查输入后开始发布，失败后再次发布时从失败的步骤继续
     */
    final void publish() {
        // Runs only when no upload or post is in progress. The checks go in order: network,
        // non-blank text, length, then emoji. Each one stops with a snackbar. For example, 256
        // characters with the limit at 255 shows the length message.
        if (canSubmit && state != PublishState.Posting && state != PublishState.UploadingFile) {
            if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
                showSnackbar(R.string.no_internet_available, ToastType.ERROR);
            } else if (contentInput != null && contentInput.length() != 0
                    && contentInput.getText().toString().trim().length() != 0) {
                if (contentInput.length() > maxContentLength) {
                    showSnackbar(R.string.coffeehouse_publish_bulletin_content_meet_limit, ToastType.ATTENTION);
                } else if (StringUtils.containsEmoji(contentInput.getText().toString())) {
                    showSnackbar(R.string.input_illegal_tip, ToastType.ATTENTION);
                } else {
                    canSubmit = false;
                    loadingDialog = InfoDialogManager.getInstance(getHostActivity()).showDialog(true,
                            getResources().getString(R.string.coffeehouse_publish_waiting));
                    // Resume point: a failed upload continues at uploadIndex, a failed post only
                    // resends, and any other state reprocesses every photo.
                    if (state == PublishState.UploadFileFailed) {
                        startUploading();
                    } else if (state == PublishState.PostFailed) {
                        fillPostData();
                        postContent();
                    } else {
                        processImages();
                    }
                }
            } else {
                showSnackbar(R.string.coffeehouse_publish_bulletin_content_cannot_empty, ToastType.ATTENTION);
            }
        }
    }

    private void startUploading() {
        setState(PublishState.UploadingFile);
        uploadCurrentItem();
    }

    private void postContent() {
        setState(PublishState.Posting);
        sendPost();
    }

    /**
     * 解码压缩本地图片，获取图片信息
     */
    private void processImages() {
        // Each run starts from an empty item list with uploadIndex at 0.
        uploadItems.clear();
        uploadIndex = 0;
        boolean pngError = false;
        // imageError stays true while every decode succeeds. A decode failure sets it to false and
        // the loop goes on, but a compression failure sets pngError and stops the loop at once.
        boolean imageError = true;
        for (int i=0; i<selectedPhotos.size(); i++) {
            // With 3 photos where the second cannot be decoded, items are still made for photos 1
            // and 3. imageError ends up false, so onDecodeError deletes their temp files.
            Bitmap bmp = decodeBitmap(selectedPhotos.get(i));

            if (bmp != null) {
                //将Bitmap压缩成文件
                String imageFile = saveBitmapToFile(bmp, imageFormat);
                if (imageFile == null) {
                    pngError = true;
                    AppLog.logDebug("publish bulletion", "faile to convert to png at no "
                            + (i + 1) + " file");
                    break;
                } else {
                    UploadItem item = new UploadItem(this);
                    // Chooses the same extension as the suffix createImageFile gave the file.
                    switch (imageFormat){
                        case FORMAT_JPEG:
                            item.fileExtension = "jpg";
                            break;
                        default :
                            item.fileExtension = "png";
                            break;
                    }
                    item.filePath = imageFile;
                    item.imageInfo = new ImageInfo();
                    // Records the size of the decoded, possibly subsampled bitmap, not the size of
                    // the original photo.
                    item.imageInfo.width = bmp.getWidth();
                    item.imageInfo.height = bmp.getHeight();
                    uploadItems.add(item);
                }
            } else {
                imageError = false;
                AppLog.logDebug("publish bulletion", "faile to decode bitmap at no " + (i + 1) + " file");
            }
        }
        // A decode failure takes priority over a compression failure. Either one stops the
        // pipeline before anything is uploaded.
        if (!imageError) {
            setState(PublishState.PictureHandleFailed);
            onDecodeError();
        } else if (pngError) {
            setState(PublishState.PictureHandleFailed);
            onCompressError();
        } else {
            // The voice recording is queued after the photos, so it is uploaded last.
            if (voiceRecorderView != null && voiceRecorderView.hasRecordFile()) {
                UploadItem item = new UploadItem(this);
                item.fileExtension = "amr";
                item.filePath = voiceRecorderView.getVoiceRecordFilePath();
                item.audioInfo = new PostAudioInfo();
                item.audioInfo.audio_length = voiceRecorderView.getVoiceRecordLength();
                uploadItems.add(item);
            }
            // If any files are queued, the upload chain starts. Otherwise the post is sent
            // straight away.
            if (uploadItems.size() > 0) {
                uploadCurrentItem();
            } else {
                //没有图片文件要上传
                setState(PublishState.Posting);
                fillPostData();
                sendPost();
            }
        }
    }

    /**
     * 填充发贴内容
     */
    private void fillPostData() {
        if (contentInput != null && contentInput.length() > 0) {
            // The text is trimmed before sending; publish has already rejected blank input.
            postData.text_content = contentInput.getText().toString().trim();
        } else {
            postData.text_content = "";
        }
        // Type 1 is a question and type 2 is an answer. anonymous is sent as 1 or 0.
        postData.type = 1;
        if (mode == 2) {
            //回答
            postData.type = 2;
        }
        if (anonymous) {
            postData.anonymous = 1;
        } else {
            postData.anonymous = 0;
        }

        // The lists are rebuilt in upload order on every call, so a resend does not add images
        // twice. If there were several audio items, the last one would be kept.
        postData.image_content.clear();
        postData.audio_content = null;
        if (uploadItems.size() > 0) {
            for (int i = 0; i < uploadItems.size(); i++) {
                UploadItem item = uploadItems.get(i);
                if (item.isImage()) {
                    postData.image_content.add(item.imageInfo);
                } else if (item.isAudio()) {
                    postData.audio_content = item.audioInfo;
                }
            }
        }
    }

    /**
     * 删除本地临时文件
     */
    final void deleteTempFiles() {
        if (uploadItems.size() > 0) {
            try {
                // An exception stops the loop for the remaining files, but the item list itself is
                // kept.
                for (int i = 0; i < uploadItems.size(); i++) {
                    FileUtils.deleteFile(uploadItems.get(i).filePath, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 填充提交的发帖信息，并发送请求
     */
    private void sendPost() {

        // The listeners hold this fragment and its activity, and route the reply to onPostResult
        // or onPostFailed.
        FragmentActivity act = getActivity();

        PostReplyResponseListener success = new PostReplyResponseListener(this, act);

        PostReplyErrorListener error = new PostReplyErrorListener(this);

        HashMap<String, String> map = new HashMap<>();
        map.put("text_content", postData.text_content);
        // The image and audio info are sent as JSON strings, and only when present.
        if (postData.image_content != null && postData.image_content.size()>0) {
            map.put("image_content", new Gson().toJson(postData.image_content));
        }
        if (postData.audio_content != null) {
            map.put("audio_content", new Gson().toJson(postData.audio_content));
        }
        map.put("anonymous", String.valueOf(postData.anonymous));
        map.put("type", String.valueOf(postData.type));
        // For an answer, the request carries the question id and current user id. answerComment is
        // built locally with the submitted content so onPostResult can add it to the post with the
        // ids from the server.
        if (mode == 2 && post != null) {
            //回答
            map.put("post_id", String.valueOf(post.getPostID()));
            map.put("user_id", String.valueOf(SignInUser.getInstance().getUserId()));
            answerComment = new PostCommentInfo();
            answerComment.image_content = postData.image_content;
            answerComment.user_icon = SignInUser.getInstance().getUserIcon();
            answerComment.user_name = SignInUser.getInstance().getUserName();
            answerComment.sex = SignInUser.getInstance().getUserSex();
            answerComment.province = SignInUser.getInstance().getUserProvince();
            answerComment.text_content = postData.text_content;
            answerComment.anonymous = postData.anonymous;
            answerComment.owner = true;
        }
        // The session id is inserted into the publish URL. The request is queued with this
        // fragment passed to RequestManager.addToQueue.
        String url = String.format(ApiUrls.urlPubPublish, SignInUser.getInstance().getSessionId());
        GsonRequest<PublishPostReplyData> request = new GsonRequest<>(1, url,
                PublishPostReplyData.class, map, success, error);
        RequestManager.addToQueue(request, PublishBulletinFragment.this);
    }

    /**
     * 压缩Bitmap并转存为本地图片文件
     */
    public String saveBitmapToFile(Bitmap bitmap, int format) {
        // Returns the absolute path of the new file, or null on any exception. This includes the
        // case where createImageFile returned null and the stream cannot be opened.
        try {
            File imageFile = createImageFile(getActivity(), format);
            FileOutputStream out = new FileOutputStream(imageFile);
            switch (format) {
                case FORMAT_JPEG:
                    bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
                    break;
                default:
                    // PNG compression is lossless, so the quality value has no effect on this
                    // branch.
                    bitmap.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY, out);
                    break;
            }
            out.close();
            return imageFile.getAbsolutePath();
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * 创建一个存储BitMap的文件
     */
    private File createImageFile(Context context, int format) {

        // Files go into the shared image directory, which is created if it is missing.
        String basePath = StoragePaths.getImageDir();

        File dir = new File(basePath);
        if (!dir.exists()) {
            // Create the storage directory if it does not exist
            dir.mkdirs();
        }

        String suffix;
        switch (format) {
            case FORMAT_JPEG:
                suffix = ".jpg";
                break;
            default:
                suffix = ".png";
                break;
        }

        File file;
        // Names follow the pattern "img" + a timestamp in the format yyyy-MM-dd-hh-mm-ss + 8
        // random alphanumerics + the suffix. A new name is drawn until one is not taken.
        do {
            String timeStamp = DateFormat.format("yyyy-MM-dd-hh-mm-ss", new Date()).toString();
            String rand = StringUtils.randomAlphanumeric(8);
            String name = "img" + timeStamp + rand + suffix;
            file = new File(basePath, name);

        } while (file.exists());

        try {
            // If the empty file cannot be created, null is returned.
            file.createNewFile();
        } catch (IOException e) {
            file = null;
        }
        return file;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    /**
     * 上传文件
     * @param fileExtension  文件扩展名
     * @param filePath       文件地址
     */
    public void uploadFile(String fileExtension, String filePath) {
        // Does nothing if either argument is null. The current extension and path are kept in
        // fields, and both listeners receive them.
        if (fileExtension != null && filePath != null) {
            this.fileExtension = fileExtension;
            this.filePath = filePath;
            FragmentActivity act = getActivity();

            UploadFileResponseListener pass = new UploadFileResponseListener(this, act, filePath, fileExtension);

            UploadFileErrorListener error = new UploadFileErrorListener(this, filePath, fileExtension);

            String from;
            String url;
            // Image extensions use the URL that takes a "pub" source. Other files, such as "amr"
            // voice records, use the plain upload URL. Both URLs include the session id.
            if (isImageType(fileExtension)) {
                from = "pub";
                url = String.format(ApiUrls.urlResourceUploadFrom, SignInUser.getInstance().getSessionId(), fileExtension, from);
            } else {
                url = String.format(ApiUrls.urlResourceUpload, SignInUser.getInstance().getSessionId(), fileExtension);
            }

            MultiPartStringRequest request = new MultiPartStringRequest(1, url, pass, error);

            File file = new File(filePath);
            // The file is sent as the multipart field "file".
            request.putFile("file", file);
            RequestManager.addToQueue(request, PublishBulletinFragment.this);

        }
    }

    /**
     * 拍照片
     */
    public void takePhoto() {
        // Needs a mounted SD card. The camera writes into cameraFile, and the result comes back as
        // request code 0.
        if (!DeviceUtils.isSdCardMounted()) {
            showToast(R.string.album_photo_picker_no_exist_sdcard, ToastType.ERROR);
            return;
        }

        cameraFile = new File(AppUtils.getImageFilePath(activity));
        cameraFile.getParentFile().mkdirs();
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
                0);
    }
    /**
     * 刷新界面
     */
    @Override
    protected void reload() {
        // Re-reads the photo list into the album view after the selection changes.
        photoAlbumView.refresh();
    }

    /**
     * 是否为可以接受的图片格式
     */
    public boolean isImageType(String format) {
        // Only "png" and "jpg" count as images, in any letter case; "jpeg" does not. The format
        // must not be null.
        return format.equalsIgnoreCase("png") || format.equalsIgnoreCase("jpg");
    }

    /**
     * 按目标尺寸采样解码图片文件
     */
    public Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) throws IOException {
        // Decoding takes two passes. The first reads only the bounds, then the file is opened
        // again to decode with the sample size from ImageUtils, because the first stream has
        // already been read.
        BufferedInputStream boundsStream = new BufferedInputStream(new FileInputStream(new File(filePath)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(boundsStream, null, options);
        boundsStream.close();
        BufferedInputStream decodeStream = new BufferedInputStream(new FileInputStream(new File(filePath)));
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(decodeStream, null, options);
        decodeStream.close();
        return bitmap;
    }

    /**
     * 解码bitmap
     */
    public Bitmap decodeBitmap(String filePath) {
        // Any exception, such as a missing file, gives null, which processImages counts as a
        // decode failure.
        Bitmap bitmap = null;
        try {
            bitmap = decodeSampledBitmap(filePath, maxImageWidth, maxImageHeight);
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }
    public void openAlbumPicker(){
        Intent albumIntent = new Intent(getActivity(), AlbumPhotoWallActivity.class);
        // Passes a separate list holding the current selection to the picker.
        List<String> pathlist = new ArrayList<>();
        for (int i = 0; i < selectedPhotos.size(); i++) {
            pathlist.add(selectedPhotos.get(i));
        }
        albumIntent.putExtra("photoselectlist", (Serializable) pathlist);
        // The picker limit matches initViews: 1 photo for an answer, 9 for a question. The event
        // key is this class's simple name, so onEvent(AlbumPhotoSelectEvent) only accepts results
        // meant for this fragment.
        albumIntent.putExtra("maxselectphotonum", (mode == 2) ? 1 : 9);
        albumIntent.putExtra("eventkey", getFragmentTag());
        albumIntent.addFlags(4194304);
        startActivity(albumIntent);
    }
    public void pickImage() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 0) {
            if (cameraFile != null && cameraFile.exists()) {
                // The camera photo is compressed in the background into a temp jpg path, and
                // CameraImageListener receives the result.
                ImageUtils.compressAsync(activity, cameraFile, FileUtils.getTempFilePath(activity, "jpg"), new CameraImageListener(PublishBulletinFragment.this));
            }
        } else if (requestCode == 1) {
            if (data == null) {
                return;
            }
            Uri originalUri = data.getData();
            if (originalUri == null) {
                return;
            }
            handlePickedUri(originalUri);
        } else if (requestCode == 2 && data != null) {
            // The returned list replaces the selection only when its size differs. For example, 3
            // selected and 2 returned causes a replace and reload, while 3 returned with different
            // paths leaves the selection unchanged.
            List<Photo> setPhotoList = (List<Photo>) data.getSerializableExtra("photolist");
            if(setPhotoList.size()!=selectedPhotos.size()){
                selectedPhotos.clear();
                for (int i = 0; i < setPhotoList.size(); i++) {
                    selectedPhotos.add(setPhotoList.get(i).path);
                }
                reload();
            }
        }
    }

    private void handlePickedUri(Uri originalUri) {
        // Resolves the picked URI to a file path through the "_data" column. A null path or the
        // string "null" shows a "not found" snackbar.
        Cursor cursor = activity.getContentResolver().query(originalUri, null, null,
                null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            String imageFilePath = cursor.getString(cursor.getColumnIndex("_data"));
            cursor.close();

            if (imageFilePath == null || imageFilePath.equals("null")) {
                showSnackbar(R.string.album_photo_picker_pic_can_not_found, ToastType.ERROR);
                return;
            }
            ImageUtils.compressAsync(activity, new File(imageFilePath), FileUtils.getTempImagePath(activity), new GalleryImageListener(this));
        } else {
            // With no cursor, the URI path itself is used as the file path, and the result goes to
            // AlbumImageListener instead of GalleryImageListener.
            File file = new File(originalUri.getPath());
            if (!file.exists()) {
                showSnackbar(R.string.album_photo_picker_pic_can_not_found, ToastType.ERROR);
                return;
            }
            ImageUtils.compressAsync(activity, file, FileUtils.getTempImagePath(activity), new AlbumImageListener(this));
        }
    }

    @Override
    public void onClick(View view) {
        // Handles clicks on the head bar back container, the expression button and the clear
        // button.
        switch (view.getId()) {
            case R.id.header_back_container:
                confirmDiscard();
                break;
            case R.id.btn_show_expression:
                showExpression();
                break;
            case R.id.btn_clear_publish_content:
                confirmClearInput();
                break;
        }
    }

    // Shows a two-button dialog whose message and right-hand label depend on mode.
    // PublishCancelListener handles the choice. The dialog cannot be dismissed by back or an
    // outside touch.
    final void confirmDiscard() {
        Context context = getActivity();
        int resId;
        String rightText;
        if (mode != 2) {
            resId = R.string.question_publish_discard_content_confirm;
            rightText = "放弃提问";
        } else {
            resId = R.string.answer_publish_discard_content_confirm;
            rightText = "放弃回答";
        }
        CustomDialog dialog = DialogHelper.showCustomDialogTwoButtons(context,
                context.getString(resId), null, "继续", rightText, new PublishCancelListener(this));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void showExpression() {
        // The keyboard is hidden first, then the popup is shown anchored to the fragment's root
        // view.
        hideSoftInput();
        showExpressionPanel(getView());
    }

    private boolean hasContent() {
        return (voiceRecorderView != null && voiceRecorderView.hasRecordFile()) ||
                (contentInput != null && contentInput.length() > 0) ||
                (selectedPhotos != null && selectedPhotos.size() > 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the onEvent handlers run for the whole
        // life of the fragment, even without a view. The adapter and postData are created here
        // because onCreateView and publish use them.
        EventBus.getDefault().register(this);
        photoAdapter = new DeletablePhotoAlbumAdapter(activity);
        photoAdapter.setListener(photoAdapterListener);
        postData = new PublishPostData();
        postData.image_content = new ArrayList<>();
        state = PublishState.Init;
        errorCode = CODE_ZERO;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and also kept in rootView.
        View root = rootView = inflater.inflate(R.layout.fragment_publish_bulletin_fragment, null);
        initViews(root);
        checkEmptyView();
        return root;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(AlbumPhotoSelectEvent event) {
        // Only events carrying this fragment's key are handled. The state is reset and the temp
        // files deleted, then the paths are appended to the selection.
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(getFragmentTag())) {
            resetState();
            List<String> list = event.photos;
            for(int i =0;i<list.size();i++){
                String filepath = list.get(i);
                selectedPhotos.add(filepath);
            }
            reload();
            // When the host activity is no longer on top, it is started again with
            // FLAG_ACTIVITY_CLEAR_TOP to bring it back.
            if (!isCurrentActivity()) {
                Intent intent = new Intent(getActivity(), getActivity().getClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    public void onEvent(UploadFileCompletedEvent event) {
        if (event != null) {
            // event.data is expected to be an UploadItem. If it has been uploaded, the index moves
            // on; with 2 photos and a voice record, the third completion makes uploadIndex 3 and
            // posting starts. If not, the index stays on that item so publish can retry it.
            UploadItem item = (UploadItem) event.data;
            if (item.uploaded) {
                uploadIndex++;
                if (uploadIndex < uploadItems.size()) {
                    uploadCurrentItem();
                } else {
                    startPosting();
                }
            } else {
                onUploadFileFailed(item);
            }
        }
    }

    public void onEvent(UploadFileFailedEvent event) {
        if (event != null) {
            // Passes no item; only the state, a toast and closing the dialog follow.
            onUploadFileFailed(null);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean needsHeadbar() {
        // Here the hook hides the keyboard, shows the discard confirmation, and always returns
        // true.
        hideSoftInput();
        confirmDiscard();
        return true;
    }

    @Override
    protected void hideSoftInput() {
        // Uses the decor view's window token to hide the keyboard, and does nothing before the
        // decor view exists.
        View v = getHostActivity().getWindow().peekDecorView();
        if (v!= null) {
            InputMethodManager imm = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
