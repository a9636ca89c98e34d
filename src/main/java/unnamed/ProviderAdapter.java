/*
 * Adapts an ExecutableTask to DataSourceProvider: each getDataSource call runs the task again and
 * returns its result.
 */
package unnamed;

public class ProviderAdapter implements DataSourceProvider {
    private ExecutableTask executableTask;

    public ProviderAdapter(ExecutableTask executableTask) {
        this.executableTask = executableTask;
    }

    @Override
    public CommandResult getDataSource() {
        return this.executableTask.execute();
    }
}
