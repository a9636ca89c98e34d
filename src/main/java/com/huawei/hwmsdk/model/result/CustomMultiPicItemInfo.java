package com.huawei.hwmsdk.model.result;

/**
 * Custom Multi Pic Item Info.
 */
public class CustomMultiPicItemInfo {
}
