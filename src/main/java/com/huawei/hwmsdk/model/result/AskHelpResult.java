package com.huawei.hwmsdk.model.result;

/**
 * Ask Help Result.
 */
public class AskHelpResult {
}
