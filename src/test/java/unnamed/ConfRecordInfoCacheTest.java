package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.huawei.hwmsdk.enums.RecordType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Record requests from participants wait in one queue; a repeated request of the same user and
 * type is dropped, and an answered request leaves the queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfRecordInfoCacheTest {

    @Test
    public void repeatedRequestIsQueuedOnceAndAnsweredOneLeaves() {
        ConfRecordInfoCache cache = ConfRecordInfoCache.getInstance();
        cache.clearRecordRequests();

        cache.addRecordRequest(new RecordRequest(7, RecordType.RECORD_TYPE_LOCAL));
        cache.addRecordRequest(new RecordRequest(7, RecordType.RECORD_TYPE_LOCAL));
        cache.addRecordRequest(new RecordRequest(7, RecordType.RECORD_TYPE_CLOUD));
        assertEquals(2, cache.getRecordRequests().size());

        cache.removeRecordRequest(new RecordRequest(7, RecordType.RECORD_TYPE_LOCAL));
        assertEquals(1, cache.getRecordRequests().size());
        assertEquals(new RecordRequest(7, RecordType.RECORD_TYPE_CLOUD), cache.getRecordRequests().get(0));
    }
}
