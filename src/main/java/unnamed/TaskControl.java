/*
 * Task contract with a preparation step and an integer priority.
 */
package unnamed;

public interface TaskControl {
    void prepare();
    int getPriority();
}
