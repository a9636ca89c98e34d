package unnamed;

/**
 * Declares no members of its own. Implementers get only what Container defines.
 */
public interface EmptyMarkerInterface extends Container {   //标记接口
}
