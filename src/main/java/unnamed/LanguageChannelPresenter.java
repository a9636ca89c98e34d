/*
 * Drives the simultaneous interpretation panel, covering listen channel, original voice mode and
 * volume, and, in AI-interpreted conferences, the user's speaking language. init() registers
 * stateNotifyCallback, reads the self interpreter from the SDK to fill the listen and original
 * channel rows, shows the speaking row only for AI interpretation, and records confId from the
 * meeting info. The three show*List methods fetch items from the language managers, open them
 * through view.showChannelSelectMenu, and have click handlers pass the choice to the managers and
 * report a UtReporter event. confId is only set by init(), so the AI prompt check depends on
 * init() having run. onDestroy() unregisters the callback and clears view.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SetLanguageChannelType;
import com.huawei.hwmsdk.enums.SimultaneousInterpretType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfLanguageChannelInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.SimuInterpretInfo;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 同声传译收听通道、原声通道的presenter
 */
public class LanguageChannelPresenter extends MeetingInviteController {
    /**
     * Tag passed to every ErrorLogHelper call in this class.
     */
    private static final String TAG = LanguageChannelPresenter.class.getSimpleName();

    /**
     * Kept alongside the reference given to super; set to null in onDestroy(), so the update paths
     * test it before use.
     */
    private LanguageChannelView view;

    /**
     * Last AI interpretation prompt shown; kept so that a new prompt can dismiss the old one
     * first.
     */
    private Dialog languageDialog;

    /**
     * Key for AiInterpretConfirmManager; stays null until init() finds non-null meeting info.
     */
    private String confId;

    /**
     * Registered in init() and removed in onDestroy(). Every update path it reaches checks view for
     * null, so events after onDestroy() change nothing on screen.
     */
    private final ConfStateNotifyCallback stateNotifyCallback = new ConfStateNotifyCallback() {
        // Only a change to closed acts; opening interpretation is left to the other notifications.
        @Override
        public void onConfIsSimuInterpretOpenedChanged(boolean isOpened) {
            if (view != null && !isOpened) {
                view.closeView();
            }
        }

        // The passed info is ignored; the self interpreter is re-read from the SDK, and only the
        // listen channel row is refreshed, not the original channel row.
        @Override
        public void onConfSimuInterpretChanged(SimuInterpretInfo simuInterpretInfo) {
            // 切换收听通道
            updateListenChannel(NativeSDK.getConfStateApi().getSelfInterpreter());
        }

        // Both rows are refreshed only while interpretation is open and the info is non-null;
        // otherwise the event is just logged.
        @Override
        public void onSelfInterpreterChanged(InterpreterInfo interpreterInfo) {
// 记录日志，标识语言切换的变化
            ErrorLogHelper.logError(TAG, "onSelfInterpreterChanged");

// 检查是否开启了同声传译功能，并且传译员信息是否有效
            if (NativeSDK.getConfStateApi().getConfIsSimuInterpretOpened() && interpreterInfo != null) {
                // 切换收听通道
                updateListenChannel(interpreterInfo);

                // 根据传译员信息更新原声通道
                updateOriginalChannel(interpreterInfo);
            }
        }
    };

    /**
     * The state callback is not registered here; init() must be called for SDK events to reach
     * this presenter.
     */
    public LanguageChannelPresenter(LanguageChannelView view) {
        super(view);
        this.view = view;
    }

    /**
     * 处理语言通道选择事件
     * 当选择的语言通道不是无效语言或原声，会议为AI同传且尚未确认过提示时，先显示AI同传提示对话框，
     * 否则直接调用语言通道管理器切换语言通道
     *
     * @param language 用户选择的语言通道信息，如果为空或不含语言通道信息，则不进行任何操作
     */
    private void onLanguageChannelItemSelected(PopWindowItem language) {
        // 检查选择的语言通道是否有效
        if (language == null || !(language.getTag() instanceof ConfLanguageChannelInfo)) {
            // A null item or a tag of another type is ignored, with no channel change.
            return;
        }
        // The cast cannot fail because of the instanceof test above.
        ConfLanguageChannelInfo channelInfo = (ConfLanguageChannelInfo) language.getTag();

        // 检查是否需要显示AI同传提示对话框
        if (channelInfo.getLanguageCode() != ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_INVALID
                && channelInfo.getLanguageCode() != ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN
                && AiInterpretConfirmManager.getInstance().isNotConfirmed(confId)
                && NativeSDK.getConfStateApi().getSimultaneousInterpretationType()
                == SimultaneousInterpretType.INTERPRET_TYPE_AI) {
            // The prompt is shown only for a real language (neither invalid nor origin), in an
            // AI-interpreted conference whose confId is not yet confirmed. showAiInterpretDialog
            // switches the channel itself, so returning here avoids switching twice.
            showAiInterpretDialog(channelInfo.getLanguageCode());
            return;
        }

        // 切换语言通道
        LanguageChannelManager.getInstance().setLanguageChannel(channelInfo.getLanguageCode());
    }

