package com.huawei.hwmqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SiteConfig;

/** J20: scanning from the home page's more button: an unknown text is refused, a meeting link joins the meeting (J15). */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void scannedMeetingLinkJoins() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        signIn("bob", "Bob@2024");
        AtomicReference<Object> booked = new AtomicReference<>();
        NativeSDK.getConfMgrApi().bookConf(new BookConfParam().setConfCommonParam(
            new ConfCommonParam().setSubject("Scan me")), into(booked));
        String link = ((CreateConfResult) await(booked::get)).getGuestJoinUri();
        AtomicReference<Object> out = new AtomicReference<>();
        NativeSDK.getLoginApi().logout(into(out));
        await(out::get);
        signIn("alice", "Alice@2024");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();

        scan(home, "hello there");
        String failed = home.getString(R.string.hwmconf_app_scan_qr_code_failed_tips);
        assertTrue(await(() -> ShadowDialog.getLatestDialog() == null ? null
            : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), failed)) != null);
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(NativeSDK.getConfMgrApi().isInConf());

        scan(home, link);
        assertTrue(await(() -> NativeSDK.getConfMgrApi().isInConf() ? "in" : null) != null);
    }

    /** Taps more, then scan, and lets the scanner read the text. */
    private static void scan(HomePageActivity home, String text) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        home.findViewById(R.id.hwmeeting_more_btn).performClick();
        PopupWindow menu = await(() -> shadowOf(app).getLatestPopupWindow());
        ((View) find(menu.getContentView(), home.getString(R.string.hwmconf_scan)).getParent()).performClick();
        Intent route = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(CaptureActivity.class.getName(), route.getComponent().getClassName());
        ActivityController<CaptureActivity> scanner = Robolectric.buildActivity(CaptureActivity.class, route).setup();
        find(scanner.get().getWindow().getDecorView(), RemoteView.class).deliverResult(text);
        scanner.pause().stop().destroy();
    }

    private static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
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

    private static void signIn(String account, String password) throws InterruptedException {
        AtomicReference<Object> login = new AtomicReference<>();
        SiteConfig.getLoginApi().authByAccount(new AccountAuthInfo().setAccount(account).setPassword(password), into(login));
        await(login::get);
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

    /** Runs the main looper until the answer, which may come from the SDK's own thread, shows. */
    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        T value = answer.get();
        for (int i = 0; i < 300 && value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
