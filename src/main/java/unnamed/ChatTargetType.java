package unnamed;

/**
 * The state of a meeting vote that the meeting screen tells its attendees of: a vote has begun,
 * or its results were made public.
 */
public enum ChatTargetType {
    BEGIN,

    PUBLICIZE
}
