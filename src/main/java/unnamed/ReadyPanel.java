package unnamed;

public class ReadyPanel extends MeetingInviteController {
    public ReadyPanel(BaseView2 baseView2) {
        super(baseView2);
    }

    /**
     * Panels of this type are always selectable.
     */
    @Override
    protected boolean isSelectable() {
        return true;
    }
}
