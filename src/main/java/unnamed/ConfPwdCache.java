package unnamed;

/**
 * The last meeting password the password setting page showed for the personal meeting room.
 */
public class ConfPwdCache {
    private String pwd = "";

    public void update(String pwd) {
        this.pwd = pwd;
    }
}
