/*
 * Enumerates the two login types, each pairing an int code, 0 or 1, with a description string
 * stored by the constructor.
 */
package unnamed;

public enum LoginType {
    /************************** 账号和密码登陆 ********************************/
    Account_And_Password(0, "账号和密码登录"),
    /************************** 账号的accesstoken登陆 ********************************/
    Huawei_Account_Accessoken(1, "账号的accesstoken登录");
    private int type;
    private String desc;

    LoginType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
