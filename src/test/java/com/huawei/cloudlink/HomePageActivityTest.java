package com.huawei.cloudlink;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PrivateSdkApi;

/** J12: the home page lists the meetings of the user who signs in, as the native-SDK stand-in holds them. */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    @Test
    public void signedInUserSeesHerBookedMeeting() throws InterruptedException {
        AtomicReference<Object> login = new AtomicReference<>();
        PrivateSdkApi.getLoginApi().loginByAccount2(new AccountAuthInfo().setAccount("alice").setPassword("Alice@2024"),
            into(login));
        await(login::get);
        AtomicReference<Object> booked = new AtomicReference<>();
        NativeSDK.getConfMgrApi().bookConf(new BookConfParam().setConfCommonParam(
            new ConfCommonParam().setSubject("Quarterly plan")), into(booked));
        await(booked::get);
        AtomicReference<Object> out = new AtomicReference<>();
        NativeSDK.getLoginApi().logout(into(out));
        await(out::get);

        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View page = home.getWindow().getDecorView();
        assertNull(find(page, "Quarterly plan"));
        // Once she is signed in again, the SDK tells the home page of her meetings.
        PrivateSdkApi.getLoginApi().loginByAccount2(new AccountAuthInfo().setAccount("alice").setPassword("Alice@2024"),
            into(new AtomicReference<>()));
        assertNotNull(await(() -> find(page, "Quarterly plan")));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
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
