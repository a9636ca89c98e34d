/*
 * Data holder for IP filter rules: a count of valid rules, the rule array and a reserved array of
 * three ints, all printed by toString.
 */
package unnamed;

import java.util.Arrays;

public class PriFilterRulesInfo {
    public int validRulesNum;
    public int[] rsv = {0, 0, 0};
    public IpFilterRulesInfo[] ipFilterRules;

    public IpFilterRulesInfo[] getIpFilterRules() {
        return ipFilterRules;
    }

    public int[] getRsv() {
        // A null or shorter-than-three reserved array is replaced with three zeros, so callers can
        // read indexes 0 to 2; a longer array is kept as is.
        if (rsv == null || rsv.length < 3) {
            rsv = new int[]{0, 0, 0};
        }
        return rsv;
    }

    public int getValidRulesNum() {
        return validRulesNum;
    }

    public void setIpFilterRules(IpFilterRulesInfo[] ipFilterRules) {
        this.ipFilterRules = ipFilterRules;
    }

    public void setValidRulesNum(int validRulesNum) {
        this.validRulesNum = validRulesNum;
    }

    @Override
    public String toString() {
        return "SetPriFilterRulesInfo{" +
                "validRulesNum=" + validRulesNum +
                ", rsv=" + Arrays.toString(rsv) +
                ", ipFilterRulesInfo=" + Arrays.toString(ipFilterRules) +
                '}';
    }
}
