package unnamed;

/**
 * Posted to hide the in-meeting top dialog of the given type.
 */
public class HideInMeetingTopDialogEvent {
    public final TipsType tipsType;

    public HideInMeetingTopDialogEvent(TipsType tipsType) {
        this.tipsType = tipsType;
    }
}
