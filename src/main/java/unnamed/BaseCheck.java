package unnamed;

/**
 * One check in a chain of checks (the conditions quiet space needs). Each check either gives its
 * own failure result or lets the next check decide; the end of the chain gives RESULT_OK.
 */
public abstract class BaseCheck {
    private BaseCheck next;

    /**
     * Puts the check after this one and returns it, so a chain is built in one expression.
     */
    public BaseCheck setNext(BaseCheck next) {
        this.next = next;
        return next;
    }

    public abstract ActionResult check();

    protected ActionResult checkNext() {
        return next == null ? ActionResult.RESULT_OK : next.check();
    }
}
