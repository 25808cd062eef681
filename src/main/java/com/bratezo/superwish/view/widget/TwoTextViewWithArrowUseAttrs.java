/*
 * A row with a title, a message and an arrow, configured from styled attributes, that consumes
 * every touch itself and reports a finished touch to a ViewClickCallback. The attribute
 * constructors first store the title, message, background and clickable flag, then inflate the
 * layout and push the stored values into the child views through refreshViews.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.AttrStyleables;
import com.bratezo.superwish.R;

public class TwoTextViewWithArrowUseAttrs  extends RelativeLayout{
	private ViewClickCallback listener;
	private boolean clickable = false;

	private CharSequence title;
	private CharSequence message;
	private Intent intent;
	private Context context;
	private TextView titleView,contentView;
	private ImageView arrowView;
	private LayoutInflater inflater;
	private Drawable messageBg;
	
	/**
	 * This constructor neither reads attributes nor inflates, so the child views stay null and the
	 * getters for them return null.
	 */
	public TwoTextViewWithArrowUseAttrs(Context context) {
		super(context);
	}
	
    public TwoTextViewWithArrowUseAttrs(Context context, AttributeSet attrs,
    		int defStyle) {
		super(context, attrs, defStyle);
		// The setters run before initView, so while the child views are null they only store
		// values, and refreshViews applies them afterwards; clickable defaults to true.
		TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.TwoTextViewUserWithArrow);
		setTitle(a.getString(AttrStyleables.TwoTextViewUserWithArrow_common_title));
		setMessage(a.getString(AttrStyleables.TwoTextViewUserWithArrow_common_message));
		setMessageBg(a.getDrawable(AttrStyleables.TwoTextViewUserWithArrow_common_messagebg));
		setClickable(a.getBoolean(AttrStyleables.TwoTextViewUserWithArrow_common_clickable, true));
		a.recycle();
		initView(context);
	}
	
	public TwoTextViewWithArrowUseAttrs(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.TwoTextViewUserWithArrow);
		setTitle(a.getString(AttrStyleables.TwoTextViewUserWithArrow_common_title));
		setMessage(a.getString(AttrStyleables.TwoTextViewUserWithArrow_common_message));
		setMessageBg(a.getDrawable(AttrStyleables.TwoTextViewUserWithArrow_common_messagebg));
		setClickable(a.getBoolean(AttrStyleables.TwoTextViewUserWithArrow_common_clickable, true));
		a.recycle();
		initView(context);
	}
	
	private void initView(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.two_text_with_arrow, this, true);
		
		titleView = (TextView) findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.content);
		arrowView = (ImageView) findViewById(R.id.arrow);
		
		refreshViews();
		
	}
	
	/**
	 * A null or empty title or message leaves the layout's own text. The arrow is touched only
	 * when clickable is true, and then it is made visible; otherwise it keeps the visibility set
	 * in the layout.
	 */
	private void refreshViews(){
		
		if(titleView != null && !TextUtils.isEmpty(getTitle())){
			titleView.setText(getTitle());
		}
		
		if(contentView != null && !TextUtils.isEmpty(getMessage())){
			contentView.setText(getMessage());
		}
		
		if(messageBg != null){
			contentView.setBackgroundDrawable(messageBg);
		}
		
		
		if(isClickEnabled()){
			arrowView.setVisibility(isClickEnabled()?View.VISIBLE:View.INVISIBLE);
		}
		
	}
	


	private ViewClickCallback getListener() {
		return listener;
	}
	
	public boolean isClickEnabled() {
		return clickable;
	}

	public int getArrowId(){
		return arrowView.getId();
	}
	
	public TextView getContentView() {
		return contentView;
	}
	
	public Intent getIntent() {
		return intent;
	}

	public int getTitleId(){
		return titleView.getId();
	}
	
	public TextView getTitleView() {
		return titleView;
	}
	
	public CharSequence getMessage() {
		return message;
	}


	
    public CharSequence getTitle() {
		return title;
	}

	/**
	 * Returning true routes every touch to this view's onTouchEvent instead of to its children.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

	/**
	 * Every event is consumed. The callback fires on ACTION_UP with this view as argument,
	 * wherever the finger is lifted, and only if a listener was set.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			
			break;
		case MotionEvent.ACTION_UP:
			if(listener != null){
				listener.onClick(this);
			}
			break;
		default:
			break;
		}

		return true;
	}
	

	/**
	 * Overrides View.setClickable without calling super: it only stores the flag that controls the
	 * arrow and leaves the framework's clickable state unchanged.
	 */
	@Override
	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	/**
	 * Also installs an ArrowClickListener wrapping the same callback as this view's
	 * OnClickListener.
	 */
	public void setListener(ViewClickCallback listener) {
		this.listener = listener;
		setOnClickListener(new ArrowClickListener(this,listener));
	}

	/**
	 * A null or empty message is stored but doesn't clear the text already shown.
	 */
	public void setMessage(CharSequence message) {
		this.message = message;
		
		if(contentView != null && !TextUtils.isEmpty(message)){
			contentView.setText(message);
		}
		
	}

	/**
	 * Only stored; refreshViews applies it and runs once, from initView.
	 */
	public void setMessageBg(Drawable messageBg) {
		this.messageBg = messageBg;
	}
	
	public void setTitle(CharSequence title) {
		this.title = title;
		
		if(titleView != null && !TextUtils.isEmpty(this.title)){
			titleView.setText(this.title);
		}
		
		
	}

}
