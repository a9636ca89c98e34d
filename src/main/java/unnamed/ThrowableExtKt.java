package unnamed;

class ThrowableExtKt {
    public static void addSuppressedIfDistinct(Throwable throwable, Throwable exception) {
        Preconditions.checkNotNullParameter(throwable, "<this>");
        Preconditions.checkNotNullParameter(exception, "exception");
        // The same reference is skipped because a throwable cannot suppress itself; distinct
        // throwables that are equal are still added.
        if (throwable != exception) {
            DefaultHolder.defaultImpl.addSuppressed(throwable, exception);
        }
    }

    public ThrowableExtKt() {}
}
