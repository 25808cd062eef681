/*
 * Static factory that builds, styles and usually shows the app's dialogs: a score editor,
 * bottom-anchored option, share and wheel pickers, a loading view, a ProgressDialog and several
 * CustomDialog variants. The score editor wires one EditText to this package's score listeners.
 * Their save paths end in saveScoreAndClose or ScoreConfirmRunnable, which record the score, post
 * UserInfoChangedEvent and dismiss. Many factories return null when the context is an Activity
 * that is finishing, so callers must handle a null result. The bottom sheets share one window
 * setup of gravity, offset and width, applied before setContentView.
 */
package com.bratezo.superwish.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.bean.UserInfoChangedEvent;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.view.widget.CustomDialog;
import com.bratezo.superwish.view.widget.CustomSharedView;
import com.bratezo.superwish.view.widget.CustomTwoWheelView;
import com.bratezo.superwish.view.widget.CustomeWheelView;
import com.bratezo.superwish.view.widget.DialogResultListener;
import com.bratezo.superwish.view.widget.WheelResultListener;
import com.bratezo.superwish.view.widget.WithInputMethodView;
import com.bratezo.superwish.view.widget.spinnerwheel.OnFirstWheelChangedListener;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.regex.Pattern;

public class DialogHelper {

    public static Dialog createEmptyDialog(Context context){
        return null;
    }

    /**
     * Builds and shows the score editor for one EditText. currentScore becomes the hint unless it
     * is 0, so leaving the field empty confirms the old score. maxScore is the bound the
     * typed-value paths check. needReposting is only passed through to UserInfoChangedEvent.build
     * on save.
     */
    public static Dialog showScoreEditDialog(final Context context, final int maxScore, final int currentScore, final boolean needReposting){
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout myiflaterl =(RelativeLayout) inflater.inflate(R.layout.view_dialog_score_edit, null);
        dialog.setContentView(myiflaterl);
        ImageView closeImage = (ImageView)myiflaterl.findViewById(R.id.guide_closed);
        final TextView wrongHintView = (TextView)myiflaterl.findViewById(R.id.view_dialog_wrong_info);
        final EditText scoreInputView = (EditText)myiflaterl.findViewById(R.id.score_input);
        // The close image saves nothing: it hides the keyboard, posts RestartAnimationEvent and
        // dismisses.
        closeImage.setOnClickListener(new CloseDialogClickListener(dialog,context,scoreInputView));
        ImageView whiteImage = (ImageView)myiflaterl.findViewById(R.id.view_dialog_score_confirm);

        if (currentScore==0){
            scoreInputView.setHint("");
        }
        // String.valueOf of an int is never empty, so this block always runs and the editor-action
        // listener is always attached. For 0 the hint stays empty from the step above. For 85 the
        // hint becomes "85", and Done on an empty field then saves 85.
        String currentScoreStr = String.valueOf(currentScore);
        if (!TextUtils.isEmpty(currentScoreStr)){
            if (!currentScoreStr.equals("0")){
                scoreInputView.setHint(currentScoreStr);
            }

            scoreInputView.setOnEditorActionListener(new ScoreEditorActionListener(scoreInputView, context, dialog, needReposting, maxScore));
        }


        // Four paths act on the same field: this key listener, the editor action above, the text
        // watcher that can confirm as the user types, and the confirm image below. Each save goes
        // through saveScoreAndClose or ScoreConfirmRunnable.
        scoreInputView.setOnKeyListener(new ScoreKeyListener(scoreInputView, context, dialog, needReposting));
        scoreInputView.addTextChangedListener(new ScoreTextWatcher(maxScore, wrongHintView, scoreInputView, dialog, context, needReposting));

        whiteImage.setOnClickListener(new ScoreConfirmClickListener(scoreInputView, context, dialog, needReposting, maxScore));
        ((WithInputMethodView) myiflaterl.findViewById(R.id.view_dialog_score_container)).setRelativeDlg(dialog);
        // The keyboard is requested in two ways: through the window's soft-input state and through
        // a direct showSoftInput on the field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        final InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(scoreInputView, 0);
        // Cancelling, for example with Back, posts RestartAnimationEvent like the close image
        // does, but does not hide the keyboard here.
        dialog.setOnCancelListener(new RestartOnCancelListener());
        dialog.show();
        return dialog;
    }

