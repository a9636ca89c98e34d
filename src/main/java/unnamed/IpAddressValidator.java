/*
 * Checks IP address strings by format only. IPv4 needs four dotted decimal parts from 0 to 255
 * without leading zeros, and IPv6 needs the full form of eight colon-separated groups of exactly
 * four hex digits.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * IP地址校验工具类
 */
public class IpAddressValidator {

    // IPv4地址正则表达式
    public static final Pattern IPV4_PATTERN = Pattern.compile(
            "^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$"
    );

    // IPv6地址正则表达式
    public static final Pattern IPV6_PATTERN = Pattern.compile(
            "^([a-fA-F0-9]{4}:){7}[a-fA-F0-9]{4}$"
    );

    /**
     * 验证IPv4地址是否有效
     * @param ip IP地址字符串
     * @return 如果有效返回true，否则返回false
     */
    public static boolean isValidIpv4(String ip) {
        if (ip == null || ip.trim().isEmpty()) {
            return false;
        }

        if (!IPV4_PATTERN.matcher(ip).matches()) {
            return false;
        }

        // 进一步验证每个段是否在0-255之间
        String[] parts = ip.split("\\.");
        try {
            for (String part : parts) {
                int num = Integer.parseInt(part);
                if (num > 255) {
                    return false;
                }
                // 检查前导零
                if (part.length() > 1 && part.startsWith("0")) {
                    return false;
                }
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 验证IPv6地址是否有效
     * @param ip IP地址字符串
     * @return 如果有效返回true，否则返回false
     */
    public static boolean isValidIpv6(String ip) {
        if (ip == null || ip.trim().isEmpty()) {
            return false;
        }
        // Compressed or short-group forms such as '::1' or '1:2:3:4:5:6:7:8' do not match.
        return  IPV6_PATTERN.matcher(ip).matches();
    }
}
