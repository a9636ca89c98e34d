/*
 * A menu entry for requesting the chairman role: all three text getters return the same string,
 * and there is no image (0).
 */
package unnamed;

/**
 * 主席申请列表项实现
 */
public class ChairmanRequestItem implements CheckableItem {
    @Override
    public int getTextRes() {
        return R.string.hwmconf_request_chairman;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_request_chairman;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_request_chairman;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getId() {
        return R.id.hwmconf_participant_apply_chair;
    }
}
