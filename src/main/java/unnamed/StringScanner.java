package unnamed;

/**
 * 字符串扫描器
 */
public class StringScanner implements CharStream {
    /**
     * After any advance, position stays within [0, length]. position equal to length means end of
     * stream.
     */
    private String text;
    private int position = 0;

    /**
     * text must not be null; every read goes through it.
     */
    public StringScanner(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int length() {
        return text.length();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Moves that overshoot are capped, not rejected. For example, with length 5 and position 4,
     * advance(3) gives 5; from position 0, advance(-1) gives 0.
     */
    public void advance(int delta) {
        this.position += delta;
        clampPosition();
    }

    @Override
    public void skip() {
        advance(1);
    }

    /**
     * Returns remaining characters length from the position to the end of stream.
     *
     * @return remaining characters
     */
    public int remaining() {
        return length() - getPosition();
    }

    /**
     * Checks whether end of stream has been reached.
     *
     * @return true if end of stream has been reached
     */
    @Override
    public boolean isEof() {
        // Because of the clamp, this is true only when position equals length.
        return remaining() <= 0;
    }

    /**
     * Reads one character from string.
     *
     * @return character code of read character
     */
    public int read() {
        // At the end, returns -1 and does not move.
        if (isEof()) return -1;
        int ch = charAt(getPosition());
        advance(1);
        return ch;
    }

    /**
     * Keeps the position within the bounds of the text.
     */
    private void clampPosition() {
        if (this.position >= this.length()) {
            this.position = this.length();
        }
        if (this.position < 0) {
            this.position = 0;
        }
    }

    /**
     * Peeks for next character from the stream.
     *
     * @return character code of read character
     */
    @Override
    public int peek() {
        if (isEof()) return -1;
        return charAt(getPosition());
    }

    /**
     * Returns character from specified {@code position} in stream without
     * affecting stream position.
     *
     * @param position Position of character in stream
     * @return character code of character
     */
    public int charAt(int position) {
        // Ignores the stream position. Throws if position is outside [0, length).
        return getText().charAt(position);
    }

    @Override
    public int get() {
        return read();
    }

    /**
     * Unreads last read character.
     */
    @Override
    public void pushBack(int token) {
        // The token is ignored; this only steps back one place. At position 0 it stays at 0.
        advance(-1);
    }

    /**
     * Unreads last read character.
     */
    @Override
    public void unread() {
        advance(-1);
    }

    /**
     * checks if a char is a whitespace
     *
     * @param ch the char to be checked
     * @return true if gotten char is whitespace, false otherwise
     */
    public static boolean isWhitespace(int ch) {
        return Character.isWhitespace((char) ch);
    }

    /**
     * Gets next non-whitespace character from stream
     *
     * @return non-whitespace character code or {@code -1} if no
     * non-whitespace character left
     */
    @Override
    public int nextNonWhitespace() {
        // Consumes the skipped whitespace and the returned character. Returns -1 once the end is
        // reached.
        while (!isEof()) {
            int ch = get();
            if (!StringScanner.isWhitespace(ch)) {
                return ch;
            }
        }
        return -1;
    }
}
