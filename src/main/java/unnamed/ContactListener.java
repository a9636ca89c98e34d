package unnamed;

import com.huawei.contact.model.ContactModel;

import java.util.List;

/**
 * What the contact pages report to the screen that hosts them (the contacts tab or the add-attendee
 * screen): loading and search results, selection changes, refresh, and the invite and dismiss
 * actions.
 */
public interface ContactListener {
    void onContactsAdded(List<ContactModel> invitees);

    void onRefresh();

    void onDismiss();

    void onContactSelected(ContactModel contactModel);

    void onInviteResult(ContactPageType pageType, String keyword);

    void onGroupsLoaded(List<ContactModel> modelList);

    void onCancel();

    void onLoadStart();

    void onSearchResults(List<ContactModel> modelList);

    void onContactRemoved(ContactModel contactModel);

    void onError();

    void onShow();

    void onContactAdded(ContactModel contactModel);

    void onClear();

    void onTextChanged(String text);
}
