package app.core.conf.ui.interactor;

import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.MicOperatorType;
import com.huawei.hwmsdk.enums.SDKERR;

import org.greenrobot.eventbus.EventBus;

import unnamed.LeaveConfEvent;

/**
 * The meeting's own devices and the leave request, as the car's in-meeting screen asks the SDK for them.
 */
public class InMeetingInteractor {
    private final InMeetingView inMeetingView;

    public InMeetingInteractor(InMeetingView inMeetingView) {
        this.inMeetingView = inMeetingView;
    }

    public SDKERR muteMic(boolean isMute) {
        return NativeSDK.getDeviceMgrApi().muteMicrophone(isMute, MicOperatorType.MIC_OPERATE_BY_SELF);
    }

    public SDKERR openCamera(boolean isOpen) {
        return NativeSDK.getDeviceMgrApi().openCamera(isOpen);
    }

    public SDKERR changeAudioRoute() {
        return NativeSDK.getDeviceMgrApi().changeAudioRouter();
    }

    /**
     * The screen closes whether the leave succeeds or not; the car's list is told at once, as the phone's screen tells it.
     */
    public void leaveConf() {
        NativeSDK.getEvvoVexApi().leaveConf(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                inMeetingView.finishWithFlag();
            }

            @Override
            public void onFailed(SDKERR error) {
                inMeetingView.finishWithFlag();
            }
        });
        EventBus.getDefault().post(new LeaveConfEvent());
    }
}
