/*
 * A department row in the contact list, adding a code, a member count and a self-department flag
 * to ContactModel. It overrides getDeptName and setDeptName to use its own deptName field, so
 * these accessors never touch the parent's deptName, and null is stored rather than ignored.
 */
package com.huawei.contact.model;

import androidx.annotation.Nullable;

/**
 * 部门item数据模型
 *
 */
public class DeptItemModel extends ContactModel {
    private String deptCode;

    private int deptContactCount;

    private String deptName;

    private boolean isSelfDept;

    /**
     * Equality still uses the inherited four-field comparison, with the matching inherited
     * hashCode; deptCode and the count are not compared.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }

    public String getDeptCode() {
        return deptCode;
    }

    public int getDeptContactCount() {
        return deptContactCount;
    }

    @Override
    public String getDeptName() {
        return deptName;
    }

    public boolean isSelfDept() {
        return isSelfDept;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptContactCount(int deptContactCount) {
        this.deptContactCount = deptContactCount;
    }

    @Override
    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setSelfDept(boolean selfDept) {
        isSelfDept = selfDept;
    }
}
