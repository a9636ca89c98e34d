/*
 * Declares an abstract class with no members.
 */
package unnamed;

abstract class MessageTypeSwitchMap {
}
