/*
 * Checks that the rule count fits inside the rule array. It then writes that count, followed by
 * sixteen string fields for each counted rule, in one fixed order; the list carries no field
 * names, so a reader can only tell the fields apart by position.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Flattens a PriFilterRulesInfo into the string list sent to the 5G kit agent: the rule count,
 * then the fields of each rule.
 */
public final class FilterRuleConverter {
    private FilterRuleConverter() {
    }

    /**
     * Only the first validRulesNum rules are written, and any later array entries are ignored.
     * With num = 2 the list holds 1 + 2 × 16 = 33 strings; with num = 0 it holds only "0".
     */
    public static ArrayList<String> convertFilterRules(PriFilterRulesInfo info) throws ServiceException {
        IpFilterRulesInfo[] rules = info.getIpFilterRules();
        int num = info.getValidRulesNum();
        // A negative count, or one larger than the array, is rejected before anything is built, so
        // the loop never indexes past the array.
        if (rules == null || num < 0 || num > rules.length) {
            throw new ServiceException("invalid filter rules, validRulesNum = " + num);
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(String.valueOf(num));
        for (int i = 0; i < num; i++) {
            IpFilterRulesInfo rule = rules[i];
            if (rule == null) {
                throw new ServiceException("filter rule " + i + " is null");
            }
            // The order of the lines from here on is the layout the reader expects, so moving or
            // inserting a field shifts every field after it.
            list.add(String.valueOf(rule.getPktVersion()));
            list.add(String.valueOf(rule.getOpSrcIpAddr()));
            list.add(String.valueOf(rule.getOpDstIpAddr()));
            list.add(String.valueOf(rule.getOpSrcPort()));
            list.add(String.valueOf(rule.getOpDstPort()));
            list.add(String.valueOf(rule.getOpDscp()));
            list.add(String.valueOf(rule.getDscpValue()));
            list.add(String.valueOf(rule.getSrcIpAddr()));
            list.add(String.valueOf(rule.getSrcIpMask()));
            list.add(String.valueOf(rule.getDstIpAddr()));
            list.add(String.valueOf(rule.getDstIpMask()));
            list.add(String.valueOf(rule.getSrcPortMin()));
            list.add(String.valueOf(rule.getSrcPortMax()));
            list.add(String.valueOf(rule.getDstPortMin()));
            list.add(String.valueOf(rule.getDstPortMax()));
            list.add(String.valueOf(rule.getPriorityType()));
        }
        return list;
    }
}
