package unnamed;

import java.util.List;

/**
 * 列表页签选项监听
 */
public interface SelectionListener {
    /**
     * 标签页切换
     */
    void onTabChanged(int position);
    /**
     * 列表加载完成
     * @param meetingInfos 列表数据
     */
    void onItemsLoaded(List meetingInfos, boolean isRefresh);
    /**
     * item点击
     */
    void onItemClicked(MeetingInfoModel meetingInfo);

    /**
     * item移除
     * @param meetingInfo 数据
     */
    void onItemRemoved(MeetingInfoModel meetingInfo);
}
