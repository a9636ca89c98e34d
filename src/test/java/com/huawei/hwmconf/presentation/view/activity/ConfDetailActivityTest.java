package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.ConfListItem;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SiteConfig;

/** J18: a booked meeting's row opens its detail page, which invites and cancels; cancelling removes it from the server's list. */
@RunWith(RobolectricTestRunner.class)
public class ConfDetailActivityTest {

    @Test
    public void bookedMeetingIsShownAndCancelled() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Object> login = new AtomicReference<>();
        SiteConfig.getLoginApi().authByAccount(new AccountAuthInfo().setAccount("alice").setPassword("Alice@2024"),
            into(login));
        await(login::get);
        AtomicReference<Object> booked = new AtomicReference<>();
        NativeSDK.getConfMgrApi().bookConf(new BookConfParam().setConfLen(30)
            .setConfCommonParam(new ConfCommonParam().setSubject("Budget planning")), into(booked));
        String confId = ((CreateConfResult) await(booked::get)).getConfId();
        assertTrue(listed().contains(confId));

        // The row on the home page opens the details; its Join button would join.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View row = await(() -> button(home.getWindow().getDecorView(), "Budget planning"));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent route = await(() -> shadowOf(app).getNextStartedActivity());
        ConfDetailActivity page = Robolectric.buildActivity(ConfDetailActivity.class, route).setup().get();
        TextView subject = page.findViewById(R.id.conf_subject);
        await(() -> subject.getText().length() == 0 ? null : subject);
        assertEquals("Budget planning", subject.getText().toString());
        assertFalse(NativeSDK.getConfMgrApi().isInConf());

        page.findViewById(R.id.navigation_sure_img).performClick();
        PopupWindow menu = await(() -> shadowOf(app).getLatestPopupWindow());
        menu.getContentView().findViewWithTag("SHARE_CONF").performClick();
        Dialog share = await(ShadowDialog::getLatestDialog);
        assertTrue(button(share.getWindow().getDecorView(), page.getString(R.string.hwmconf_share_cloudlink_invite_email)) != null);
        share.dismiss();

        page.findViewById(R.id.navigation_sure_img).performClick();
        menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewWithTag("CANCEL_CONF").performClick();
        Dialog confirm = await(ShadowDialog::getLatestDialog);
        button(confirm.getWindow().getDecorView(), page.getString(R.string.hwmconf_dialog_confirm_btn_str)).performClick();
        assertTrue(await(() -> page.isFinishing() ? page : null) != null);
        assertFalse(listed().contains(confId));
    }

    /** The ids of the meetings the server lists for the signed-in user. */
    private static List<String> listed() {
        List<String> ids = new ArrayList<>();
        for (ConfListItem item : NativeSDK.getConfMgrApi().getConfListInfo()) {
            ids.add(item.getConfId());
        }
        return ids;
    }

    /** The view under root that shows this text, or null. */
    private static View button(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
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
