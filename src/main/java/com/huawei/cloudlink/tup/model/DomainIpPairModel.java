/*
 * Holds a list of DomainIpModel entries behind a plain getter and setter; the list is stored by
 * reference and stays null until it is set.
 */
package com.huawei.cloudlink.tup.model;

import java.util.List;

import unnamed.BaseModel;

public class DomainIpPairModel extends BaseModel {
    List<DomainIpModel> domainIpModels;

    public List<DomainIpModel> getDomainIpModels() {
        return domainIpModels;
    }

    public void setDomainIpModels(List<DomainIpModel> domainIpModels) {
        this.domainIpModels = domainIpModels;
    }
}
