/*
 * Package-private concrete subclass of BaseHolder that adds only a public no-argument constructor.
 */
package unnamed;

class DefaultBaseHolder extends BaseHolder {
  public DefaultBaseHolder() {
  }
}
