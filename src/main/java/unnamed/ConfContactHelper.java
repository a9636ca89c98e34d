/*
 * Static helpers linking the contact screens to the conferencing SDK: they turn phone-book,
 * corporate and external contact records into list rows, detail models and attendees, open detail,
 * edit and dialler screens, and start calls from a contact. Most call flows query the SDK or a
 * cache, observe the result on the main thread and finish in a CancelCallback or FailureCallback.
 * startP2PConf, for instance, checks for a VMR id, reads the cached own profile and then passes a
 * P2PConfParam to the open API. Click-to-dial books a two-party conference whose first attendee is
 * the host's callback number, which CtdBookCallback later reads back. Shared static state is the
 * keyword-indexed contactCache and the single mobile-options popup kept in popWindow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.contact.ContactDetailActivity;
import com.huawei.contact.EditContactActivity;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.DeptItemModel;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.ExternalContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmfoundation.utils.contact.Contact;
import com.huawei.hwmfoundation.utils.contact.Email;
import com.huawei.hwmfoundation.utils.contact.PhoneNumber;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class ConfContactHelper {
    /**
     * Tag for every ErrorLogHelper call in this class, also reached by the nested and anonymous
     * callbacks through getLogTag.
     */
    private static final String logTag = "e81";
    /**
     * Maps a search keyword to a list built for it by cacheContacts and is emptied by
     * clearContactCache; being public, other code can read or change it directly.
     */
    public static final Map<String, List<ContactModel>> contactCache = new HashMap<>();
    /**
     * The mobile-options sheet last built by showMobileOptionsPopup, kept so the next call can
     * dismiss it before another one opens.
     */
    private static AttendeePickerDialog popWindow;

    /**
     * Calls the listener's onLoadStart each time the user starts dragging the list; a null
     * RecyclerView only logs a warning, and a null listener makes the callback do nothing.
     */
    public static void bindScrollListener(ContactListener listener, RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 开始滚动时回调
                    if (listener != null && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        listener.onLoadStart();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Nothing happens per scroll offset; only the drag-state change above triggers
                    // loading.
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } else {
            ErrorLogHelper.logWarning(logTag, "addOnScrollListener failed");
        }
    }

    /**
     * Opens the detail screen at once from the list model, while a corporate-contact lookup for
     * this single account runs separately; the launch does not wait for that lookup, and a lookup
     * failure is only logged.
     */
    public static void openContactDetail(Activity activity, ContactModel contactDetail) {
        if (contactDetail == null) {
            ErrorLogHelper.logWarning(logTag, "openContactDetail error empty contactDetail");
            return;
        }
        ContactDetailModel contactDetailModel = toContactDetailModel(contactDetail);
        String account = contactDetail.getAccount();
        List<String> accountList = new ArrayList<>();
        accountList.add(account);
        CorporateContactRepository.getInstance(activity.getApplication()).addContacts(accountList).subscribe((corporateContactInfoModels) -> {
            skipContactsWithId(corporateContactInfoModels);
        }, (throwable) -> {
            logCorpQueryError(throwable);
        });
        startContactDetailActivity(activity, contactDetailModel);
    }

    private static void skipContactsWithId(List<CorporateContactInfoModel> corporateContactInfoModels) {
        if (corporateContactInfoModels != null) {
            for (CorporateContactInfoModel contactInfoModel : corporateContactInfoModels) {
                if (!TextUtils.isEmpty(contactInfoModel.getContactId())) {
                    break;
                }
            }
        }

    }

    private static void logCorpQueryError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "queryCorporateContactInfoByAccountList failed" + throwable.toString());
    }

    /**
     * Request code 10001 lets the caller's onActivityResult tell a return from the detail screen
     * apart from the edit screen, which openEditContact starts with 10000.
     */
    public static void startContactDetailActivity(Activity activity, ContactDetailModel contactDetail) {
        if (activity != null && contactDetail != null) {
            Intent intent = new Intent(activity, ContactDetailActivity.class);
            intent.putExtra("contactDetail", contactDetail);
            ActivityNavigator.startActivityForResult(activity, intent, 10001);
        } else {
            ErrorLogHelper.logWarning(logTag, "doOpenContactDetail failed activity or contactDetailModel empty");
        }
    }

    /**
     * Copies fields one to one, except that the SIP number becomes the bind number and the single
     * department name fills the corporate name and all three department-name fields. A null model
     * throws, unlike corpContactToDetail, which returns an empty detail.
     */
    public static ContactDetailModel toContactDetailModel(ContactModel model) {
        ContactDetailModel detailModel = new ContactDetailModel();
        detailModel.setHideType(model.getHideType());
        detailModel.setAccount(model.getAccount());
        detailModel.setBindNumber(model.getSipNumber());
        detailModel.setContactId(model.getContactId());
        detailModel.setCorpName(model.getDeptName());
        detailModel.setDeptName(model.getDeptName());
        detailModel.setDeptNameEn(model.getDeptName());
        detailModel.setDeptNameCN(model.getDeptName());
        detailModel.setDeptFullName(model.getDeptFullName());
        detailModel.setEmail(model.getEmail());
        detailModel.setMobile(model.getMobileNumber());
        detailModel.setName(model.getName());
        detailModel.setPingYing(model.getPinYin());
        detailModel.setShowAccount(model.getShowAccount());
        return detailModel;
    }

    /**
     * Emits one ContactModel per phone number, not per contact: a contact with two numbers and one
     * email gives two models sharing the name and that email. An empty number still yields a model
     * without a mobile number, and a contact with no numbers yields none.
     */
    public static List<ContactModel> convertPhoneContacts(List<Contact> contactList) {
        List<ContactModel> contactModels = new ArrayList<>();
        if (contactList != null && !contactList.isEmpty()) {
            for (Contact contact : contactList) {
                // 获取contact的phoneNumber并遍历它们
                List<PhoneNumber> phoneNumbers = contact.getPhoneNumbers();
                List<String> numberList = new ArrayList<>();
                for (PhoneNumber phoneNumber : phoneNumbers) {
                    ContactModel contactModel = new ContactModel();
                    contactModel.setName(contact.getDisplayName());
                    contactModel.setType(ContactItemType.ITEM_TYPE_PHONE_CONTACT);
                    String number = phoneNumber.getNumber();
                    if (!TextUtils.isEmpty(number)) {
                        // The normalised form is what gets stored, so later matching in
                        // removeSameContacts and isContactInList compares normalised numbers.
                        number = StringHelper.normalizePhoneNumber(number);
                        if (TextUtils.isEmpty(contactModel.getMobileNumber())) {
                            contactModel.setMobileNumber(number);
                        }

                        numberList.add(number);
                    }

                    // Only the first non-empty address is used, and every model made from the same
                    // contact gets that same address.
                    for (Email email : contact.getEmails()) {
                        if (!TextUtils.isEmpty(email.getAddress())) {
                            contactModel.setEmail(email.getAddress());
                            break;
                        }
                    }

                    // Every phone-book entry is typed as a mobile attendee, whatever its number
                    // looks like.
                    contactModel.setHwmAttendeeType(AttendeeType2.ATTENDEE_TYPE_MOBILE);
                    contactModels.add(contactModel);
                }
            }
        }
        return contactModels;
    }

    /**
     * When any argument is null nothing happens, not even a callback; otherwise the READ_CONTACTS
     * runtime permission is requested with request code 13432 and the query runs only after it is
     * granted.
     */
    public static void queryPhoneContactWithPermission(Activity activity, String filter, boolean bCallByPhone,
                                                       CancelCallback callback) {
        if (filter != null && callback != null && activity != null) {
            PermissionUtil.requestPermissionForCurrentActivity("android.permission.READ_CONTACTS", 13432,
                    true, new PermissionCallback() {
                        @Override
                        public void onGrant() {
                            ConfContactHelper.queryPhoneContactsInternal(activity, filter, bCallByPhone, callback);
                        }

                        @Override
                        public void onDeny() {
                            // Denial is reported as code -3 through the same callback that would
                            // have received the query result.
                            callback.onFailed(-3, "permission denied!");
                        }
                    });
        } else {
            ErrorLogHelper.logWarning(logTag, "queryPhoneContact failed param is empty");
        }
    }

    /**
     * Package-visible bridge that the permission callback above uses to reach the private query
     * method.
     */
    static void queryPhoneContactsInternal(Activity activity, String filter, boolean bCallByPhone,
                                           CancelCallback callback) {
        queryPhoneContacts(activity, filter, bCallByPhone, callback);
    }

    /**
     * Results arrive as an untyped Object and are cast to a list before reaching the caller's
     * onSuccess; query failures pass their code and message through unchanged.
     */
    private static void queryPhoneContacts(Activity activity, String filter, boolean bCallByPhone,
                                           CancelCallback callback) {
        (new PhoneContactQuery()).query(activity, filter, bCallByPhone, true, new FailureCallback() {
            public void onContactsQueried(List<ContactModel> list) {
                ErrorLogHelper.logError(ConfContactHelper.getLogTag(),
                        "query contact result size:" + list.size());
                callback.onSuccess(list);
            }

            @Override
            public void onSuccess(Object o) {
                this.onContactsQueried((List) o);
            }

            @Override
            public void onFailed(int retCode, String err) {
                ErrorLogHelper.logError(ConfContactHelper.getLogTag(), "query contact fail");
                callback.onFailed(retCode, err);
            }
        });
    }

    /**
     * Null views are ignored, so callers need no check of their own.
     */
    public static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }

    }

    /**
     * First asks the SDK for VMR info; only a non-empty VMR id lets the flow continue to
     * startP2PConfWithVmr, otherwise the caller gets the concurrent-participants-zero error. With
     * a null callback the success branch does nothing at all, so no conference is started either.
     */
    public static void startP2PConf(ContactDetailModel contactDetailModel, boolean isVideo,
                                    boolean useSipNumber, CancelCallback callback) {
        NativeSDK.getConfMgrApi().queryVmrInfo(new SdkCallbackWithTwoSuccessData<VmrInfo, VmrInfoList>() {
            @Override
            public void onSuccess(VmrInfo vmrInfo, VmrInfoList vmrInfoList) {
                boolean hasVmrRes = hasVmrResource(vmrInfo);
                ErrorLogHelper.logError(getLogTag(),
                        " startP2PConf onSuccess hasVmrRes : " + hasVmrRes + " , callBack : "
                                + callback + " , useSipNumber : " + useSipNumber);
                if (callback != null) {
                    if (hasVmrRes) {
                        startP2PConfWithVmr(contactDetailModel, isVideo, useSipNumber,
                                callback);
                    } else {
                        SDKERR sdkerrNayVmrRes = SDKERR.CMS_ORG_CONCURRENT_PARTICIPANTS_NUMBER_IS_ZERO;
                        callback.onFailed(sdkerrNayVmrRes.getValue(), sdkerrNayVmrRes.getDescription());
                    }
                }

            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(getLogTag(), " startP2PConf onFailed error : " + sdkerr);
                // A null error is mapped to SDKERR_UNKOWN so getValue and getDescription below are
                // never called on null.
                if (sdkerr == null) {
                    sdkerr = SDKERR.SDKERR_UNKOWN;
                }

                if (callback != null) {
                    callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
                }

            }
        });
    }

    /**
     * A VMR resource counts as present exactly when hasVmrId finds a non-empty id; a null VmrInfo
     * counts as absent.
     */
    static boolean hasVmrResource(VmrInfo vmrInfo) {
        return hasVmrId(vmrInfo);
    }

    /**
     * Second step of startP2PConf, reached only after a VMR id was found; the own profile is read
     * next.
     */
    static void startP2PConfWithVmr(ContactDetailModel contactDetailModel, boolean isVideo, boolean useSipNumber,
                                    CancelCallback callback) {
        startP2PConfWithVmrCheck(contactDetailModel, isVideo, useSipNumber, callback);
    }

    private static boolean hasVmrId(VmrInfo vmrInfo) {
        if (vmrInfo == null) {
            return false;
        } else {
            return !TextUtils.isEmpty(vmrInfo.getVmrId());
        }
    }

    /**
     * Returns three strings: country code, remaining number and country label. Empty input gives
     * three empty strings, and a number without a leading plus is taken as a mainland China number
     * under +86 with the localised China label.
     */
    public static String[] splitCountryCode(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return new String[]{"", "", ""};
        } else if (!phoneNumber.startsWith("+")) {
            return new String[]{"+86", phoneNumber,
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_edit_contact_china)};
        } else {
            Context context = AppContextUtils.getApplication();
            // Each resource entry is split on an asterisk; the first field is used as the country
            // label and the second as the dialling code, and entries with fewer than two fields
            // are skipped.
            String[] countryCodeList = context.getResources().
                    getStringArray(HwmconfArrayIds.hwmconf_country_code_list_js);
            int index = 0;
            String country = "";
            String countryCode = "";

            // 取匹配长度最长的区号
            for (String code : countryCodeList) {
                String[] details = code.split("\\*");
                if (details.length >= 2) {
                    String codeNum = details[1].trim();
                    String codeName = details[0].trim();
                    // index holds the length of the best match so far, so a longer prefix replaces
                    // a shorter one: with entries A*+1 and B*+12, the number +1234 matches both,
                    // and B wins with length 3 over 2.
                    if (phoneNumber.startsWith(codeNum) && index < codeNum.length()) {
                        index = codeNum.length();
                        country = codeName;
                        countryCode = codeNum;
                    }
                }
            }

            // String.replace removes every occurrence of the matched code, not only the leading
            // one; when nothing matched the code is empty, and the number comes back unchanged
            // with an empty code and label.
            return new String[]{countryCode, phoneNumber.replace(countryCode, ""), country};
        }
    }

    /**
     * Reads the same resource array with the fields the other way round: the argument is compared
     * with the second field, the one splitCountryCode returns as the code, and the first field is
     * returned. Empty input or no exact match gives the literal chinaPR.
     */
    public static String getCountryCodeByName(String countryName) {
        if (TextUtils.isEmpty(countryName)) {
            return "chinaPR";
        } else {
            Context context = AppContextUtils.getApplication();
            String[] countryCodeList = context.getResources().
                    getStringArray(HwmconfArrayIds.hwmconf_country_code_list_js);

            for (String code : countryCodeList) {
                String[] details = code.split("\\*");
                if (details.length >= 2) {
                    String name = details[1].trim();
                    String value = details[0].trim();
                    if (countryName.equals(name)) {
                        return value;
                    }
                }
            }

            return "chinaPR";
        }
    }

    public static void dialMobileNumber(String phoneNum, Activity activity) {
        if (!TextUtils.isEmpty(phoneNum) && activity != null) {
            // ACTION_DIAL opens the system dialler with the number filled in rather than placing
            // the call; when no installed app handles it, a toast says dialling is unsupported.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNum));
            if (!IntentUtils.isIntentAvailable(activity, intent)) {
                showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_dial_not_supported), activity);
            } else {
                // setFlags replaces any flags already on the intent, leaving only NEW_TASK so the
                // dialler opens in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityNavigator.startActivity(activity, intent);
            }
        } else {
            ErrorLogHelper.logWarning(logTag, "doCallByMobileClicked error some Params is empty");
        }
    }

    /**
     * Compares with the account of the cached own profile; returns false when that profile or its
     * account is missing, and for a null argument.
     */
    public static boolean isSelfAccount(String account) {
        CorporateContactInfoModel myModel = MyInfoCache.getInstance(AppContextUtils.getApplication()).getCachedMyInfoModel();
        if (myModel != null) {
            String selfAccount = myModel.getAccount();
            if (!TextUtils.isEmpty(selfAccount)) {
                return selfAccount.equals(account);
            }
        }

        return false;
    }

    /**
     * Tests deptCode as a substring of the JSON text of the cached profile's department codes, so
     * any element whose text contains it counts; no cached profile or no codes gives false.
     */
    public static boolean isInDept(String deptCode) {
        CorporateContactInfoModel myModel = MyInfoCache.getInstance(AppContextUtils.getApplication()).getCachedMyInfoModel();
        if (myModel != null) {
            JSONArray jsonArray = myModel.getDeptCodes();
            if (jsonArray != null) {
                return jsonArray.toString().contains(deptCode);
            }
        }

        return false;
    }

    /**
     * Callable from any thread: the toast is posted to the activity's UI thread, while empty text
     * or a null activity only logs a warning.
     */
    public static void showToast(String toast, Activity activity) {
        if (!TextUtils.isEmpty(toast) && activity != null) {
            activity.runOnUiThread(() -> {
                showToastOnUi(activity, toast);
            });
        } else {
            ErrorLogHelper.logWarning(logTag, "showToast error some Params is empty");
        }
    }

    /**
     * ToastHelper is handed the application context, not the activity itself.
     */
    private static void showToastOnUi(Activity activity, String toast) {
        ToastHelper.getInstance().setContext(activity.getApplicationContext()).setText(toast).show();
    }

    /**
     * Answers whether the selection covers every listed entry. A null or empty list counts as
     * fully selected, an empty selection as not. Department rows count as their member total, so
     * one department with 3 members plus two people needs at least 5 selected contacts, and 4
     * returns false before any keys are compared.
     */
    public static boolean isAllContactsSelected(String condition, List<ContactModel> selectContacts,
                                                List<ContactModel> allContacts) {
        if (allContacts != null && !allContacts.isEmpty()) {
            if (selectContacts != null && !selectContacts.isEmpty()) {
                int deptTotalCount = 0;

                for (ContactModel model : allContacts) {
                    if (model instanceof DeptItemModel) {
                        int deptContactCount = ((DeptItemModel) model).getDeptContactCount();
                        deptTotalCount += deptContactCount;
                    } else {
                        ++deptTotalCount;
                    }
                }

                if (selectContacts.size() < deptTotalCount) {
                    return false;
                } else {
                    Set<ContactKey> selectSet = new HashSet<>();

                    for (ContactModel model : selectContacts) {
                        selectSet.add(toContactKey(model));
                    }

                    // Without a filter, every listed entry's key must also be among the selected
                    // keys; department rows take part through their own key.
                    if (TextUtils.isEmpty(condition)) {
                        Set<ContactKey> totalSet = new HashSet<>();

                        for (ContactModel model : allContacts) {
                            totalSet.add(toContactKey(model));
                        }

                        return selectSet.containsAll(totalSet);
                    } else {
                        // With a filter, the selected keys whose text contains it are counted and
                        // must reach the same total, for example 6 matches against a total of 5
                        // returns true.
                        int matchCount = countMatchingKeys(condition, selectSet);
                        return matchCount >= deptTotalCount;
                    }
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Null and empty keys never count; the match is a plain case-sensitive substring test on the
     * key's text.
     */
    private static int countMatchingKeys(String query, Set<ContactKey> keySet) {
        int count = 0;

        for (ContactKey key : keySet) {
            if (key.getKey() != null && key.getKey().length() > 0 && key.getKey().toString().contains(query)) {
                ++count;
            }
        }

        return count;
    }

    /**
     * The key is the account, or the contact id when the account is empty, together with the
     * department codes; what makes two keys equal is decided by ContactKey itself.
     */
    private static ContactKey toContactKey(ContactModel model) {
        ContactKey contactKey = new ContactKey();
        contactKey.setKey(TextUtils.isEmpty(model.getAccount()) ? model.getContactId() : model.getAccount());
        contactKey.setDeptCodes(model.getDeptCodes());
        return contactKey;
    }

    /**
     * Walks down the wrapper chain through getBaseContext until a BaseActivity appears, and
     * returns null once it reaches a context that is not a ContextWrapper, including a null
     * argument.
     */
    public static BaseActivity findBaseActivity(Context context) {
        for (Context navContext = context; navContext instanceof ContextWrapper; navContext = ((ContextWrapper) navContext).getBaseContext()) {
            if (navContext instanceof BaseActivity) {
                return (BaseActivity) navContext;
            }
        }

        return null;
    }

    /**
     * Number and callback are both required, otherwise only a warning is logged. The request is
     * packed into an ItemOption: selected carries the video flag, key the number and description
     * the display name.
     */
    public static void startCall2(boolean isVideoCall, String callNum, String userName, CancelCallback callback) {
        if (TextUtils.isEmpty(callNum) || callback == null) {
            ErrorLogHelper.logWarning(logTag, "startCall error some Params is empty");
            return;
        }

        ItemOption call = (new ItemOption()).setSelected(isVideoCall);
        call.setKey(callNum);
        call.setDescription(userName);
        UiSdkInitializer.getOpenApi(AppContextUtils.getApplication()).startCall(call, callback);
    }

    /**
     * One attendee per contact, auto-invited as a plain attendee. The SIP number wins over the
     * mobile number, and only when the mobile is used is it also set as the SMS target.
     */
    public static List<AttendeeModel> toAttendeeList(List<ContactModel> models) {
        List<AttendeeModel> attendees = new ArrayList<>();
        for (ContactModel contactModel : models) {
            AttendeeModel attendeeModel = new AttendeeModel();

            // When both numbers are empty the attendee number stays as the mobile value set here,
            // since the block below then changes nothing.
            if (!TextUtils.isEmpty(contactModel.getSipNumber())) {
                attendeeModel.setNumber(contactModel.getSipNumber());
            } else {
                attendeeModel.setNumber(contactModel.getMobileNumber());
            }

            attendeeModel.setName(contactModel.getName());
            attendeeModel.setAccountId(contactModel.getAccount());
            attendeeModel.setEmail(contactModel.getEmail());

            if (!TextUtils.isEmpty(contactModel.getSipNumber())) {
                attendeeModel.setNumber(contactModel.getSipNumber());
            } else if (!TextUtils.isEmpty(contactModel.getMobileNumber())) {
                attendeeModel.setNumber(contactModel.getMobileNumber());
                attendeeModel.setSms(contactModel.getMobileNumber());
            }

            // The account doubles as the user UUID; an empty account leaves the account id set
            // above in place.
            if (!TextUtils.isEmpty(contactModel.getAccount())) {
                attendeeModel.setAccountId(contactModel.getAccount());
                attendeeModel.setUserUuid(contactModel.getAccount());
            }

            // Any number passing the China mobile check forces the mobile type, even for a
            // corporate contact; otherwise the contact's own attendee type is kept.
            if (PhoneNumberFormatter.isValidChinaPhoneNumber(attendeeModel.getNumber())) {
                attendeeModel.setType(AttendeeType2.ATTENDEE_TYPE_MOBILE);
            } else {
                attendeeModel.setType(contactModel.getHwmAttendeeType());
            }

            attendeeModel.setAutoInvite(true);
            attendeeModel.setRole(ParticipantRole.ATTENDEE);
            attendees.add(attendeeModel);
        }

        return attendees;
    }

    /**
     * Returns true and shows the in-call toast when the conference manager reports an active
     * conference; a null activity returns false without that check.
     */
    public static boolean isInCallAndNotify(Activity activity) {
        if (activity == null) {
            ErrorLogHelper.logWarning(logTag, "checkCallOrConfConnected empty activity");
            return false;
        } else if (NativeSDK.getConfMgrApi().isInConf()) {
            showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_detail_in_calling), activity);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Reads the site's call type and branches on the main thread: type 1 starts a click-to-dial
     * call, any other type starts an audio-only call to the mobile number. A failed lookup reports
     * UISDK_COMMON_ERROR to the callback.
     */
    public static void doCallByMeeting(Activity activity, ContactDetailModel contactDetailModel,
                                       CancelCallback callback) {
        SiteConfig.getCtdConfigApi().getCallType().observeOn(AndroidSchedulers.mainThread()).subscribe((i) -> {
            handleCallType(contactDetailModel, activity, callback, i);
        }, (throwable) -> {
            logCallByMeetingError(throwable);
            SDKERR sdkerr = SDKERR.UISDK_COMMON_ERROR;
            callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
        });
    }

    private static void logCallByMeetingError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "doCallByMeetingClicked failed: " + throwable.toString());
    }

    private static void handleCallType(ContactDetailModel contactDetailModel,
                                       Activity activity,
                                       CancelCallback callback,
                                       Integer integer) {
        // Success is reported as soon as the click-to-dial request is started, not when booking
        // completes, and also when startCtdCall returns early for an empty mobile; the booking
        // outcome is shown later by CtdBookCallback.
        if (integer == 1) {
            startCtdCall(contactDetailModel, activity);
            callback.onSuccess(0);
        } else {
            // The wrapper shows a toast or dialog on failure before forwarding it, and reports
            // success as 0.
            startCall2(false, contactDetailModel.getMobile(), contactDetailModel.getName(),
                    new StartCallCallback(callback, activity));
            // The usage report records the mobile number with all three flags false and the mobile
            // label.
            UtReporter.getInstance().reportEvent(contactDetailModel.getMobile(),
                            false, false,
                            false, "mobile");
        }
    }

    /**
     * Lets the nested callback classes log under the same tag as the rest of the class.
     */
    static String getLogTag() {
        return logTag;
    }

    /**
     * Builds a bottom sheet of up to three entries for a contact's mobile number, titled with the
     * contact's name. Every object argument must be non-null, otherwise only a warning is logged.
     * Each entry's tag tells the click listener which action was picked, and strData carries the
     * raw number.
     */
    public static void showMobileOptionsPopup(boolean isExternalContact,
                                              View anchorView,
                                              Context context,
                                              PopItemClickListener2 itemClickListener,
                                              ContactDetailModel contactDetailModel) {
        if (anchorView != null && context != null && itemClickListener != null && contactDetailModel != null) {
            List<PopWindowItem> popWindowItems = new ArrayList<>();
            // Adding as an external contact is offered only for internal contacts on the China
            // site.
            if (!isExternalContact && SiteConfig.getDbSettingsUpdater().isChinaSite()) {
                PopWindowItem popWindowItem = new PopWindowItem(context,
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_add_external_contact));
                popWindowItem.setTag("CONTACT_DETAIL_ADD_CONTACT");
                popWindowItems.add(popWindowItem);
            }

            PopWindowItem item = new PopWindowItem(context,
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_detail_call_by_conf));
            item.setTag("CONTACT_DETAIL_DIAL_BY_MEETING");
            item.setStrData(contactDetailModel.getMobile());
            // Calling through a conference needs PSTN enabled plus either basic-call ability or
            // the new point-to-point mode.
            if (isPstnEnabled() && (canBasicCall() || isNewP2PEnabled())) {
                popWindowItems.add(item);
            }

            String mobileNumber = contactDetailModel.getMobile();
            // Direct dialling is left out entirely for HIDE_ALL; for HIDE_MIDDLE the label shows a
            // masked number while strData still holds the full one.
            if (!TextUtils.isEmpty(mobileNumber) && contactDetailModel.getHideType() != HideType.HIDE_ALL.getValue()) {
                boolean isHide = contactDetailModel.getHideType() == HideType.HIDE_MIDDLE.getValue();
                String displayNumber = PhoneNumberFormatter.formatPhoneNumber(anchorView.getContext(), mobileNumber, isHide);
                PopWindowItem item1 = new PopWindowItem(context, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_detail_dial_by_mobile) + displayNumber);
                item1.setTag("CONTACT_DETAIL_DIAL_BY_MOBILE");
                item1.setStrData(mobileNumber);
                popWindowItems.add(item1);
            }

            // The previous sheet is dismissed before the emptiness check, so even an empty item
            // list closes what was on screen.
            if (popWindow != null) {
                popWindow.dismiss();
            }

            if (popWindowItems.isEmpty()) {
                ErrorLogHelper.logWarning(logTag, " doMobileClicked empty items ");
                return;
            }

            // The new sheet replaces the static reference, which the next call dismisses.
            popWindow = new AttendeePickerDialog(context);
            // The sheet fills the window and sits at its bottom.
            popWindow.setItems(popWindowItems).setItemClickListener(itemClickListener).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setFocusable(true).setTitle(contactDetailModel.getName()).setOutsideTouchable(true).setTouchable(true).setClippingEnabled(true).showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            ErrorLogHelper.logWarning(logTag, "doMobileClicked error some Params is empty");
        }
    }


    /**
     * Reads the PSTN switch from the logged-in corporation's config; false when no config is
     * available.
     */
    public static boolean isPstnEnabled() {
        CorpConfigParam corpInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
        return corpInfo != null ? corpInfo.getEnablePstn() : false;
    }

    //开启新的点对点
    public static boolean isNewP2PEnabled() {
        // Same lookup as isPstnEnabled for the new point-to-point flag, also false without config.
        CorpConfigParam corpInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
        return corpInfo != null ? corpInfo.getEnableNewP2P() : false;
    }

    public static boolean canBasicCall() {
        // Basic-call ability comes from the private login state; a missing state logs a warning
        // and counts as no ability.
        LoginPrivateStateInfo loginPrivateStateInfo = PrivateSdkApi.getLoginApi().getLoginPrivateStateInfo2();
        if (loginPrivateStateInfo != null) {
            return loginPrivateStateInfo.getBasicCallAbility();
        } else {
            ErrorLogHelper.logWarning(logTag, "loginPrivateStateInfo is null!");
            return false;
        }
    }

    /**
     * Keeps only one way to reach the contact (SIP number, mobile or email).
     * Returns true if none of them can be used.
     */
    public static boolean isContactInfoInvalid(ContactModel contactModel, boolean emailEnabled,
                                               boolean mobileEnabled) {
        if (contactModel == null) {
            return true;
        }
        String sipNumber = contactModel.getSipNumber();
        String mobileNumber = contactModel.getMobileNumber();
        String email = contactModel.getEmail();
        boolean hasSipNumber = !TextUtils.isEmpty(sipNumber);
        boolean hasMobileNumber = !TextUtils.isEmpty(mobileNumber);
        boolean hasEmail = !TextUtils.isEmpty(email);
        // A SIP number wins outright: mobile and email are cleared even when set, and the contact
        // is valid.
        if (hasSipNumber) {
            contactModel.setMobileNumber("");
            contactModel.setEmail("");
        } else if (hasMobileNumber) {
            // A mobile is usable when PSTN is on or mobileEnabled is set. If neither, an enabled
            // non-empty email takes over, else the contact is invalid. For example mobile plus
            // email, PSTN off, mobileEnabled false, emailEnabled true: the mobile is cleared and
            // false is returned.
            if (!isPstnEnabled() && !mobileEnabled) {
                if (!hasEmail || !emailEnabled) {
                    return true;
                }
                contactModel.setMobileNumber("");
            } else {
                contactModel.setEmail("");
            }
        } else if (!hasEmail || !emailEnabled) {
            // With neither number, only an enabled, non-empty email keeps the contact valid, and
            // nothing is cleared.
            return true;
        }
        return false;
    }

    /**
     * Null input yields an empty detail rather than null. The external type is stored as its
     * decimal text, so 0 becomes "0", and the department name also fills the corporate name and
     * all three department-name fields.
     */
    public static ContactDetailModel corpContactToDetail(CorporateContactInfoModel model) {
        ContactDetailModel contactDetailModel = new ContactDetailModel();
        if (model != null) {
            contactDetailModel.setAccount(model.getAccount());
            contactDetailModel.setBindNumber(model.getBindNum());
            contactDetailModel.setContactId(model.getContactId());
            contactDetailModel.setCorpName(model.getDeptName());
            contactDetailModel.setDeptName(model.getDeptName());
            contactDetailModel.setDeptNameEn(model.getDeptName());
            contactDetailModel.setDeptNameCN(model.getDeptName());
            contactDetailModel.setDeptFullName(model.getDeptFullName());
            contactDetailModel.setEmail(model.getEmail());
            contactDetailModel.setMobile(model.getMobile());
            contactDetailModel.setName(model.getName());
            contactDetailModel.setPingYing(model.getPinYin());
            contactDetailModel.setShowAccount(model.getShowAccount());
            contactDetailModel.setExternalContact(model.isExternalContact());
            contactDetailModel.setExternalType("" + model.getExternalType());
            contactDetailModel.setHideType(model.getHideType());
        }

        return contactDetailModel;
    }

    /**
     * Builds one section of a search page: a title row, at most three contacts and a show-all row.
     * The caller's list is changed too, gaining the title at index 0 and the show-all row. A null
     * or empty list returns an empty list.
     */
    public static List<ContactModel> addShowAllContactModel(List<ContactModel> totalContactModel,
                                                            ContactItemType type) {
        List<ContactModel> mainContactModel = new ArrayList<>();
        if (totalContactModel != null && !totalContactModel.isEmpty()) {
            ContactModel contact = new ContactModel();
            contact.setType(ContactItemType.ITEM_TYPE_TITLE);
            // Types other than the four listed leave the title row without a name.
            if (type == ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT) {
                contact.setName(AppContextUtils.getContext().
                        getString(
                                HwmconfStringIds
                                        .hwmconf_contact_search_enterprise));
            } else if (type == ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL) {
                contact.setName(AppContextUtils.getContext().
                        getString(HwmconfStringIds.hwmconf_contact_detail_external));
            } else if (type == ContactItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT) {
                contact.setName(AppContextUtils.getContext().
                        getString(HwmconfStringIds.hwmconf_contact_search_mine));
            } else if (type == ContactItemType.ITEM_TYPE_SHOW_ALL_MEETING_TERMINAL) {
                contact.setName(AppContextUtils.getContext().
                        getString(HwmconfStringIds.hwmconf_device));
            }

            totalContactModel.add(0, contact);
            ContactModel showAll = new ContactModel();
            showAll.setType(type);
            showAll.setShowDividerBottom(true);
            // With 4 contacts the list holds 5 rows after the title, so the first 4 rows (title
            // plus 3 contacts) are kept and the show-all row gets the see-all label and a top
            // divider; with 3 or fewer contacts everything is kept and the show-all row stays
            // unnamed.
            if (totalContactModel.size() > 4) {
                List<ContactModel> subList = totalContactModel.subList(0, 4);
                showAll.setShowDividerTop(true);
                showAll.setName(AppContextUtils.getContext().
                        getString(HwmconfStringIds.hwmconf_contact_search_all));
                // Adding through the sublist also inserts the show-all row into the caller's list
                // at index 4; the sublist is then copied into the result.
                subList.add(showAll);
                mainContactModel.addAll(subList);
            } else {
                totalContactModel.add(showAll);
                mainContactModel.addAll(totalContactModel);
                ErrorLogHelper.logWarning(logTag, "get my contact ie empty");
            }
        }

        return mainContactModel;
    }

    /**
     * Same layout as addShowAllContactModel for raw search lists, with a TitleItem header and an
     * ItemOptions show-all row, and the same changes to the caller's list.
     */
    public static List addShowAllSearchModel(List searchModels, ContactItemType type) {
        List mainSearchModels = new ArrayList<>();
        if (searchModels != null && !searchModels.isEmpty()) {
            TitleItem titleItem = new TitleItem();
            titleItem.setItemType(ContactItemType.ITEM_TYPE_TITLE);
            if (type == ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT) {
                titleItem.setTitle(AppContextUtils.getContext().
                        getString(HwmconfStringIds.hwmconf_contact_search_enterprise));
            } else if (type == ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL) {
                titleItem.setTitle(AppContextUtils.getContext().
                        getString(HwmconfStringIds.hwmconf_contact_detail_external));
            } else if (type == ContactItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT) {
                titleItem.setTitle(AppContextUtils.getContext().
                        getString(HwmconfStringIds.hwmconf_contact_search_mine));
            } else if (type == ContactItemType.ITEM_TYPE_SHOW_ALL_MEETING_TERMINAL) {
                titleItem.setTitle(AppContextUtils.getContext().
                        getString(HwmconfStringIds.hwmconf_device));
            }

            searchModels.add(0, titleItem);
            ItemOptions showAllItem = new ItemOptions();
            showAllItem.setItemType(type);
            showAllItem.setVisible(true);
            // Only the truncated case enables the show-all row and gives it the see-all title; for
            // a short list the row is visible but enabled is never set.
            if (searchModels.size() > 4) {
                List subList = searchModels.subList(0, 4);
                showAllItem.setEnabled(true);
                showAllItem.setTitle(AppContextUtils.getContext().
                        getString(HwmconfStringIds.hwmconf_contact_search_all));
                subList.add(showAllItem);
                mainSearchModels.addAll(subList);
            } else {
                searchModels.add(showAllItem);
                mainSearchModels.addAll(searchModels);
            }
        }

        return mainSearchModels;
    }

    /**
     * Entries whose type is "0" are skipped; every other one becomes a content row marked
     * external, with external type "1" and the outside attendee type. Null or empty input logs and
     * returns an empty list.
     */
    public static List<ContactModel> convertExternalContacts(List<ExternalContactInfoModel> externalContactInfoModels) {
        List<ContactModel> corpExternalContactModels = new ArrayList<>();
        if (externalContactInfoModels != null && !externalContactInfoModels.isEmpty()) {
            for (ExternalContactInfoModel externalContactInfoModel : externalContactInfoModels) {
                if ("0".equals(externalContactInfoModel.getType())) {
                    continue;
                }

                ContactModel contactModel = new ContactModel();
                contactModel.setType(ContactItemType.ITEM_TYPE_CONTENT);
                contactModel.setName(externalContactInfoModel.getName());
                contactModel.setDeptName(externalContactInfoModel.getDeptName());
                // An empty phone leaves the mobile unset; the custom number becomes the SIP
                // number, or an empty string when StringHelper rejects it.
                if (!TextUtils.isEmpty(externalContactInfoModel.getPhone())) {
                    contactModel.setMobileNumber(externalContactInfoModel.getPhone());
                }

                contactModel.setSipNumber(StringHelper.isInvalidOrNull(externalContactInfoModel.
                        getCustomNumber()) ? "" : externalContactInfoModel.getCustomNumber());
                contactModel.setEmail(externalContactInfoModel.getEmail());
                contactModel.setHardTerminal(false);
                contactModel.setContactId(externalContactInfoModel.getId());
                // Overwrites the department name set above, turning a value StringHelper rejects
                // into an empty string.
                contactModel.setDeptName(StringHelper.isInvalidOrNull(externalContactInfoModel.
                        getDeptName()) ? "" : externalContactInfoModel.getDeptName());
                contactModel.setExternalContact(true);
                contactModel.setExternalType("1");
                contactModel.setTitle(externalContactInfoModel.getPosition());
                contactModel.setAddress(externalContactInfoModel.getAddress());
                contactModel.setCompany(StringHelper.isInvalidOrNull(externalContactInfoModel.
                        getCorpName()) ? "" : externalContactInfoModel.getCorpName());
                contactModel.setHwmAttendeeType(AttendeeType2.ATTENDEE_TYPE_OUTSIDE);
                corpExternalContactModels.add(contactModel);
            }
            return corpExternalContactModels;
        } else {
            ErrorLogHelper.logWarning(logTag, "transExternalToContactModel externalContactInfoModels empty");
            return corpExternalContactModels;
        }
    }

    /**
     * Maps corporate records to content rows. In search mode the department names are left out,
     * the mobile is the best phone available, and a hard-terminal value of exactly 1 marks the row
     * as a hardware terminal.
     */
    public static List<ContactModel> convertCorpContacts(boolean
                                                                 isSearch, List<CorporateContactInfoModel> corpContactModels, boolean filterSelf) {
        List<ContactModel> corpContactModelsList = new ArrayList<>();
        if (corpContactModels == null) {
            ErrorLogHelper.logWarning(logTag, "transCorpContactToContactModel corpContactModels empty");
            return corpContactModelsList;
        } else {
            for (CorporateContactInfoModel corpContactInfoModel : corpContactModels) {
                String bindNumber = corpContactInfoModel.getBindNum();
                ContactModel contactModel = new ContactModel();
                contactModel.setId(corpContactInfoModel.getId());
                contactModel.setHideType(corpContactInfoModel.getHideType());
                contactModel.setType(ContactItemType.ITEM_TYPE_CONTENT);
                contactModel.setName(corpContactInfoModel.getName());
                if (!isSearch) {
                    contactModel.setDeptName(corpContactInfoModel.getDeptName());
                    contactModel.setDeptFullName(corpContactInfoModel.getDeptFullName());
                }

                contactModel.setMobileNumber(getBestPhone(corpContactInfoModel));
                contactModel.setSipNumber(bindNumber);
                contactModel.setAccount(corpContactInfoModel.getAccount());
                contactModel.setDeptCodes(corpContactInfoModel.getDeptCodes());
                contactModel.setEmail(corpContactInfoModel.getEmail());
                contactModel.setHardTerminal(1 == corpContactInfoModel.getHardTerminal());
                contactModel.setContactId(corpContactInfoModel.getContactId());
                contactModel.setPinYin(corpContactInfoModel.getPinYin());
                contactModel.setShowAccount(corpContactInfoModel.getShowAccount());
                contactModel.setExternalContact(corpContactInfoModel.isExternalContact());
                contactModel.setExternalType("" + corpContactInfoModel.getExternalType());
                contactModel.setTitle(corpContactInfoModel.getTitle());
                contactModel.setAddress(corpContactInfoModel.getAddress());
                contactModel.setCompany(corpContactInfoModel.getCorpName());
                // Every record needs a non-null type object here; its type string picks the
                // attendee type through toAttendeeType.
                String type = corpContactInfoModel.getType().getType();
                contactModel.setHwmAttendeeType(toAttendeeType(type));
                // With filterSelf, records without a contact id are dropped. The rest are kept
                // when the cached own profile exists and the record has a different, non-empty
                // account; failing that, only external records of external type 0 are kept, so
                // with no cached profile every internal contact is dropped.
                if (!filterSelf) {
                    corpContactModelsList.add(contactModel);
                } else if (!TextUtils.isEmpty(corpContactInfoModel.getContactId())) {
                    CorporateContactInfoModel myInfo = MyInfoCache.getInstance(AppContextUtils.getApplication()).getCachedMyInfoModel();
                    if (myInfo != null && !TextUtils.isEmpty(corpContactInfoModel.getAccount())
                            && !corpContactInfoModel.getAccount().equals(myInfo.getAccount())) {
                        corpContactModelsList.add(contactModel);
                    } else if (corpContactInfoModel.isExternalContact() && corpContactInfoModel.getExternalType() == 0) {
                        corpContactModelsList.add(contactModel);
                    }
                }
            }

            return corpContactModelsList;
        }
    }

    /**
     * Unknown or null type strings fall back to the normal attendee type.
     */
    private static AttendeeType2 toAttendeeType(String type) {
        AttendeeType2 target = AttendeeType2.ATTENDEE_TYPE_NORMAL;
        if ("HARD_TERMINAL".equals(type)) {
            target = AttendeeType2.ATTENDEE_TYPE_TERMINAL;
        } else if ("HW_VISION_MEMBER".equals(type)) {
            target = AttendeeType2.ATTENDEE_TYPE_HWVISION;
        }

        return target;
    }

    /**
     * Tries mobile, then office phone, then short phone, and returns an empty string rather than
     * null when all three are empty.
     */
    private static String getBestPhone(CorporateContactInfoModel model) {
        return !TextUtils.isEmpty(model.getMobile()) ? model.getMobile() :
                (!TextUtils.isEmpty(model.getOfficePhone()) ? model.getOfficePhone() :
                        (!TextUtils.isEmpty(model.getShortPhone()) ? model.getShortPhone() : ""));
    }

    /**
     * Turns each external record into a titled search row, with the name as title and the
     * corporation as subtitle, carrying a detail model marked as an enterprise external contact.
     * Unlike convertExternalContacts, no entry is skipped by type.
     */
    public static List<TitledItem> convertExternalToSearchModel(List<ExternalContactInfoModel> externalContactInfoModels) {
        List<TitledItem> mainContact = new ArrayList<>();
        if (externalContactInfoModels != null && !externalContactInfoModels.isEmpty()) {
            for (ExternalContactInfoModel externalContactInfoModel : externalContactInfoModels) {
                TitledItem titledItem = new TitledItem();
                titledItem.setItemType(ContactItemType.ITEM_TYPE_CONTENT);
                String deptName = externalContactInfoModel.getDeptName();
                String corpName = externalContactInfoModel.getCorpName();
                titledItem.setTitle(externalContactInfoModel.getName());
                titledItem.setSubtitle(corpName);
                ContactDetailModel contactDetailModel = new ContactDetailModel();
                contactDetailModel.setContactId(externalContactInfoModel.getId());
                contactDetailModel.setBindNumber(externalContactInfoModel.getCustomNumber());
                contactDetailModel.setHardTerminal(false);
                contactDetailModel.setCorpName(corpName);
                contactDetailModel.setDeptName(deptName);
                contactDetailModel.setDeptNameEn(deptName);
                contactDetailModel.setDeptNameCN(deptName);
                contactDetailModel.setEmail(externalContactInfoModel.getEmail());
                contactDetailModel.setMobile(externalContactInfoModel.getPhone());
                contactDetailModel.setName(externalContactInfoModel.getName());
                contactDetailModel.setTitle(externalContactInfoModel.getPosition());
                contactDetailModel.setExternalContact(true);
                contactDetailModel.
                        setExternalType(ExternalContactType.EXTERNAL_CONTACT_TYPE_ENTERPRISE.getType());
                titledItem.setContactDetail(contactDetailModel);
                mainContact.add(titledItem);
            }

            return mainContact;
        } else {
            ErrorLogHelper.logWarning(logTag, "transCorpExternalToSearchModel corpContactModels empty");
            return mainContact;
        }
    }


    /**
     * Stores a new list holding the same models, so later adds or removals on the caller's list do
     * not reach the cache; an entry for the same keyword is replaced. Empty keywords and empty
     * lists are not cached.
     */
    public static void cacheContacts(String keyword, List<ContactModel> contactModels) {
        if (!TextUtils.isEmpty(keyword) && contactModels != null && !contactModels.isEmpty()) {
            List<ContactModel> cacheList = new ArrayList<>();
            cacheList.addAll(contactModels);
            contactCache.put(keyword, cacheList);
        }
    }

    public static void clearContactCache() {
        if (contactCache != null) {
            contactCache.clear();
        }

    }

    /**
     * With needCache the department's contacts are downloaded and merged into the selection on the
     * main thread; without it the department codes are only passed to the listener's
     * onTextChanged. Download errors become UISDK_COMMON_ERROR.
     */
    public static void loadDepartmentContacts(String originDeptCodes, boolean
            needCache, ContactListener listener, List<ContactModel> selectContacts, FailureCallback callback) {
        if (needCache) {
            DepartmentInfoImpl.getInstance(AppContextUtils.getApplication())
                    .downloadDepartmentContactInfo(originDeptCodes, true, 1, SearchScope.NORMAL_USER).
                    observeOn(AndroidSchedulers.mainThread()).subscribe((contactResult) -> {
                onDeptContactsLoaded(callback, selectContacts, listener, contactResult);
            }, (throwable) -> {
                logDeptItemError(throwable);
                SDKERR sdkerr = SDKERR.UISDK_COMMON_ERROR;
                callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
            });
        } else {
            listener.onTextChanged(originDeptCodes);
        }
    }

    private static void logDeptItemError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, " doDeptItemClickedContact error : " + throwable);
    }

    private static void onDeptContactsLoaded(FailureCallback callback, List<ContactModel> selectContacts,
                                             ContactListener listener, ContactResult contactResult) {
        // More than 500 contacts in the department fails with code 0 and an empty message before
        // any conversion.
        if (contactResult.getTotalCount() > 500) {
            callback.onFailed(0, "");
        } else {
            List<ContactModel> newCorpContacts = buildNewCorpContacts(contactResult, selectContacts);
            addContactsToSelection(newCorpContacts, listener, selectContacts, callback);
        }
    }

    private static void addContactsToSelection(List<ContactModel> newCorpContacts, ContactListener listener,
                                               List<ContactModel> selectContacts, FailureCallback callback) {
        // The same cap applies to the combined size: 480 already selected plus 30 new ones gives
        // 510 and fails, while 470 plus 30 passes at exactly 500.
        if (selectContacts.size() + newCorpContacts.size() > 500) {
            callback.onFailed(0, "");
        } else {
            // Only the contacts not already present go to the listener, then success is reported
            // as 0.
            listener.onSearchResults(newCorpContacts);
            callback.onSuccess(0);
        }
    }

    /**
     * Each record gets exactly one route: bind number as SIP number, else mobile, else short phone
     * as SIP number; records with none of these, or null records, are skipped.
     */
    private static List<ContactModel> buildNewCorpContacts(ContactResult contactResult,
                                                           List<ContactModel> selectContacts) {
        List<CorporateContactInfoModel> corpContacts = contactResult.getContacts();
        List<ContactModel> newCorpContacts = new ArrayList<>();

        for (int i = 0; i < corpContacts.size(); ++i) {
            CorporateContactInfoModel model = (CorporateContactInfoModel) corpContacts.get(i);
            if (model != null) {
                ContactModel contactModel = new ContactModel();
                contactModel.setHideType(model.getHideType());
                contactModel.setName(model.getName());
                contactModel.setAccount(model.getAccount());
                contactModel.setDeptCodes(model.getDeptCodes());
                if (!StringHelper.isInvalidOrNull(model.getBindNum())) {
                    contactModel.setSipNumber(model.getBindNum());
                } else if (!StringHelper.isInvalidOrNull(model.getMobile())) {
                    contactModel.setMobileNumber(model.getMobile());
                } else {
                    if (StringHelper.isInvalidOrNull(model.getShortPhone())) {
                        continue;
                    }

                    contactModel.setSipNumber(model.getShortPhone());
                }

                // A contact already in the selection by ContactModel equality, or matching a
                // cached attendee by number or email, is left out.
                if (!selectContacts.contains(contactModel) && !isContactInList(contactModel, AttendeeCache.getAttendees())) {
                    newCorpContacts.add(contactModel);
                }
            }
        }

        return newCorpContacts;
    }

    /**
     * Removes every contact that shares the SIP number, mobile number or email with the given one.
     */
    public static void removeSameContacts(ContactModel contactModel, List<ContactModel> contactModelList) {
        if (contactModel != null && contactModelList != null && !contactModelList.isEmpty()) {
            Iterator<ContactModel> iterator = contactModelList.iterator();
            String mobileNumber = contactModel.getMobileNumber();
            String sipNumber = contactModel.getSipNumber();
            String email = contactModel.getEmail();
            while (iterator.hasNext()) {
                ContactModel existModel = iterator.next();
                boolean sameSipNumber = !TextUtils.isEmpty(sipNumber) && sipNumber.equals(existModel.getSipNumber());
                boolean sameMobileNumber = !TextUtils.isEmpty(mobileNumber)
                        && mobileNumber.equals(existModel.getMobileNumber());
                boolean sameEmail = !TextUtils.isEmpty(email) && email.equals(existModel.getEmail());
                // Empty fields never match, so a model with only an email removes only entries
                // with that same email; the given model itself is removed too if it is in the
                // list.
                if (!sameSipNumber && !sameMobileNumber && !sameEmail) {
                    continue;
                }
                iterator.remove();
            }
        }
    }

    /**
     * An attendee matches when its non-empty number equals the contact's mobile or SIP number, or
     * its non-empty email equals the contact's email; the first match returns true.
     */
    public static boolean isContactInList(ContactModel contactModel, List<AttendeeModel> attendeeList) {
        if (contactModel != null && attendeeList != null && !attendeeList.isEmpty()) {
            String mobileNumber = contactModel.getMobileNumber();
            String sipNumber = contactModel.getSipNumber();
            String email = contactModel.getEmail();

            for (int i = 0; i < attendeeList.size(); ++i) {
                AttendeeModel existModel = attendeeList.get(i);
                String existNumber = existModel.getNumber();
                String existEmail = existModel.getEmail();
                if (!TextUtils.isEmpty(existNumber) && (existNumber.equals(mobileNumber) || existNumber.equals(sipNumber))) {
                    return true;
                }

                if (!TextUtils.isEmpty(existEmail) && existEmail.equals(email)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static Observable<ExternalContactInfoModel> queryExternalContactByNumber(String contactName, String contactNumber) {
        if (!TextUtils.isEmpty(contactName) && !TextUtils.isEmpty(contactNumber)) {
            // The lookup number is rebuilt as digits with a plus prefix: when the input starts
            // with a plus and splitCountryCode recognises its code, only the plus is kept;
            // otherwise +86 is prepended, so "(012) 345" becomes "+86012345".
            boolean hasCountryCode = contactNumber.startsWith("+") &&
                    splitCountryCode(contactNumber)[0].length() > 0;
            String externalNumber = (hasCountryCode ? "+" : "+86") + contactNumber.replaceAll("[^\\d]", "");
            // The external-contact query runs only when the returned Observable is subscribed, and
            // again for each new subscription.
            return Observable.create((emitter) -> {
                findExternalContact(contactName, externalNumber, emitter);
            });
        } else {
            ErrorLogHelper.logWarning(logTag, "contactName or contactNumber is empty");
            // Missing input emits one empty model instead of an error.
            return Observable.just(new ExternalContactInfoModel());
        }
    }

    private static void findExternalContact(String contactName, String externalNumber, ObservableEmitter<ExternalContactInfoModel> emitter) {
        ExternalContactRepository.getInstance(AppContextUtils.getApplication()).
                queryAllExternalContact().
                subscribe((externalContacts) -> {
                    emitMatchingExternalContact(contactName, externalNumber, emitter, externalContacts);
                }, (throwable) -> {
                    emitExternalContactError(emitter, throwable);
                });
    }

    /**
     * The original throwable is replaced by a generic one, so subscribers see only the fixed
     * message.
     */
    private static void emitExternalContactError(ObservableEmitter<ExternalContactInfoModel> emitter, Throwable throwable) {
        emitter.onError(new Throwable(" failed to getSavedExternalContact. "));
    }

    /**
     * Emits the first contact whose name and phone both equal the inputs exactly, or an empty
     * model when none does; the stored phone must already be in the same plus-and-digits form.
     */
    private static void emitMatchingExternalContact(String contactName, String externalNumber,
                                                    ObservableEmitter<ExternalContactInfoModel> emitter,
                                                    List<ExternalContactInfoModel> externalContacts) {
        ExternalContactInfoModel externalContactInfoModel = new ExternalContactInfoModel();
        if (externalContacts != null) {
            for (ExternalContactInfoModel item : externalContacts) {
                if (contactName.equals(item.getName()) && externalNumber.equals(item.getPhone())) {
                    externalContactInfoModel = item;
                    break;
                }
            }
        }

        emitter.onNext(externalContactInfoModel);
    }

    /**
     * Books a two-party click-to-dial conference once both the own profile and the site's callback
     * number have emitted, zip pairing their first values. An empty mobile returns silently, and
     * errors are only logged.
     */
    public static void startCtdCall(ContactDetailModel contactDetailModel, Activity activity) {
        if (contactDetailModel != null && activity != null) {
            String mobile = contactDetailModel.getMobile();
            String account = contactDetailModel.getAccount();
            if (TextUtils.isEmpty(mobile)) {
                return;
            }

            Observable.zip(MyInfoCache.getInstance(AppContextUtils.getApplication()).observe(),
                            SiteConfig.getCtdConfigApi().getCallbackNumber(),
                            (myInfoModel, number) -> {
                                return buildCtdBookParam(contactDetailModel, mobile, account,
                                        myInfoModel, number);
                            }).
                    observeOn(AndroidSchedulers.mainThread()).subscribe((param) -> {
                bookCtdConf(activity, param);
            }, (throwable) -> logCtdCallError(throwable));
        } else {
            ErrorLogHelper.logWarning(logTag, " startCTDCall error some Params is empty");
        }
    }

    private static void logCtdCallError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, " startCTDCall error: " + throwable.toString());
    }

    private static void bookCtdConf(Activity activity, BookConfParam param) {
        PrivateSdkApi.getConfMgrApi().bookConf(param, new SdkCallbackWrapper<>(new CtdBookCallback(activity
                , param)));
    }

    /**
     * The host leg comes first, with the callback number, own email and own account; the contact
     * follows with the mobile number and the contact's account as user UUID. CtdBookCallback reads
     * index 0, so this order must stay.
     */
    private static BookConfParam buildCtdBookParam(ContactDetailModel contactDetailModel,
                                                   String mobileNum, String account,
                                                   MyInfoModel myInfoModel,
                                                   String callBackNumber) {
        ArrayList<AttendeeBaseInfo> attendeeBaseInfos = new ArrayList<>();
        AttendeeBaseInfo baseInfoB = new AttendeeBaseInfo();
        baseInfoB.setIsMute(false);
        baseInfoB.setName(contactDetailModel.getName());
        baseInfoB.setAliasCN(contactDetailModel.getAliasCN());
        baseInfoB.setAliasEN(contactDetailModel.getAliasEN());
        baseInfoB.setSms("");
        baseInfoB.setNumber(mobileNum);
        baseInfoB.setEmail("");
        baseInfoB.setRole(ConfRole.ROLE_ATTENDEE);
        baseInfoB.setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
        baseInfoB.setAccountId("");
        baseInfoB.setUserUuid(account);
        AttendeeBaseInfo baseInfoA = new AttendeeBaseInfo();
        baseInfoA.setIsMute(false);
        baseInfoA.setSms("");
        baseInfoA.setNumber(callBackNumber);
        baseInfoA.setEmail(myInfoModel.getEmail());
        baseInfoA.setRole(ConfRole.ROLE_HOST);
        baseInfoA.setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
        baseInfoA.setAccountId(myInfoModel.getAccount());
        baseInfoA.setUserUuid("");
        attendeeBaseInfos.add(baseInfoA);
        attendeeBaseInfos.add(baseInfoB);
        BookConfParam param = new BookConfParam();
        ConfCommonParam confCommonParam = new ConfCommonParam();
        confCommonParam.setNumOfAttendee(2);
        confCommonParam.setAttendees(attendeeBaseInfos);
        // The subject is the localised default subject formatted with the own name, or with the
        // own account when the name is empty.
        String confName = myInfoModel.getName();
        if (TextUtils.isEmpty(confName)) {
            confName = myInfoModel.getAccount();
        }

        String subject = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_default_subject),
                confName);
        confCommonParam.setSubject(subject);
        param.setConfCommonParam(confCommonParam);
        return param;
    }

    /**
     * Reads the own profile on the main thread, then builds and starts the conference; stream
     * errors reach the callback as UISDK_COMMON_ERROR.
     */
    private static void startP2PConfWithVmrCheck(ContactDetailModel contactDetailModel, boolean isVideo,
                                                 boolean useSipNumber, CancelCallback callback) {
        ErrorLogHelper.logError(logTag, " startP2PConfIfHasVmrRes isVideo : " + isVideo);
        MyInfoCache.getInstance(AppContextUtils.getApplication()).observe()
                .observeOn(AndroidSchedulers.mainThread()).subscribe((myInfoModel) -> {
            startP2PConfWithMyInfo(callback, contactDetailModel, useSipNumber, isVideo,
                    myInfoModel);
        }, (throwable) -> logP2PConfError(callback, throwable));
    }

    private static void logP2PConfError(CancelCallback callback, Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, " startP2PConfIfHasVmrRes error : " + throwable);
        if (callback != null) {
            SDKERR sdkerr = SDKERR.UISDK_COMMON_ERROR;
            callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
        }

    }

    private static MeetingInvitationInfo buildCallParam(ContactDetailModel contactDetailModel,
                                                        boolean
                                                                useSipNumber) {
        // The contact's name goes to the item's constructor and the account into its display name.
        DisplayNamedItem meetingInfo = new DisplayNamedItem(contactDetailModel.getName());
        meetingInfo.setDisplayName(contactDetailModel.getAccount());
        // The number goes in the join URL slot, which StartP2PConfAction dials. useSipNumber picks
        // the bind number; otherwise the mobile is dialled.
        meetingInfo.setJoinUrl(useSipNumber ? contactDetailModel.getBindNumber() : contactDetailModel.getMobile());
        return meetingInfo;
    }

    private static void startP2PConfWithMyInfo(CancelCallback callback, ContactDetailModel contactDetailModel,
                                               boolean userUseBindNumber, boolean isVideo, MyInfoModel myInfoModel) {
        // A null profile fails with UISDK_COMMON_ERROR. Otherwise the own name goes into the app
        // link info, the contact into the meeting info, and isVideo picks a video or audio
        // conference.
        if (myInfoModel == null) {
            ErrorLogHelper.logWarning(logTag, " startP2PConfIfHasVmrRes myInfoModel is null ");
            if (callback != null) {
                SDKERR sdkerr = SDKERR.UISDK_COMMON_ERROR;
                callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
            }
        } else {
            P2PConfParam p2PConfParam = new P2PConfParam();
            AppLinkInfo appLinkInfo = new AppLinkInfo(myInfoModel.getName());
            p2PConfParam.setAppLinkInfo(appLinkInfo);
            p2PConfParam.setMeetingInfo(buildCallParam(contactDetailModel, userUseBindNumber));
            p2PConfParam.setConfType(isVideo ? ConfAudioVideoType.CONF_VIDEO : ConfAudioVideoType.CONF_AUDIO);
            UiSdkInitializer.getOpenApi(AppContextUtils.getApplication()).startP2PConf(p2PConfParam, callback);
        }

    }

    public static void showAddContactPopup(View popLocationView, boolean memberEnable,
                                           AttendeeSelectCallback selectCallback) {
        // Shows a drop-down under the given view with the add-external-contact entry and, when
        // memberEnable is set, the invite-members entry, anchored on the resumed activity or the
        // application when none is resumed.
        ContextWrapper context = ActivityStackManager.getInstance().getResumeActivity();
        if (context == null) {
            context = AppContextUtils.getApplication();
        }

        // Tablet widths are raw pixels (714 maximum, 450 start); phone widths are dp converted to
        // pixels (238 and 150).
        int maxPopupWindowWidth = DisplayUtils.isTablet(AppContextUtils.getApplication()) ? 714 :
                DensityUtil.dpToPx(AppContextUtils.getApplication(), 238);
        int initPopupWindowWidth =
                DisplayUtils.isTablet(AppContextUtils.getApplication()) ? 450 :
                        DensityUtil.dpToPx(AppContextUtils.getApplication(),
                                150);
        List<ViewGroup> itemViews = new ArrayList<>();
        ViewGroup firstItem = createPopItemView(context, HwmconfResourceIds.hwmconf_add_external_contacts, HwmconfStringIds.hwmconf_app_add_external_contact,
                "CONTACT_DETAIL_ADD_CONTACT");
        itemViews.add(firstItem);
        if (memberEnable) {
            ViewGroup secondItem = createPopItemView(context,
                    HwmconfResourceIds.hwmconf_invite_enterprise_members,
                    HwmconfStringIds.hwmconf_invite_member,
                    "CONTACT_DETAIL_INVITE_ENTERPRISE_MEMBERS");
            itemViews.add(secondItem);
        }

        // measure(0, 0) passes UNSPECIFIED for both axes, so each row reports its natural width;
        // the widest row, padding added, raises the start width. A 520 px row on a 450 px start
        // gives 520, and an 800 px row is cut to the maximum below.
        for (ViewGroup item : itemViews) {
            item.measure(0, 0);
            int itemViewWidth = item.getMeasuredWidth() + item.getPaddingStart() + item.getPaddingEnd();
            initPopupWindowWidth = Math.max(itemViewWidth, initPopupWindowWidth);
        }

        initPopupWindowWidth = Math.min(maxPopupWindowWidth, initPopupWindowWidth);

        // Every row gets the final width as its minimum, so all entries share one width that fills
        // the popup.
        for (ViewGroup viewGroup : itemViews) {
            viewGroup.setMinimumWidth(initPopupWindowWidth);
        }

        (new AttendeePickerDialog(context)).setItemViews(itemViews)
                .setSelectCallback(selectCallback).
                setWidth(initPopupWindowWidth).showAsDropDown(popLocationView);
    }

    /**
     * Inflates one popup row with no parent, which is why wrap-content layout params are set here
     * explicitly; the tag and view id identify the row.
     */
    private static ViewGroup createPopItemView(Context context, int id, int textResId, String tag) {
        ViewGroup popItemView = (ViewGroup) LayoutInflater.from(context).
                inflate(R.layout.hwmconf_more_popwindow_item_default, null);
        boolean isClickEnterpriseInvite = PreferenceUtil.
                getBoolean("mjet_preferences", "is_click_invite_enterprise_members", false, AppContextUtils.getApplication());
        View popWindowItemRedPoint = popItemView.
                findViewById(HwmconfResourceIds.hwmconf_popwindow_item_red_point);
        // The red dot is shown only on the invite-members row, and only while the stored
        // preference flag is still false.
        if (!isClickEnterpriseInvite && tag.equals("CONTACT_DETAIL_INVITE_ENTERPRISE_MEMBERS")) {
            popWindowItemRedPoint.setVisibility(View.VISIBLE);
        } else {
            popWindowItemRedPoint.setVisibility(View.GONE);
        }

        popItemView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        popItemView.setTag(tag);
        popItemView.setId(id);
        TextView textView = popItemView.findViewById(ViewIds.hwmconf_text);
        textView.setText(AppContextUtils.getContext().getString(textResId));
        return popItemView;
    }

    /**
     * Request code 10000 marks a return from the edit screen; isEditContact travels with the
     * detail model as an extra.
     */
    public static void openEditContact(Activity activity, ContactDetailModel contactDetail, boolean
            isEditContact) {
        if (activity != null && contactDetail != null) {
            Intent intent = new Intent(activity, EditContactActivity.class);
            intent.putExtra("contactDetail", contactDetail);
            intent.putExtra("isEditContact", isEditContact);
            ActivityNavigator.startActivityForResult(activity, intent, 10000);
        } else {
            ErrorLogHelper.logWarning(logTag, "activity or contactDetailModel is empty return");
        }
    }

    /**
     * Handles the click-to-dial booking result: success shows a toast with the number at attendee
     * index 0, reminders show the mapped error text, and failures are only logged.
     */
    private static class CtdBookCallback implements RemindableSdkCallback<CreateConfResult> {
        final Activity activity;
        final BookConfParam param;

        CtdBookCallback(Activity activity, BookConfParam param) {
            this.activity = activity;
            this.param = param;
        }

        @Override
        public void onSuccess(CreateConfResult result) {
            this.handleBookSuccess(result);
        }

        @Override
        public void onFailed(SDKERR sdkerr) {
            ErrorLogHelper.logError(ConfContactHelper.getLogTag(), "bookCtdConf fail,retCode " + sdkerr);
        }

        @Override
        public void onRemind(SDKERR sdkerr) {
            ConfContactHelper.showToast(ErrorCodeMessages.getErrorMessage(sdkerr), this.activity);
        }

        void handleBookSuccess(CreateConfResult result) {
            ErrorLogHelper.logError(ConfContactHelper.getLogTag(), "bookCtdConf success");
            // Index 0 is the host leg from buildCtdBookParam, so the toast shows the callback
            // number.
            AttendeeBaseInfo baseInfo = this.param.getConfCommonParam().getAttendees().get(0);
            String calleeNumber = baseInfo.getNumber();
            String toastText = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_ctd_callbak_toast), PhoneNumberFormatter.formatPhoneNumber(AppContextUtils.getApplication(), calleeNumber));
            ConfContactHelper.showToast(toastText, this.activity);
        }
    }

    /**
     * Wraps a caller's callback for startCall2, adding user feedback on failure and reporting
     * success as 0 before forwarding.
     */
    private static class StartCallCallback implements CancelCallback {
        final CancelCallback callback;
        final Activity activity;

        StartCallCallback(CancelCallback callback, Activity activity) {
            this.callback = callback;
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object o) {
            // The result must be an Integer or the cast throws; its value itself is not forwarded.
            this.handleCallSuccess((Integer) o);
        }

        @Override
        public void onCancel() {
            // Cancellation is logged at fatal level, then forwarded unchanged.
            ErrorLogHelper.logFatal(ConfContactHelper.getLogTag(), "startCall onCancel");
            this.callback.onCancel();
        }

        @Override
        public void onFailed(int retCode, String error) {
            ErrorLogHelper.logWarning(ConfContactHelper.getLogTag(), "startCall onFailed retCode : " + retCode);
            // The external-conference refusal gets its own dialog, and every other code shows the
            // generic start-call error toast; the failure is forwarded in both cases.
            if (retCode == SDKERR.CMS_CONF_MANAGER_NOT_ALLOW_JOIN_EXTERNAL_CROP_CONF.getValue()) {
                ConfConflictDialogs.showCalleeNotAllowJoinExternalConfDialog();
            } else {
                ConfContactHelper.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_sip_disconnect_start_call_error), this.activity);
            }

            this.callback.onFailed(retCode, error);
        }

        public void handleCallSuccess(Integer integer) {
            ErrorLogHelper.logError(ConfContactHelper.getLogTag(), "startCall onSuccess");
            this.callback.onSuccess(0);
        }
    }
}
