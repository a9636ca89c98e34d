package com.huawei.hwmsdk.model.result;

/**
 * Answer Help Result.
 */
public class AnswerHelpResult {
}
