package unnamed;

/**
 * Where a custom subview is placed over the meeting screen.
 */
public enum SubviewPosition {
    HWM_CUSTOM_SUBVIEW_POSITION_TOP_LEFT,
    HWM_CUSTOM_SUBVIEW_POSITION_BOTTOM_CENTER,
    HWM_CUSTOM_SUBVIEW_POSITION_BOTTOM_RIGHT
}
