/*
 * Title bar with a left and a right action area, set up from XML attributes and changed later
 * through setters. Button kinds are int codes; for each code the setters show or hide the
 * container, label and image, and clicks go to a HeadBarActionListener when one is set. The bar
 * also listens on the default EventBus for MyMessageNumEvent to show a count badge on the
 * message-type right button, registering when built and when attached and unregistering on detach.
 */
package com.bratezo.superwish.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.AttrStyleables;
import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.MyMessageNumEvent;

import de.greenrobot.event.EventBus;

public class HeadBar extends RelativeLayout {

  /**
   * Left codes come from the leftButton attribute; RESERVED has no branch of its own, so it only
   * shows the container.
   */
  public final static int LEFT_TYPE_NONE = 0;
  public final static int LEFT_TYPE_BACK = 1;
  public final static int LEFT_TYPE_RESERVED = 2;
  public final static int LEFT_TYPE_TEXT = 3;
  public final static int LEFT_TYPE_CANCEL = 4;

  /**
   * Right codes; RESERVED likewise only shows the container with the label hidden.
   */
  public final static int RIGHT_TYPE_NONE = 0;
  public final static int RIGHT_TYPE_SEARCH = 1;
  public final static int RIGHT_TYPE_RESERVED = 2;
  public final static int RIGHT_TYPE_SHARE = 3;
  public final static int RIGHT_TYPE_TEXT = 4;
  public final static int RIGHT_TYPE_CANCEL_TEXT = 5;
  public final static int RIGHT_TYPE_MORE = 6;
  public final static int RIGHT_TYPE_MESSAGE = 7;

  private TextView titleView;
  private View rightContainer;
  private ImageView rightButton;
  private TextView rightLabelView;
  private TextView messageNumView;
  private View leftContainer;
  private ImageView leftButton;
  private TextView leftLabelView;
  private RelativeLayout headerContainer;

  int leftButtonType;
  int rightButtonType;
  private String title;
  private String leftLabel;
  private String rightLabel;

  /**
   * When null, left clicks fall back to the Activity's back handling and right clicks do nothing.
   */
  HeadBarActionListener headListener;

  public HeadBar(Context context) {
    super(context);
    // Building the bar without attributes always throws; it must come from XML so init can read
    // them.
    throw new RuntimeException("Not support yet.");
  }

