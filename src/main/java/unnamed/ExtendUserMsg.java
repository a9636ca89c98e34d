package unnamed;

/**
 * A user enter, leave or update notification (1109 to 1111): the user id parsed as for
 * UserIdHandler, with the notification's flags, time stamp and payload.
 */
public class ExtendUserMsg extends UserIdHandler {
    private int flags = 0;
    private int timeStamp = 0;
    private byte[] data = null;

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
