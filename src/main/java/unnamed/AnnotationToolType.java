package unnamed;

/**
 * The annotation tool in use on a share.
 */
public enum AnnotationToolType {
    ANNO_TOOL_TYPE_PEN,
    ANNO_TOOL_TYPE_ERASER
}
