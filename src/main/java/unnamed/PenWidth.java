/*
 * Lists four pen width levels numbered 1 to 4, each with a description string. Only the level is
 * exposed, through getLevel.
 */
package unnamed;

public enum PenWidth {


    PEN_WIDTH_LEVEL_ONE(1, "\u7ebf\u5bbd\u7ea7\u522b\u4e00"),

    PEN_WIDTH_LEVEL_TWO(2, "\u7ebf\u5bbd\u7ea7\u522b\u4e8c"),

    PEN_WIDTH_LEVEL_THREE(3, "\u7ebf\u5bbd\u7ea7\u522b\u4e8c"),

    PEN_WIDTH_LEVEL_FOUR(4, "\u7ebf\u5bbd\u7ea7\u522b\u56db");

    private String desc;

    /**
     * For every constant this is its declaration position plus one, from 1 for LEVEL_ONE to 4 for
     * LEVEL_FOUR.
     */
    private int level;

    PenWidth(int level, String desc) {
        this.level = level;
        this.desc = desc;
    }

    /**
     * get pen width level
     *
     * @return pen width level
     */
    public int getLevel() {
        return this.level;
    }
}
