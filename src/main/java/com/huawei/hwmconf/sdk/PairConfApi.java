/*
 * Declares pairing with a hardware terminal. A QR-code pair is started normally or forcibly from
 * an HwmStartPairParam, joined by binding code and ended, each step completing through a
 * ResultCallback. getPairState returns the current PairState synchronously, and PairConfListener
 * objects receive pairing events.
 */
package com.huawei.hwmconf.sdk;

import com.huawei.common.callback.ResultCallback;
import com.huawei.conflogic.HwmAddAttendeeWithPwdParam;
import com.huawei.conflogic.HwmStartPairParam;
import com.huawei.hwmconf.sdk.core.pair.PairState;

public interface PairConfApi {

    void addListener(PairConfListener listener);

    void removeListener(PairConfListener listener);

    PairState getPairState();

    void startQrCodePair(HwmStartPairParam param, ResultCallback<Integer> callback);

    void startQrCodeForcePair(HwmStartPairParam param, ResultCallback<Integer> callback);

    void joinPairConf(String bindingCode, ResultCallback<Integer> callback);

    void endQrCodePair(ResultCallback<Integer> callback);

    void inviteHardTerminal(HwmAddAttendeeWithPwdParam param, ResultCallback<Integer> callback);
}
