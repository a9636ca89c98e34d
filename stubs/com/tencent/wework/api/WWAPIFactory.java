/*
 * Stand-in for the WeCom (enterprise WeChat) open SDK. It tells from the package manager whether
 * the WeCom app is installed. A request can only go to that app, which this host does not have, so
 * sendMessage refuses every message; a sign-in request that waits for an answer gets a refusal.
 */
package com.tencent.wework.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

public class WWAPIFactory {
    private static final String WEWORK_PACKAGE = "com.tencent.wework";

    private static final int ERR_FAIL = 1;

    public static IWWAPI createWWAPI(Context context) {
        return new WWAPI(context.getApplicationContext());
    }

    private static class WWAPI implements IWWAPI {
        private final Context context;

        WWAPI(Context context) {
            this.context = context;
        }

        @Override
        public boolean isWWAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WEWORK_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean registerApp(String appId) {
            return appId != null && !appId.isEmpty();
        }

        @Override
        public boolean sendMessage(BaseMessage message) {
            return false;
        }

        @Override
        public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
            if (message instanceof WWAuthMessage.Req && handler != null) {
                WWAuthMessage.Resp refusal = new WWAuthMessage.Resp();
                refusal.errCode = ERR_FAIL;
                handler.handleResp(refusal);
            }
            return false;
        }
    }
}
