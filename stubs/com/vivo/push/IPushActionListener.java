/*
 * Stand-in for the vivo push SDK: the result of a push request (0 is success). See PushClient.
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
