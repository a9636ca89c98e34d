/*
 * Asks MyInfoCache, through the Application of the given ContactInfoApiImpl, to load the signed-in
 * user's own info with loadMyInfoFromUsg and logs success or failure; onContactInfoUploaded runs
 * it once, one second after a successful upload.
 */
package unnamed;

import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;

import java.util.TimerTask;

class MyInfoRefreshTask extends TimerTask {
    final ContactInfoApiImpl contactInfoApi;

    MyInfoRefreshTask( ContactInfoApiImpl contactInfoApi) {
        this.contactInfoApi = contactInfoApi;
    }

    @Override
    public void run() {
        ErrorLogHelper.logInfo(ContactInfoApiImpl.getLogTag(), "[uploadContactInfo] update my info");
        MyInfoCache.getInstance(ContactInfoApiImpl.getApplication(contactInfoApi)).loadMyInfoFromUsg().subscribe(
                response -> logMyInfoLoaded(response),
                throwable -> logRefreshError(throwable));
    }

    private static void logMyInfoLoaded(MyInfoModel myinfo) {
        ErrorLogHelper.logInfo(ContactInfoApiImpl.getLogTag(), "loadMyInfoFromUSG");
    }

    private static void logRefreshError(Throwable throwable) {
        ErrorLogHelper.logWarning(ContactInfoApiImpl.getLogTag(), throwable.toString());
    }
}
