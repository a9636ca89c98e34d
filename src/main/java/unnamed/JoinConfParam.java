package unnamed;

/**
 * What the user typed to join a meeting by ID: the ID and the nickname, and for a cascading
 * meeting also its prefix and password.
 */
public class JoinConfParam {
    private final String confId;

    private final String nickname;

    private final String confPrefix;

    private final String confPassword;

    public JoinConfParam(String confId, String nickname) {
        this(confId, nickname, null, null);
    }

    public JoinConfParam(String confId, String nickname, String confPrefix, String confPassword) {
        this.confId = confId;
        this.nickname = nickname;
        this.confPrefix = confPrefix;
        this.confPassword = confPassword;
    }

    public String getConfId() {
        return confId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getConfPrefix() {
        return confPrefix;
    }

    public String getConfPassword() {
        return confPassword;
    }
}
