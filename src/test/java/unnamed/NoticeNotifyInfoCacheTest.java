package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.huawei.hwmsdk.model.result.LoginConfNoticeNotifyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The caches behind login and settings are one shared instance each, keep what they are given and
 * load their source only when they hold nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoticeNotifyInfoCacheTest {

    @Test
    public void oneInstanceKeepsWhatItIsGivenUntilReleased() {
        Application application = RuntimeEnvironment.getApplication();
        NoticeNotifyInfoCache cache = NoticeNotifyInfoCache.getInstance(application);
        assertSame(cache, NoticeNotifyInfoCache.getInstance(application));

        // Nothing kept yet: the cache loads its (empty) notice and keeps it.
        LoginConfNoticeNotifyInfo loaded = (LoginConfNoticeNotifyInfo) cache.observe().blockingFirst();
        assertSame(loaded, cache.getValue());

        LoginConfNoticeNotifyInfo notice = new LoginConfNoticeNotifyInfo();
        cache.saveNoticeInfo(notice);
        assertSame(notice, cache.observe().blockingFirst());

        ServiceLocator2.getInstance().release(NoticeNotifyInfoCache.class);
        NoticeNotifyInfoCache fresh = NoticeNotifyInfoCache.getInstance(application);
        assertNull(fresh.getValue());
    }
}
