package unnamed;

/**
 * The slider the user moved to pair a controller: where it stopped, how long it took and the verification it answers.
 */
public class ControllerSliderParam {
    private int pointX;

    private int slideTime;

    private String verificationId;

    public int getPointX() {
        return pointX;
    }

    public ControllerSliderParam setPointX(int pointX) {
        this.pointX = pointX;
        return this;
    }

    public int getSlideTime() {
        return slideTime;
    }

    public ControllerSliderParam setSlideTime(int slideTime) {
        this.slideTime = slideTime;
        return this;
    }

    public String getVerificationId() {
        return verificationId;
    }

    public ControllerSliderParam setVerificationId(String verificationId) {
        this.verificationId = verificationId;
        return this;
    }
}
