/*
 * Runnable that re-enables the send button of the input box held by its owning
 * PublishErrorListener.
 */
package com.bratezo.superwish.view.qacommunity;

class PublishErrorEnableTask implements Runnable {
    final PublishErrorListener owner;

    PublishErrorEnableTask(PublishErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.postInputBox.sendButton.setEnabled(true);
    }
}
