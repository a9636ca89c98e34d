package com.huawei.idea.ideasharesdk.interfaces;

/**
 * TODO
 */
public interface UpdataP2pNameListOnListener {

}
