/*
 * Pairs a list of UserCfgPropertyParam with an int size that is set separately; the setter stores
 * the list reference as passed.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.model.param.UserCfgPropertyParam;

import java.util.List;

public class UserCfgParamList {

    /**
     * Not derived from the list, so it can differ from userCfgParamList.size() unless the caller
     * keeps the two in step; it defaults to 0.
     */
    private int userCfgParamSize;

    private List<UserCfgPropertyParam> userCfgParamList;

    public List<UserCfgPropertyParam> getUserCfgParamList() {
        return userCfgParamList;
    }

    public int getUserCfgParamSize() {
        return userCfgParamSize;
    }

    public UserCfgParamList setUserCfgParamList(List<UserCfgPropertyParam> userCfgParamList) {
        this.userCfgParamList = userCfgParamList;
        return this;
    }

    public UserCfgParamList setUserCfgParamSize(int userCfgParamSize) {
        this.userCfgParamSize = userCfgParamSize;
        return this;
    }
}
