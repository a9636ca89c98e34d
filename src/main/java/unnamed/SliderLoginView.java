package unnamed;

/**
 * A slider captcha screen that wants to know when a check failed for a reason other than the
 * network, a timeout or the slider position.
 */
public interface SliderLoginView extends JoinConfView {

    void onSliderCheckFailed();
}
