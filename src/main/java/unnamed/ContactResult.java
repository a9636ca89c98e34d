/*
 * Carries the result of one department member query as a single member list and a single total
 * count, whichever scope wrote them last.
 */
package unnamed;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a department's members: the members of the scope that was asked for (all, users or
 * terminals, of the department alone or with its sub-departments) and their total count.
 */
public class ContactResult {
    private String deptCode = "";

    /**
     * Starts as an empty list, so getContacts gives an empty list rather than null until a setter
     * replaces it; a setter stores the caller's list itself, not a copy.
     */
    private List<CorporateContactInfoModel> contacts = new ArrayList<>();

    private int totalCount;

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public List<CorporateContactInfoModel> getContacts() {
        return contacts;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * The six list setters differ only in name: each overwrites this same field, so calling
     * setUserList after setAllList leaves only the user list.
     */
    public void setAllList(List contacts) {
        this.contacts = contacts;
    }

    public void setUserList(List contacts) {
        this.contacts = contacts;
    }

    public void setTerminalList(List contacts) {
        this.contacts = contacts;
    }

    public void setSubDeptAllList(List contacts) {
        this.contacts = contacts;
    }

    public void setSubDeptUserList(List contacts) {
        this.contacts = contacts;
    }

    public void setSubDeptTerminalList(List contacts) {
        this.contacts = contacts;
    }

    /**
     * Likewise the six count setters share totalCount: setAllCount(40) then setUserCount(12)
     * leaves getTotalCount at 12.
     */
    public void setAllCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTerminalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setSubDeptAllCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setSubDeptUserCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setSubDeptTerminalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
