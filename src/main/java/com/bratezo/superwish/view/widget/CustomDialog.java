/*
 * Confirmation dialog with a custom layout. Callers set the title, message, button texts and
 * whether Cancel shows, then show it. onCreate copies those stored values into the layout's views
 * and wires both buttons to listeners that dismiss the dialog and report a DialogResult. The
 * values are applied only in onCreate, so they must be set before the dialog is first created.
 */
package com.bratezo.superwish.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bratezo.superwish.R;

public class CustomDialog extends Dialog {

    /**
     * Package-visible so the OK and Cancel click listeners can report the result; it may stay
     * null, in which case a click only dismisses.
     */
    DialogResultListener listener;
    private CharSequence titleText;
    private CharSequence messageText;
    private CharSequence okText;
    private CharSequence cancelText;
    /**
     * Defaults to true, so the Cancel button and its divider show unless this is turned off.
     */
    private boolean showCancel = true;

    private TextView titleView;
    private TextView messageView;
    private TextView okButton;
    private TextView cancelButton;
    private View divider;

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setMessage(int messageId){

        // Non-positive ids are skipped and leave any earlier message unchanged.
        if(messageId > 0){
            String message = getContext().getResources().getString(messageId);
            setMessage(message);
        }
    }

    public void setListener(DialogResultListener listener){
        this.listener = listener;
    }

    public void setMessage(CharSequence message){

        this.messageText = message;
    }

    public void setShowCancel(boolean showCancel){

        this.showCancel = showCancel;
    }

    public void setOkText(int okTextId){
        String text2 = getContext().getResources().getString(okTextId);
        setOkText(text2);
    }

    public void setOkText(CharSequence okText){

        this.okText = okText;
    }

    public void setCancelText(int cancelTextId){
        String text = getContext().getResources().getString(cancelTextId);
        setCancelText(text);
    }

    public void setCancelText(CharSequence cancelText){

        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, which would otherwise find
        // no views.
        setContentView(R.layout.view_coustom_dialog_view);

        titleView = (TextView)findViewById(R.id.custom_dialog_title);
        messageView = (TextView)findViewById(R.id.custom_dialog_message);
        okButton = (TextView)findViewById(R.id.customer_dialog_ok);
        cancelButton = (TextView)findViewById(R.id.customer_dialog_cancel);
        divider = findViewById(R.id.customer_dialog_line);

        findViewById(R.id.customer_dialog_cancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.customer_dialog_ok).setOnClickListener(new OkClickListener(this));

        // An empty or null title hides the title view entirely rather than showing a blank line;
        // the message below follows the same rule.
        if(TextUtils.isEmpty(titleText)){

            titleView.setVisibility(View.GONE);

        }else{

            titleView.setText(titleText);
        }

        if(TextUtils.isEmpty(messageText)){

            messageView.setVisibility(View.GONE);

        }else{

            messageView.setText(messageText);
        }
        // Empty button texts leave whatever text the layout defines.
        if(!TextUtils.isEmpty(okText)){

            okButton.setText(okText);
        }

        if(!TextUtils.isEmpty(cancelText)){

            cancelButton.setText(cancelText);
        }

        // The divider is shown or hidden together with the Cancel button.
        if(showCancel){ //显示取消

            cancelButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

        }else{

            cancelButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if(titleId > 0){
            String title = getContext().getResources().getString(titleId);

            setTitle(title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {

        this.titleText = title;
    }

    @Override
    public void show() {
        super.show();
    }
}
