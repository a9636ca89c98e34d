/*
 * Stand-in for the room device maker's audio capture interface (a device service that the audio
 * server hands out), which cannot be had here: AudioServerAdapt hands out none on this machine.
 */
package com.velraria.audioserver.sdk;

public interface AudioCaptureInterface {
    int setAudioConfig(int sampleRate, int channel, int format, int frameLen);

    int controlAudioCapture(boolean start);

    byte[] getPcmAudioData();
}
