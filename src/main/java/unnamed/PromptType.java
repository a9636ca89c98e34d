package unnamed;

/**
 * The row kinds of the chat list: a date prompt, or a text message (sent or received).
 */
public enum PromptType {
    DatePrompt,
    TextMsg
}
