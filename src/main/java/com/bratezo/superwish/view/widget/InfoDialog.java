/*
 * Dialog with a progress indicator and a message line, created and shown by InfoDialogManager.
 * Each constructor sets the layout and looks up the two views, so setLoading can be called right
 * after construction.
 */
package com.bratezo.superwish.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bratezo.superwish.R;

public class InfoDialog extends Dialog {
    final InfoDialogManager owner;
    private View loadingView;
    private TextView messageView;

    public InfoDialog(InfoDialogManager owner, Context context) {
        super(context);
        this.owner = owner;
        initViews(context);
    }

    public InfoDialog(InfoDialogManager owner, Context context, int theme) {
        super(context, theme);
        this.owner = owner;
        initViews(context);
    }

    private void initViews(Context context) {
        setContentView(R.layout.info_dialog_layout);
        loadingView = findViewById(R.id.loading_progressbar);
        messageView = (TextView) findViewById(R.id.loaded_message_textview);
    }

    /**
     * Shows or removes the progress indicator; the message is set in both cases.
     */
    public void setLoading(boolean loading, String message) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        messageView.setText(message);
    }
}
