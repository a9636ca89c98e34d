/*
 * Callback told when the view data with the given id changes.
 */
package unnamed;

public interface ViewDataListener {
   void viewDataChanged(int id, Object obj);
}
