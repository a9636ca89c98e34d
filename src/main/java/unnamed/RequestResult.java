package unnamed;

import com.bumptech.glide.request.transition.Transition;

/**
 * How a loaded image replaces what a view shows; Glide's Transition under the name the image code
 * uses.
 */
public interface RequestResult<R> extends Transition<R> {
}
