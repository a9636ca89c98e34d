package unnamed;

/**
 * A page view that zooms. ZoomViewPager asks it whether it is at its smallest scale or at a
 * horizontal edge, to know when a swipe belongs to the pager.
 */
public interface ZoomChild {
    boolean isAtMinScale();

    boolean isAtMaxTranslationX();

    boolean isAtMinTranslationX();
}
