/*
 * Two constants, TYPE_MAIN and TYPE_AUX, with ordinals 0 and 1.
 */
package unnamed;

public enum VideoType {
    TYPE_MAIN,
    TYPE_AUX,
}
