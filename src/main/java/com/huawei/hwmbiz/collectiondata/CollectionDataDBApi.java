package com.huawei.hwmbiz.collectiondata;

import io.reactivex.rxjava3.core.Observable;

/**
 * The user's collection-data consent record, kept in the local database under the signed-in user.
 */
public interface CollectionDataDBApi {
    Observable<String> getCollectionData();

    Observable<Boolean> saveCollectionData(String collectionData);
}
