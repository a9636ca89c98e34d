/*
 * Reads and writes a collection-data string in the user config store as RxJava Observables. Both
 * operations wait on the current user uuid from LoginInfoCache and, for each uuid emitted, run one
 * query or write through PrivateDbApiImpl. Failures become ordinary items ("" or false) rather
 * than errors, so subscribers only receive onNext.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmbiz.collectiondata.CollectionDataDBApi;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectionDataDbImpl implements CollectionDataDBApi {

   private final Application application;

   public CollectionDataDbImpl(Application application) {
       super();
       this.application = application;
       ErrorLogHelper.logDebug("CollectionDataDBImpl", " new CollectionDataDBImpl " + this);
   }

   /**
    * Obtains the shared instance from ServiceLocator2, keyed by this class and the given
    * application; synchronized so concurrent callers reach the locator one at a time.
    */
   public static synchronized CollectionDataDbImpl getInstance(Application application) {
       return (CollectionDataDbImpl) ServiceLocator2.getInstance().getService(CollectionDataDbImpl.class, application, false);
   }

   @Override
   public Observable<String> getCollectionData() {
       ErrorLogHelper.logDebug("CollectionDataDBImpl", "getCollectionData from DB start");
       return Observable.create(emitter -> {
           // The inner subscription becomes the emitter's disposable, so disposing the returned
           // Observable also cancels the uuid stream and any pending query.
           emitter.setDisposable(LoginInfoCache.getInstance(application).observeUserUuid()
               .flatMap(userId -> {
                   return PrivateDbApiImpl.getInstance().queryUserConfig(1, SettingKey.COLLECTION_DATA.getKey());
               }).subscribe(encryptResult -> {
                   String collectionData = extractCollectionData(encryptResult);
                   emitter.onNext(collectionData);
               }, throwable -> {
                   ErrorLogHelper.logError("CollectionDataDBImpl", " getDeviceAccountInfo error : " + throwable);
                   // An error emits an empty string instead of calling onError, so a failed read
                   // looks the same as a missing value.
                   emitter.onNext("");
               }));
       });
   }

   private String extractCollectionData(TupResult encryptResult) {
       try {
           // Example: [{strkey:"a",strvalue:"1"},{strkey:<collection key>,strvalue:"x"}] returns
           // "x"; the first matching entry wins, and entries lacking either field or holding null
           // are skipped.
           if (!encryptResult.getParam().isNull("_userconfiglist") && encryptResult.getParam().getJSONArray("_userconfiglist").length() > 0) {
               JSONArray array = encryptResult.getParam().getJSONArray("_userconfiglist");
               for (int i = 0; i < array.length(); i++) {
                   JSONObject configItem = array.getJSONObject(i);
                   if (configItem != null) {
                       boolean hasKey = configItem.has("strkey") && !configItem.isNull("strkey");
                       boolean hasValue = configItem.has("strvalue") && !configItem.isNull("strvalue");
                       if (hasKey && hasValue) {
                           String strkey = configItem.getString("strkey");
                           String strvalue = configItem.getString("strvalue");
                           if (strkey.equals(SettingKey.COLLECTION_DATA.getKey())) {
                               return strvalue;
                           }
                       }
                   }
               }
           }
       } catch (Exception e) {
           // Any JSON or parse failure is logged and falls through to the empty-string result.
           ErrorLogHelper.logError("CollectionDataDBImpl", " getCollectionDataFromDB error : " + e);
       }
       return "";
   }

   @Override
   public Observable<Boolean> saveCollectionData(String collectionData) {
       return Observable.create(emitter -> {
           emitter.setDisposable(LoginInfoCache.getInstance(application).observeUserUuid()
               .flatMap(userId -> {
                   // Each successful write emits true and each error emits false; neither path
                   // completes the stream.
                   return PrivateDbApiImpl.getInstance().addUserConfig(SettingKey.COLLECTION_DATA.getKey(), collectionData);
               }).subscribe(encryptResult -> emitter.onNext(true), throwable -> emitter.onNext(false)));
       });
   }
}
