/*
 * Input bar for replying to a post, a comment or a reply, with an emoji panel, an image button, an
 * anonymity checkbox, a 255-character limit and a progress dialog that cannot be cancelled while a
 * request runs. A mode setter stores the target models and replyType, which decides what the send
 * button does. In post-reply mode, text goes straight to sendImageReply, while an image path is
 * compressed first and the reply is only published from onEvent when a successful IMAGE
 * MessageSendEvent arrives; in type 3, sendReply answers the stored comment. Views are found and
 * the EventBus registration is made in onFinishInflate, so the setters must not run earlier, and
 * detaching undoes the registration. onLayout watches the bottom edge to report when the soft
 * keyboard appears or disappears.
 */
package com.bratezo.superwish.view.qacommunity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.bean.MessageSendEvent;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ImageInfo;
import com.bratezo.superwish.model.contact.Message;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.model.contact.PostReplyInfo;
import com.bratezo.superwish.model.contact.PublishPostReplyData;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.ImageUtils;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ScreenUtils;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.util.file.FileUtils;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.ExpressionListener;
import com.bratezo.superwish.view.widget.ExpressionView;
import com.bratezo.superwish.view.widget.InfoDialogManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 互动输入框
 */
public class PostInputBoxView extends LinearLayout implements View.OnClickListener {

	/**
	 * 发起文本帖子
	 */
	public static final int TYPE_TEXT_POST = 0;
	/**
	 * 发起图片帖子
	 */
	public static final int TYPE_IMAGE_POST = 1;
	/**
	 * 回帖
	 */
	public static final int TYPE_POST_REPLY = 2;
	/**
	 * 输入字数限制
	 */
	private static final int MAX_INPUT_LENGTH = 255;
	/**
	 * 回复文本框
	 */
	EditText inputBox;

	/**
	 * 选择表情按钮
	 */
	ImageView showExpressionButton;

	/**
	 * 键盘类型按钮
	 */
	ImageView keyboardButton;
	/**
	 * 发送按钮
	 */
	TextView sendButton;

	/**
	 * Visible only while replyType is TYPE_POST_REPLY; resetInputMode hides it in every other
	 * mode.
	 */
	private ImageView selectImageButton;
	/**
	 * 显示原帖
	 */
	Post post;
	/**
	 * 显示原评论
	 */
	PostCommentInfo comment;
	/**
	 * 被回复的回复
	 */
	PostReplyInfo replyInfo;
	ExpressionView expressionView;
	/**
	 * 输入法管理器
	 */
	InputMethodManager inputMethodManager;

	/**
	 * laidOut, inputShown and maxBottom hold the keyboard detection state of onLayout: whether a
	 * first layout happened, whether the keyboard is currently reported as shown, and the largest
	 * bottom edge seen.
	 */
	private boolean laidOut = false;
	private boolean inputShown = false;
	private int maxBottom;
	/**
	 * setPostMode and setData set TYPE_POST_REPLY, and setCommentMode and setReplyMode set 3. The
	 * value is sent as the type parameter, chooses the send branch in onClick and chooses the
	 * buttons in resetInputMode.
	 */
	private int replyType = TYPE_POST_REPLY;
	/**
	 * Created on the first showProgress call and reused afterwards.
	 */
	private Dialog progressDialog = null;
	private View.OnTouchListener inputTouchListener = new InputBoxTouchListener(
			this);
	/**
	 * A non-empty value makes the send button take the image branch; clearInput resets it to null.
	 */
	private String imagePath;
	PostInputBoxCallback inputBoxCallback;
	private CheckBox anonymityCheckBox;
	private ExpressionListener expressionListener = new EmojiPanelListener(this);
	TextView contentCountView;
	View contentCountContainer;
	View contentDeleteView;
	/**
	 * Each of these three runnables is removed from the main handler before it is posted again, so
	 * rapid taps leave at most one pending copy.
	 */
	private Runnable showExpressionRunnable = new ShowReplyInputRunnable(this);
	private Runnable showSoftInputRunnable = new ShowSoftInputRunnable(this);
	private Runnable hideSoftInputRunnable = new HideSoftInputRunnable(this);
	private String defaultUserName;
	private View checkboxLeft;

