package com.huawei.idea.ideasharesdk.exception;

/**
 * TODO
 */
public class IdeaInitException {

}
