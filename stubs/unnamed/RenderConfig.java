// Stand-in for the media engine's render options (RenderConfig), handed to a GL render view by the
// engine's native code; the engine is not rebuilt, and the view reads none of them.
package unnamed;

public class RenderConfig {
}
