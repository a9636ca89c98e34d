/*
 * Holds the state of a custom subview: the view itself, whether it floats, is attached and is
 * visible, and its attach direction. Only getters are defined, and nothing in the class assigns
 * the fields.
 */
package unnamed;

import android.view.View;

public class CustomSubviewState {
    private View subview;
    private boolean floating;
    private boolean attached;
    private boolean visible;
    private CustomSubviewAttachType attachType;

    public CustomSubviewAttachType getAttachType() {
        return this.attachType;
    }

    public View getSubview() {
        return this.subview;
    }

    public boolean isAttached() {
        return this.attached;
    }

    public boolean isFloating() {
        return this.floating;
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * The attach direction is either the left and right edges or the top and bottom edges.
     */
    public enum CustomSubviewAttachType {
        HWM_CUSTOM_SUBVIEW_ATTACH_TYPE_LEFT_AND_RIGHT,
        HWM_CUSTOM_SUBVIEW_ATTACH_TYPE_TOP_AND_BOTTOM
    }

}
