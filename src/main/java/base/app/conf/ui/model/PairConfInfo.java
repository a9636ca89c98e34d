package base.app.conf.ui.model;

/**
 * A meeting of a paired device, as the pair-join page is opened with it.
 */
public class PairConfInfo {
    private String confId;

    private String subject;

    private String chairman;

    private String startTime;

    public String getConfId() {
        return confId;
    }

    public String getSubject() {
        return subject;
    }

    public String getChairman() {
        return chairman;
    }

    public String getStartTime() {
        return startTime;
    }
}
