/*
 * Holds a list of domain-type entries, and each entry pairs an int type with a list of host
 * strings. Fields stay null or 0 until set, because only default constructors exist.
 */
package com.huawei.hwmbiz;

import java.util.List;

import unnamed.BaseModel;

public class ProxyDomainType extends BaseModel {
    private List<DomainTypesDTO> domainTypes;

    /**
     * Nothing here checks hosts for duplicates, nulls or emptiness.
     */
    public static class DomainTypesDTO extends BaseModel {
        private List<String> hosts;
        private int type;

        public List<String> getHosts() {
            return this.hosts;
        }

        public int getType() {
            return this.type;
        }

        public void setHosts(List<String> hosts) {
            this.hosts = hosts;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public List<DomainTypesDTO> getDomainTypes() {
        return this.domainTypes;
    }

    public void setDomainTypes(List<DomainTypesDTO> domainTypes) {
        this.domainTypes = domainTypes;
    }
}
