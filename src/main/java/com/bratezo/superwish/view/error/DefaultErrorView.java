/*
 * Placeholder view that covers content with one state: a loading indicator, or an image and
 * message for no data, not found, deleted, error or no network. Every constructor inflates the
 * shared layout and looks up the child views before returning, so setters can use them.
 * setErrorType stores the errorType inherited from BaseErrorView and redraws from it. Whole-area
 * taps go to the retry listener for Error and NetworkNotAvailable and to the inherited
 * contentClickListener for the empty states. While Loading or Delete, taps do nothing.
 */
package com.bratezo.superwish.view.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratezo.superwish.R;

public class DefaultErrorView extends BaseErrorView {
    /**
     * Outer area that takes the background color and whole-area taps.
     */
    private View contentContainer;
    /**
     * Holds the image and text; every state except Loading makes it visible.
     */
    private View errorContainer;
    private ImageView errorImage;
    private TextView errorText;
    private Button refreshButton;
    /**
     * Shared by the Error and NetworkNotAvailable states; it forwards taps to errorRetryListener
     * when one is set.
     */
    OnClickListener retryListener = new RetryOnClickListener(this);
    /**
     * Made visible only in the Loading state and hidden (GONE) in every other handled state.
     */
    private View loadingContainer;

    public DefaultErrorView(Context context) {
        super(context);
        initViews(context);
    }

    public DefaultErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DefaultErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Child views are looked up in the layout just inflated into this view, so the ids must exist
     * in that layout.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_shared_error_defaulterrorview, this, true);
        contentContainer = findViewById(R.id.errorview_content_container);
        errorContainer = findViewById(R.id.errorview_error_container);
        errorImage = (ImageView) findViewById(R.id.errorview_image);
        errorText = (TextView) findViewById(R.id.errorview_text);
        loadingContainer = findViewById(R.id.errorview_loading_container);
        refreshButton = (Button) findViewById(R.id.refresh_button);
    }

    /**
     * Each branch sets both containers' visibility itself. Moving from any state to any other
     * therefore leaves no stale container showing.
     */
    private void updateErrorView() {
        int defaultMessage = R.string.view_shared_errorview_message_nodata;
        // 0 is View.VISIBLE and 4 is INVISIBLE, so the refresh button keeps its layout space even
        // when hidden, and only NoData2 shows it.
        this.refreshButton.setVisibility(this.errorType == ErrorType.NoData2 ? 0 : 4);
        int image;
        switch (this.errorType) {
            case Delete:
                this.errorContainer.setVisibility(0);
                // 8 is View.GONE, so the loading container takes no space while the deleted
                // message shows.
                this.loadingContainer.setVisibility(8);
                this.errorImage.setImageResource(R.drawable.communitypage_content_deledet);
                this.errorText.setText(R.string.task_deleted_data_tip);
                // Clearing the listener removes any retry or content click handler left by a
                // previous state.
                this.contentContainer.setOnClickListener(null);
                return;
            case Error:
                this.loadingContainer.setVisibility(8);
                this.errorContainer.setVisibility(0);
                this.errorText.setText(R.string.view_shared_errorview_message_error);
                this.errorImage.setImageResource(R.drawable.empty_network);
                this.contentContainer.setOnClickListener(this.retryListener);
                return;
            case Loading:
                this.errorContainer.setVisibility(8);
                this.loadingContainer.setVisibility(0);
                this.contentContainer.setOnClickListener(null);
                return;
            case NoData:
                this.loadingContainer.setVisibility(8);
                this.errorContainer.setVisibility(0);
                // messageResId and imageResId override the defaults only when positive, so a value
                // of 0 falls back to the built-in text and picture.
                this.errorText.setText(this.messageResId > 0 ? this.messageResId : R.string.view_shared_errorview_message_nodata);
                if (this.imageResId > 0) {
                    image = this.imageResId;
                } else {
                    image = R.drawable.empty_data;
                }
                this.errorImage.setImageResource(image);
                this.contentContainer.setOnClickListener(this.contentClickListener);
                return;
            case NoData2:
                this.loadingContainer.setVisibility(8);
                this.errorContainer.setVisibility(0);
                // Same text fallback as NoData. This state also wires refreshClickListener to the
                // button that the visibility line above made visible.
                this.errorText.setText(this.messageResId > 0 ? this.messageResId : defaultMessage);
                if (this.imageResId > 0) {
                    image = this.imageResId;
                } else {
                    image = R.drawable.communitypage_search_empty_status;
                }
                this.errorImage.setImageResource(image);
                this.contentContainer.setOnClickListener(this.contentClickListener);
                this.refreshButton.setOnClickListener(this.refreshClickListener);
                return;
            case NotFound:
                this.loadingContainer.setVisibility(8);
                this.errorContainer.setVisibility(0);
                this.errorText.setText(this.messageResId > 0 ? this.messageResId : R.string.view_shared_errorview_message_nodata);
                // NotFound honors a custom message but always uses this fixed picture, whatever
                // imageResId holds.
                this.errorImage.setImageResource(R.drawable.communitypage_search_empty_status);
                this.contentContainer.setOnClickListener(this.contentClickListener);
                return;
            case NetworkNotAvailable:
                this.loadingContainer.setVisibility(8);
                this.errorContainer.setVisibility(0);
                // Text and picture are fixed here; taps retry through retryListener, as in Error.
                this.errorText.setText(R.string.view_shared_errorview_message_networknotavailable);
                this.errorImage.setImageResource(R.drawable.empty_network);
                this.contentContainer.setOnClickListener(this.retryListener);
                return;
            default:
                return;
        }
    }

    @Override
    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
        updateErrorView();
    }

    /**
     * Only the outer content container is recolored; the image, text and loading views keep their
     * own backgrounds.
     */
    public void setErrorBackgroundColor(int errorViewColor) {
        this.contentContainer.setBackgroundColor(errorViewColor);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setRefreshButtonTextID(int resId) {
        this.refreshButton.setText(getResources().getString(resId));
    }
}
