package com.huawei.hwmbiz.contact.cache.model;

/**
 * The signed-in user's own contact card: the same fields as any corporate contact.
 */
public class MyInfoModel extends CorporateContactInfoModel {
    public MyInfoModel() {
    }

    public MyInfoModel(CorporateContactInfoModel model) {
        super(model);
    }
}
