package unnamed;

/**
 * The item the default conference-state provider holds; containsBuiltInItem looks for it.
 */
public class BuiltInConfItem implements ConfItem {
}
