package com.huawei.cloudlink.openapi.api.impl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.sdk.NativeSdkStandIn;
import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;
import unnamed.CancelCallback;
import unnamed.ConfAllowJoinType;
import unnamed.ConfCreateRequest;
import unnamed.ConferenceType2;
import unnamed.HttpClient;
import unnamed.LoginParam;
import unnamed.PasswordSettings;
import unnamed.SlideMenuHost;
import unnamed.UiSdkInitializer;

/**
 * The README's open API example as a host app runs it in the app's process: ACCOUNT PASSWORD SUBJECT
 * (README). Each call waits for the answer of the one before, which it prints. Not a test (surefire skips it).
 */
@RunWith(RobolectricTestRunner.class)
public class OpenApiExample {

    public static void main(String[] args) {
        System.setProperty("example.args", String.join("\n", args));
        new JUnitCore().run(OpenApiExample.class).getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(0);
    }

    @Test
    public void run() throws Exception {
        String[] args = System.getProperty("example.args").split("\n");
        // The host app's part: its meeting server (the stand-in) and that server's setting.
        ServerStore store = new ServerStore();
        store.seedDemo();
        MeetingServerStandIn server = MeetingServerStandIn.start(store, 0);
        UiSdkInitializer.getConfig().setServerInfo(server.getAddress(), String.valueOf(server.getPort()));
        HttpClient.setCaCertCheckEnabled(false);
        ICloudLinkOpenApi api = UiSdkInitializer.getOpenApi(RuntimeEnvironment.getApplication());
        call("login", done -> api.login(new LoginParam().setAccount(args[0]).setPassword(args[1]), done));
        call("createConf", done -> api.createConf(new ConfCreateRequest().setSubject(args[2])
            .setConfType(ConferenceType2.CONF_VIDEO).setAllowJoinUser(ConfAllowJoinType.PERMIT_EVERYONE), done));
        call("endConf", api::endConf);
        // Another user's meeting, which Bob books on his own client.
        PasswordSettings join = new PasswordSettings();
        join.setConfId(NativeSdkStandIn.get().book("bob", "Road map", "", 0).replaceAll(".*/j/(\\d+)/.*", "$1"));
        call("joinConf " + join.getConfId(), done -> api.joinConf(join, done));
        call("leaveConf", api::leaveConf);
    }

    private static void call(String name, Consumer<CancelCallback<Object>> request) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        request.accept(new CancelCallback<Object>() {
            public void onSuccess(Object result) {
                // A created meeting shows by its ID and subject.
                answer.set("ok " + (result instanceof SlideMenuHost
                    ? ((SlideMenuHost) result).getConfId() + " " + ((SlideMenuHost) result).getSubject() : result));
            }

            public void onFailed(int code, String description) {
                answer.set("failed " + code + " " + description);
            }

            public void onCancel() {
                answer.set("cancelled");
            }
        });
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println(name + ": " + (answer.get() == null ? "no answer" : answer.get()));
    }
}
