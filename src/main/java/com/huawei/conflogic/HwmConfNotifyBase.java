package com.huawei.conflogic;

/**
 * Base of the meeting logic's notification payloads, each of which holds its data in a public
 * param member.
 */
public class HwmConfNotifyBase {
}
