/*
 * BaseWorker subclass that adds only a public no-argument constructor.
 */
package unnamed;

class PlaceholderTask extends BaseWorker {
    public PlaceholderTask() {
    }
}
