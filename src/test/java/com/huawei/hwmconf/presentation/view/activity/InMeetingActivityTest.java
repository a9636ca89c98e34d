package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hwmconf.presentation.view.component.ConfToolbarButton;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.sdk.NativeSdkStandIn;
import unnamed.AppStateHolder;
import unnamed.DrawableResources;
import unnamed.PrivateSdkApi;
import unnamed.ViewIds;

/** J21: the in-meeting screen's mic button mutes the user's own microphone in the meeting. */
@RunWith(RobolectricTestRunner.class)
public class InMeetingActivityTest {

    /** Runs the main looper until the condition holds; the SDK answers from its own thread. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static <T> SdkCallback<T> into(AtomicReference<Object> answer) {
        return new SdkCallback<T>() {
            @Override
            public void onFailed(SDKERR error) {
                answer.set(error);
            }

            @Override
            public void onSuccess(T data) {
                answer.set(data == null ? "done" : data);
            }
        };
    }

    private static boolean selfMuted() {
        for (AttendeeInfo info : NativeSDK.getConfStateApi().getAttendeeList()) {
            if ("Alice".equals(info.getName())) {
                return info.getIsMute();
            }
        }
        return false;
    }

    @Test
    public void micButtonMutesSelfForTheOthers() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        AtomicReference<Object> login = new AtomicReference<>();
        PrivateSdkApi.getLoginApi().loginByAccount2(new AccountAuthInfo().setAccount("alice").setPassword("Alice@2024"),
            into(login));
        await(() -> login.get() != null);
        AtomicReference<Object> created = new AtomicReference<>();
        NativeSDK.getConfMgrApi().createConf(new CreateConfParam().setConfCommonParam(
            new ConfCommonParam().setSubject("Weekly review").setGuestPwd("246810")), into(created));
        await(() -> created.get() != null);
        NativeSdkStandIn.get().join(((CreateConfResult) created.get()).getConfId(), "246810", "Bob");
        await(() -> NativeSDK.getConfStateApi().getAttendeeList().size() == 2);

        // The screen opens as AppStateHolder.onConfCreated opens it.
        Intent intent = new Intent(AppStateHolder.ACTION_CREATE_CONF).setClass(app, InMeetingActivity.class)
            .putExtra("subject", "Weekly review").putExtra("isVideo", false)
            .putExtra("isOpenCamera", false).putExtra("isOpenMic", true);
        InMeetingActivity screen = Robolectric.buildActivity(InMeetingActivity.class, intent).setup().get();
        await(() -> NativeSDK.getDeviceMgrApi().getMicState());
        ConfToolbarButton mic = screen.findViewById(ViewIds.hwmconf_inmeeting_mic_btn);
        assertFalse(selfMuted());

        mic.performClick();
        // The attendee list is the meeting as the stand-in holds it for every participant.
        await(() -> selfMuted() && !NativeSDK.getDeviceMgrApi().getMicState());
        assertEquals(DrawableResources.hwmconf_toolbar_btn_mic_mute, mic.getImage());
    }
}
