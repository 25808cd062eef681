/*
 * Handles message codes from the photo wall on this handler's looper: code 0 refreshes the finish
 * button text with the selected count and the picks still allowed, and code 1 shows an attention
 * toast when the selection limit would be exceeded; other codes are ignored.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import android.os.Handler;
import android.os.Message;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.albumphotopicker.PhotoPickerConfig;

class AlbumPhotoWallHandler extends Handler {

    final AlbumPhotoWallActivity activity;

    AlbumPhotoWallHandler(AlbumPhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // 更新完成按钮文字
            case 0:
                // Passes the adapter's selected count and the picks still allowed, e.g. max 9
                // with 3 preselected gives 6.
                activity.updateFinishText(activity.adapter.getSelectedCount(), PhotoPickerConfig.maxSelectNum - PhotoPickerConfig.selectedCount);
                break;
            // 超出最大可选数量
            case 1:
                // The tip is formatted with the same remaining allowance that case 0 passes to
                // updateFinishText.
                ToastHelper.getInstance().
                        showTypedTip(activity,
                                String.format(activity.getString(R.string.album_photo_picker_exceed_max_select_photo_tip), PhotoPickerConfig.maxSelectNum - PhotoPickerConfig.selectedCount),
                                ToastType.ATTENTION);
                break;
            default:
                break;
        }
    }
}
