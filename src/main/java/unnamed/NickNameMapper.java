/*
 * RxJava mapping step that ignores its Boolean input and switches to the nickname observable from
 * the conference DAO. NickNameChecker uses the one shared instance.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

final class NickNameMapper implements Function {
    public static final NickNameMapper instance = new NickNameMapper();

    public final ObservableSource fetchNickName(Boolean bool) {
        return ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).getNickName();
    }

    @Override
    public Object apply(Object o) {
        return fetchNickName((Boolean) o);
    }
}
