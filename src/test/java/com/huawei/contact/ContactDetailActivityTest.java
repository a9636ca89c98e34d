package com.huawei.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.mine.setting.CallTypeSettingActivity;
import com.huawei.cloudlink.mine.setting.CallingSettingActivity;
import com.huawei.cloudlink.mine.setting.MineSettingActivity;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;
import unnamed.FavouriteIconType;

/**
 * Call back: with the call type set to call back, a call from a colleague's card has the server phone both
 * sides (the user's callback number, then the colleague), instead of a call in the app. A colleague is
 * collected from his card and taken out of My favourites again.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailActivityTest {

    @Test
    public void callBackPhonesBothSides() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "carol", "Carol@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_mine_settings));
        AppUser.tap(AppUser.open(MineSettingActivity.class).findViewById(R.id.hwmconf_minesetting_call_setting));
        Activity calling = AppUser.open(CallingSettingActivity.class);
        // The page has loaded the call-back setting (its number and call type show) before the user changes it.
        TextView number = calling.findViewById(R.id.mine_goto_set_callback_bumber);
        TextView type = calling.findViewById(R.id.mine_calltype_view);
        AppUser.await(() -> number.getText().length() > 0 && type.getText().length() > 0 ? true : null);
        AppUser.tap(calling.findViewById(R.id.hwmconf_callingsetting_call_mode));
        Activity callType = AppUser.open(CallTypeSettingActivity.class);
        AppUser.tap(callType.findViewById(R.id.hwmconf_calltypesetting_auto_callback));
        shadowOf(calling).receiveResult(callType.getIntent(), shadowOf(callType).getResultCode(),
            shadowOf(callType).getResultIntent());
        AppUser.idle(1000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        Activity bobCard = EditContactActivityTest.card(home, "Bob", "Bob");
        AppUser.tap(bobCard.findViewById(R.id.hwmconf_contact_detail_sip_number_audio));
        String callBack = String.format(bobCard.getString(R.string.hwmconf_ctd_callbak_toast), "+86 138 0000 0003");
        assertEquals(callBack, AppUser.await(() -> callBack.equals(AppUser.toast()) ? callBack : null));
        NativeSdkStandIn.get().answer("carol");
        assertTrue(NativeSdkStandIn.get().answer("bob").isInMeeting());
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
    }

    /** A colleague taken out of My favourites from his card: his star turns back, with no failure shown. */
    @Test
    public void colleagueIsUncollectedFromHisCard() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity bobCard = EditContactActivityTest.card(home, "Bob", "Bob");
        View star = ((ViewGroup) bobCard.findViewById(R.id.navigation_sure_img_layout)).getChildAt(0);
        AppUser.tap(star);
        String collected = bobCard.getString(R.string.hwmconf_contact_detail_already_collect);
        assertEquals(collected, AppUser.await(() -> collected.equals(AppUser.toast()) ? collected : null));
        assertTrue(AppUser.await(() -> star.getId() == FavouriteIconType.RESOURCES_ID_FAVOURTITE.getId() ? true : null));

        AppUser.tap(star);
        // The dialog shows its question, not only its buttons.
        View question = ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_message);
        assertTrue(question.isShown() && question.getWidth() > 0 && question.getHeight() > 0);
        AppUser.tap(ShadowDialog.getLatestDialog().findViewById(R.id.hwmconf_dialog_button_right));
        assertTrue(AppUser.await(() -> star.getId() == FavouriteIconType.RESOURCES_ID_UNFAVOURTITE.getId() ? true : null));
        assertEquals(collected, AppUser.toast());
    }

    /** A card's details read back from their own JSON keep the contact id. */
    @Test
    public void contactIdSurvivesTheDetailsOwnJson() throws Exception {
        ContactDetailModel detail = new ContactDetailModel();
        detail.setContactId("c-100");
        assertEquals("c-100", new ContactDetailModel(detail.getJSON()).getContactId());
    }
}
