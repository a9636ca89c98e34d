/*
 * Receives the end of the phone-contact query in the all-sources search. It keeps the per-source
 * lists and the keyword handed over by onAllSearchExternalResult, and on success it appends
 * converted phone contacts. On success or failure it posts every list back through
 * owner.postAllResults. A cancel only logs, so nothing is shown for that search.
 */
package com.huawei.contact.view;

import java.util.List;

import unnamed.CancelCallback;
import unnamed.ConfContactHelper;
import unnamed.ErrorLogHelper;

class SearchCallback implements CancelCallback {
    final List phoneResults;

    final List searchItems;

    final List mine;

    final List enterprise;

    final List external;

    final List device;

    final String keyword;

    final AddContactSearchView owner;

    SearchCallback(AddContactSearchView owner, List phoneResults, List searchItems, List mine, List enterprise, List external, List device, String keyword) {
        this.owner = owner;
        this.phoneResults = phoneResults;
        this.searchItems = searchItems;
        this.mine = mine;
        this.enterprise = enterprise;
        this.external = external;
        this.device = device;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(Object object) {
        List phones = (List) object;
        if (phones != null && !phones.isEmpty()) {
            phoneResults.addAll(ConfContactHelper.convertPhoneContacts(phones));
        }

        owner.postAllResults(searchItems, mine, enterprise, external,
            device, phoneResults, keyword);
    }

    @Override
    public void onCancel() {
        ErrorLogHelper.logWarning(AddContactSearchView.getLogTag(), "queryPhoneContact onCancel");
    }

    @Override
    public void onFailed(int error, String description) {
        ErrorLogHelper.logWarning(AddContactSearchView.getLogTag(), "queryPhoneContact onFailed");
        // On failure the phone list stays as it was, so the other sources are still shown.
        owner.postAllResults(searchItems, mine, enterprise, external,
            device, phoneResults, keyword);
    }
}
