/*
 * Maps a subview position to the custom subview state it should take.
 */
package unnamed;

public interface Converter {
    CustomSubviewState convert(SubviewPosition subviewPosition);
}
