/*
 * Handles a dialog's result for a VoiceRecorderView. On Ok it deletes the recorded file, returns
 * the recorder to its initial state and reports the file path to the recorder's listener; any
 * other result does nothing.
 */
package com.bratezo.superwish.view.widget;

class VoiceRecorderCallbackListener implements DialogResultListener {
    final VoiceRecorderView view;

    VoiceRecorderCallbackListener(VoiceRecorderView view) {
        this.view = view;
    }

    @Override
    public void onResult(DialogResult result) {
        switch (result) {
            case Ok:
                view.deleteRecordFile();
                view.setState(RecordState.Init);
                if (view.listener != null) {
                    // The path is read after deletion, so the listener gets the field's value but
                    // the file is already gone.
                    view.listener.onRecordDeleted(view.recordFilePath);
                }
                break;
            default:
                break;
        }
    }
}
