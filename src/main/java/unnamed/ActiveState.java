/*
 * Stateless singleton State whose only behavior is to print itself as Active.
 */
package unnamed;

final class ActiveState implements State {
    public static final ActiveState INSTANCE = new ActiveState();

    private ActiveState() {
    }

    @Override
    public String toString() {
        return "Active";
    }
}
