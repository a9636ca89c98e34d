package unnamed;

/**
 * Op codes of the layout choices sent to the peer-OS side; each carries its LayoutMode's value.
 */
public enum ConfOpCode {
    OP_CODE_VIEW_LAYOUT_PRESENTER(40, LayoutMode.PRESENTER_MODE),
    OP_CODE_VIEW_LAYOUT_PIP(40, LayoutMode.PIP_MODE),
    OP_CODE_VIEW_LAYOUT_GALLERY(40, LayoutMode.GALLERY_MODE),
    OP_CODE_VIEW_LAYOUT_CUSTOM_VIDEO(40, LayoutMode.CUSTOM_VIDEO_MODE),
    OP_CODE_VIEW_LAYOUT_CUSTOM_DATA(40, LayoutMode.CUSTOM_DATA_MODE);

    private final int value;

    private final LayoutMode layoutMode;

    ConfOpCode(int value, LayoutMode layoutMode) {
        this.value = value;
        this.layoutMode = layoutMode;
    }

    public int getValue() {
        return value;
    }

    public LayoutMode getLayoutMode() {
        return layoutMode;
    }
}