    /**
     * 确认AI同声传译提示的处理逻辑
     *
     * 标记当前会议已确认提示，并关闭提示对话框
     *
     * @param dialog 提示对话框实例
     * @param button 用户点击的按钮
     * @param which 按钮的序号
     */
    private void onAiInterpretConfirm(Dialog dialog, Button button, int which) {
        // 标记用户已确认AI同声传译提示
        AiInterpretConfirmManager.getInstance().markConfirmed(confId);
        // 关闭提示对话框
        dialog.dismiss();
    }

    /**
     * Passes the chosen original voice mode to setOriginalVoiceType; the result is only logged,
     * and neither callback touches the view.
     */
    private void setLanguageChannel(OriginalVoiceMode originalVoiceMode) {
        ErrorLogHelper.logError(TAG, "setLanguageChannel: " + originalVoiceMode);
        LanguageChannelManager.getInstance().setOriginalVoiceType(originalVoiceMode,
                new SdkCallback<SetLanguageChannelType>() {
            @Override
            public void onFailed(SDKERR result) {
                // Failure is logged as a warning only; the user is not told.
                ErrorLogHelper.logWarning(TAG, "setOriginalVoiceType onFailed:" + result);
            }

            @Override
            public void onSuccess(SetLanguageChannelType data) {
                // Success only logs; the display is not refreshed here.
                ErrorLogHelper.logError(TAG, "setOriginalVoiceType onSuccess");
            }
        });
    }

