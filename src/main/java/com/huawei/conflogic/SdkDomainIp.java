/*
 * Gson model holding the Domains list, in which each entry pairs a domain with an ip and a fixIp
 * string.
 */
package com.huawei.conflogic;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

public class SdkDomainIp extends BaseModel {
    @SerializedName("Domains")
    private List<DomainEntry> domains;

    public List<DomainEntry> getDomains() {
        return this.domains;
    }

    public void setDomains(List<DomainEntry> domains) {
        this.domains = domains;
    }

    /**
     * Entries have only getters, so Gson fills their fields during deserialisation, matching them
     * by field name.
     */
    public static class DomainEntry {
        private String domain;

        private String ip;

        private String fixIp;

        public String getDomain() {
            return this.domain;
        }

        public String getIp() {
            return this.ip;
        }

        public String getFixIp() {
            return this.fixIp;
        }
    }
}
