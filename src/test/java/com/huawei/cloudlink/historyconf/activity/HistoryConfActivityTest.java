package com.huawei.cloudlink.historyconf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.sdk.NativeSdkStandIn;
import unnamed.HwmconfResourceIds2;
import unnamed.SiteConfig;

/** A meeting the user held and ended shows in her history, and opens its details with who was in it; a meeting never held does not. */
@RunWith(RobolectricTestRunner.class)
public class HistoryConfActivityTest {

    @Test
    public void endedMeetingIsInTheHistory() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Object> login = new AtomicReference<>();
        // Logs in through the login API first; the bookings and meetings below belong to that
        // account.
        SiteConfig.getLoginApi().authByAccount(new AccountAuthInfo().setAccount("carol").setPassword("Carol@2024"),
            into(login));
        await(login::get);
        AtomicReference<Object> booked = new AtomicReference<>();
        NativeSDK.getConfMgrApi().bookConf(new BookConfParam().setConfCommonParam(
            new ConfCommonParam().setSubject("Never held")), into(booked));
        await(booked::get);
        AtomicReference<Object> made = new AtomicReference<>();
        NativeSDK.getConfMgrApi().createConf(new CreateConfParam().setConfCommonParam(
            new ConfCommonParam().setSubject("Retro")), into(made));
        CreateConfResult retro = (CreateConfResult) await(made::get);
        NativeSdkStandIn.get().join(retro.getConfId(), retro.getGuestPwd(), "Dave");
        AtomicReference<Object> ended = new AtomicReference<>();
        NativeSDK.getEvvoVexApi().endConf(into(ended));
        await(ended::get);

        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Drops starts queued during setup so that the next started activity is the one the
        // history link opens.
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(HwmconfResourceIds2.history_conf_text).performClick();
        Intent route = await(() -> shadowOf(app).getNextStartedActivity());
        HistoryConfActivity page = Robolectric.buildActivity(HistoryConfActivity.class, route).setup().get();
        TextView row = await(() -> find(page.getWindow().getDecorView(), "Retro"));
        // Checked only after "Retro" has appeared, so the list has loaded and the missing booked
        // meeting means it was left out, not still loading.
        assertNull(find(page.getWindow().getDecorView(), "Never held"));
        ((View) row.getParent()).performClick();
        Intent detail = await(() -> shadowOf(app).getNextStartedActivity());
        HistoryConfDetailActivity details = Robolectric.buildActivity(HistoryConfDetailActivity.class, detail).setup().get();
        assertEquals("Retro", ((TextView) details.findViewById(R.id.subject_text)).getText().toString());
        // Who was in it: she and Dave, as the server kept them.
        TextView count = details.findViewById(R.id.attendee_count_text);
        // The expected text is the localized participant format filled with 2; the wait ends once
        // the shown count ends in "2".
        assertEquals(String.format(details.getString(R.string.hwmconf_participant_number), 2),
            await(() -> count.getText().toString().endsWith("2") ? count.getText().toString() : null));
        // A meeting that ends after the history was first shown is in it the next time.
        AtomicReference<Object> next = new AtomicReference<>();
        NativeSDK.getConfMgrApi().createConf(new CreateConfParam().setConfCommonParam(
            new ConfCommonParam().setSubject("Sequel")), into(next));
        await(next::get);
        AtomicReference<Object> nextEnded = new AtomicReference<>();
        NativeSDK.getEvvoVexApi().endConf(into(nextEnded));
        await(nextEnded::get);
        // Reuses the route intent to build a new history page, which has to fetch the list again
        // and include "Sequel".
        HistoryConfActivity again = Robolectric.buildActivity(HistoryConfActivity.class, route).setup().get();
        assertNotNull(await(() -> find(again.getWindow().getDecorView(), "Sequel")));
    }

    /**
     * Searches depth-first for the first TextView whose text equals the given string, trying each
     * child in order, and returns null when none matches.
     */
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

    /**
     * Stores the error on failure or the result on success; a null result becomes "done" so that
     * await, which stops only on a non-null value, also ends for calls that return no data.
     */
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
        // Gives up after 300 rounds of 10 ms sleep plus a looper idle, roughly 3 s, and then
        // returns null for the caller's assert to catch.
        for (int i = 0; i < 300 && value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
