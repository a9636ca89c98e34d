/*
 * Stand-in for the room-device audio server of the projection SDK (a native engine that drives
 * Recording and Tracking in this package), which cannot be had here: it keeps the context and
 * the frame length, and starting it starts no engine, so no audio flows to the room device.
 */
package com.velraria.audioserver.sdk;

import android.content.Context;
import android.util.Log;

public class AudioServerAdapt {
    /**
     * Length of one audio frame in milliseconds; 48 kHz 16-bit mono is 96 bytes a millisecond.
     */
    public static int frameLen = 10;

    private static final AudioServerAdapt INSTANCE = new AudioServerAdapt();

    private Context context;

    private AudioServerAdapt() {
    }

    public static AudioServerAdapt getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The device's own capture service; this machine has none, so OdmCapture reports it missing.
     */
    public AudioCaptureInterface getCaptureInterface() {
        return null;
    }

    public void startAudioServer() {
        Log.i("AudioServerAdapt", "no audio engine here; the room device gets no audio");
    }
}
