/*
 * Runnable that re-enables the send button of the input box held by its owning
 * PublishReplyErrorListener.
 */
package com.bratezo.superwish.view.qacommunity;

class PostInputBoxEnableTask implements Runnable {

    final PublishReplyErrorListener owner;

    PostInputBoxEnableTask(PublishReplyErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.inputBox.sendButton.setEnabled(true);
    }
}
