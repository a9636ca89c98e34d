package unnamed;

public class ReadyPanel extends MeetingInviteController {
    public ReadyPanel(BaseView2 baseView2) {
        super(baseView2);
    }

    /**
     * The vote page follows the meeting's screenshot policy.
     */
    @Override
    protected boolean shouldApplyScreenShotPolicy() {
        return true;
    }
}
