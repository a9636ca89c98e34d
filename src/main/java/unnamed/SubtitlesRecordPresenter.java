package unnamed;

/**
 * Presenter of the subtitle record page. The page only lists records, so it adds nothing to the
 * in-meeting behaviour every meeting screen shares (screenshot policy, invites, permission
 * requests).
 */
public class SubtitlesRecordPresenter extends MeetingInviteController {
    public SubtitlesRecordPresenter(BaseView2 view) {
        super(view);
    }
}
