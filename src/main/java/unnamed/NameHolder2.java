package unnamed;

/**
 * Holds one name fixed at construction; null is stored as given.
 */
public class NameHolder2 {

    /**
     * 姓名
     */
    private final String name;

    /**
     * 构造器
     *
     * @param name name
     */
    public NameHolder2(String name) {
        this.name = name;
    }

    /**
     * 获取姓名
     *
     * @return name
     */
    public String getName() {
        return name;
    }
}
