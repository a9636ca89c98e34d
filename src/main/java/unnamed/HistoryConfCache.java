/*
 * Caches the merged meeting history from DateUtil.getPastDate(3) up to the current time. forceLoad
 * runs the local and cloud SDK queries through their callbacks and zips the two lists. It then
 * merges them with HistoryConfMerger and maps the result with HistoryConfInfoMapper. observe saves
 * each result into the BaseCache value that getHistoryList returns. Each callback emits exactly
 * one list and completes, so the zip yields a single merged list.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmfoundation.hook.api.ClearableApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

public class HistoryConfCache extends BaseCache<List> implements ClearableApi {

    private static final String TAG = HistoryConfCache.class.getSimpleName();

    public HistoryConfCache(Application application) {
        super(TAG);
    }

    /**
     * The instance comes from ServiceLocator2. The constructor ignores the application argument.
     */
    public static synchronized HistoryConfCache getInstance(Application application) {
        return (HistoryConfCache) ServiceLocator2.getInstance().getService(HistoryConfCache.class, application, false);
    }

    @Override
    protected Observable<List> forceLoad() {
        // Both queries share this window, fixed when forceLoad is called rather than when it is
        // subscribed.
        long startTime = DateUtil.getPastDate(3).getTime();
        long currentTimeMills = System.currentTimeMillis();

        Observable<List> cloudHistoryConf =
                Observable.create(emitter -> fetchCloudHistory(startTime, currentTimeMills, emitter));
        Observable<List> localHistoryConf =
                Observable.create(emitter -> fetchLocalHistory(startTime, currentTimeMills, emitter));
        BiFunction<List, List, List> f = HistoryConfCache::mergeHistoryLists;
        // zip passes local first and cloud second, matching mergeHistoryLists(localList,
        // cloudList). subscribeOn makes both SDK queries start on the UtReporter scheduler.
        return Observable.zip(localHistoryConf, cloudHistoryConf, f)
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .map(HistoryConfCache::filterHistoryConfs);
    }

    /**
     * History grows with each meeting that ends, so each observe loads it again; the kept list is
     * what getHistoryList shows at once.
     */
    @Override
    public Observable<List> observe() {
        return forceLoad().doOnNext(this::saveData);
    }

    private static List mergeHistoryLists(List localList, List cloudList) {
        ErrorLogHelper.logError(TAG, "local history conf size: " + localList.size() + " cloud history conf size: "
                + cloudList.size());
        return HistoryConfMerger.merge(localList, cloudList);
    }

    private static List filterHistoryConfs(List historyConfs) {
        ErrorLogHelper.logError(TAG, "after merge, total history conf size: " + historyConfs.size());
        return HistoryConfInfoMapper.mapHistoryList(historyConfs);
    }

    private void fetchCloudHistory(long startTime, long endTime, ObservableEmitter<List> emitter) {
        // Each subscription gets a new callback, which binds the SDK result to this emitter.
        CloudHistoryCallback callback = new CloudHistoryCallback(this, emitter);
        PrivateSdkApi.getConfMgrApi().queryHistoryConflist2(startTime, endTime, callback);
    }

    private void fetchLocalHistory(long startTime, long endTime, ObservableEmitter<List> emitter) {
        LocalHistoryCallback callback = new LocalHistoryCallback(this, emitter);
        PrivateSdkApi.getConfMgrApi().queryLocalHistoryConflist2(startTime, endTime, callback);
    }

    @Override
    protected void onDataLoaded(List historyConfs) {
        onHistoryLoaded(historyConfs);
    }

    /**
     * Empty hook reached through onDataLoaded; subclasses can override it to react to each loaded
     * list.
     */
    protected void onHistoryLoaded(List historyConfs) {}

    public List getHistoryList() {
        return (List) getValue();
    }

    @Override
    public void onClear() {
        // Clearing drops the cached list; the next observe loads it again.
        clearCache();
    }
}