    /**
     * 封装底部弹出下拉框
     * @param context
     * @param firstString
     * @param secondString
     * @param isFirsetShow
     * @param isSecondShow
     * @param onClickListener
     * @return
     */
    public static Dialog showTwoOptionSelectDialog(Context context,int firstString,int secondString,boolean isFirsetShow,boolean isSecondShow,final View.OnClickListener onClickListener){
        LayoutInflater inflater =null;
        inflater = (LayoutInflater) context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mylaylout = (LinearLayout) inflater.inflate(R.layout.custom_select_view, null);
        final View view = mylaylout.findViewById(R.id.view_head_image_selected_container);
        mylaylout.setMinimumWidth(10000);
        final Dialog dialog = new Dialog(context,R.style.DataSheet);
        // One wrapper serves both options and the cancel image. It forwards the clicked view to
        // the caller's listener, then dismisses. Label resource ids of 0 or less give an empty
        // label.
        DismissOnClickListener dimissOnClickListener = new DismissOnClickListener(onClickListener,dialog);
        view.findViewById(R.id.view_custom_selector_first).setOnClickListener(dimissOnClickListener);
        view.findViewById(R.id.view_custom_selector_second).setOnClickListener(dimissOnClickListener);
        view.findViewById(R.id.myiflat_image_cancle).setOnClickListener(dimissOnClickListener);
        ((TextView)view.findViewById(R.id.view_custom_selector_first)).setText(firstString>0?context.getString(firstString):"");
        ((TextView)view.findViewById(R.id.view_custom_selector_second)).setText(secondString>0?context.getString(secondString):"");
        // Each flag removes its row with GONE, and the separator shows only when both rows do. For
        // example, first on and second off shows one row and no separator.
        view.findViewById(R.id.view_custom_selector_first).setVisibility(isFirsetShow?View.VISIBLE:View.GONE);
        view.findViewById(R.id.view_custom_selector_second).setVisibility(isSecondShow?View.VISIBLE:View.GONE);
        view.findViewById(R.id.view_custom_selector_space).setVisibility(isFirsetShow&&isSecondShow?View.VISIBLE:View.GONE);
        // Anchors the window to the bottom with no horizontal offset. The same parameter block
        // recurs in the share and wheel dialogs and is applied before the content view is set.
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y =-1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(mylaylout);
        dialog.show();
        return dialog;
    }
    /**
     * Both options are shown. The caller's listener also runs for the cancel image, so it must
     * tell the three views apart.
     */
    public static Dialog showCapturePictureDialog(Context context,final View.OnClickListener onClickListener){
        return showTwoOptionSelectDialog(context,R.string.text_capture,R.string.text_picture,true,true,onClickListener);
    }

