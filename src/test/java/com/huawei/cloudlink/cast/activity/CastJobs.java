package com.huawei.cloudlink.cast.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.cloudlink.cast.service.ManagerService;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.SiteConfig;
import unnamed.ViewIds2;

/** What the casting jobs' tests share: a signed-in arm64 phone on Wi-Fi, the cast page and its keys. */
final class CastJobs {
    private CastJobs() {
    }

    /** Signs in, and makes the phone what casting needs: arm64, on Wi-Fi, with mic and camera allowed. */
    static void phoneOnWifi(String account, String password) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[] {"arm64-v8a"});
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        AtomicReference<Object> login = new AtomicReference<>();
        SiteConfig.getLoginApi().authByAccount(new AccountAuthInfo().setAccount(account).setPassword(password),
            new SdkCallback<Object>() {
                @Override
                public void onFailed(SDKERR error) {
                    login.set(error);
                }

                @Override
                public void onSuccess(Object data) {
                    login.set("done");
                }
            });
        await(login::get);
    }

    /** Opens the cast page as the system does: its casting service runs and binds to it. */
    static CastMainActivity openCastPage(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ManagerService service = Robolectric.setupService(ManagerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ManagerService.class),
            service.onBind(new Intent(app, ManagerService.class)));
        return Robolectric.buildActivity(CastMainActivity.class, intent).setup().get();
    }

    /** Taps the keys of the code on the page's keyboard. */
    static void type(CastMainActivity page, String code) {
        for (char key : code.toCharArray()) {
            key(page.getWindow().getDecorView(), String.valueOf(key)).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View key(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = key(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(ViewIds2.toast_text)).getText().toString();
    }

    /**
     * Runs the main looper until the app shows the answer, which the stand-ins give on their own
     * threads, however long a loaded machine takes; a minute without it counts as never.
     */
    static <T> T await(Supplier<T> answer) throws InterruptedException {
        T value = answer.get();
        for (long end = System.currentTimeMillis() + 60_000; value == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
