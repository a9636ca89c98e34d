/*
 * Opens the contact picker pre-filled with the conference's current attendees, then sends whoever
 * is picked to the native SDK as one addAttendee request. inviteCurrentAttendees reads the SDK
 * attendee list and wraps each entry as an AttendeeModel. It passes both lists to
 * filterAndAddAttendees, whose success callback can drop picks who are already present. It then
 * calls addAttendees, which delegates to doAddAttendees to sort the list, reset two breakout UI
 * flags and call the SDK. SDK reminders become centred toasts shown through the application
 * context.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AttendeeInviter {
    private static final String TAG = "fg5";

    static String getTag() {
        return TAG;
    }

    static void addAttendees(List<AttendeeBaseInfo> list) {
        doAddAttendees(list);
    }

    static void showToast(final String message, final int offsetY, int gravity) {
        showToastMessage(message, offsetY, gravity);
    }

    /**
     * 邀请与会人
     */
    private static void doAddAttendees(final List<AttendeeBaseInfo> attendee) {
        AddAttendeeList attendeeList = new AddAttendeeList();
        attendeeList.setAttendeeSize(attendee.size());
        attendeeList.setAttendees(attendee);
        // Sorting after setAttendeeSize is harmless because sorting never changes the count.
        Collections.sort(attendeeList.getAttendees(), new AttendeeComparator());
        // Both breakout UI flags are cleared as soon as the request is issued, before any callback
        // arrives, so they are reset whatever the outcome.
        BreakoutConfUiState.getInstance().setHandUpShown(false);
        BreakoutConfUiState.getInstance().setRejoinPending(false);
        NativeSDK.getEvvoVexApi().addAttendee(attendeeList, new SdkCallbackWrapper<Void>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ErrorLogHelper.logError(AttendeeInviter.getTag(), "addAttendee onSuccess");
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(AttendeeInviter.getTag(), "addAttendee onFailed");
            }

            @Override
            public void onRemind(SDKERR sdkerr) {
                // A timeout inserts the invite button label into the "time out, try again"
                // template. Any other error uses the mapped message, and no toast appears when
                // that message is empty.
                if (sdkerr == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    String msg = String.format(AppContextUtils.getContext().getString(
                            R.string.hwmconf_operation_time_out_try_again),
                            AppContextUtils.getContext().getString(R.string.hwmconf_toolbar_btn_invite_str));
                    showToast(msg, 2000, Gravity.CENTER);
                } else {
                    String invite_failed = ErrorCodeMessages.getErrorMessage(sdkerr);
                    if (!TextUtils.isEmpty(invite_failed)) {
                        showToast(invite_failed, 2000, Gravity.CENTER);
                    }
                }
            }
        }));
    }

    private static void filterAndAddAttendees(final List<AttendeeInfo> attendees, final List<AttendeeModel> baseInfos, final Activity activity) {
        ConfUiManager.getInstance().getShareSessionHandler().selectContacts(activity, baseInfos, "", false,
                new FailureCallback<List<AttendeeModel>>() {
                    @Override
                    public void onSuccess(List<AttendeeModel> attendeeBaseInfos) {
                        List<AttendeeBaseInfo> mAttendeeBaseInfos = AttendeeModel.toBaseInfoListWithAlias(attendeeBaseInfos);
                        // Only with the lobby enabled, a pick that matches an existing attendee by
                        // number, or whose accountId equals the attendee's userId as a decimal
                        // string, is removed. Example: attendee number "100" and picks [A(100),
                        // B(200)] leave [B].
                        if (ConfUiManager.getLobbyEnabled()) {
                            for (int i = 0; i < attendees.size(); i++) {
                                for (int j = 0; j < mAttendeeBaseInfos.size(); j++) {
                                    if (attendees.get(i).getNumber().equals(mAttendeeBaseInfos.get(j).getNumber()) ||
                                            (!TextUtils.isEmpty(mAttendeeBaseInfos.get(j).getAccountId()) && mAttendeeBaseInfos.get(j).getAccountId().equals("" + attendees.get(i).getUserId()))) {
                                        mAttendeeBaseInfos.remove(j);
                                        // Breaking right after remove(j) stops the inner index
                                        // from skipping the shifted element. It also means each
                                        // attendee removes at most one matching pick.
                                        break;
                                    }
                                }
                            }
                        }
                        addAttendees(mAttendeeBaseInfos);
                        // The session handler is refreshed only when it is a ConfScreenController;
                        // other handler types get no refresh.
                        if (ConfUiManager.getInstance().getShareSessionHandler() instanceof ConfScreenController) {
                            ((ConfScreenController) ConfUiManager.getInstance().getShareSessionHandler()).refresh();
                        }
                    }

                    // When the picker reports failure, no addAttendee request is made.
                    @Override
                    public void onFailed(int i, String s) {

                    }
                });
    }

    /**
     * 邀请与会人
     */
    public static void inviteCurrentAttendees(Activity activity) {
        List<AttendeeInfo> currentAttendeeList = new ArrayList<AttendeeInfo>();
        List<AttendeeInfo> list = NativeSDK.getConfStateApi().getAttendeeList();
        // A null SDK list is treated as empty, so the picker opens with no current attendees.
        currentAttendeeList.addAll((list == null) ? new ArrayList<AttendeeInfo>() : list);

        // The picker reads the current attendees as AttendeeModel (AttendeeCache).
        List<AttendeeModel> attendeeModels = new ArrayList<>();
        for (int i = 0; i < currentAttendeeList.size(); i++) {
            attendeeModels.add(AttendeeModel.fromAttendeeInfoWithAlias(currentAttendeeList.get(i)));
        }
        AttendeeInviter.filterAndAddAttendees(currentAttendeeList, attendeeModels, activity);
    }

    private static void showToastMessage(final String message, final int offsetY, int gravity) {
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                .setText(message)
                .setOffsetY(offsetY)
                .setGravity(gravity)
                .show();
    }
}
