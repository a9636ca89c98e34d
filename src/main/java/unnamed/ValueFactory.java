/*
 * create returns a new DefaultAction, a private BaseAction subclass whose no-argument constructor
 * skips initialize.
 */
package unnamed;

public class ValueFactory {
    public static TaskStarter create() {
        return new DefaultAction();
    }

    private static class DefaultAction extends BaseAction {

        public DefaultAction() {

        }
        public DefaultAction(ActionArgs su) {
            this.initialize(su);

        }

    }
}
