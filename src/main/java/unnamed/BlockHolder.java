/*
 * Abstract base exposing a private Block array to subclasses through getBlocks.
 */
package unnamed;

public abstract class BlockHolder {
    private Block[] blocks;

    protected final Block[] getBlocks() {
        return this.blocks;
    }
}
