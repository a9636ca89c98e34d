/*
 * Cache for login conference notice info, built on BaseCache. saveNoticeInfo passes the info to
 * saveData and keeps it in memory. forceLoad emits that in-memory copy, creating an empty one if
 * nothing was saved. clearNoticeInfo blanks the URL, task UUID and sub-event of the copy in place.
 * Each public operation returns an Observable so callers can chain it.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmsdk.model.result.LoginConfNoticeNotifyInfo;

import io.reactivex.rxjava3.core.Observable;

public class NoticeNotifyInfoCache extends BaseCache {
    private static final String TAG = NoticeNotifyInfoCache.class.getSimpleName();
    private LoginConfNoticeNotifyInfo noticeInfo;

    public NoticeNotifyInfoCache(Application application) {
        super("NoticeNotifyInfoCache");
    }

    public synchronized static NoticeNotifyInfoCache getInstance(Application application){
        return (NoticeNotifyInfoCache) ServiceLocator2.getInstance().getService(NoticeNotifyInfoCache.class, application);
    }

    /**
     * Empty hook: onDataLoaded casts whatever BaseCache loads to LoginConfNoticeNotifyInfo and
     * forwards it here.
     */
    protected void onNoticeInfoLoaded(LoginConfNoticeNotifyInfo noticeNotifyInfo){

    }

    @Override
    protected void onDataLoaded(Object obj) {
        onNoticeInfoLoaded((LoginConfNoticeNotifyInfo) obj);
    }

    @Override
    protected Observable forceLoad() {
        // Creating the empty object on first use means forceLoad always emits a non-null value.
        if (noticeInfo == null){
            noticeInfo = new LoginConfNoticeNotifyInfo();
        }
        ErrorLogHelper.logDebug(TAG, "force load notice Info " + noticeInfo);
        return Observable.just(noticeInfo);
    }

    public Observable clearNoticeInfo(){
        ErrorLogHelper.logDebug(TAG, "clear NoticeNotifyInfo");
        // Before any save or load there is nothing to clear, and the call still emits true.
        if (noticeInfo != null) {
            noticeInfo.setAbsoluteUrl(null);
            noticeInfo.setTaskUuid(null);
            noticeInfo.setSubEvent(null);
        }
        return Observable.just(true);
    }

    public Observable saveNoticeInfo(LoginConfNoticeNotifyInfo notifyInfo){
        ErrorLogHelper.logDebug(TAG, "set NoticeNotifyInfo");
        saveData(notifyInfo);
        noticeInfo = notifyInfo;
        return Observable.just(true);
    }
}
