/*
 * A BaseTask2 subclass that adds no state or behaviour of its own.
 */
package unnamed;

class EmptyPresenter extends BaseTask2 {
    public EmptyPresenter() {
    }
}
