/*
 * Push message receiver listener that holds the main activity; onReceived is empty, so a received
 * message triggers nothing here.
 */
package cn.garnetor.goal.mvp.index.activity;

import cn.garnetor.goal.mvp.xinge.MessageReceiver;

class MessageReceiverListener implements MessageReceiver.ReceiveListener {

    private final MainActivity mainActivity;

    MessageReceiverListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceived() {
    }
}
