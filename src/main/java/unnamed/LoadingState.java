/*
 * Two ordered states that mark the start and the end of a load.
 */
package unnamed;

public enum LoadingState {
    LOADING_START,

    LOADING_END;
}
