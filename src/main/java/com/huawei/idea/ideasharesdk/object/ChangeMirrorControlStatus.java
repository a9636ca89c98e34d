package com.huawei.idea.ideasharesdk.object;

/**
 * TODO
 */
public class ChangeMirrorControlStatus {

}
