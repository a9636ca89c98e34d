/*
 * Declares one factory method that turns a data source type and a flag into a RequestResult.
 */
package unnamed;

public interface RequestFactory {
    RequestResult createRequest(DataSourceType dataSourceType, boolean createIfAvailable);
}
