package com.huawei.hwmsdk.model.result;

/**
 * Feedback File Path.
 */
public class FeedbackFilePath {
}
