package unnamed;

import android.content.Context;

import com.huawei.hwmfoundation.utils.contact.Contact;
import com.huawei.hwmfoundation.utils.contact.ContactsManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Searches the phone's address book off the main thread and reports the matching contacts on the
 * main thread. The caller holds the contacts permission.
 */
public class PhoneContactQuery {
    private static final String TAG = PhoneContactQuery.class.getSimpleName();

    public void query(Context context, String keyword, boolean byNumber, boolean byName,
                      FailureCallback<? super List<Contact>> callback) {
        ContactsManager.init(context);
        Observable.fromCallable(() -> ContactsManager.getContacts().find(keyword, byNumber, byName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> {
                    ErrorLogHelper.logWarning(TAG, "query phone contacts failed: " + throwable);
                    callback.onFailed(-1, throwable.toString());
                });
    }
}
