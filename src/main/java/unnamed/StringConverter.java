package unnamed;

/**
 * 字符串转换器
 */
public interface StringConverter  {

    /**
     * 将对象转换为字符串
     *
     * @param body 待转换的对象
     * @return 转换后的字符串
     */
    String convert(TextSceneKey body);
}
