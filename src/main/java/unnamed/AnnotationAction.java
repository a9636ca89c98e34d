package unnamed;

/**
 * One step of the annotation toolbar: type 0 exit, 1 pen, 2 colour, 3 eraser, 4 clear; the value
 * is the colour or the clear mode.
 */
public class AnnotationAction {
    private int type;
    private int value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
