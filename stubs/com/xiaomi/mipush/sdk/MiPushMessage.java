/*
 * Stand-in for the Xiaomi push SDK: a pushed message. See PushMessageReceiver.
 */
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
