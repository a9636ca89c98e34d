package com.huawei.CloudLink.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import unnamed.ErrorLogHelper;
import unnamed.LabelHolder;
import unnamed.WxApiHolder;

/**
 * The WeChat app returns here, in the package's wxapi folder as its SDK expects, after a sign-in
 * request. A granted authorization posts its code as a LabelHolder to LoginWeChatPresenter; a
 * refused or cancelled one posts nothing.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        boolean handled = WxApiHolder.getInstance(getApplicationContext()).getApi().handleIntent(intent, this);
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        ErrorLogHelper.logError(TAG, "onResp type: " + resp.getType() + " errCode: " + resp.errCode);
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new LabelHolder(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
