/*
 * Fills contact, detail, attendee and corporate-contact models with a hide type and department
 * name, cached per account in two static maps. Each public getter collects the accounts not yet in
 * hideTypeCache. If none remain, it fills and answers at once. Otherwise downloadUserDetails
 * fetches them through ContactInfoApiImpl, updateCache stores the results on the Android main
 * thread, and a notify helper fills the models and calls the callback. A null callback is skipped
 * everywhere through Optional.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.model.ContactModel;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ContactInfoCacheHelper {
    private static final String TAG = "ContactInfoUpdateHelper";
    /**
     * Both maps are written together in updateCache, so presence in this map alone decides whether
     * an account, or an attendee user UUID, still needs downloading.
     */
    private static final Map<String, Integer> hideTypeCache = new HashMap<>();
    /**
     * Department full name per account, stored exactly as the downloaded model returned it, null
     * included.
     */
    private static final Map<String, String> deptNameCache = new HashMap<>();

    /**
     * Attendees are looked up by getUserUuid rather than by account. The answer is a new list of
     * ParticipantInfo, and null or empty input answers with an empty list without any download.
     */
    public static void getAttendeeInfos(List<AttendeeBaseInfo> infos, SuccessCallback<List<ParticipantInfo>> callback) {
        if (infos == null || infos.isEmpty()) {
            Optional.ofNullable(callback)
                    .ifPresent(cb -> cb.onSuccess(new ArrayList<>()));
            return;
        }
        List<String> accounts = new ArrayList<>();
        for (AttendeeBaseInfo info : infos) {
            if (hideTypeCache.containsKey(info.getUserUuid())) {
                continue;
            }
            // Duplicates in the input are kept, and each one is sent to the download.
            accounts.add(info.getUserUuid());
        }

        // 如果所有的与会者都在缓存中，则直接进行填充
        if (accounts.isEmpty()) {
            Optional.ofNullable(callback)
                    .ifPresent(cb -> cb.onSuccess(toAttendeeInfos(infos)));
            return;
        }

        // The lambda runs after the download succeeds or fails, and fills every attendee,
        // including the ones that were already cached.
        downloadUserDetails(accounts, () -> notifyAttendees(callback, infos));
    }

    /**
     * A null detail answers with a new empty ContactDetailModel. Otherwise the given instance is
     * filled in place and returned.
     */
    public static void getContactDetail(ContactDetailModel contactDetail, SuccessCallback<ContactDetailModel> callback) {
        if (contactDetail == null) {
            Optional.ofNullable(callback)
                    .ifPresent(cb -> cb.onSuccess(new ContactDetailModel()));
            return;
        }
        // 如果已经存在缓存中，则直接进行填充
        if (hideTypeCache.containsKey(contactDetail.getAccount())) {
            Optional.ofNullable(callback)
                    .ifPresent(cb -> cb.onSuccess(fillDetail(contactDetail)));
            return;
        }
        List<String> accounts = Collections.singletonList(contactDetail.getAccount());
        downloadUserDetails(accounts, () -> notifyDetail(callback, contactDetail));
    }

    /**
     * Same filter, download and fill flow as getAttendeeInfos, keyed by getAccount. fillContacts
     * writes into the given ContactModel objects, and the callback receives that same list.
     */
    public static void getContacts(List<ContactModel> contacts, SuccessCallback<List<ContactModel>> callback) {
        if (contacts == null || contacts.isEmpty()) {
            Optional.ofNullable(callback)
                    .ifPresent(cb -> cb.onSuccess(new ArrayList<>()));
            return;
        }
        // 筛选需要更新的联系人
        List<String> accounts = new ArrayList<>();
        for (ContactModel contact : contacts) {
            if (hideTypeCache.containsKey(contact.getAccount())) {
                continue;
            }
            accounts.add(contact.getAccount());
        }
        // 如果所有的联系人都在缓存中，则直接进行填充
        if (accounts.isEmpty()) {
            Optional.ofNullable(callback)
                    .ifPresent(cb -> cb.onSuccess(fillContacts(contacts)));
            return;
        }

        downloadUserDetails(accounts, () -> notifyContacts(callback, contacts));
    }

    public static void getCorporateContacts(List<CorporateContactInfoModel> contacts, SuccessCallback<List<CorporateContactInfoModel>> callback) {
        if (contacts == null || contacts.isEmpty()) {
            Optional.ofNullable(callback)
                    .ifPresent(cb -> cb.onSuccess(new ArrayList<>()));
            return;
        }
        // 筛选需要更新的联系人
        List<CorporateContactInfoModel> infoModels = new ArrayList<>();
        for (CorporateContactInfoModel contact : contacts) {
            // Only collected contacts that still lack a department name are refreshed. Null
            // entries and all the others pass through unchanged.
            if (contact != null && contact.isCollected() && TextUtils.isEmpty(contact.getDeptFullName())) {
                infoModels.add(contact);
            }
        }
        // notifyList ignores the refreshed list and answers with the original contacts. The
        // refreshed models are the same objects, already filled in place. Example: of three
        // contacts, only one is collected with no department, so only it is downloaded, yet the
        // callback still gets all three.
        refreshCorporateContacts(infoModels, list -> notifyList(callback, contacts, list));
    }

    private static void refreshCorporateContacts(List<CorporateContactInfoModel> infoModels, SuccessCallback<List<CorporateContactInfoModel>> callback) {
        if (infoModels == null || infoModels.isEmpty()) {
            Optional.ofNullable(callback)
                    .ifPresent(cb -> cb.onSuccess(new ArrayList<>()));
            return;
        }
        // 筛选需要更新的联系人
        List<String> accounts = new ArrayList<>();
        for (CorporateContactInfoModel contact : infoModels) {
            if (hideTypeCache.containsKey(contact.getAccount())) {
                continue;
            }
            accounts.add(contact.getAccount());
        }
        // 如果所有的联系人都在缓存中，则直接进行填充
        if (accounts.isEmpty()) {
            Optional.ofNullable(callback)
                    .ifPresent(cb -> cb.onSuccess(fillCorporateContacts(infoModels)));
            return;
        }

        downloadUserDetails(accounts, () -> notifyCorporateContacts(callback, infoModels));
    }

    /**
     * Observes the result on the Android main thread. runnable runs after success once the cache
     * is updated, after an error, or immediately if setting up the request throws, so each of
     * these outcomes reaches the caller's fill step.
     */
    private static void downloadUserDetails(List<String> accounts, Runnable runnable) {
        try {
            ContactInfoApiImpl.getInstance(AppContextUtils.getApplication())
                    .downloadUserDetailList(accounts)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(users -> updateCache(runnable, users),
                            err -> onCacheError(runnable, err));
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, " refreshCacheFromUsg error : " + e);
            runnable.run();
        }
    }

    private static void onCacheError(Runnable runnable, Throwable err) {
        ErrorLogHelper.logWarning(TAG, " refreshCacheFromUsg downloadUserDetailList error : " + err);
        runnable.run();
    }

    private static void updateCache(Runnable runnable, List<CorporateContactInfoModel> users) {
        // An empty result caches nothing, but runnable still runs so the pending callback is
        // reached. Accounts missing from the result stay uncached and are requested again on the
        // next call.
        if (!users.isEmpty()) {
            for (CorporateContactInfoModel user : users) {
                hideTypeCache.put(user.getAccount(), user.getHideType());
                deptNameCache.put(user.getAccount(), user.getDeptFullName());
            }
        }
        runnable.run();
    }

    private static void notifyCorporateContacts(SuccessCallback<List<CorporateContactInfoModel>> callback, List<CorporateContactInfoModel> contacts) {
        Optional.ofNullable(callback)
                .ifPresent(cb -> cb.onSuccess(fillCorporateContacts(contacts)));
    }

    /**
     * The third argument is not read. See getCorporateContacts for why the original list is passed
     * on.
     */
    private static void notifyList(SuccessCallback<List<CorporateContactInfoModel>> callback, List<CorporateContactInfoModel> contacts, List<CorporateContactInfoModel> ignore) {
        Optional.ofNullable(callback)
                .ifPresent(cb -> cb.onSuccess(contacts));
    }

    /**
     * Builds new ParticipantInfo objects and leaves the input untouched. The fill methods below
     * instead mutate and return the same list.
     */
    private static List<ParticipantInfo> toAttendeeInfos(List<AttendeeBaseInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return new ArrayList<>();
        }
        List<ParticipantInfo> attendeeModels = new ArrayList<>();
        for (AttendeeBaseInfo info : infos) {
            // An attendee with no cached hide type gets the value of HideType.SHOW_ALL.
            Integer hideType = hideTypeCache.get(info.getUserUuid());
            attendeeModels.add(new ParticipantInfo(
                    info,
                    hideType == null ? HideType.SHOW_ALL.getValue() : hideType
            ));
        }
        return attendeeModels;
    }

    /**
     * Sets the hide type from the cache, or SHOW_ALL when absent. The department name is written
     * only when the model's own is empty, so an existing name is kept, and an account missing from
     * deptNameCache gets null.
     */
    private static List<ContactModel> fillContacts(List<ContactModel> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            return new ArrayList<>();
        }
        for (ContactModel contact : contacts) {
            Integer hideType = hideTypeCache.get(contact.getAccount());
            contact.setHideType(hideType == null ? HideType.SHOW_ALL.getValue() : hideType);
            if (TextUtils.isEmpty(contact.getDeptFullName())) {
                contact.setDeptFullName(deptNameCache.get(contact.getAccount()));
            }
        }
        return contacts;
    }

    private static ContactDetailModel fillDetail(ContactDetailModel contactDetail) {
        if (contactDetail == null) {
            return new ContactDetailModel();
        }
        Integer hideType = hideTypeCache.get(contactDetail.getAccount());
        contactDetail.setHideType(
                hideType == null ? HideType.SHOW_ALL.getValue() : hideType);
        if (TextUtils.isEmpty(contactDetail.getDeptFullName())) {
            contactDetail.setDeptFullName(deptNameCache.get(contactDetail.getAccount()));
        }
        return contactDetail;
    }

    /**
     * Same rules as fillContacts. It is applied to the filtered sublist from getCorporateContacts.
     */
    private static List<CorporateContactInfoModel> fillCorporateContacts(List<CorporateContactInfoModel> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            return new ArrayList<>();
        }
        for (CorporateContactInfoModel contact : contacts) {
            Integer hideType = hideTypeCache.get(contact.getAccount());
            contact.setHideType(hideType == null ? HideType.SHOW_ALL.getValue() : hideType);
            if (TextUtils.isEmpty(contact.getDeptFullName())) {
                contact.setDeptFullName(deptNameCache.get(contact.getAccount()));
            }
        }
        return contacts;
    }

    /**
     * The notify helpers fill at the moment they are called, after updateCache, so they read the
     * freshly stored values.
     */
    private static void notifyContacts(SuccessCallback<List<ContactModel>> callback, List<ContactModel> contacts) {
        Optional.ofNullable(callback)
                .ifPresent(cb -> cb.onSuccess(fillContacts(contacts)));
    }

    private static void notifyDetail(SuccessCallback<ContactDetailModel> callback, ContactDetailModel contactDetail) {
        Optional.ofNullable(callback)
                .ifPresent(cb -> cb.onSuccess(fillDetail(contactDetail)));
    }

    private static void notifyAttendees(SuccessCallback<List<ParticipantInfo>> callback, List<AttendeeBaseInfo> infos) {
        Optional.ofNullable(callback)
                .ifPresent(cb -> cb.onSuccess(toAttendeeInfos(infos)));
    }
}
