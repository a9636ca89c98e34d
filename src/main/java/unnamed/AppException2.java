/*
 * Checked exception that carries an optional detail message and nothing else.
 */
package unnamed;

public class AppException2 extends Exception {
    private static final long serialVersionUID = 3770337210250961910L;

    public AppException2() {
        super();
    }

    public AppException2(String detailMessage) {
        super(detailMessage);
    }
}
