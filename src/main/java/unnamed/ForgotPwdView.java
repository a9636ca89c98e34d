package unnamed;

import com.huawei.hwmsdk.model.result.ReqVerifyCodeResultInfo;

/**
 * Screen contract for the forgot-password account entry: the keyboard goes away before the next
 * step, and a sent code opens the verification page.
 */
public interface ForgotPwdView extends JoinConfView {

    void hideSoftKeyboard();

    void onRequestVerifyCodeSuccess(ReqVerifyCodeResultInfo reqVerifyCodeResultInfo);
}
