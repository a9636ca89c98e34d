package unnamed;

/**
 * Marks the presenter of a video page: its large view is laid out with the video layers.
 */
public interface VideoDisplayPresenter {
}
