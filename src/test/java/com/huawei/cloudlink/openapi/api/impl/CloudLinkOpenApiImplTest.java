package com.huawei.cloudlink.openapi.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;
import unnamed.CancelCallback;
import unnamed.ConfAllowJoinType;
import unnamed.ConfCreateRequest;
import unnamed.CreateConfParamMapper;
import unnamed.ConferenceType2;
import unnamed.HttpClient;
import unnamed.LoginParam;
import unnamed.PasswordSettings;
import unnamed.RawAttendee;
import unnamed.SlideMenuHost;
import unnamed.UiSdkInitializer;

/**
 * A host app logs in through the open API (once with a wrong password), creates a meeting and
 * ends it, joins another user's meeting by its ID and leaves it, as the README's example does.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudLinkOpenApiImplTest {

    @Test
    public void hostAppLogsInCreatesEndsJoinsAndLeaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServerStore store = new ServerStore();
        store.seedDemo();
        MeetingServerStandIn server = MeetingServerStandIn.start(store, 0);
        // The host app's server setting; the stand-in's own certificate passes without the CA check.
        UiSdkInitializer.getConfig().setServerInfo(server.getAddress(), String.valueOf(server.getPort()));
        HttpClient.setCaCertCheckEnabled(false);
        ICloudLinkOpenApi api = UiSdkInitializer.getOpenApi(app);
        // Bob books the meeting that Alice joins later.
        assertEquals("ok", call(done -> api.login(new LoginParam().setAccount("bob").setPassword("Bob@2024"), done)));
        AtomicReference<Object> booked = new AtomicReference<>();
        NativeSDK.getConfMgrApi().bookConf(new BookConfParam().setConfLen(30).setConfCommonParam(
            new ConfCommonParam().setSubject("Road map").setIsGuestJoinConfWithoutPwd(true)), into(booked));
        String bobsConfId = ((CreateConfResult) await(booked::get)).getConfId();
        assertEquals("ok", call(api::logout));

        assertEquals("failed " + SDKERR.USG_ERR_PASSWORD.getValue(),
            call(done -> api.login(new LoginParam().setAccount("alice").setPassword("wrong"), done)));
        assertEquals("ok", call(done -> api.login(new LoginParam().setAccount("alice").setPassword("Alice@2024"), done)));

        AtomicReference<Object> created = new AtomicReference<>();
        assertEquals("ok", call(done -> api.createConf(new ConfCreateRequest().setSubject("Host sync")
            .setConfType(ConferenceType2.CONF_VIDEO).setAllowJoinUser(ConfAllowJoinType.PERMIT_EVERYONE), done), created));
        assertEquals("Host sync", ((SlideMenuHost) created.get()).getSubject());
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        assertEquals("ok", call(api::endConf));
        assertFalse(NativeSDK.getConfMgrApi().isInConf());

        PasswordSettings join = new PasswordSettings();
        join.setConfId(bobsConfId);
        assertEquals("ok", call(done -> api.joinConf(join, done)));
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        assertEquals("ok", call(api::leaveConf));
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
    }

    /** A host app's call that the API refuses by throwing gets the API's own exception, not a reflection wrapper. */
    @Test
    public void refusedCallThrowsItsOwnException() {
        ICloudLinkOpenApi api = UiSdkInitializer.getOpenApi(RuntimeEnvironment.getApplication());
        assertThrows(NullPointerException.class, () -> api.setMenuVisible(null, true));
    }

    /** A host app's invitee other than the user is called when the meeting starts. */
    @Test
    public void rawInviteeIsAutoInvited() {
        assertTrue(CreateConfParamMapper.buildCreateConfParam(new ConfCreateRequest().setAllowJoinUser(ConfAllowJoinType.PERMIT_EVERYONE)
            .setRawAttendees(Collections.singletonList(new RawAttendee().setName("Bob").setNumber("+8613800000002"))), new MyInfoModel())
            .getConfCommonParam().getAttendees().get(0).getIsAutoInvite());
    }

    /** Calls the API and waits for its callback: "ok", or "failed" with the code that the host app gets. */
    private static String call(java.util.function.Consumer<CancelCallback<Object>> request) throws InterruptedException {
        return call(request, new AtomicReference<>());
    }

    private static String call(java.util.function.Consumer<CancelCallback<Object>> request, AtomicReference<Object> result)
        throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        request.accept(new CancelCallback<Object>() {
            @Override
            public void onCancel() {
                answer.set("cancelled");
            }

            @Override
            public void onFailed(int code, String description) {
                answer.set("failed " + code);
            }

            @Override
            public void onSuccess(Object data) {
                result.set(data);
                answer.set("ok");
            }
        });
        return await(answer::get);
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

    /** Runs the main looper until the SDK's answer, which comes from its own thread, shows. */
    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        T value = answer.get();
        for (int i = 0; i < 500 && value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
