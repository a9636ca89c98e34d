/*
 * Four lifecycle operations an implementer provides: start, stop, pause and resume.
 */
package unnamed;

public interface PlaybackControls {

    void start();

    void stop();

    void pause();

    void resume();
}
