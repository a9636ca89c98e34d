/*
 * Mutable holder for one IP filter rule: a packet version, an op flag per match field, source and
 * destination addresses with masks, port ranges, a DSCP value, a priority type and a reserved
 * pair. All fields are public, so they can be set directly; only the DSCP value and the DSCP op
 * also have setters. getRsv is the only accessor with logic: it repairs a missing or short
 * reserved array before returning it.
 */
package unnamed;

import java.util.Arrays;

/**
 * IP filter rules
 */
public class IpFilterRulesInfo {
    public int pktVersion;
    public int opSrcIpAddr;
    public int opDstIpAddr;
    public int opSrcPort;
    public int opDstPort;
    public int opDscp;
    public int opSpare;
    public int dscpValue;
    public int srcIpMask;
    public int dstIpMask;
    public int priorityType;
    /**
     * Starts as two zeros; getRsv restores that shape if the field is later replaced with null or
     * a shorter array.
     */
    public int[] rsv = {0, 0};
    public String srcIpAddr;
    public String dstIpAddr;
    /**
     * Java short is signed, so port values above 32767 read back negative; for example 65535 is
     * stored and returned as -1.
     */
    public short srcPortMin;
    public short srcPortMax;
    public short dstPortMin;
    public short dstPortMax;

    public int getDscpValue() {
        return dscpValue;
    }

    public String getDstIpAddr() {
        return dstIpAddr;
    }

    public int getDstIpMask() {
        return dstIpMask;
    }

    public short getDstPortMax() {
        return dstPortMax;
    }

    public short getDstPortMin() {
        return dstPortMin;
    }

    public int getOpDscp() {
        return opDscp;
    }

    public int getOpDstIpAddr() {
        return opDstIpAddr;
    }

    public int getOpDstPort() {
        return opDstPort;
    }

    public int getOpSrcIpAddr() {
        return opSrcIpAddr;
    }

    public int getOpSrcPort() {
        return opSrcPort;
    }

    public int getPktVersion() {
        return pktVersion;
    }

    public int getPriorityType() {
        return priorityType;
    }

    /**
     * A null or shorter-than-two array is replaced by a new {0, 0} and stored, while a longer
     * array is returned unchanged; the caller gets the live field array, so writes to it change
     * this object.
     */
    public int[] getRsv() {
        if (rsv == null || rsv.length < 2) {
            rsv = new int[]{0, 0};
        }
        return rsv;
    }

    public String getSrcIpAddr() {
        return srcIpAddr;
    }

    public int getSrcIpMask() {
        return srcIpMask;
    }

    public short getSrcPortMax() {
        return srcPortMax;
    }

    public short getSrcPortMin() {
        return srcPortMin;
    }

    public void setDscpValue(int i) {
        dscpValue = i;
    }

    public void setOpDscp(int i) {
        opDscp = i;
    }

    @Override
    public String toString() {
        // toString doesn't repair rsv, so a null array prints as "null" instead of [0, 0].
        return "IpFilterRulesInfo{" +
                "pktVersion=" + pktVersion +
                ", opSrcIpAddr=" + opSrcIpAddr +
                ", opDstIpAddr=" + opDstIpAddr +
                ", opSrcPort=" + opSrcPort +
                ", opDstPort=" + opDstPort +
                ", opDscp=" + opDscp +
                ", opSpare=" + opSpare +
                ", dscpValue=" + dscpValue +
                ", srcIpMask=" + srcIpMask +
                ", dstIpMask=" + dstIpMask +
                ", priorityType=" + priorityType +
                ", rsv=" + Arrays.toString(rsv) +
                ", srcIpAddr='" + srcIpAddr + '\'' +
                ", dstIpAddr='" + dstIpAddr + '\'' +
                ", srcPortMin=" + srcPortMin +
                ", srcPortMax=" + srcPortMax +
                ", dstPortMin=" + dstPortMin +
                ", dstPortMax=" + dstPortMax +
                '}';
    }
}
