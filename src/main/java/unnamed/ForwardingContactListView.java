/*
 * Passes every ContactListener callback, with the same arguments, to the listener given at
 * construction. It can stand wherever a ContactListener is expected while another object handles
 * the events. It adds no filtering, threading or state of its own: each of the fifteen methods
 * makes exactly one call on the delegate.
 */
package unnamed;

import com.huawei.contact.model.ContactModel;

import java.util.List;

public class ForwardingContactListView implements ContactListener {
    /**
     * Set once in the constructor and never null-checked, so a null delegate makes every callback
     * throw NullPointerException.
     */
    private ContactListener delegate;

    public ForwardingContactListView(ContactListener contactListener) {
        this.delegate = contactListener;
    }

    @Override
    public void onContactsAdded(List invitees) {
        delegate.onContactsAdded(invitees);
    }

    @Override
    public void onRefresh() {
        delegate.onRefresh();
    }

    @Override
    public void onDismiss() {
        delegate.onDismiss();
    }

    @Override
    public void onContactSelected(ContactModel contactModel) {
        delegate.onContactSelected(contactModel);
    }

    @Override
    public void onInviteResult(ContactPageType pageType, String keyword) {
        // The page type and the keyword are forwarded together in one call, not split across
        // callbacks.
        delegate.onInviteResult(pageType, keyword);
    }

    @Override
    public void onGroupsLoaded(List modelList) {
        delegate.onGroupsLoaded(modelList);
    }

    @Override
    public void onCancel() {
        delegate.onCancel();
    }

    @Override
    public void onLoadStart() {
        delegate.onLoadStart();
    }

    @Override
    public void onSearchResults(List modelList) {
        delegate.onSearchResults(modelList);
    }

    @Override
    public void onContactRemoved(ContactModel contactModel) {
        delegate.onContactRemoved(contactModel);
    }

    @Override
    public void onError() {
        delegate.onError();
    }

    @Override
    public void onShow() {
        delegate.onShow();
    }

    @Override
    public void onContactAdded(ContactModel contactModel) {
        delegate.onContactAdded(contactModel);
    }

    @Override
    public void onClear() {
        delegate.onClear();
    }

    @Override
    public void onTextChanged(String text) {
        delegate.onTextChanged(text);
    }
}
