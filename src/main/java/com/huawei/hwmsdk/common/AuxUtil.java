/*
 * Finds and compares AuxSharer entries in sharer lists and builds the watch request for one of
 * them. Lookups match either by user id or by isSameSharer. getAuxSharer and the list-based
 * existence check reject a user id of 0. The one-argument existence check reads the current list
 * from DataConfSDK's private data-conf API, while the other methods work on lists the caller
 * passes in.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.enums.GeneralWatchType;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParamEx;

import java.util.List;

public class AuxUtil {
    /**
     * A null sharer gives null. A whiteboard share maps to watch type WB, and every other share
     * type maps to AUX.
     */
    public static GeneralWatchItemParamEx generateDataVideoWatchParam(AuxSharer auxSharer) {
        GeneralWatchItemParamEx param = null;
        if (auxSharer != null) {
            param = new GeneralWatchItemParamEx();
            param.setUserId(auxSharer.getUserId());
            param.setWatchType(auxSharer.getShareType() == ShareType.SHARE_TYPE_WHITEBOARD ? GeneralWatchType.WB : GeneralWatchType.AUX);
        }
        return param;
    }

    public static AuxSharer getAuxSharer(int sharerUserId, List<AuxSharer> list) {
        // A user id of 0 counts as no sharer, so it returns null without scanning; null entries in
        // the list are skipped.
        if (list == null || list.isEmpty() || sharerUserId == 0) {
            return null;
        }
        for (AuxSharer sharer : list) {
            if (sharer != null && sharer.getUserId() == sharerUserId) {
                return sharer;
            }
        }
        return null;
    }

    public static AuxSharer getAuxSharerFromList(AuxSharer auxSharer, List<AuxSharer> list) {
        if (auxSharer == null || list == null || list.isEmpty()) {
            return null;
        }
        for (AuxSharer sharer : list) {
            if (sharer != null && sharer.isSameSharer(auxSharer)) {
                return sharer;
            }
        }
        return null;
    }

    private static boolean isAuxSharerChanged(AuxSharer left, AuxSharer right) {
        if (left == null && right == null) {
            return false;
        }
        // If only one side is null, a null left counts as changed; otherwise the result rests on
        // left.isSameSharer(right).
        if (left == null || !left.isSameSharer(right)) {
            return true;
        }
        return false;
    }

    public static boolean isAuxSharerExists(AuxSharer auxSharer) {
        return isAuxSharerExists(auxSharer, DataConfSDK.getPrivateDataConfApi().getAuxSharerList());
    }

    public static boolean isAuxSharerListChanged(List<AuxSharer> left, List<AuxSharer> right) {
        // A null list counts as size 0, so null and empty compare as unchanged. Different sizes,
        // e.g. 2 versus 3, return true before any element is checked.
        int leftSize = (left == null ? 0 : left.size());
        int rightSize = (right == null ? 0 : right.size());
        if (leftSize != rightSize) {
            return true;
        }
        // Elements are compared pairwise at the same index, so order matters, not just membership.
        for (int i = 0; i < leftSize; i++) {
            if (isAuxSharerChanged(left.get(i), right.get(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAuxSharerExists(AuxSharer auxSharer, List<AuxSharer> list) {
        if (list == null || list.isEmpty() || auxSharer == null) {
            return false;
        }
        if (auxSharer.getUserId() == 0) {
            return false;
        }
        for (AuxSharer sharer : list) {
            if (auxSharer.isSameSharer(sharer)) {
                return true;
            }
        }
        return false;
    }
}