	public PostInputBoxView(Context context) {
		super(context);
	}

	public PostInputBoxView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PostInputBoxView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Offline, a toast is shown; signed out, the login screen opens; with no post nothing happens
	 * at all. Otherwise the progress dialog is shown and the send button disabled before the
	 * request is queued, and the response goes to PublishReplyListener or PublishErrorListener.
	 */
	private void sendImageReply(ImageInfo image) {
		if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
			ToastHelper.getInstance().showTypedTipRes(getContext(),
					R.string.no_internet_available, ToastType.ERROR);
		} else if (!SignInUser.getInstance().isSignIn()) {
			ActivityNavigator.openAccountLogin(PostInputBoxView.this
					.getContext());
		} else {
			if (post != null) {
				showProgress();
				sendButton.setEnabled(false);
				PublishReplyListener listener = new PublishReplyListener(this);
				PublishErrorListener errorListener = new PublishErrorListener(this);
				if (comment != null) {
					// For a text post the image is null, so image_content becomes a list holding
					// one null, the shape PostImageGridView.refreshViews treats as having no
					// images.
					comment.image_content = new ArrayList<ImageInfo>();
					comment.image_content.add(image);
					comment.user_icon = SignInUser.getInstance().getUserIcon();
					comment.user_name = SignInUser.getInstance().getUserName();
					comment.sex = SignInUser.getInstance().getUserSex();
					comment.text_content = inputBox.getText().toString();
					comment.anonymous = anonymityCheckBox.isChecked() ? 1 : 0;
					comment.owner = true;
				}
				Map<String, String> params = new HashMap<String, String>();
				params.put("text_content", inputBox.getText().toString());
				// The image_content parameter is added only when there is an image; it is the Gson
				// JSON array of that single ImageInfo.
				if (image != null) {
					List<ImageInfo> images = new ArrayList<ImageInfo>();
					images.add(image);
					params.put("image_content", new Gson().toJson(images));
				}
				params.put("type", String.valueOf(replyType));
				params.put("post_id", String.valueOf(post.post_id));
				params.put("user_id", String.valueOf(SignInUser.getInstance()
						.getUserId()));
				params.put("anonymous", String.valueOf(anonymityCheckBox
						.isChecked() ? 1 : 0));
				final String publishHeadPic = String.format(ApiUrls.urlPubPublish,
						SignInUser.getInstance().getSessionId());
				RequestManager.addToQueue(new GsonRequest<PublishPostReplyData>(
						1, publishHeadPic, PublishPostReplyData.class,
						params, listener, errorListener), this);
			}

		}
	}

	/**
	 * 压缩图片并生成图片消息
	 * 
	 * @param path
	 *            图片存储路径
	 */
	private void sendImageMessage(String path) {
		// 先压缩图片
		String compressImagePath = ImageUtils.compressImageFile(path,
				FileUtils.getCacheDirectory(getContext()).getAbsolutePath(),
				ScreenUtils.dpToPx(getContext(), 300),
				ScreenUtils.dpToPx(getContext(), 300));
		// compressImagePath is a copy in the cache directory, limited to 300 dp per side converted
		// to this screen's pixels. The message below points at that copy, not at path.
		final Message imageMessage = new Message();
		imageMessage.setType(Message.Type.IMAGE);
		// Milliseconds divided by 1000 give whole seconds; for example, 12345 ms becomes 12.
		imageMessage.create_time = new Date().getTime() / 1000;// 秒

		imageMessage.localFilePath = compressImagePath;
		Point imageSize = ImageUtils.getImageSize(compressImagePath);
		// Size metadata is written only when the size could be read with a positive width. Its
		// keys are the ones onEvent reads back with optInt, which yields 0 for a missing key.
		if (imageSize != null && imageSize.x > 0) {
			JSONObject imageMeta = new JSONObject();
			try {
				imageMeta.put("imagewidth", imageSize.x);
				imageMeta.put("imageheight", imageSize.y);
				imageMessage.msg_content_meta = imageMeta.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		showProgress();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		defaultUserName = getContext().getString(R.string.defult_user_name);
		inputMethodManager = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		showExpressionButton = (ImageView) findViewById(R.id.btn_show_expression);
		keyboardButton = (ImageView) findViewById(R.id.btn_set_mode_keyboard);
		inputBox = (EditText) findViewById(R.id.et_sendmessage);
		sendButton = (TextView) findViewById(R.id.btn_send);
		anonymityCheckBox = (CheckBox) findViewById(R.id.input_support_anonymity_checkbox);
		contentCountView = (TextView) findViewById(R.id.input_support_content_count);
		selectImageButton = (ImageView) findViewById(R.id.btn_selected_image);
		contentCountContainer = findViewById(R.id.input_support_content_count_container);
		this.contentDeleteView = findViewById(R.id.input_support_content_delete);
		this.checkboxLeft = findViewById(R.id.iv_checkbox_left);
		contentCountView.setText(String.valueOf(MAX_INPUT_LENGTH));
		contentDeleteView.setVisibility(View.GONE);

		expressionView = (ExpressionView) findViewById(R.id.input_expression_view);
		expressionView.setExpressionListener(expressionListener);

		selectImageButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		showExpressionButton.setOnClickListener(this);
		keyboardButton.setOnClickListener(this);
		contentCountContainer.setOnClickListener(this);

		sendButton.setEnabled(false);
		inputBox.setOnTouchListener(inputTouchListener);
		inputBox.addTextChangedListener(new InputLengthWatcher(this));
		// Registration is what lets onEvent receive MessageSendEvent; onDetachedFromWindow undoes
		// it.
		EventBus.getDefault().register(this);
	}

	/**
	 * 发送回复消息
	 */
	private void sendReply() {
		if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
			ToastHelper.getInstance().showTypedTipRes(getContext(),
					R.string.no_internet_available, ToastType.ERROR);
		} else if (!SignInUser.getInstance().isSignIn()) {
			ActivityNavigator.openAccountLogin(PostInputBoxView.this
					.getContext());
		} else {
			// Needs both comment and post. setReplyMode does not set post, so an earlier
			// setCommentMode, setPostMode or setData must have supplied it.
			if (comment != null && post != null) {
				showProgress();
				sendButton.setEnabled(false);
				// This local PostReplyInfo is separate from the field of the same name. It is
				// filled with the current user and the text and handed to the response listener.
				final PostReplyInfo replyInfo = new PostReplyInfo();
				PublishReplyResponseListener listener = new PublishReplyResponseListener(
						this, replyInfo);
				PublishReplyErrorListener errorListener = new PublishReplyErrorListener(
						this);
				replyInfo.anonymous = anonymityCheckBox.isChecked() ? 1 : 0;
				replyInfo.owner = true;
				replyInfo.user_name = SignInUser.getInstance().getUserName();
				replyInfo.reply_content = inputBox.getText().toString();

				// When answering a reply, the replied_* fields copy the identity of the reply
				// being answered.
				if (this.replyInfo != null) {
					replyInfo.replied_anonymous = this.replyInfo.anonymous;
					replyInfo.replied_user_id = this.replyInfo.user_id;
					replyInfo.replied_user_name = this.replyInfo.user_name;
					replyInfo.replied_user_role = this.replyInfo.role;
				}

				Map<String, String> params = new HashMap<String, String>();
				params.put("text_content", inputBox.getText().toString());
				params.put("type", String.valueOf(replyType));
				params.put("post_id", String.valueOf(post.post_id));
				params.put("comment_id", String.valueOf(comment.comment_id));
				params.put("user_id", SignInUser.getInstance().getUserId());
				params.put("anonymous", String.valueOf(anonymityCheckBox
						.isChecked() ? 1 : 0));

				// Both checks write the same key, so the second wins. With comment.replied_id 7
				// and a stored reply whose reply_id is 12, reply_id 12 is sent.
				if (comment.replied_id > 0) {
					params.put("reply_id", String.valueOf(comment.replied_id));
				}

				if (this.replyInfo != null) {
					params.put("reply_id", String.valueOf(this.replyInfo.reply_id));
				}

				final String publishReplyHead = String.format(ApiUrls.urlPubPublish,
						SignInUser.getInstance().getSessionId());
				RequestManager.addToQueue(new GsonRequest<PublishPostReplyData>(
						1, publishReplyHead, PublishPostReplyData.class,
						params, listener, errorListener), this);
			}
		}
	}

	/**
	 * 发送不带图片的回帖
	 */
	private void sendTextPost() {
		sendImageReply(null);
	}

	private void showProgress() {
		if (progressDialog == null) {
			progressDialog = InfoDialogManager.getInstance(getContext())
					.showDialog(
							true,
							getResources()
									.getString(R.string.api_common_request_tip));
			// Neither the back key nor an outside touch can close the dialog, so only hideProgress
			// removes it.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);// 禁用掉back键
		} else {
			// Later calls reuse the same dialog and only show it again if it is hidden.
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		}
	}

	final void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		InfoDialogManager.getInstance(getContext()).dismissDialog();
	}

	/**
	 * 隐藏输入法
	 */
	final void hideSoftInput() {
		// The hide runs 200 ms later; removing the pending runnable first makes repeated calls
		// collapse into one hide.
		SuperwishApplication.getMainHandler().removeCallbacks(hideSoftInputRunnable);
		SuperwishApplication.getMainHandler().postDelayed(hideSoftInputRunnable, 200);
	}

	/**
	 * 重置输入模式
	 */
	final void resetInputMode() {
		keyboardButton.setVisibility(View.GONE);
		expressionView.setVisibility(View.GONE);
		showExpressionButton.setVisibility(View.VISIBLE);
		inputBox.requestFocus();
		// In post-reply mode the left checkbox icon is INVISIBLE, so it keeps its space. Other
		// modes remove both it and the image button from the layout.
		if (replyType == TYPE_POST_REPLY) {
			selectImageButton.setVisibility(View.VISIBLE);
			checkboxLeft.setVisibility(INVISIBLE); // 左边点小图标
		} else {
			selectImageButton.setVisibility(View.GONE);
			checkboxLeft.setVisibility(GONE);
		}

		if (inputBoxCallback != null) {
			inputBoxCallback.setInputEnabled(false);
		}
	}

	/**
	 * 设置表情
	 */
	final void setExpression(String expressionStr) {
		// Inserts at the cursor and cuts the result to 255 characters. For example, 250 characters
		// with the cursor at 10 and an 8-character expression give 258, so the last 3 characters
		// are dropped and the cursor moves to 18; with the cursor at 250 it would be clamped from
		// 258 to 255. A null expression leaves the text alone.
		String str = inputBox.getText().toString();
		if (null != expressionStr) {
			int selectionEnd = inputBox.getSelectionEnd();
			str = str.substring(0, selectionEnd) + expressionStr
					+ str.substring(selectionEnd, str.length());

			if (str.length() > MAX_INPUT_LENGTH) {
				str = str.substring(0, MAX_INPUT_LENGTH);
				inputBox.setText(str);
			} else {
				inputBox.setText(str);
			}

			selectionEnd += expressionStr.length();
			selectionEnd = selectionEnd > MAX_INPUT_LENGTH ? MAX_INPUT_LENGTH
					: selectionEnd;
			inputBox.setSelection(selectionEnd);
		}
	}

	/**
	 * 清空输入框
	 */
	public void clearInput() {
		imagePath = null;

		// In comment or reply mode the comment is the target of the next reply, so it is kept. In
		// post-reply mode onClick builds a new one on each send.
		if (replyType == TYPE_POST_REPLY) {
			comment = null;
		}
		inputBox.setText("");
		resetInputMode();
		hideSoftInput();
	}

	/**
	 * 发表新帖
	 * 
	 * @param p
	 *            原帖
	 */
	public void setPostMode(Post p) {
		this.post = p;
		this.replyType = TYPE_POST_REPLY;
		inputBox.setHint("");
		resetInputMode();
	}

	/**
	 * 评论帖子
	 * 
	 * @param p
	 *            原帖
	 * @param commentInfo
	 *            原评论
	 */
	public void setCommentMode(Post p, PostCommentInfo commentInfo) {
		// Ignored unless both arguments are non-null. The hint is a fixed prefix followed by the
		// comment author's name or defaultUserName.
		if (p != null && commentInfo != null) {
			this.post = p;
			this.comment = commentInfo;
			replyType = 3;
			String userName = TextUtils.isEmpty(comment.user_name) ? defaultUserName
					: comment.user_name;
			inputBox.setHint("回复 " + userName);
			resetInputMode();
		}
	}

	/**
	 * 回复帖子下的评论
	 * 
	 * @param commentInfo
	 *            需要被回复的评论
	 * @param replyInfo
	 *            被回复的用户
	 */
	public void setReplyMode(PostCommentInfo commentInfo, PostReplyInfo replyInfo) {
		// post is left as it was. A null replyInfo clears a previously stored one, and the hint
		// then names the comment author.
		if (commentInfo != null) {
			this.comment = commentInfo;
			this.replyInfo = replyInfo;
			replyType = 3;
			if (replyInfo != null) {
				String userName = TextUtils.isEmpty(replyInfo.user_name) ? defaultUserName
						: replyInfo.user_name;
				inputBox.setHint("回复 " + userName);
			} else {
				String userName = TextUtils.isEmpty(commentInfo.user_name) ? defaultUserName
						: commentInfo.user_name;
				inputBox.setHint("回复 " + userName);
			}

			resetInputMode();
		}
	}

	public void prepareForImage() {
		hideSoftInput();
		// The 300 ms delay lets the 200 ms keyboard hide run before the input state is reset.
		SuperwishApplication.getMainHandler().postDelayed(new ResetInputStateRunnable(this), 300);
	}

	/**
	 * 弹出键盘
	 */
	public void showKeyboard() {
		SuperwishApplication.getMainHandler().removeCallbacks(showSoftInputRunnable);
		SuperwishApplication.getMainHandler().post(showSoftInputRunnable);
	}

	/**
	 * 如果表情键盘正在显示，就隐藏掉
	 * 
	 * @return true表示表情键盘正在显示并进行了隐藏，false表示已被隐藏
	 */
	public boolean hideExpressionIfShown() {
		if (expressionView.getVisibility() == View.VISIBLE) {
			resetInputMode();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		// 发之前，全面检查登录状态，没登录先去登录
		if (!SignInUser.getInstance().isSignIn()) {
			ActivityNavigator
					.openAccountLogin(PostInputBoxView.this.getContext());
		} else {
			switch (v.getId()) {
			case R.id.btn_show_expression:
				// The keyboard hide runs at 200 ms and the emoji panel at 300 ms, so the panel
				// appears after the keyboard is gone.
				hideSoftInput();
				SuperwishApplication.getMainHandler().removeCallbacks(showExpressionRunnable);
				SuperwishApplication.getMainHandler().postDelayed(showExpressionRunnable, 300);
				break;
			case R.id.btn_selected_image: //点击小图标动作
				if (!SignInUser.getInstance().isSignIn()) {
					ActivityNavigator.openAccountLogin(PostInputBoxView.this
							.getContext());
				} else {
					prepareForImage();
					if (inputBoxCallback != null) {
						inputBoxCallback.onTextLengthChanged(0);
					}

				}
				break;
			case R.id.btn_set_mode_keyboard:
				resetInputMode();
				showKeyboard();
				break;
			case R.id.btn_send:
				// Text longer than 255 characters and whitespace-only text are rejected with a
				// toast before any mode check, so no request is made.
				if (inputBox.length() > MAX_INPUT_LENGTH) {
					ToastHelper.getInstance().showTypedTipRes(getContext(),
							R.string.coffeehouse_max_input_title,
							ToastType.ATTENTION);
				} else if (StringUtils.isWhitespaceOnly(inputBox.getText()
						.toString())) {
					ToastHelper.getInstance().showTypedTipRes(getContext(),
							R.string.input_illegal_tip, ToastType.ATTENTION);
				} else {
					// 上面检查通过再去发
					if (replyType == TYPE_POST_REPLY) {
						// A fresh PostCommentInfo replaces any earlier one on every post-reply
						// send; sendImageReply then fills it with the user's data.
						comment = new PostCommentInfo();
						if (TextUtils.isEmpty(imagePath)) {
							sendTextPost();
						} else {
							sendImageMessage(imagePath);
						}
					} else if (replyType == 3) {
						// Type 3 records an analytics event before the reply. Any other replyType
						// does nothing on send.
						SuperwishApplication.getAnalytics().onEvent("AnswerCommentSend");
						sendReply();
					}
				}
				break;
			case R.id.input_support_content_count_container:
				// The confirmation dialog is offered only when there is text to clear;
				// DialogButtonListener handles the answer.
				if (!TextUtils.isEmpty(inputBox.getText().toString())) {
					hideSoftInput();
					DialogHelper.showCustomDialogTwoButtons(getContext(),
							"确定清空输入内容？", "", getResources().getString(
									R.string.ok_text), getResources()
									.getString(R.string.cancel_text),
							new DialogButtonListener(this));
				}
				break;
			}
		}

	}

	@Override
	protected void onDetachedFromWindow() {
		EventBus.getDefault().unregister(this);
		inputBoxCallback = null;
		super.onDetachedFromWindow();
	}

	@SuppressWarnings("unused")
	public void onEvent(MessageSendEvent e) {
		// Only a success for an IMAGE message continues: its msg_content becomes the image URL,
		// its size comes from the metadata JSON, and sendImageReply then publishes the reply. Any
		// exception, for example from metadata that is not valid JSON, is swallowed and printed
		// only when debug logging is on.
		if (e != null && e.message != null) {

			if (e.isSuccess && e.message != null) {
				JSONObject imageMeta;
				try {
					switch (e.message.getType()) {
					case IMAGE:
						imageMeta = new JSONObject(
								e.message.msg_content_meta);
						ImageInfo image = new ImageInfo();
						image.url = e.message.msg_content;
						image.height = imageMeta.optInt("imageheight");
						image.width = imageMeta.optInt("imagewidth");
						sendImageReply(image);
						break;
					default:
						break;
					}
				} catch (Exception e1) {
					if (AppLog.debugEnabled) {
						e1.printStackTrace();
					}
				}

			} else {
				// A failed send hides the progress dialog, shows the network error text and
				// re-enables the send button through the main handler.
				hideProgress();
				ToastHelper.getInstance().showTypedTip(getContext(),
						NoInternetMessage.getNoInternetMessage(null,
								getContext()), ToastType.ERROR);
				SuperwishApplication.getMainHandler().post(new EnableSendButtonRunnable(this));
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The largest bottom edge seen stands for the bar without the keyboard. Example: a first
		// layout at 1800 sets maxBottom to 1800; a layout at 1100 is below it, so shown is
		// reported once; a later layout back at 1800 equals it, so hidden is reported.
		if (!laidOut) {
			laidOut = true;
			maxBottom = b;
		} else {
			maxBottom = maxBottom < b ? b : maxBottom;
		}

		if (laidOut && maxBottom > b && !inputShown) {
			inputShown = true;
			SuperwishApplication.getMainHandler().post(new NotifyInputShownRunnable(this));
		}

		if (laidOut && inputShown && maxBottom == b) {
			inputShown = false;
			SuperwishApplication.getMainHandler().post(new NotifyInputHiddenRunnable(this));
		}
	}

	/**
	 * 初始化新贴子
	 * 
	 * @param p
	 *            原帖
	 */
	public void setData(Post p) {
		// Sets the post and the post-reply mode without changing the hint or the input mode,
		// unlike setPostMode.
		this.post = p;
		this.replyType = TYPE_POST_REPLY;
	}

	/**
	 * 设置图片路径
	 * 
	 * @param path
	 *            图片路径
	 */
	public void setImagePath(String path) {
		this.imagePath = path;
	}

	public void setInputViewOnClickListener(
			PostInputBoxCallback listener) {
		this.inputBoxCallback = listener;
	}

}
