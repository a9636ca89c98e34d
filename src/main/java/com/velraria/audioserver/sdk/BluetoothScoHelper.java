package com.velraria.audioserver.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.Log;

/**
 * Brings up the Bluetooth SCO link for a recording from a headset and follows its state, so that
 * Recording creates its AudioRecord only once the link is connected.
 */
public class BluetoothScoHelper {
    private static final String TAG = "IdeaAudioBluetoothSco";

    private final Context context;

    private final AudioManager audioManager;

    private volatile int blueState = AudioManager.SCO_AUDIO_STATE_DISCONNECTED;

    private boolean started = false;

    private final BroadcastReceiver scoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            blueState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR);
            Log.i(TAG, "sco state: " + blueState);
        }
    };

    public BluetoothScoHelper(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void startBluetoothScoAndRecord() {
        context.registerReceiver(scoReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
        started = true;
        audioManager.setBluetoothScoOn(true);
        audioManager.startBluetoothSco();
    }

    /**
     * Undoes startBluetoothScoAndRecord: the link and its routing are stopped, the state receiver
     * is unregistered and the state reads disconnected again.
     */
    public void stopBluetoothSco() {
        if (started) {
            started = false;
            context.unregisterReceiver(scoReceiver);
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
            blueState = AudioManager.SCO_AUDIO_STATE_DISCONNECTED;
        }
    }

    public int getBlueState() {
        return blueState;
    }
}
