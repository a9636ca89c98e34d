package unnamed;

/**
 * Characters read one at a time, as the config tokenizer reads them; -1 marks the end.
 */
public interface CharStream {
    boolean isEof();

    int read();

    int get();

    int peek();

    void skip();

    /**
     * Steps back over the last character read.
     */
    void pushBack(int token);

    void unread();

    int nextNonWhitespace();
}
