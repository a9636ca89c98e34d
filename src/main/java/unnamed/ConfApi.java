/*
 * Declares conference queries, one by server endpoint and two by conference id, each returning an
 * Observable.
 */
package unnamed;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

public interface ConfApi extends UnClearableApi {
    Observable queryConfInfo(ServerEndpoint confServerInfo);

    Observable queryConfDetail(String confId);

    Observable queryMeetingInfo(String confId);
}
