/*
 * Five server regions as plain constants with no attached data.
 */
package unnamed;

public enum ServerRegion {
    China, Global, Europe, Russia, India
}
