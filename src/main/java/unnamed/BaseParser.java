/*
 * Parses tokenized config text into a tree of ConfigItem nodes. A three-state machine (name,
 * optional type, value) drives readValue. A value is either a scalar token stored as a StringValue
 * or a nested list. For a nested list the parser recurses with a child frame and attaches each
 * finished child to its parent. currentNode, currentToken and state are instance fields shared
 * across the recursion rather than passed down, so each level swaps currentNode and restores it
 * afterwards.
 */
package unnamed;

public class BaseParser {
    /**
     * The kind of token the parser expects next: a name, a type after a type marker, or a value.
     */
    enum ParseState {
        ParsingName,
        ParsingType,
        ParsingValue;
        boolean parsingName() {
            return this == ParsingName;
        }
        boolean parsingType() {
            return this == ParsingType;
        }
        boolean parsingValue() {
            return this == ParsingValue;
        }
    }
    /**
     * Per-level cursor. done is set when a ValueEnd or the end of input appears in name position,
     * which tells the enclosing loop that its list is closed. Every level shares one tokenizer
     * object.
     */
    class ParseFrame {
        boolean done;
        ConfigTokenizer tokenizer;
        ParseFrame(boolean done, ConfigTokenizer tokenizer) {
            this.done = done;
            this.tokenizer = tokenizer;
        }
        void setDone(boolean done) {
            this.done = done;
        }
        boolean isDone() {
            return done;
        }
        ConfigTokenizer getToken() {
            return tokenizer;
        }
    }
    /**
     * The node being filled. It is replaced by a child during recursion and set back to the parent
     * when that child's list ends.
     */
    private ConfigItem currentNode;
    private ConfigTokenizer.Token     currentToken;
    private ParseState state;

    /**
     * The caller picks the starting state, so parsing may begin at a name or directly at root's
     * type or value.
     */
    BaseParser(ConfigItem root, ParseState state) {
        this.currentNode = root;
        this.state = state;
    }

    boolean parse(CharStream source) {
        ConfigTokenizer tokenizer = new ConfigTokenizer(source);
        ParseFrame frame = new ParseFrame(false, tokenizer);
        return readValue(frame);
    }

    boolean parse(String expr) {
        ConfigTokenizer tokenizer = new ConfigTokenizer(expr);
        ParseFrame frame = new ParseFrame(false, tokenizer);
        return readValue(frame);
    }

    /**
     * Returns true once one entry (name, optional type, value) is complete or the current level
     * has closed. Checked AppException2 errors leave unchecked through sneakyThrow.
     */
    private boolean readValue(ParseFrame frame) {
        try {
            ConfigTokenizer tokenizer = frame.getToken();
            // A true here means the level ended, either through a ValueEnd or through end of
            // input; it does not mean a value was read.
            if (readName(frame, tokenizer)) {
                return true;
            }
            if (this.state.parsingType()) {
                this.currentToken = tokenizer.nextToken();
                if (this.currentToken == null) {
                    throw new AppException2("get type token");
                }
                // A type must be followed by ValueBegin. The text of that ValueBegin token becomes
                // the node's type.
                if (this.currentToken.getType() != ConfigTokenizer.TokenType.ValueBegin) {
                    throw new AppException2("not found value begin tag, token(" + this.currentToken.getText() + "), name(" + this.currentNode.getName() + ")");
                }
                this.currentNode.setType(this.currentToken.getText());
                this.state = ParseState.ParsingValue;
            }
            if (this.state.parsingValue()) {
                this.currentToken = tokenizer.nextToken();
                // A null token or an immediate ValueEnd ends a scalar. A null token gives a null
                // value; otherwise the value is the token text as a StringValue. The state then
                // returns to ParsingName for the next sibling.
                if (this.currentToken == null || this.currentToken.getType() == ConfigTokenizer.TokenType.ValueEnd) {
                    this.currentNode.setValue(toJsonValue(this.currentToken));
                    this.state = ParseState.ParsingName;
                    return true;
                }
                // Any other token opens a nested list, and the text of that token names its first
                // child.
                ConfigItem preNode = pushNode();
                ParseFrame child = new ParseFrame(false, tokenizer);
                // Each true return is one finished child or the list's close. For two children:
                // child one is added and a fresh node created, then child two likewise, then a
                // ValueEnd in name position sets done. That last node is added only if it is not
                // empty, and the parent is restored.
                while (readValue(child)) {
                    if (!child.isDone() || !this.currentNode.isEmpty()) {
                        preNode.addItem(this.currentNode);
                    } else {
                        this.currentNode = null;
                    }
                    if (child.isDone()) {
                        this.currentNode = preNode;
                        return true;
                    }
                    // A fresh node, so the next sibling does not overwrite the child just added.
                    this.currentNode = new ConfigItem();
                }
                this.currentNode = preNode;
                return false;
            }
            throw new AppException2("passing state should be ParsingValue");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Acts only in ParsingName. Returns true when the level ends and false when the caller should
     * go on to read a type or a value.
     */
    private boolean readName(ParseFrame frame, ConfigTokenizer tokenizer) throws AppException2 {
        if (this.state.parsingName()) {
            this.currentToken = tokenizer.nextToken();
            if (this.currentToken == null) {
                // End of input is a normal close; a null token before it is an error.
                if (tokenizer.isEof()) {
                    frame.setDone(true);
                    return true;
                }
                throw new AppException2("get name token");
            }
            this.currentNode.setName(this.currentToken.getText());
            boolean isEnd = true;
            if (this.currentToken.getType() != ConfigTokenizer.TokenType.ValueEnd) {
                isEnd = false;
            }
            frame.setDone(isEnd);
            if (frame.isDone()) {
                if (!this.currentToken.isEmpty()) {
                    tokenizer.reset();
                }
                return true;
            } else if (this.currentToken.getType() == ConfigTokenizer.TokenType.TypeIdentifier) {
                this.state = ParseState.ParsingType;
            } else if (this.currentToken.getType() == ConfigTokenizer.TokenType.ValueBegin) {
                this.state = ParseState.ParsingValue;
            } else {
                throw new AppException2("invalid token flag");
            }
        }
        return false;
    }

    /**
     * Turns the current node into a list parent with a KeyedItemList value and creates a child
     * named by the token just read. That token's type picks the child's next state. The parent is
     * returned so the caller can restore it.
     */
    private ConfigItem pushNode() throws AppException2 {
        ConfigItem preNode = this.currentNode;
        preNode.setValue(new KeyedItemList());
        this.currentNode = new ConfigItem();
        this.currentNode.setName(this.currentToken.getText());
        if (this.currentToken.getType() == ConfigTokenizer.TokenType.TypeIdentifier) {
            this.state = ParseState.ParsingType;
        } else if (this.currentToken.getType() == ConfigTokenizer.TokenType.ValueBegin) {
            this.state = ParseState.ParsingValue;
        } else {
            throw new AppException2("invalid token flag");
        }
        return preNode;
    }

    private static StringValue toJsonValue(ConfigTokenizer.Token token) {
        if (token == null) {
            return null;
        }
        String text = token.getText();
        // Null or empty text gives an empty StringValue, not null; only a missing token produces
        // null.
        if (text == null || text.length() <= 0) {
            return new StringValue("");
        }
        return new StringValue(text);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
