/*
 * Caches the current user's ServerEndpoint, looked up by the user UUID from LoginInfoCache.
 * forceLoad first emits what HeadPortraitRepositoryImpl holds locally. Then, for each local item,
 * it downloads an item through HeadPortraitInfoImpl, passes it to the repository, reads it back
 * locally and saves it with saveData. shouldUpdate posts a HeaderImageUploadEvent when the new
 * item does not match the cached one. Errors in either chain are logged and not passed to
 * subscribers.
 */
package unnamed;

import android.app.Application;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import org.greenrobot.eventbus.EventBus;

public class MyHeadPortraitCache extends BaseCache<ServerEndpoint> {
    private static final String TAG = "t65";
    private Application application;

    private MyHeadPortraitCache(Application application) {
        super("MyHeadportraitCache");
        this.application = application;
    }

    /**
     * The instance comes from ServiceLocator2, keyed by this class, with the application passed
     * along.
     */
    public static synchronized MyHeadPortraitCache getInstance(Application application) {
        return (MyHeadPortraitCache) ServiceLocator2.getInstance().getService(MyHeadPortraitCache.class, application);
    }

    /**
     * Writes the throwable's toString at warning level.
     */
    private static void logError(Throwable th) {
        ErrorLogHelper.logWarning(TAG, th.toString());
    }

    /**
     * Each local item goes straight to forceLoad's emitter. The map then computes whether its host
     * is invalid, but the following flatMap ignores that flag and starts the remote load for every
     * item.
     */
    private void subscribeLocalPortrait(final ObservableEmitter<ServerEndpoint> observableEmitter) {
        loadFromLocal().map(new Function<ServerEndpoint, Boolean>() {
            @Override
            public Boolean apply(ServerEndpoint headPortrait) {
                observableEmitter.onNext(headPortrait);
                return Boolean.valueOf(StringHelper.isInvalid(headPortrait.getHost()));
            }
        }).flatMap(new Function<Boolean, ObservableSource<ServerEndpoint>>() {
            @Override
            public ObservableSource<ServerEndpoint> apply(Boolean bool) {
                return MyHeadPortraitCache.this.createLoadObservable();
            }
        }).subscribe(new Consumer<ServerEndpoint>() {
            @Override
            public void accept(ServerEndpoint headPortrait) {
                ErrorLogHelper.logError(MyHeadPortraitCache.TAG, "");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                MyHeadPortraitCache.logError(th);
            }
        });
    }

    private Observable<ServerEndpoint> loadFromLocal() {
        // The UUID is resolved first and the repository is queried with it, so each emitted UUID
        // triggers another local lookup.
        return LoginInfoCache.getInstance(this.application).observeUserUuid().flatMap(new Function<String, ObservableSource<ServerEndpoint>>() {
            @Override
            public ObservableSource<ServerEndpoint> apply(String str) {
                return HeadPortraitRepositoryImpl.getInstance(MyHeadPortraitCache.this.application).queryConfDetail(str);
            }
        });
    }

    @Override
    protected void onDataLoaded(ServerEndpoint item) {
        // Forwards to the onCacheUpdated hook, which does nothing here unless a subclass overrides
        // it.
        onCacheUpdated(item);
    }

    protected void onCacheUpdated(ServerEndpoint headPortrait) {
    }

    @Override
    protected boolean shouldUpdate(ServerEndpoint item, ServerEndpoint cachedItem) {
        return postUpdateEvent(item, cachedItem);
    }

    protected boolean postUpdateEvent(ServerEndpoint headPortrait, ServerEndpoint cachedHeadPortrait) {
        // With no cached item, or one that matches the new item, this only logs. Otherwise a
        // HeaderImageUploadEvent(true) goes out on the default EventBus. Both branches return
        // true.
        if (cachedHeadPortrait == null || cachedHeadPortrait.matchesEndpoint(headPortrait)) {
            ErrorLogHelper.logError(TAG, "just update MyHeadportraitCache.");
            return true;
        }
        ErrorLogHelper.logError(TAG, "EventBus post update MyHeadportraitCache.");
        EventBus.getDefault().post(new HeaderImageUploadEvent(true));
        return true;
    }

    @Override
    protected Observable<ServerEndpoint> forceLoad() {
        // Nothing runs until subscription, and each subscriber starts its own local and remote
        // chain.
        return Observable.create(new ObservableOnSubscribe<ServerEndpoint>() {
            @Override
            public void subscribe(ObservableEmitter<ServerEndpoint> observableEmitter) {
                MyHeadPortraitCache.this.subscribeLocalPortrait(observableEmitter);
            }
        });
    }

    private void loadMyHeadportraitFromUsg(final ObservableEmitter<ServerEndpoint> observableEmitter) {
        // The order is: download for the user UUID, pass the result to queryConfInfo (whose
        // Boolean is ignored), then reload from local storage, so the item saved and emitted is
        // the one read back.
        LoginInfoCache.getInstance(this.application).observeUserUuid().flatMap(new Function<String, ObservableSource<ServerEndpoint>>() {
            @Override
            public ObservableSource<ServerEndpoint> apply(String str) {
                MyHeadPortraitCache myHeadPortraitCache = MyHeadPortraitCache.this;
                return HeadPortraitInfoImpl.getInstance(myHeadPortraitCache.application).downloadHeadPortrait(str);
            }
        }).flatMap(new Function<ServerEndpoint, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(ServerEndpoint headPortrait) {
                MyHeadPortraitCache myHeadPortraitCache = MyHeadPortraitCache.this;
                return HeadPortraitRepositoryImpl.getInstance(myHeadPortraitCache.application).queryConfInfo(headPortrait);
            }
        }).flatMap(new Function<Boolean, ObservableSource<ServerEndpoint>>() {
            @Override
            public ObservableSource<ServerEndpoint> apply(Boolean bool) {
                return MyHeadPortraitCache.this.loadFromLocal();
            }
        }).subscribe(new Consumer<ServerEndpoint>() {
            @Override
            public void accept(ServerEndpoint headPortrait) {
                ErrorLogHelper.logError(MyHeadPortraitCache.TAG, "[loadMyHeadportraitFromUSG] succeed.");
                // The item is saved before it is emitted, so the cache already holds it when the
                // consumer of this emitter sees it.
                MyHeadPortraitCache.this.saveData(headPortrait);
                observableEmitter.onNext(headPortrait);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                ErrorLogHelper.logWarning(MyHeadPortraitCache.TAG, "[loadMyHeadportraitFromUSG] " + th.toString());
            }
        });
    }

    public Observable<ServerEndpoint> createLoadObservable() {
        // Deferred like forceLoad, and the emitter handed in is the one loadMyHeadportraitFromUsg
        // emits to.
        return Observable.create(new ObservableOnSubscribe<ServerEndpoint>() {
            @Override
            public void subscribe(ObservableEmitter<ServerEndpoint> observableEmitter) {
                MyHeadPortraitCache.this.loadMyHeadportraitFromUsg(observableEmitter);
            }
        });
    }
}
