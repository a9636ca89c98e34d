/*
 * Builds a row-count job: createCountJob asks for the single column count(*) and passes the
 * username as the task id to the base task, with null table, join, on, where and group-by clauses
 * and a zero count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CountMessagesJob extends ResourceManager.BaseTask {
    private String description;
    private long sequence = 0;
    public CountMessagesJob(String id, List<String> columns, String table, String[] jointype, String onclause, String where,
                            String groupBy, int count, String description) {
        super(id, columns, table, jointype, onclause, where, groupBy, count);
        this.description = description;
    }

    public static CountMessagesJob createCountJob(String username) {
        List<String> list = new ArrayList<>();
        list.add("count(*)");
        return new CountMessagesJob(username, list, null, null, null, null, null, 0, "job to get count of all message");
    }
}
