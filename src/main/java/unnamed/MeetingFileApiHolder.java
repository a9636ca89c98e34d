/*
 * Supplies the meeting-file API by asking ServiceLocator2 for MeetingFileApiImpl with the
 * application context and flag false, under the class monitor.
 */
package unnamed;

import com.huawei.hwmbiz.meetingfile.api.MeetingFileApi;

public class MeetingFileApiHolder {
    public static synchronized MeetingFileApi getMeetingFileApi() {
        MeetingFileApi meetingFileApi;
        synchronized (MeetingFileApiHolder.class) {
            meetingFileApi = (MeetingFileApi) ServiceLocator2.getInstance().getService(MeetingFileApiImpl.class, AppContextUtils.getApplication(), false);
        }
        return meetingFileApi;
    }
}
