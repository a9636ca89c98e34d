/*
 * Extends JoinConfView with an enabled query and an integer state setter.
 */
package unnamed;

public interface MeetingControl extends JoinConfView {
	
	boolean isEnabled();
	
	void setState(int state);
}
