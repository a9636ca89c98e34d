/*
 * Loads and caches the signed-in user's own contact info as a MyInfoModel. forceLoad first reads
 * the local database through the user's UUID, and a record with a valid account is emitted at
 * once. A Usg load through ContactInfoApiImpl.downloadUserDetail then always follows, saving fresh
 * data, but its result is emitted only when the database gave nothing usable. The Usg path fills a
 * missing bind number from the SIP number and saves both the contact and the model. onDataLoaded
 * answers each loaded model by posting two sticky flag events.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.greenrobot.eventbus.EventBus;

public class MyInfoCache extends BaseCache<MyInfoModel> {
    private static final String TAG = "g75";
    private Application application;

    public static synchronized MyInfoCache getInstance(Application application) {
        return (MyInfoCache) ServiceLocator2.getInstance().getService(MyInfoCache.class, application);
    }

    private MyInfoCache(Application application) {
        super("MyInfoCache");
        this.application = application;
    }

    @Override
    protected Observable<MyInfoModel> forceLoad() {
        // Starts true, so a database failure leaves the Usg result to be emitted; the database and
        // Usg callbacks of this one load share it.
        AtomicReference<Boolean> isToUsg = new AtomicReference<>(true);
        return Observable.create(emitter -> loadWithFallback(isToUsg, emitter));
    }

    private void loadWithFallback(AtomicReference<Boolean> isToUsg, ObservableEmitter<MyInfoModel> emitter) {
        Action forceLoadAction = () -> forceLoadFromUsg(isToUsg, emitter);
        loadMyInfoFromDb().subscribe(
                model -> onDBLoaded(isToUsg, emitter, forceLoadAction, model),
                throwable -> onFailure(forceLoadAction, throwable)
        );
    }

    private void forceLoadFromUsg(AtomicReference<Boolean> isToUsg, ObservableEmitter<MyInfoModel> emitter) {
        loadMyInfoFromUsg().subscribe(model -> {
            // When the database value was already emitted, the Usg result is dropped here,
            // although buildMyInfoModel has already saved it.
            if (isToUsg.get()) {
                emitter.onNext(model);
                emitter.onComplete();
            }
        }, throwable -> {
            ErrorLogHelper.logError(TAG, "[MyInfoCache] loadFromUsg failed: " + throwable.toString());
            if (isToUsg.get()) {
                // The original throwable is only logged; subscribers get a generic forceLoad
                // failed error.
                emitter.onError(new Throwable("forceLoad failed"));
            }
        });
    }

    private static void onDBLoaded(AtomicReference<Boolean> isToUsg, ObservableEmitter<MyInfoModel> emitter, Action forceLoadAction, MyInfoModel myInfoModel) throws Throwable {
        // A valid account emits the database copy and completes; an invalid one leaves emission to
        // the Usg load.
        isToUsg.set(StringHelper.isInvalid(myInfoModel.getAccount()));
        if (!isToUsg.get()) {
            emitter.onNext(myInfoModel);
            emitter.onComplete();
        }
        // Runs in both cases, so the Usg data is refreshed even after the database value was
        // delivered.
        forceLoadAction.run();
    }

    private static void onFailure(Action forceLoadAction, Throwable throwable) throws Throwable {
        ErrorLogHelper.logError(TAG, "[MyInfoCache] loadFromDB failed: " + throwable.toString());
        forceLoadAction.run();
    }

    private ObservableSource<CorporateContactInfoModel> loadMyInfoByUuidFromDb(String uuid) {
        ErrorLogHelper.logError(TAG, "[loadMyInfoFromDB]. uuid:" + StringHelper.maskGeneric(uuid));
        return CorporateContactRepository.getInstance(application).getContactInfo(uuid);
    }

    private ObservableSource<CorporateContactInfoModel> loadMyInfoDetailFromUsg(List<String> bindNumList, LoginInfoModel loginInfoModel) {
        ErrorLogHelper.logError(TAG, "[loadMyInfoFromUSG]. uuid:" + StringHelper.maskGeneric(loginInfoModel.getUuid()));
        // The SIP number becomes element 0 of the list that buildMyInfoModel reads after the
        // download completes.
        bindNumList.add(loginInfoModel.getSipNumber());
        return ContactInfoApiImpl.getInstance(application).downloadUserDetail(loginInfoModel.getUuid());
    }

    private static void onCorporateInfoSaved(Boolean result) {
        ErrorLogHelper.logError(TAG, "saveCorporateContactInfo");
    }

    private static void onCorporateInfoSaveFailed(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private MyInfoModel buildMyInfoModel(List<String> bindList, CorporateContactInfoModel corporate) {
        MyInfoModel model = new MyInfoModel(corporate);
        String bind = bindList.get(0);
        // The SIP number is used only when the downloaded contact has no bind number; it is then
        // passed through stripAtSuffix and written to both the contact and the model.
        if (!TextUtils.isEmpty(bind) && TextUtils.isEmpty(model.getBindNum())) {
            bind = PhoneNumberUtil.stripAtSuffix(bind);
            corporate.setBindNum(bind);
            model.setBindNum(bind);
        }
        // The contact is saved asynchronously only when it ends up with a bind number; the model
        // is saved either way.
        if (!TextUtils.isEmpty(corporate.getBindNum())) {
            CorporateContactRepository.getInstance(application).saveCorporateContact(corporate)
                    .subscribe(MyInfoCache::onCorporateInfoSaved, MyInfoCache::onCorporateInfoSaveFailed);
        } else {
            ErrorLogHelper.logError(TAG, "get myinfo cache bindno is empty");
        }
        saveData(model);
        return model;
    }

    private Observable<MyInfoModel> loadMyInfoFromDb() {
        // Maps the observed user UUID to the stored corporate contact and wraps it as a
        // MyInfoModel.
        return LoginInfoCache.getInstance(application)
                .observeUserUuid()
                .flatMap(this::loadMyInfoByUuidFromDb)
                .map(MyInfoModel::new);
    }

    /**
     * Gives the same result as getCachedMyInfoModel: the current cached value.
     */
    public MyInfoModel getCachedMyInfo() {
        return (MyInfoModel) getValue();
    }

    @Override
    protected void onDataLoaded(MyInfoModel o) {
        postUpdateEvent(o);
    }

    /**
     * Posts two flag events through EventBus, both with true.
     */
    protected void postUpdateEvent(MyInfoModel myInfo) {
        ErrorLogHelper.logError(TAG, "EventBus post update MyInfoCache.");
        EventBus.getDefault().postSticky(new FlagHolder(true));
        EventBus.getDefault().postSticky(new FlagHolder5(true));
    }

    public MyInfoModel getCachedMyInfoModel() {
        return (MyInfoModel) getValue();
    }

    public Observable<MyInfoModel> loadMyInfoFromUsg() {
        List<String> bindList = new ArrayList<>();
        return LoginInfoCache.getInstance(application).observe()
                .flatMap(loginInfo -> loadMyInfoDetailFromUsg(bindList, loginInfo))
                .map(corporate -> buildMyInfoModel(bindList, corporate));
    }
}