  public HeadBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // Registered here before attachment; onAttachedToWindow checks isRegistered so it is not
    // registered a second time.
    EventBus.getDefault().register(this);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.HeadBar);

    // The default 1 is LEFT_TYPE_BACK, so a bar with no leftButton attribute shows the back arrow.
    leftButtonType = typedArray.getInt(AttrStyleables.HeadBar_leftButton, 1);
    rightButtonType = typedArray.getInt(AttrStyleables.HeadBar_rightButton, RIGHT_TYPE_NONE);
    title = typedArray.getString(AttrStyleables.HeadBar_barTitle);
    leftLabel = typedArray.getString(AttrStyleables.HeadBar_leftButtonText);
    rightLabel = typedArray.getString(AttrStyleables.HeadBar_rightButtonText);

    // Every attribute is copied into fields first, because the TypedArray must not be read after
    // recycle.
    typedArray.recycle();

    // Attaches the layout to this view, so the lookups below have to come after it.
    LayoutInflater.from(context).inflate(R.layout.view_shared_headbar, this, true);

    titleView = (TextView) findViewById(R.id.headbar_title);
    rightContainer = findViewById(R.id.headbar_right_btn_container);
    leftContainer = findViewById(R.id.headbar_left_btn_container);
    rightButton = (ImageView) findViewById(R.id.headbar_right_btn);
    leftButton = (ImageView) findViewById(R.id.headbar_left_btn);
    leftLabelView = (TextView) findViewById(R.id.headbar_left_text);
    rightLabelView = (TextView) findViewById(R.id.headbar_right_text);
    messageNumView = (TextView) findViewById(R.id.headbar_right_message_num);
    headerContainer = (RelativeLayout) findViewById(R.id.header_container);

    titleView.setText(title);
    leftLabelView.setText(leftLabel);
    rightLabelView.setText(rightLabel);
    setLeftButtonType(leftButtonType);

    // Same branches as setRightButtonType, except that here RIGHT_TYPE_MESSAGE sets its icon and
    // RIGHT_TYPE_MORE has no branch, so each path leaves the other type's image as the layout
    // defines it.
    if (rightButtonType == RIGHT_TYPE_NONE) {
      rightContainer.setVisibility(View.GONE);
      rightLabelView.setVisibility(View.GONE);
    } else if (rightButtonType == RIGHT_TYPE_TEXT) {
      rightContainer.setVisibility(View.VISIBLE);
      rightLabelView.setVisibility(View.VISIBLE);
    } else {
      rightContainer.setVisibility(View.VISIBLE);
      rightLabelView.setVisibility(View.GONE);

      if (rightButtonType == RIGHT_TYPE_SEARCH) {
        rightButton.setImageResource(R.drawable.nav_search_btn_selector);

      } else if (rightButtonType == RIGHT_TYPE_CANCEL_TEXT) {
        // The label was hidden just above; the cancel type shows it again and replaces any
        // rightButtonText attribute with the cancel string.
        rightButton.setVisibility(View.GONE);
        rightLabelView.setVisibility(View.VISIBLE);
        rightLabelView.setText(R.string.cancel_text);

      } else if (rightButtonType == RIGHT_TYPE_SHARE) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.ic_fenxiang_selector);
      } else if (rightButtonType == RIGHT_TYPE_MESSAGE) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.ic_message_selector);
      }
    }


    leftContainer.setOnClickListener(leftClickListener);
    rightContainer.setOnClickListener(rightClickListener);
  }


  public TextView getRightTextView() {
    return rightLabelView;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Registers again after a detach, so a bar shown a second time still receives message counts.
   */
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override protected void onDetachedFromWindow() {
    EventBus.getDefault().unregister(this);
    leftButton.setOnClickListener(null);
    rightButton.setOnClickListener(null);
    leftLabelView.setOnClickListener(null);
    rightLabelView.setOnClickListener(null);
    super.onDetachedFromWindow();
  }

  /**
   * The badge shows only a positive count on a message-type bar: messageNum 3 shows "3", while a
   * null event, a zero count or another right type hides it.
   */
  public void onEvent(MyMessageNumEvent event){
    if (event != null && event.messageNum > 0 && rightButtonType == RIGHT_TYPE_MESSAGE) {
      messageNumView.setVisibility(VISIBLE);
      messageNumView.setText(String.valueOf(event.messageNum));
    } else {
      messageNumView.setVisibility(GONE);
    }
  }

  public void setLeftButtonType(int leftButtonType) {
    this.leftButtonType = leftButtonType;
    // NONE hides the whole container. TEXT swaps the image for the label but leaves the
    // container's visibility unchanged. Every other code shows the container.
    if (this.leftButtonType == LEFT_TYPE_NONE) {
      leftContainer.setVisibility(View.GONE);
    } else if (this.leftButtonType == LEFT_TYPE_TEXT) {
      leftButton.setVisibility(View.GONE);
      leftLabelView.setVisibility(View.VISIBLE);
    } else {
      leftContainer.setVisibility(View.VISIBLE);

      // Back sets the label text but hides the label, so only the arrow image shows.
      if (this.leftButtonType == LEFT_TYPE_BACK) {
        leftLabelView.setText(R.string.back_text);
        leftLabelView.setVisibility(View.GONE);
        leftButton.setImageResource(R.drawable.nav_back_btn_selector);
        leftButton.setVisibility(View.VISIBLE);

      } else if (this.leftButtonType == LEFT_TYPE_CANCEL) {
        leftLabelView.setText(R.string.cancel_text);
        leftButton.setVisibility(View.GONE);

      }
    }
  }

  private OnClickListener leftClickListener = new OnClickListener() {
    @Override
    public void onClick(View view) {

      if (headListener != null) {
        // A set listener takes the click over; the return skips the back-press fallback.
        new HeadBarLeftClickListener(HeadBar.this).onClick(view);
        return;
      }

      // Without a listener the left button acts as back only when the context is an Activity; in
      // any other context the click is ignored.
      if (getContext() != null && getContext() instanceof Activity) {
        ((Activity) getContext()).onBackPressed();
      }
    }
  };

  public void setOnHeadBarClickListener(HeadBarActionListener listener) {
    headListener = listener;
  }

  private OnClickListener rightClickListener = new OnClickListener() {
    @Override
    public void onClick(View view) {
      if (headListener != null) {
        new HeadBarRightClickListener(HeadBar.this).onClick(view);
      }
    }
  };

  public void setRightButtonType(int rightButtonType) {
    this.rightButtonType = rightButtonType;
    if (this.rightButtonType == RIGHT_TYPE_NONE) {
      rightContainer.setVisibility(View.GONE);
      rightLabelView.setVisibility(View.GONE);

    } else if (this.rightButtonType == RIGHT_TYPE_TEXT) {
      rightContainer.setVisibility(View.VISIBLE);
      rightLabelView.setVisibility(View.VISIBLE);

    } else {
      rightContainer.setVisibility(View.VISIBLE);
      rightLabelView.setVisibility(View.GONE);

      if (this.rightButtonType == RIGHT_TYPE_SEARCH) {

        rightButton.setImageResource(R.drawable.nav_search_btn_selector);

      } else if (this.rightButtonType == RIGHT_TYPE_CANCEL_TEXT) {
        rightButton.setVisibility(View.GONE);
        rightLabelView.setVisibility(View.VISIBLE);
        rightLabelView.setText(R.string.cancel_text);

      } else if (this.rightButtonType == RIGHT_TYPE_SHARE) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.ic_fenxiang_selector);

      } else if (this.rightButtonType == RIGHT_TYPE_MORE) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.qa_more_selector);

      }     }
  }

  public void setRightTextEnable(boolean enable) {
    // The container and the label both get the enabled state, so they never disagree.
    rightContainer.setEnabled(enable);
    rightLabelView.setEnabled(enable);
  }

  /**
   * Always shows the container and hides the label, but swaps the image only when the right type
   * is RIGHT_TYPE_SEARCH.
   */
  public void setRightViewDrawable(int drawable_id) {
    rightContainer.setVisibility(View.VISIBLE);
    rightLabelView.setVisibility(View.GONE);
    if (rightButtonType == RIGHT_TYPE_SEARCH) {
      rightButton.setImageResource(drawable_id);
    }
  }

  public void setTitle(String title) {
    this.title = title;
    titleView.setText(this.title);
  }
}