    /**
     * Unlike the other bottom sheets, this one is not shown here, so the caller must call show().
     * The shared view gets its data before the window setup and gets the dialog only after
     * setContentView.
     */
    public static Dialog showShareDialog(Context context, String title, String description, String shareUrl, UMImage image, int type){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mylaylout = (LinearLayout) inflater.inflate(R.layout.view_dialog_shared_view, null);
        CustomSharedView sharedView = ((CustomSharedView)mylaylout.findViewById(R.id.dialog_custom_shared_view));
        sharedView.setShareData(title, description, shareUrl, image, type);
        mylaylout.setMinimumWidth(10000);
        final Dialog dialog = new Dialog(context,R.style.DataSheet);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.y =-1000;
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(mylaylout);
        sharedView.setParentDialog(dialog);
        return dialog;
    }
    /**
     * Builds and shows a one-wheel bottom picker over contentList, starting at selectedIndex. The
     * result listener is set before the data, and the wheel receives the dialog only after show().
     */
    public static Dialog showWheelDialog(Context context,List<String> contentList,int selectedIndex,final WheelResultListener listener ){
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mylaylout = (LinearLayout) inflater.inflate(R.layout.view_dialog_wheel_view, null);
        CustomeWheelView wheelView = (CustomeWheelView)mylaylout.findViewById(R.id.dialog_costomer_wheel_view);
        wheelView.setWheelListener(listener);
        wheelView.setStringListAt(contentList, selectedIndex);
        wheelView.showWheel();
        mylaylout.setMinimumWidth(10000);
        //获得dialog的window窗口
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        //设置window的布局中的相对位置
        wl.x = 0;
        wl.y =-1000;
        //设置底部的位置
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        //设置窗口的属性
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(mylaylout);
        dialog.show();
        wheelView.setParentDialog(dialog);
        return dialog;
    }
    /**
     * Two-wheel form of showWheelDialog. The first list, the second list and the first-wheel
     * change listener are all set before showSecond, and the dialog is handed over after show().
     */
    public static Dialog showTwoWheelDialog(Context context, List<String> contentList, int selectedIndex, List<String> contentListTwo, int selectedIndexTwo, final WheelResultListener listener, final OnFirstWheelChangedListener wheelListener){
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mylaylout = (LinearLayout) inflater.inflate(R.layout.view_dialog_two_wheel_view, null);
        CustomTwoWheelView wheelView = (CustomTwoWheelView) mylaylout.findViewById(R.id.dialog_costomer_tow_wheel_view);
        wheelView.setWheelListener(listener);
        wheelView.setStringListAt(contentList, selectedIndex);
        wheelView.setSecondList(contentListTwo,selectedIndexTwo);
        wheelView.setFirstWheelChangedListener(wheelListener);
        wheelView.showSecond();
        mylaylout.setMinimumWidth(10000);
        //获得dialog的window窗口

        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        //设置window的布局中的相对位置

        wl.x = 0;
        wl.y =-1000;
        //设置底部的位置
        wl.gravity = Gravity.BOTTOM;
        wl.width = 80;
        //设置窗口的属性
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(mylaylout);
        dialog.show();
        wheelView.setParentDialog(dialog);
        return dialog;
    }
    /**
     * 显示加载UI
     * @param context
     * @return
     */
    public static Dialog showLoadingDialog(Context context,boolean isCanceledOnTouch){
        // Returns null without building anything when the context is a finishing Activity; other
        // contexts skip that check.
        Dialog dialog = null;
        if (context instanceof  Activity){
            Activity activity  =  (Activity)context;
            if (activity.isFinishing())return dialog;
        }

        dialog = new Dialog(context, R.style.Dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mylaylout = (LinearLayout) inflater.inflate(
                R.layout.view_shared_error_popupwindowerrorview, null);
        // Reuses the error popup layout, hiding its text and image and showing only the loading
        // view.
        mylaylout.findViewById(R.id.popupwindow_error_text).setVisibility(View.GONE);
        mylaylout.findViewById(R.id.popupwindow_error_image).setVisibility(View.GONE);
        mylaylout.findViewById(R.id.popupwindow_loading_view).setVisibility(View.VISIBLE);
        mylaylout.setBackgroundResource(R.drawable.loading_bg);
        // isCanceledOnTouch only decides whether Back can cancel; touches outside never cancel
        // this dialog.
        dialog.setCancelable(isCanceledOnTouch);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mylaylout);
        dialog.show();
        return dialog;
    }
    /**
     * Each flag shows or removes its option. With both false only the cancel image remains, and
     * the listener still receives the clicked view.
     */
    public static Dialog showReportDeleteDialog(Context context,boolean reportEnable, boolean deleteEnable, final View.OnClickListener onClickListener) {
        return showTwoOptionSelectDialog(context,
                R.string.coffeehouse_report_text,
                R.string.coffeehouse_delete_text,
                reportEnable,
                deleteEnable,onClickListener);
    }

