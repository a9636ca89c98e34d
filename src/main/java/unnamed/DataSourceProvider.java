package unnamed;

/**
 * Single-method supplier of a CommandResult through getDataSource.
 */
public interface DataSourceProvider
{
    CommandResult getDataSource();
}
