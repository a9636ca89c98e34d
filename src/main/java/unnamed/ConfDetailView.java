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

    /**
     * 设置进度条
     *
     * @param progress 进度
     */
    @Override
    void setProgress(int progress);

    /**
     * 隐藏加载状态页面
     */
    void leaveConfDetail();

    /**
     * 显示账号信息
     *
     * @param accountInfo 账号信息
     */
    void goRouteJoinPairConfActivity(AccountInfo accountInfo);

    /**
     * 会议详情
     *
     * @param confDetail   会议详情
     */
    void setJoinConfBtnText(ConfDetail confDetail);

    /**
     * 显示空页面
     */
    void closeConfDetail();

    /**
     * 显示确认对话框
     *
     * @param title    标题
     * @param listener 确认监听
     */
    void showOperationConfirmDialog(String title, DialogHelper.DialogButtonListener listener);

    /**
     * 获取对话框状态
     * @return boolean
     */
    boolean isCycleConfListShowing();

    /**
     * 设置标题
     *
     * @param titleRes 标题资源ID
     */
    void setRecordAreaVisibility(int titleRes);

    /**
     * 设置会议详情状态
     *
     * @param status 详情状态
     */
    void setReviewSummaryAreaVisibility(int status);

    /**
     * 显示参会人列表
     *
     * @param attendeeList 参会人
     */
    void refreshAttendeeList(List attendeeList);

    /**
     * 显示 2 个按钮的对话框
     *
     * @param msg             信息
     * @param mmConfDetailFragment 监听
     * @param cancelListener  取消监听
     */
    void showCancelCycleConfDialog(String msg, DialogHelper.DialogButtonListener mmConfDetailFragment,
                             DialogHelper.DialogButtonListener cancelListener);

    /**
     * 显示参会人列表
     *
     * @param anchorView   参会人
     * @param attendeeList 参会人列表
     * @param callback     回调
     */
    void showAttendeePickerPopup(View anchorView, List attendeeList,
                                 AttendeeSelectCallback callback);

    /**
     * 显示参会人数
     *
     * @param count   参会人数
     */
    void setSummaryAreaVisibility(int count);

    /**
     * 设置选中参会人位置
     *
     * @param index 位置
     */
    void setForbidScreenShotsAreaVisibility(int index);

    /**
     * 设置最大参会人数
     *
     * @param maxAttendees 最大参会人数
     */
    @Override
    void setMaxParticipants(int maxAttendees);

    /**
     * 设置会议主持人
     *
     * @param hostName   会议主持人
     */
    void setChairmanPwd(String hostName);

    /**
     * 更新会议状态
     *
     * @param status 会议状态
     */
    void setOpenWatermarkAreaVisibility(int status);

    /**
     * 设置按钮能否点击
     * @param enable 是否可点击
     */
    void setMoreBtnEnable(boolean enable);

    /**
     * 设置可见性
     * @param visible 可见性
     */
    void setJoinConfBtnEnable(boolean visible);

    /**
     * 设置会议名
     *
     * @param confName 会议名
     */
    void goRouteConfQrActivity(String confName);

    /**
     * 显示编辑对话框
     *
     * @param confName  会议名
     * @param hostName  主持人名
     * @param internal  内部描述
     * @param listener  确认监听
     */
    void showConfirmDialogWithSubtitle(String confName, String hostName, String internal, DialogHelper.DialogButtonListener listener);

    /**
     * 显示错误页
     * @param errRes 错误码
     */
    void setConfAllowIncomingViewVisibility(int errRes);

    /**
     * 设置会议模式
     *
     * @param mode 模式
     */
    void updateConfDetailOptions(int mode);

    /**
     * 显示会议信息
     *
     * @param confInfo 会议信息
     * @param isHost   是否主持人
     */
    void setConfBaseInfo(ConfBaseInfo confInfo, boolean isHost);

    /**
     * 显示网络错误页
     */
    void finishWithResultOk();

    /**
     * 根据编辑类型显示dialog
     *
     * @param hint     dialog提示内容
     * @param inputStr hint内容
     * @param type     dialog对应编辑类型
     */
    void goRouteEditConfActivity(String hint, int inputStr, ConfEditType type);

    /**
     * 显示错误信息
     * @param errorInfo 错误信息
     */
    void showPromptDialog(String errorInfo);

    void setScreenOrientation(int orientationIndex);

    void updateCycleConfListOptions(int role);
}
