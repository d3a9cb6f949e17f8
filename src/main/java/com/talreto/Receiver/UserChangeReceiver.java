/*
 * Forwards broadcasts for the chosen actions to a single callback. register builds an IntentFilter
 * from the actions, keeps the listener and registers the receiver. onReceive passes each matching
 * intent's action string on, and unregister detaches the receiver.
 */
package com.talreto.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class UserChangeReceiver extends BroadcastReceiver {

    public interface ActionListener {
        void onAction(String action);
    }

    private ActionListener listener;

    /**
     * The listener is stored on this instance, so callbacks reach it only when uiUpdateReceiver is
     * this same object.
     */
    public void register(Context context, UserChangeReceiver uiUpdateReceiver, String[] actions, ActionListener listener) {
        // 为BroadcastReceiver指定action，使之用于接收同action的广播  
        IntentFilter filter = new IntentFilter();
        if (actions == null) {
            return;
        }
        for (String action : actions) {
            filter.addAction(action);
        }
        this.listener = listener;

        context.registerReceiver(uiUpdateReceiver, filter);
    }

    public void unregister(Context context, UserChangeReceiver receiver) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onAction(intent.getAction());
        }
    }
}
