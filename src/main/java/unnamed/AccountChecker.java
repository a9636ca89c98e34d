/*
 * Validates server, proxy and login fields before use, mapping each string to a CheckResult
 * constant that carries a numeric code and a string resource id for the user-facing tip. The two
 * address checks delegate format rules to StringHelper.isValidDomain. The port, password and
 * account checks only test for emptiness, and the account check also rejects spaces. checkAll runs
 * caller-supplied checks in list order and returns the first result that is not Valid.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 用于检测服务器地址、端口等相关信息是否符合规范。<br/>
 */
public class AccountChecker {

    /**
     * Log tag for the warning written when a check in checkAll throws.
     */
    private static final String TAG = "g14";

    /**
     * 检测地址
     *
     * @param address 要检测的地址值。
     * @return 返回检测地址的结果。
     */
    public static CheckResult checkAddress(String address) {
        // TextUtils.isEmpty is true for both null and "", so a null address returns EmptyAddress
        // and never reaches isValidDomain.
        if (TextUtils.isEmpty(address)) {
            return CheckResult.EmptyAddress;
        }

        if (StringHelper.isValidDomain(address)) {
            return CheckResult.Valid;
        } else {
            return CheckResult.InvalidAddress;
        }
    }

    /**
     * 地址端口
     *
     * @param port 要检测的地址端口
     *
     * @return 返回检测地址的结果。<br/>
     */
    public static CheckResult checkPort(String port) {
        // Only emptiness is tested, so a value such as "abc" or "70000" still returns Valid.
        if (TextUtils.isEmpty(port)) {
            return CheckResult.EmptyPort;
        }
        return CheckResult.Valid;
    }

    /**
     * 检测代理服务器地址
     *
     * @param address 要检测的代理服务器地址
     * @return 返回检测地址的结果。<br/>
     */
    public static CheckResult checkProxyAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return CheckResult.EmptyProxyAddress;
        }

        if (StringHelper.isValidDomain(address)) {
            return CheckResult.Valid;
        } else {
            return CheckResult.InvalidProxyAddress;
        }
    }

    /**
     * 检测代理服务器端口
     *
     * @param port 要检测的代理服务器端口
     * @return 返回检测地址的结果。<br/>
     */
    public static CheckResult checkProxyPort(String port) {
        // Same rule as checkPort: any non-empty string, numeric or not, is Valid.
        if (TextUtils.isEmpty(port)) {
            return CheckResult.EmptyProxyPort;
        }
        return CheckResult.Valid;
    }

    /**
     * 检测密码
     *
     * @param password 要检测的密码值
     *
     * @return 返回检测密码的结果。<br/>
     */
    public static CheckResult checkPassword(String password) {
        // A password made only of spaces, such as "   ", is not empty and returns Valid.
        if (TextUtils.isEmpty(password)) {
            return CheckResult.EmptyPassword;
        }
        return CheckResult.Valid;
    }

    /**
     * 检测账号
     *
     * @param account 要检测的账号值
     *
     * @return 返回检测账号的结果。<br/>
     */
    public static CheckResult checkAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return CheckResult.EmptyAccount;
        }
        // Only the plain space character is looked for: "a b" returns AccountHasSpace, while
        // "a\tb" returns Valid.
        if (account.indexOf(" ") != -1) {
            return CheckResult.AccountHasSpace;
        }
        return CheckResult.Valid;
    }

    /**
     * 批量检测
     *
     * @param checks 检测项列表，依次执行，抛出异常的检测项被跳过
     *
     * @return 返回第一个不合法的检测结果，全部通过时返回 Valid。<br/>
     */
    public static CheckResult checkAll(List<Callable<CheckResult>> checks) {
        // Starting at Valid means a null or empty list returns Valid.
        CheckResult ret = CheckResult.Valid;
        if (null != checks && checks.size() > 0) {
            for (int i = 0; i < checks.size(); i++) {
                try {
                    Callable<CheckResult> eachCheck = checks.get(i);
                    // If a check throws, ret keeps its previous value, which is always Valid
                    // because any other value breaks the loop, so a throwing check counts as
                    // passed: for [throws, EmptyPort] the result is EmptyPort.
                    ret = eachCheck.call();
                    // 如果有检测结果已经标识数据不合法了，直接跳出循环。
                    if (ret != CheckResult.Valid) {
                        break;
                    }
                } catch (Exception e) {
                    // Any exception from a check is caught here, including a NullPointerException
                    // from a null element in the list, and the loop moves on to the next check.
                    ErrorLogHelper.logWarning(TAG, "[check]: " + e.toString());
                }
            }
        }
        return ret;
    }

    /**
     * 检测结果常量定义。<br/>
     */
    public enum CheckResult {
        /**
         * 检测通过。<br/>
         */
        Valid(0, 0),
        /**
         * 服务器地址为空。<br/>
         */
        EmptyAddress(1, HwmconfStringIds.hwmconf_server_address_empty),
        /**
         * 服务器的端口为空。
         */
        EmptyPort(2, HwmconfStringIds.hwmconf_server_port_empty),
        /**
         * 服务器地址不合法
         */
        InvalidAddress(3, HwmconfStringIds.hwmconf_server_address_invalid),

        /**
         * 代理服务器地址为空。
         */
        EmptyProxyAddress(4, HwmconfStringIds.hwmconf_proxy_server_address_empty),

        /**
         * 代理服务器端口为空。
         */
        EmptyProxyPort(5, HwmconfStringIds.hwmconf_proxy_server_port_empty),
        /**
         * 代理服务器地址不合法。
         */
        InvalidProxyAddress(6, HwmconfStringIds.hwmconf_proxy_server_address_invalid),

        /**
         * 账号为空。
         */
        EmptyAccount(7, HwmconfStringIds.hwmconf_account_empty),

        /**
         * 密码为空。
         */
        EmptyPassword(8, HwmconfStringIds.hwmconf_password_empty),

        /**
         * 账号含有空格
         */
        AccountHasSpace(9, HwmconfStringIds.hwmconf_account_has_space);

        // 序号标识
        private int mType;

        // 描述标识
        private int tipMsg;

        /**
         * The codes run 0 to 9 in declaration order, and Valid passes 0 for both its code and its
         * tip id.
         */
        private CheckResult(int type, @StringRes int tipMsgId) {
            this.mType = type;
            this.tipMsg = tipMsgId;
        }

        /**
         * 获取检测描述值。
         *
         * @return 返回检测描述值。<br/>
         */
        public int getTipMsg() {
            // Returns a string resource id, not the text, so callers must resolve it through
            // Android resources.
            return this.tipMsg;
        }

        /**
         * 获取检测序号
         *
         * @return 返回检测序号。<br/>
         */
        public int getType() {
            // Returns the code given to the constructor, which for these constants equals
            // ordinal().
            return this.mType;
        }
    }

}