    /**
     * Returns null for a finishing Activity. With isShow false the dialog is built but not shown,
     * so the caller must show it. isCanceledOnTouch is passed to setCancelable.
     */
    public static ProgressDialog showProgressDialog(Context context,String title, String message,boolean isCanceledOnTouch,boolean isShow) {
        ProgressDialog progressDialog = null;
        if (context instanceof  Activity){
            Activity activity  =  (Activity)context;
            if (activity.isFinishing())return progressDialog;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(isCanceledOnTouch);
        if (isShow){
            progressDialog.show();
        }
        return progressDialog;
    }

    /**
     * Title and message are texts; the confirm and cancel labels come from resources.
     */
    public static CustomDialog showCustomDialogTextsWithOptions(Context context, String title, String message,int Ok, int cancel, DialogResultListener dialogResultListener) {
        // A null result means the Activity was finishing and nothing was shown. Every CustomDialog
        // factory below repeats this guard.
        if (context instanceof  Activity){
            Activity s = (Activity)context;
            if (s.isFinishing())return null;
        }
        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setOkText(Ok);
        dialog.setCancelText(cancel);
        dialog.setListener(dialogResultListener);
        dialog.show();
        return dialog;
    }

    /**
     * Title and message come from resource ids; no button labels are set here.
     */
    public static CustomDialog showCustomDialogTitleText(Context context, int messageTitleResId, int messageTextResId, DialogResultListener dialogResultListener) {
        if (context instanceof  Activity){
            Activity s = (Activity)context;
            if (s.isFinishing())return null;
        }
        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setTitle(messageTitleResId);
        dialog.setMessage(messageTextResId);
        dialog.setListener(dialogResultListener);
        dialog.show();
        return dialog;
    }

    /**
     * messageTitle is the title and messageOk the body. messageCancle is the confirm label and
     * messageCancelText the cancel label.
     */
    public static CustomDialog showCustomDialogTwoButtons(Context context, String messageTitle, String messageOk, String messageCancle, String messageCancelText, DialogResultListener dialogResultListener) {
        if (context instanceof  Activity){
            Activity s = (Activity)context;
            if (s.isFinishing())return null;
        }
        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setTitle(messageTitle);
        dialog.setMessage(messageOk);
        dialog.setOkText(messageCancle);
        dialog.setCancelText(messageCancelText);
        dialog.setListener(dialogResultListener);
        dialog.show();
        return dialog;
    }

    /**
     * String title and message; button labels and cancel visibility are left as CustomDialog sets
     * them.
     */
    public static CustomDialog showCustomDialogTwoTexts(Context context, String messageTitle, String messageOk, DialogResultListener dialogResultListener) {
        if (context instanceof  Activity){
            Activity s = (Activity)context;
            if (s.isFinishing())return null;
        }
        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setTitle(messageTitle);
        dialog.setMessage(messageOk);
        dialog.setListener(dialogResultListener);
        dialog.show();
        return dialog;
    }
    /**
     * Hides the cancel button and shows the dialog only when isShow is true. Otherwise the caller
     * gets a configured dialog that is not yet shown.
     */
    public static CustomDialog showCancelableCustomDialog(Context context, String messageTitle, String messageOk, DialogResultListener dialogResultListener,boolean isShow) {
        if (context instanceof  Activity){
            Activity s = (Activity)context;
            if (s.isFinishing())return null;
        }
        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setTitle(messageTitle);
        dialog.setMessage(messageOk);
        dialog.setShowCancel(false);
        dialog.setListener(dialogResultListener);
        if (!isShow){
        }else {
            dialog.show();
        }
        return dialog;
    }

    /**
     * One-button form: the ok label is set and the cancel button is hidden.
     */
    public static CustomDialog showCustomDialogOneButton(Context context, String title, String message, String ok, final DialogResultListener listener) {
        if (context instanceof  Activity){
            Activity s = (Activity)context;
            if (s.isFinishing())return null;
        }
        CustomDialog dialog = new CustomDialog(context,R.style.Custome_Dialog_Style);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setOkText(ok);
        dialog.setShowCancel(false);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Both button labels are given as strings, ok first, then cancel.
     */
    public static CustomDialog showCustomDialogTitleTwoTexts(Context context, String title, String message, String ok, String cancle, final DialogResultListener listener) {
        if (context instanceof  Activity){
            Activity s = (Activity)context;
            if (s.isFinishing())return null;
        }
        CustomDialog dialog = new CustomDialog(context,R.style.Custome_Dialog_Style);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setOkText(ok);
        dialog.setCancelText(cancle);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Shared save path: logs ScoreConfirm, stores score on SignInUser, posts UserInfoChangedEvent
     * built from needReposting, then hides the keyboard for editText and dismisses. No range check
     * happens here, so a hint score is saved as it is.
     */
    public static void saveScoreAndClose(Context context, int score, EditText editText, Dialog dialog, boolean needReposting) {
        SuperwishApplication.getAnalytics().onEvent("ScoreConfirm");
        SignInUser.getInstance().setUserScore(score);
        EventBus.getDefault().post(UserInfoChangedEvent.build(needReposting));
        
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        dialog.dismiss();
    }

    /**
     * True only for a non-empty run of ASCII digits. "085" is true; null, "", "-5" and "8.5" are
     * false. A digit string beyond int range still passes, so Integer.parseInt on it can throw
     * NumberFormatException.
     */
    public static boolean isDigitsOnly(String digits){
        if (TextUtils.isEmpty(digits)){
            return false;
        }
        Pattern digitPattern = Pattern.compile("[0-9]*");
        return digitPattern.matcher(digits).matches();
    }

    /**
     * Resource-id title and message with the cancel button hidden.
     */
    public static CustomDialog showNonDismissableCustomDialog(Context context, int messageTitleResId, int messageTextResId, DialogResultListener dialogResultListener) {
        if (context instanceof  Activity){
            Activity s = (Activity)context;
            if (s.isFinishing())return null;
        }
        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setTitle(messageTitleResId);
        dialog.setMessage(messageTextResId);
        dialog.setShowCancel(false);
        dialog.setListener(dialogResultListener);
        dialog.show();
        return dialog;
    }

    /**
     * Adds a null-context check ahead of the finishing check; both return null.
     */
    public static CustomDialog showNullSafeCustomDialog(Context context, String messageTitle, String messageText, DialogResultListener dialogResultListener){
        if (context==null){
            return null;
        }
        if (context instanceof  Activity){
            Activity s = (Activity)context;
            if (s.isFinishing())return null;
        }
        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setTitle(messageTitle);
        dialog.setMessage(messageText);
        dialog.setShowCancel(false);
        dialog.setListener(dialogResultListener);
        dialog.show();
        return dialog;
    }

}
