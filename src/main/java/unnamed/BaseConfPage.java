/*
 * Declares an abstract ConfPage whose concrete subclasses must supply another ConfPage through
 * createPage.
 */
package unnamed;

public abstract class BaseConfPage extends ConfPage {

    /**
     * 创建页面
     *
     * @return ConfPage
     */
    public abstract ConfPage createPage();
}
