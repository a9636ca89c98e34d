/*
 * A BaseConfig subclass that adds nothing and keeps all inherited behaviour.
 */
package unnamed;

class DefaultConfig extends BaseConfig {
    public DefaultConfig() {
    }
}
