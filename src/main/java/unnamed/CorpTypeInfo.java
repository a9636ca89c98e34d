/*
 * Wraps a login corporation type and tells whether it is the public-register type.
 */
package unnamed;

import com.huawei.hwmsdk.enums.LoginCorpType;

public class CorpTypeInfo {

    private LoginCorpType corpType;

    public CorpTypeInfo(LoginCorpType corpType) {
        this.corpType = corpType;
    }

    public LoginCorpType getCorpType() {
        return corpType;
    }

    public boolean isPublicRegister() {
        return corpType == LoginCorpType.LOGIN_CORP_TYPE_PUBLIC_REGISTER;
    }
}
