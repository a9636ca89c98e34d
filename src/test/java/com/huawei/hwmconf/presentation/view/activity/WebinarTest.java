package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.huawei.hwmconf.presentation.view.component.WebinarToolbar;
import com.huawei.hwmconf.presentation.view.fragment.AudienceSpeakerFragment;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.AppStateHolder;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class WebinarTest extends MeetingScreenDriver {
    /**
     * J31: Bob holds a webinar; Alice joins it with the audience password and watches the speaker
     * on the webinar toolbar's screen; with the panelists' password she joins as a panelist.
     */
    @Test
    public void audienceWatchesTheSpeakerAndAPanelistSeesTheWebinarToolbar() throws Exception {
        signIn();
        Participant host = NativeSdkStandIn.get().webinar("bob", "Product launch", "135790", "246802");
        InMeetingActivity screen = join(host.getConfId(), "246802");
        assertEquals(ConfRole.ROLE_AUDIENCE, NativeSDK.getConfStateApi().getSelfRole());
        assertWebinarToolbarShown(screen);
        await(() -> screen.getBaseFragment() instanceof AudienceSpeakerFragment);
        assertEquals(1, NativeSDK.getConfStateApi().getAudienceSizeInfo().getActualAudienceSize());

        AtomicReference<Object> left = new AtomicReference<>();
        NativeSDK.getEvvoVexApi().leaveConf(into(left));
        await(() -> left.get() != null);
        InMeetingActivity panelist = join(host.getConfId(), "135790");
        assertEquals(ConfRole.ROLE_ATTENDEE, NativeSDK.getConfStateApi().getSelfRole());
        assertWebinarToolbarShown(panelist);
        assertFalse(panelist.getBaseFragment() instanceof AudienceSpeakerFragment);
        assertEquals(2, NativeSDK.getConfStateApi().getAttendeeList().size());
    }

    private InMeetingActivity join(String confId, String password) throws InterruptedException {
        AtomicReference<Object> joined = new AtomicReference<>();
        JoinConfByIdParam param = new JoinConfByIdParam().setConfPassword(password);
        param.setConfId(confId).setIsMicOn(false);
        NativeSDK.getConfMgrApi().joinConfById(param, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
            @Override
            public void onSuccess(JoinConfResultInfo result) {
                joined.set("done");
            }

            @Override
            public void onFailed(SDKERR error, JoinConfFailedInfo data) {
                joined.set(error);
            }
        });
        await(() -> joined.get() != null);
        assertEquals("done", joined.get());
        Intent intent = new Intent(AppStateHolder.ACTION_JOIN_CONF_BY_ID).setClass(app, InMeetingActivity.class)
            .putExtra("isOpenCamera", false).putExtra("isOpenMic", false);
        InMeetingActivity screen = Robolectric.buildActivity(InMeetingActivity.class, intent).setup().get();
        waitASecond();
        return screen;
    }

    private static void assertWebinarToolbarShown(InMeetingActivity screen) {
        View toolbar = screen.findViewById(ViewIds.webinar_toolbar);
        assertTrue(toolbar instanceof WebinarToolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.GONE, screen.findViewById(ViewIds.conf_toolbar).getVisibility());
    }
}
