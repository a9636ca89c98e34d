package unnamed;

/**
 * Whether annotation happens on a meeting share or on an external (projected) one.
 */
public enum AnnotationMode {
    MEETING_ANNOTATION,
    EXTERNAL_ANNOTATION
}
