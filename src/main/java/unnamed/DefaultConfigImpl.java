/*
 * ConfigBase subclass that adds no members, so it behaves exactly as its base.
 */
package unnamed;

class DefaultConfigImpl extends ConfigBase {
  public DefaultConfigImpl() {}
}
