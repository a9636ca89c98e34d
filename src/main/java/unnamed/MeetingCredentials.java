package unnamed;

/**
 * Credentials object.
 */
public class MeetingCredentials {
    private String token;
    private String roomName;
    private String userId;

    private String secret;
    private String nickname;
    private String avatarUrl;

    /**
     * Every field starts null, and each getter returns null until its setter has been called.
     */
    public String getToken() {
        return this.token;
    }

    /**
     * 本场会议room_name.
     */
    public String getRoomName() {
        return this.roomName;
    }

    /**
     * 会议user_id.
     */
    public String getUserId() {
        return this.userId;
    }

    public String getNickname() {
        return this.nickname;
    }

    /**
     * Set token and returns self.
     */
    public MeetingCredentials setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * Set secret and returns self.
     */
    public MeetingCredentials setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    /**
     * Set nickname and returns self.
     */
    public MeetingCredentials setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    /**
     * Returns this so calls can be chained, like the other setters.
     */
    public MeetingCredentials setAvatarUrl(String url) {
        this.avatarUrl = url;
        return this;
    }

    /**
     * Set roomName and returns self.
     */
    public MeetingCredentials setRoomName(String roomName) {
        this.roomName = roomName;
        return this;
    }

    /**
     * Set userId and returns self.
     */
    public MeetingCredentials setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
