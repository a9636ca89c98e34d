/*
 * Loads external contacts for a BaseCache, first from the local external-contact database and then
 * from a remote query, and writes the remote result back locally. forceLoad emits the database
 * list if it is non-empty, then runs the remote query. On success, reloadAllDbExternal deletes the
 * old external rows by id, saves the new ones, converts each into a corporate contact model, and
 * runs two corporate repository calls; the list is emitted only when that chain completes. Every
 * end of the reload, success or failure, posts a ContactChangedEvent on the default EventBus.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.ExternalContactInfoModel;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class ExternalContactsCache extends BaseCache {
    /**
     * Log tag shared by every log call in this class.
     */
    private static final String TAG;

    private Application application;

    static {
        TAG = "q42";
    }

    /**
     * Private; callers go through getInstance, which asks ServiceLocator2 for the service.
     */
    private ExternalContactsCache(Application application) {
        super("ExternalContactsCache");
        this.application = application;
    }

    /**
     * Runs after the external save. It fills corporateContacts with converted corporate models, and the next
     * step in the chain reads corporateContacts, so that step must stay after this one.
     */
    private ObservableSource<Integer> mapAndSaveExternalContacts(List externalContacts, List corporateContacts, Boolean bl) {
        ErrorLogHelper.logError(TAG, "[reloadAllDbExternal] save to external db result:" + bl);
        // BaseCache's saveData receives the original external list, before any conversion.
        saveData(externalContacts);
        Iterator iterator = externalContacts.iterator();
        while (iterator.hasNext()) {
            CorporateContactInfoModel corporateContactInfoModel = toCorporateContactInfo((ExternalContactInfoModel) iterator.next());
            corporateContacts.add(corporateContactInfoModel);
        }
        // The next step reads corporateContacts, not the Integer this source emits.
        return CorporateContactRepository.getInstance(application).loadLocalContacts();
    }

    private ObservableSource<Boolean> saveCorpContactsToDb(List list, Integer integer) {
        // Passes the corporate models converted in mapAndSaveExternalContacts to deleteContacts;
        // it depends on that step having filled the list first.
        return CorporateContactRepository.getInstance(application).deleteContacts(list);
    }

    /**
     * Success end of the reload chain: posts the change event, then emits the original external
     * list to the loadFromUsg subscriber.
     */
    private static void notifyCropContactsSaved(Emitter emitter, List list, Boolean bl) {
        ErrorLogHelper.logError(TAG, "[saveToCropContactDb] save to db result:" + bl);
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(new ContactChangedEvent());
        emitter.onNext(list);
    }

    /**
     * Failure end of the reload chain: the error reaches the emitter, and listeners are still told
     * that contacts changed.
     */
    private static void onCropContactsSaveFailed(Emitter emitter, Throwable th) {
        emitter.onError(th);
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(new ContactChangedEvent());
        ErrorLogHelper.logWarning(TAG, "[reloadAllDbExternal] save to db failed:" + th.toString());
    }

    private Observable<List> loadFromDbObservable() {
        // Deferred, so the database query starts only on subscription.
        return Observable.create(emitter -> queryAllFromDb(emitter));
    }

    private void reloadAllDbExternal(List list, Emitter emitter) {
        // For a null or empty remote result, all database writes are skipped. The change event is
        // posted, the same list is emitted, and only loadLocalContacts runs, with its result
        // logged.
        if (list == null || list.size() == 0) {
            ErrorLogHelper.logError(TAG, "[reloadAllDbExternal] empty externalContacts");
            EventBus.getDefault().post(new ContactChangedEvent());
            emitter.onNext(list);
            CorporateContactRepository.getInstance(application)
                    .loadLocalContacts()
                    .subscribe(v -> logDeleteResult(v),
                            v -> logDeleteFailure(v));
            return;
        }
        // Collects the converted corporate models; two later lambdas in the chain capture it.
        ArrayList arrayList = new ArrayList();
        // Ids of the incoming contacts; rows with these ids are deleted before the new rows are
        // saved.
        ArrayList contactIds = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            contactIds.add(((ExternalContactInfoModel) iterator.next()).getId());
        }
        // Order matters: delete by id, save, convert and load, then pass the converted list to
        // deleteContacts. If the delete emits false, the save is skipped, but the later steps
        // still run.
        ExternalContactRepository.getInstance(application)
                .deleteExternalContact(contactIds)
                .flatMap(v -> saveExternalContacts(list, v))
                .flatMap(v -> mapAndSaveExternalContacts(list, arrayList, v))
                .flatMap(v -> saveCorpContactsToDb(arrayList, v))
                .subscribe(v -> notifyCropContactsSaved(emitter, list, v),
                        v -> onCropContactsSaveFailed(emitter, v));
    }

    /**
     * One department name fills all three department fields, phone goes to mobile and position to
     * title, and each result is marked external, type 0 and collected.
     */
    private CorporateContactInfoModel toCorporateContactInfo(ExternalContactInfoModel externalContactInfo) {
        CorporateContactInfoModel contact = new CorporateContactInfoModel();
        contact.setAddress(externalContactInfo.getAddress());
        contact.setCorpName(externalContactInfo.getCorpName());
        contact.setDeptName(externalContactInfo.getDeptName());
        contact.setDeptNameCn(externalContactInfo.getDeptName());
        contact.setDeptNameEn(externalContactInfo.getDeptName());
        contact.setEmail(externalContactInfo.getEmail());
        contact.setMobile(externalContactInfo.getPhone());
        contact.setName(externalContactInfo.getName());
        contact.setTitle(externalContactInfo.getPosition());
        contact.setContactId(externalContactInfo.getId());

        // Set external contact specific fields
        contact.setExternalContact(true);
        contact.setExternalType(0);
        contact.setCollected(true);

        return contact;
    }

    public static synchronized ExternalContactsCache getInstance(Application application) {
        return (ExternalContactsCache) ServiceLocator2.getInstance().getService(ExternalContactsCache.class, application);
    }

    /**
     * Emits the database list only when it is non-empty. The TRUE or FALSE it returns does not
     * stop the remote load that follows.
     */
    private static ObservableSource<Boolean> emitIfNotEmpty(ObservableEmitter emitter, List list) {
        if (list.isEmpty()) {
            return Observable.just(Boolean.FALSE);
        }
        emitter.onNext(list);
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Runs whatever bl is, so the remote query always follows the database read.
     */
    private ObservableSource<List> loadFromUsgAfterDb(Boolean bl) {
        return loadFromUsg();
    }

    private static void logForceLoadFailure(Throwable th) {
        ErrorLogHelper.logError(TAG, "forceLoad failed. reason:" + th.toString());
    }

    /**
     * Subscribers can get two lists: the database one when it is non-empty, then the one from the
     * remote reload. A remote failure is logged and forwarded as onError. A database failure never
     * arrives here, because queryAllFromDb turns it into an empty list.
     */
    private void forceLoad(ObservableEmitter observableEmitter) {
        loadFromDbObservable().flatMap(v -> emitIfNotEmpty(observableEmitter, v))
                .flatMap(v -> loadFromUsgAfterDb(v))
                .subscribe(v -> observableEmitter.onNext(v),
                        v -> {
                            logForceLoadFailure(v);
                            observableEmitter.onError(v);
                        });
    }

    private static void onDbLoadSuccess(ObservableEmitter emitter, List list) {
        ErrorLogHelper.logError(TAG, "loadFromDB success. size:" + list.size());
        emitter.onNext(list);
    }

    private static void onDbLoadFailure(Throwable th) {
        ErrorLogHelper.logError(TAG, "loadFromDB failed:" + th.toString());
    }

    /**
     * On a database error this emits an empty list instead of an error, so forceLoad still goes on
     * to the remote query.
     */
    private void queryAllFromDb(ObservableEmitter emitter) {
        ExternalContactRepository.getInstance(application).queryAllExternalContact()
                .subscribe(v -> ExternalContactsCache.onDbLoadSuccess(emitter, v),
                        v -> {
                            ExternalContactsCache.onDbLoadFailure(v);
                            emitter.onNext(new ArrayList());
                        });
    }

    private void onUsgLoadSuccess(ObservableEmitter emitter, List list) {
        ErrorLogHelper.logError(TAG, "[loadFromUSG] succeed. size:" + list.size());
        reloadAllDbExternal(list, emitter);
    }

    private static void onUsgLoadFailure(ObservableEmitter emitter, Throwable th) {
        emitter.onError(th);
        ErrorLogHelper.logWarning(TAG, "[loadFromUSG] failed " + th.toString());
    }

    /**
     * Success hands the list to reloadAllDbExternal, which emits it only after the local rewrite
     * ends; failure goes straight to onError.
     */
    private void queryAllFromUsg(ObservableEmitter emitter) {
        ExternalContactInfoImpl.getInstance(application).queryAllExternalContact()
                .subscribe(v -> onUsgLoadSuccess(emitter, v),
                        v -> onUsgLoadFailure(emitter, v));
    }

    private static void logDeleteResult(Integer num) {
        ErrorLogHelper.logError(TAG, "[reloadAllDbExternal] deleteCorpDbExternalContact result : " + num);
    }

    private static void logDeleteFailure(Throwable th) {
        ErrorLogHelper.logWarning(TAG, "[reloadAllDbExternal] deleteCorpDbExternalContact throwable \uff1a" + th.toString());
    }

    /**
     * Saves only when the preceding delete emitted true; otherwise it yields FALSE without
     * touching the repository.
     */
    private ObservableSource<Boolean> saveExternalContacts(List list, Boolean bl) {
        if (bl.booleanValue()) {
            return ExternalContactRepository.getInstance(application)
                    .saveExternalContact(list);
        }
        return Observable.just(Boolean.FALSE);
    }

    /**
     * Each subscription starts a fresh remote query and a fresh local rewrite.
     */
    public Observable<List> loadFromUsg() {
        return Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter observableEmitter) {
                queryAllFromUsg(observableEmitter);
            }
        });
    }

    @Override
    protected void onDataLoaded(Object obj) {
        logUpdate((List) obj);
    }

    @Override
    protected Observable forceLoad() {
        ErrorLogHelper.logError(TAG, "forceload");
        return Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter observableEmitter) throws Throwable {
                forceLoad(observableEmitter);
            }
        });
    }

    protected void logUpdate(List list) {
        ErrorLogHelper.logError(TAG, "update ExternalContactsCache.");
    }
}
