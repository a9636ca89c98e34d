/*
 * Picks the view handler for a voiceprint recording state from a map filled once in the static
 * block, so each state shares one handler instance for the life of the process. A state with no
 * entry falls back to the unstarted handler.
 */
package unnamed;

import com.huawei.hwmconf.presentation.view.component.voiceprintrecord.VoiceprintRecordStateView;

import java.util.HashMap;
import java.util.Map;

/**
 * 声纹录制状态处理器的静态管理类。
 * 该类提供了一个映射，将声纹录制状态映射到相应的状态处理器。
 */
public class VoicePrintStateHandlers {
    // 存储不同录制状态对应的处理器。
    private static final Map<RecordStatus, VoiceprintRecordStateView> STATE_HANDLERS = new HashMap<>();

    // 静态初始化块，用于初始化状态处理器映射。
    static {
        // 将未开始状态映射到未开始处理器。
        STATE_HANDLERS.put(RecordStatus.RECORD_UN_START, new VoicePrintUnstartedHandler());
        // 将进行中状态映射到进行中处理器。
        STATE_HANDLERS.put(RecordStatus.RECORD_IN_PROGRESS, new VoicePrintProgressHandler());
        // 将识别中状态映射到识别视图帮助器。
        STATE_HANDLERS.put(RecordStatus.RECOGNIZING, new VoiceprintRecordViewHelper());
        // 将成功状态映射到成功样式处理器。
        STATE_HANDLERS.put(RecordStatus.RECORD_SUCCESS, new VoiceprintRecordSuccessStyle());
        // 将失败状态映射到结束视图处理器。
        STATE_HANDLERS.put(RecordStatus.RECORD_FAILURE, new VoiceprintRecordEndView());
    }

    /**
     * 根据给定的录制状态获取相应的处理器。
     *
     * @param state 录制状态。
     * @return 对应的状态处理器，如果未找到，则返回未开始状态的处理器。
     */
    public static VoiceprintRecordStateView getHandlerForState(RecordStatus state) {
        // HashMap.get accepts null, so a null state also gets the RECORD_UN_START handler.
        VoiceprintRecordStateView handler = STATE_HANDLERS.get(state);
        // 如果未找到对应的处理器，默认返回未开始状态的处理器。
        return handler != null ? handler : STATE_HANDLERS.get(RecordStatus.RECORD_UN_START);
    }
}
