package com.huawei.idea.ideasharesdk.interfaces;

import java.util.List;

/**
 * Receives the names of the Wi-Fi P2P peers found, each time the list changes.
 */
public interface UpdataP2pNameListOnListener {
    void updateP2pNameList(List<String> nameList);
}
