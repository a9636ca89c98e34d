/*
 * Contract for the user's external contacts. Each operation returns an RxJava Observable that
 * carries a success flag, a single contact or a list of contacts.
 */
package com.huawei.hwmbiz.contact.api;

import com.huawei.hwmbiz.contact.cache.model.ExternalContactInfoModel;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The user's external contacts on the server: add, delete, modify and query.
 */
public interface ExternalContactInfoApi extends UnClearableApi {
    Observable<Boolean> addExternalContact(ExternalContactInfoModel contact);

    Observable<Boolean> deleteExternalContact(String contactId);

    /**
     * Batch form of the delete above, taking several contact ids in one call.
     */
    Observable<Boolean> deleteExternalContact(List<String> ids);

    Observable<Boolean> modifyExternalContact(ExternalContactInfoModel contact);

    Observable<List<ExternalContactInfoModel>> queryAllCorpExternalContact();

    Observable<List<ExternalContactInfoModel>> queryAllExternalContact();

    Observable<List<ExternalContactInfoModel>> queryCorpExternalContact(String keyword);

    Observable<List<ExternalContactInfoModel>> queryExternalContact(String keyword);

    /**
     * Looks up one contact by its id and emits a single model, not a list.
     */
    Observable<ExternalContactInfoModel> queryExternalContactById(String id);

    Observable<List<ExternalContactInfoModel>> queryExternalContactByPhone(String phone);

    Observable<List<ExternalContactInfoModel>> queryExternalContacts(String keyword);

    /**
     * Paged form of the keyword query; the page index and page size are passed through as given.
     */
    Observable<List<ExternalContactInfoModel>> queryExternalContact(int pageIndex, int pageSize, String keyword);
}
