/*
 * Pairs a ViewDataListener task with a priority and an optional extra object, which is null unless
 * the three-argument constructor sets it.
 */
package unnamed;

public class TaskEntry {
	public ViewDataListener task;
	public int priority;
	public Object extra = null;

	public TaskEntry(ViewDataListener t, int p) {
		task = t;
		priority = p;
	}
	
	public TaskEntry(ViewDataListener t, int p, Object e) {
		task = t;
		priority = p;
		extra = e;
	}
	
}
