package com.huawei.hwmbiz.meetingfile.api;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import unnamed.PdfFileInfo;
import unnamed.WhiteboardFileInfo;

/**
 * Whiteboard file lists are paged by offset and limit and can be filtered by fileId. The save,
 * open and activate calls take plain string maps or codes, and their results arrive through
 * Observables.
 */
public interface MeetingFileApi extends UnClearableApi {

    /**
     * 查询文件详细信息
     * @param fileId - 文件id
     */
    Observable<PdfFileInfo> queryWhiteboardFileDetail(String fileId);

    /**
     * 批量查询白板文件列表
     * @param offset - 起始offset
     * @param limit - 查询数量limit
     * @param fileId - 满足此id条件的文件进行过滤
     */
    Observable<WhiteboardFileInfo> queryWhiteboardFileList(int offset, int limit, String fileId);

    /**
     * 激活智真设备云会议室权限
     * @param deviceCode - 设备码
     * @param activationCode - 用户输入的激活码
     * @param unionId -  第三方用户id
     */
    Observable<String> activateIdeaHub(String deviceCode, int activationCode, String unionId, String tenantId);

    /**
     * 保存会议文档
     */
    Observable<String> saveMeetingFile(Map<String, String> fileMap);

    /**
     * 激活SmartRooms
     */
    Observable<String> activateSmartRooms(Map<String, String> overDateYsjInfo, String token, String tenantId);

    /**
     * 在IdeaHub中打开会议文档
     */
    Observable<Boolean> openMeetingFileInIdeaHub(Map<String, String> fileMap);
}
