/*
 * Checked exception that carries only a message string and no cause.
 */
package unnamed;

public class ConfigException2 extends Exception {
    public ConfigException2(String message) {
        super(message);
    }
}
