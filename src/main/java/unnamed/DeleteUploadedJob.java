/*
 * Describes a ResourceManager.SimpleTask over one table, filtered by a selection with arguments,
 * plus a text description.
 */
package unnamed;

public class DeleteUploadedJob extends ResourceManager.SimpleTask {
    protected String description;

    public DeleteUploadedJob(String tableName, String selection, String[] selectionArgs, String description) {
        super(tableName, selection, selectionArgs);
        this.description = description;
    }

    /**
     * Selects rows where status = ? is bound to the string "2".
     */
    public static DeleteUploadedJob createDeleteUploadedJob(String tableName) {
        return new DeleteUploadedJob(tableName, "status = ?",
            new String[]{String.valueOf(2)}, "a job build to delete uploaded job");
    }
}