    /**
     * 显示AI同声传译提示对话框，并切换到所选语言通道
     *
     * @param languageType 所选的收听语言
     */
    private void showAiInterpretDialog(ConfSupportLanguageType languageType) {
        // Returning here also skips the channel switch, so a selection made after onDestroy()
        // changes nothing.
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "languageChannelView is null");
            return;
        }
        // 关闭之前显示的对话框
        if (languageDialog != null) {
            // Dismissing the previous prompt keeps at most one open at a time.
            languageDialog.dismiss();
        }
        String title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_ai_interpret_tilte);
        String tips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_ai_interpret_warn_tips);
        // Its confirm handler, onAiInterpretConfirm, marks confId confirmed, so later selections
        // in the same conference skip the prompt.
        languageDialog = view.showConflictDialog(title, tips, this::onAiInterpretConfirm);
        // The channel is switched at once, without waiting for the user to confirm the prompt.
        LanguageChannelManager.getInstance().setLanguageChannel(languageType);
    }

    /**
     * 设置原声音量
     *
     * 将音量同步到LanguageChannelManager，并上报音量调整事件
     *
     * @param volume 原声音量的值
     */
    public void setOriginalVolume(int volume) {
        // The volume goes to the manager first; the report after it does not affect the setting.
        LanguageChannelManager.getInstance().setOriginAudioVolume(volume);
        reportOriginalVolumeUt(volume);
    }

    /**
     * 设置是否恢复原声音量
     * 通过LanguageChannelManager单例对象管理设置，并将该设置上报到UtReporter
     *
     * @param needRecover 是否需要恢复原声音量，true表示需要恢复，false表示不需要
     */
    public void setRecoverOriginVolume(boolean needRecover) {
        // 通过LanguageChannelManager单例管理音量设置，设置是否恢复原声音量
        LanguageChannelManager.getInstance().saveOriginAudioVolumeRecover(needRecover);
        // JSONObject.put can throw the checked JSONException; any failure to report is only
        // logged, and the saved setting stays.
        try {
            // 将恢复原声音量的设置上报到UtReporter
            UtReporter.getInstance().reportEvent("LanguageChannel", "recover_origin_volume",
                    new JSONObject().put("status", needRecover));
        } catch (Exception e) {
            // 如果上报过程中发生异常，记录日志
            ErrorLogHelper.logWarning(TAG, "[addUTUi] json exception ");
        }
    }
    /**
     * 显示用户自己的发言语言设置列表
     *
     * 该方法从SpeakingLanguageManager获取用户的语言设置列表，并在界面上显示
     * 如果获取的语言设置列表为空或不存在，会显示错误提示信息
     */
    public void showSpeakingLanguageList() {
        // 从SpeakingLanguageManager获取语言设置列表
        List<PopWindowItem> speakingLanguageList = SpeakingLanguageManager.getInstance().getLanguageItems();
        // 如果语言设置列表为空或不存在，显示错误提示
        if (speakingLanguageList == null || speakingLanguageList.isEmpty()) {
            // An empty or null list gives a failure toast at zero vertical offset instead of an
            // empty menu.
            showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_operation_failed), 0);
            return;
        }
        // 显示语言设置列表
        if (view != null) {
            String title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_myself_speaking_language);
            view.showChannelSelectMenu(speakingLanguageList, title, new PopItemClickListener2() {
                @Override
                public void onItemClick(PopWindowItem item, int pos) {
                    // The item's display name is both shown in the view and mapped back to a
                    // language type through getLanguageType.
                    String languageType = item.getItemName();
                    ConfSupportLanguageType curLanguageType =
                            SpeakingLanguageManager.getInstance().getLanguageType(languageType);
                    // The language is set, then saved, then shown, then synced, in that order.
                    SpeakingLanguageManager.getInstance().setSpeakingLanguage(curLanguageType);
                    SpeakingLanguageManager.getInstance().saveSpeakingLanguage(curLanguageType);
                    // Checked again because the popup can still be clicked after onDestroy() has
                    // cleared view.
                    if (view != null) {
                        view.updateSpeakingChannel(languageType);
                    }

                    // The sync runs whether or not the view is still present.
                    SpeakingLanguageManager.getInstance().syncSpeakingLanguage(curLanguageType);
                }
            }, null);
        }
    }

    /**
     * 显示收听通道列表
     *
     * 该方法用于获取可用的收听通道列表，并在界面上显示这些通道
     * 如果没有可用的通道，将显示错误信息
     */
    public void showListenChannelList() {
        // 获取可用的收听通道列表
        List<PopWindowItem> channelList = LanguageChannelManager.getInstance().getLanguageChannelItems();
        // 如果通道列表为空或不存在，则显示错误信息
        if (channelList == null || channelList.isEmpty()) {
            // Same failure toast as the speaking list when no listen channels are available.
            showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_operation_failed), 0);
            return;
        }
        // 如果有可用的通道，则显示通道列表
        if (view != null) {
            String title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_interpret_listen_channel);
            view.showChannelSelectMenu(channelList, title, new PopItemClickListener2() {
                @Override
                public void onItemClick(PopWindowItem item, int position) {
                    // 当用户选择一个通道时，执行通道切换逻辑并上报相关操作
onLanguageChannelItemSelected(item);
                    // Reported even when the selection was ignored or the AI prompt was shown
                    // instead; a null item makes getItemName() throw, and that is caught and
                    // logged inside the report.
                    reportLanguageChannelUt(item);
                }
            }, null);
        }
    }

    /**
     * 显示原声收听方式列表
     * 该方法负责获取并显示可用的原声收听方式，供用户选择；如果没有可用的选项，
     * 则显示错误信息
     */
    public void showOriginalAudioList() {
        // 获取可用的原声收听方式列表
        List<PopWindowItem> audioList = LanguageChannelManager.getInstance().getOriginalVoiceModeItems();
        // 检查列表是否有效，如果无效则显示错误信息并返回
        if (audioList == null || audioList.isEmpty()) {
            // No original voice modes available gives the failure toast and no menu.
            showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_operation_failed), 0);
            return;
        }
        // 显示列表，允许用户选择
        view.showChannelSelectMenu(audioList, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_origin_audio_listen),
                new PopItemClickListener2() {
                    @Override
                    public void onItemClick(PopWindowItem item, int position) {
                        // 检查用户选择的项目是否有效，并设置原声收听方式
                        if (item == null || !(item.getTag() instanceof OriginalVoiceMode)) {
                            // Invalid items return before the report, unlike the listen channel
                            // menu.
                            return;
                        }
                        OriginalVoiceMode originalVoiceMode = (OriginalVoiceMode) item.getTag();
                        // Only the manager call is made; the rows are not redrawn here.
                        setLanguageChannel(originalVoiceMode);
                        // 上报用户选择的原声收听方式
                        reportSwitchOriginalVoiceUt(item);
                    }
                }, null);
    }

    /**
     * 释放资源并取消注册回调
     */
    @Override
    public void onDestroy() {
        // The parent is torn down first, then the SDK callback is removed, and only then is view
        // cleared.
        super.onDestroy();
        // 移除会议状态监听器
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(stateNotifyCallback);
        // 释放视图资源
        view = null;
    }

    /**
     * 初始化方法
     * 该方法负责在使用此实例之前进行必要的初始化工作
     */
    public void init() {
        // 记录初始化日志
        ErrorLogHelper.logError(TAG, "LanguageChannelPresenter init");
        // 注册会议状态通知回调
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(stateNotifyCallback);
        // 获取自己的传译员信息
        InterpreterInfo interpreterInfo = NativeSDK.getConfStateApi().getSelfInterpreter();
        // 更新收听通道信息
        updateListenChannel(interpreterInfo);
        // 更新原声通道信息
        updateOriginalChannel(interpreterInfo);
        // 获取会议同声传译类型
        SimultaneousInterpretType simultaneousInterpretType =
                NativeSDK.getConfStateApi().getSimultaneousInterpretationType();
        // 判断是否为AI同声传译
        boolean isAiInterpret =
                simultaneousInterpretType == SimultaneousInterpretType.INTERPRET_TYPE_AI;
        // Logs the interpretation type read from the SDK and whether it counts as AI.
        ErrorLogHelper.logError(TAG, "initData interpretType: "
                + simultaneousInterpretType + ", isAiInterpret: " + isAiInterpret);
        // 更新窗口视图状态
        if (view != null) {
            // The speaking language row exists only for AI interpretation; for any other type it
            // is hidden.
            view.updateSpeakingLayoutVisibility(!isAiInterpret ? View.GONE : View.VISIBLE);
        }
        // 如果是AI同声传译，更新发言语言
        if (isAiInterpret) {
            // The speaking language is loaded and shown only for AI interpretation.
            refreshSpeakingLanguage();
        }
        // 获取会议基本信息
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo != null) {
            // Set last, after the rows are filled; with null meeting info confId keeps its
            // previous value.
            confId = confBaseInfo.getConfId();
        }
    }

    /**
     * The stored language is loaded before its name is read, so the row shows the saved choice.
     */
    private void refreshSpeakingLanguage() {
        SpeakingLanguageManager.getInstance().loadSpeakingLanguage();
        String curSpeakingLanguage = SpeakingLanguageManager.getInstance().getCurrentLanguageName();
        if (view != null) {
            view.updateSpeakingChannel(curSpeakingLanguage);
        }
    }

    /**
     * 显示Toast提示消息
     * @param text 需要显示的文本内容
     * @param offsetY 垂直方向的偏移量
     */
    private void showToast(String text, int offsetY) {
        // 检查文本内容是否为空
        if (TextUtils.isEmpty(text)) {
            // Empty or null text shows nothing.
            return;
        }
        // 使用ToastHelper显示Toast消息
        ToastHelper.getInstance()
                .setContext(AppContextUtils.getApplication())
                .setText(text)
                .setOffsetY(offsetY)
                .show();
    }

    /**
     * 更新收听通道
     * 根据提供的InterpreterInfo更新收听通道的显示和状态
     * @param interpreterInfo 包含收听通道信息的InterpreterInfo对象
     */
    private void updateListenChannel(InterpreterInfo interpreterInfo) {
        // 如果没有提供InterpreterInfo，则不执行任何操作
        if (interpreterInfo == null) {
            // Without interpreter info the listen channel display is left as it was. The channel
            // AI label icon also depends on whether the UI locale starts with "zh".
            return;
        }
        // 如果视图可用，则更新收听通道的显示
        if (view != null) {
            // 根据收听通道获取通道名称
            String channelName =
                    LanguageChannelManager.getInstance().getLanguageName(interpreterInfo.getListenChannel());
            // 判断当前语言是否为中文
            boolean isCnLanguage = LanguageUtil.getLanguage2(AppContextUtils.getApplication())
                    .toLowerCase(Locale.ROOT)
                    .startsWith("zh");
            // 根据收听通道和语言环境计算AI标记图标资源id
            int channelIconResId = LanguageChannelManager.getInstance().getInterpreterAiLabelRes(interpreterInfo, isCnLanguage);
            // 更新收听通道的显示
            view.updateSelectedChannel(channelName, channelIconResId);
        }
    }

    /**
     * 更新原声通道信息
     *
     * @param interpreterInfo 传译员信息，用于确定当前是否收听原声通道
     * 该方法主要负责根据会议设置和收听状态，更新界面上的原声通道相关信息
     * 如果未启用原声，会隐藏相关界面元素；反之，根据传译员信息调整原声通道的相关显示
     */
    private void updateOriginalChannel(InterpreterInfo interpreterInfo) {
        // True only when interpreter info exists and its listen channel is not origin; with null
        // info it stays false, so the volume row is hidden.
        boolean isNotListenOriginal;
        boolean enableOriginVoice = NativeSDK.getConfStateApi().getEnableOriginVoice();
        if (view != null) {
            // Visibility is set before the early return, so disabling original voice hides the
            // row.
            view.updateListeningOriginalVisibility(enableOriginVoice ? View.VISIBLE : View.GONE);
        }
        ErrorLogHelper.logError(TAG, "updateListenOriginalChannel enableOriginVoice:" + enableOriginVoice);

        if (!enableOriginVoice) {
            // With original voice disabled, the row's contents, volume and recover checkbox are
            // left untouched.
            return;
        }

        // For example, listening on the origin channel gives false, and a translated channel gives
        // true.
        isNotListenOriginal = (interpreterInfo != null
                && interpreterInfo.getListenChannel() != ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN);

        // The manager works out the mode from the interpreter info, which may be null here.
        OriginalVoiceMode currentOriginalVoiceMode =
                LanguageChannelManager.getInstance().getOriginalVoiceMode(interpreterInfo);
        if (view != null) {
            view.updateOriginalChannelState(isNotListenOriginal);
            view.updateVolumeProgress(LanguageChannelManager.getInstance().getOriginAudioVolume());

            // The volume row shows only when a translated channel is heard together with
            // INCLUDE_ORIGINAL_VOICE; on the origin channel or in any other mode it is hidden.
            view.updateVolumeLayoutVisibility(isNotListenOriginal
                    && currentOriginalVoiceMode == OriginalVoiceMode.INCLUDE_ORIGINAL_VOICE
                    ? View.VISIBLE : View.GONE);
            view.updateSelectedOriginalChannel(
                    LanguageChannelManager.getInstance().getOriginalVoiceModeName(currentOriginalVoiceMode));
        }

        // The stored recover flag is read and written back to the manager before the checkbox is
        // updated to match.
        boolean isRecoverOriginVolume = LanguageChannelManager.getInstance().isOriginAudioVolumeRecover();
        LanguageChannelManager.getInstance().setOriginAudioVolumeRecover(isRecoverOriginVolume);
        if (view != null) {
            view.updateVolumeChecked(isRecoverOriginVolume);
        }
    }

    /**
     * 上报原声音量调整的UT统计数据
     *
     * @param volume 调整后的原声音量
     */
    private void reportOriginalVolumeUt(int volume) {
        try {
            // The volume is reported as a JSON field; a failure to build or send the event is only
            // logged.
            UtReporter.getInstance().reportEvent("LanguageChannel", "change_original_volume",
                    new JSONObject().put("volume", volume));
        } catch (Exception e) {
            // 如果上报过程中出现异常，记录日志
            ErrorLogHelper.logWarning(TAG, "[addUTUi] json exception ");
        }
    }

    /**
     * 报告收听通道设置的UT统计数据
     *
     * @param item 用户选择的收听通道菜单项，包含语言信息
     * 该方法主要负责将用户选择的通道信息记录到UT统计系统中
     * 如果在记录过程中发生异常，将记录日志，但不影响主要功能的执行
     */
    private void reportLanguageChannelUt(PopWindowItem item) {
        // 尝试构造收听通道的UT统计数据并报告
        try {
            // 获取语言名称并添加到JSON对象中
            JSONObject extendObj = new JSONObject().put("language", item.getItemName());
            // 使用UtReporter报告收听通道设置的使用情况
            UtReporter.getInstance().reportEvent("LanguageChannel", "LanguageChannel", extendObj);
        } catch (Exception e) {
            // 如果构造或报告过程中出现异常，记录日志
            ErrorLogHelper.logWarning(TAG, "[addUTUi] json exception ");
        }
    }

    /**
     * 上报切换原声收听方式
     *
     * 当用户切换原声收听方式时，该方法负责收集相关信息并通过统计工具上报
     *
     * @param item 用户选择的原声收听方式选项，包含名称等信息
     */
    private void reportSwitchOriginalVoiceUt(PopWindowItem item) {
        // The chosen mode's display name goes in as status; failures are only logged, and the mode
        // change already made stands.
        try {
            // 创建一个JSONObject用于存放原声收听方式的相关信息
            JSONObject extendObj = new JSONObject().put("status", item.getItemName());
            // 使用UtReporter工具将切换原声的行为统计到LanguageChannel类别中
            UtReporter.getInstance().reportEvent("LanguageChannel", "switch_original_voice", extendObj);
        } catch (Exception e) {
            // 捕获并记录构建和上报过程中可能出现的异常
            ErrorLogHelper.logWarning(TAG, "[addUTUi] json exception ");
        }
    }

}
