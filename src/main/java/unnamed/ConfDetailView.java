package unnamed;

import android.view.View;

import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.List;

/**
 * 会议详情界面接口
 */
public interface ConfDetailView extends AllowJoinSettingView
{
    void setConfBaseInfo(ConfBaseInfo basicInfo, boolean isConfLocked);

    void setRecordAreaVisibility(int visibility);

    void setReviewSummaryAreaVisibility(int visibility);

    void setSummaryAreaVisibility(int visibility);

    void setForbidScreenShotsAreaVisibility(int visibility);

    void setChairmanPwd(String chairmanPwd);

    void setOpenWatermarkAreaVisibility(int visibility);

    void setConfAllowIncomingViewVisibility(int visibility);

    void setJoinConfBtnText(ConfDetail confDetail);

    void setMoreBtnEnable(boolean enable);

    void setJoinConfBtnEnable(boolean enable);

    void setScreenOrientation(int orientationIndex);

    void leaveConfDetail();

    void closeConfDetail();

    void finishWithResultOk();

    void goRouteEditConfActivity(String conferenceId, int subConfIndex, ConfEditType editType);

    void goRouteJoinPairConfActivity(AccountInfo pairConfInfo);

    void goRouteConfQrActivity(String content);

    void showOperationConfirmDialog(String confID, DialogHelper.DialogButtonListener dialogButtonListener);

    void showCancelCycleConfDialog(String title, DialogHelper.DialogButtonListener cancelBtnListener,
                                   DialogHelper.DialogButtonListener okBtnListener);

    void refreshAttendeeList(List data);

    void showConfirmDialogWithSubtitle(String title, String option, String subtitle,
                                       DialogHelper.DialogButtonListener okBtnListener);

    void showPromptDialog(String tips);

    void showAttendeePickerPopup(View anchor, List list, AttendeeSelectCallback callback);

    void updateConfDetailOptions(int role);

    void updateCycleConfListOptions(int role);

    boolean isCycleConfListShowing();
}
