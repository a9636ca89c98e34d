package com.huawei.hwmclink.hybrid.constant;

/**
 * Request codes of the screens a hybrid page starts for a result.
 */
public final class RequestCodes {
    /** A page (hybrid or native) opened by the page's router.open or router.openLocal. */
    public static final int OPEN_PAGE = 1001;

    private RequestCodes() {
    }
}
