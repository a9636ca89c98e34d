/*
 * Sends database commands as asynchronous requests and exposes each result as an Observable.
 * startDbOperation logs the command and returns an Observable. Subscribing to it builds a request
 * from the command code, name and JSON body, registers a callback under the request key, and sends
 * the request. When the callback fires, the response is parsed and pushed with onNext; no
 * completion or error is signalled in this code. initDb builds the path and account JSON for
 * INIT_DB.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import org.json.JSONException;
import org.json.JSONObject;

public class DbOperator {
    private static final String TAG = "e0";

    /**
     * Each command pairs its numeric code with the name sent alongside it; codes do not follow
     * declaration order and BOTTOM_CMD uses -1.
     */
    public enum DbCommand {
        INIT_DB(1, "tup_sqlite_init_db"),
        ADD_SYSCONFIG(2, "tup_sqlite_add_sysconfig"),
        DEL_SYSCONFIG(3, "tup_sqlite_del_sysconfig"),
        QUERY_SYSCONFIG(4, "tup_sqlite_query_sysconfig"),
        ADD_LOGININFO(5, "tup_sqlite_add_logininfo"),
        DEL_LOGININFO(6, "tup_sqlite_del_logininfo"),
        QUERY_LOGININFO(7, "tup_sqlite_query_logininfo"),
        SET_SALTVALUE(77, "tup_sqlite_set_saltvalue"),
        GET_SALTVALUE(78, "tup_sqlite_get_saltvalue"),
        INIT_DBPATH(79, "tup_sqlite_init_dbpath"),
        SET_DB_LOG_PATH(80, "tup_sqlite_set_logpath"),
        ADD_AVATARTAG(81, "tup_sqlite_add_avatartag"),
        DELETE_AVATARTAG(82, "tup_sqlite_delete_avatartag"),
        QUERY_AVATARTAG(83, "tup_sqlite_query_avatartag"),
        ADD_CONTACT(21, "tup_sqlite_add_contact"),
        ADD_CONTACTLIST(22, "tup_sqlite_add_contactlist"),
        DELETE_CONTACTLIST(23, "tup_sqlite_delete_contactlist"),
        QUERY_CONTACT(24, "tup_sqlite_query_contact"),
        ADD_USERCONFIG(25, "tup_sqlite_add_userconfig"),
        DEL_USERCONFIG(26, "tup_sqlite_del_userconfig"),
        QUERY_USERCONFIG(27, "tup_sqlite_query_userconfig"),
        ADD_GROUP(28, "tup_sqlite_add_group"),
        DELETE_GROUP(30, "tup_sqlite_delete_groupinfo"),
        QUERY_GROUP(31, "tup_sqlite_query_groupinfo"),
        ADD_GROUP_MEMBER(39, "tup_sqlite_add_groupmemberlist"),
        DELETE_GROUP_MEMBER(40, "tup_sqlite_delete_groupmember"),
        QUERY_GROUP_MEMBER(41, "tup_sqlite_query_groupmember"),
        ADD_USERCONFIGLIST(75, "tup_sqlite_add_userconfiglist"),
        ADD_CALLRECORD(71, "tup_sqlite_add_callrecord"),
        BOTTOM_CMD(-1, "tup_sqlite_bottom_cmd");
        
        private int cmd;
        private String description;

        private DbCommand(int command, String description) {
            this.cmd = command;
            this.description = description;
        }

        public int getCmd() {
            return this.cmd;
        }

        public String getDescription() {
            return this.description;
        }
    }

    private static void onDbResult(DbCommand dbCommand, ObservableEmitter emitter, int ret, String response) {
        ErrorLogHelper.logError(TAG, " dbOperator end cmd: " + dbCommand.getCmd() + " description: " + dbCommand.getDescription());

        // The parsed response goes to the same emitter each time the callback runs.
        emitter.onNext(TupResult.parse(response));
    }

    private static void executeDbCommand(DbCommand dbCommand, JSONObject jsonObject, ObservableEmitter emitter) {
        TupRequest tupRequest = TupRequest.create(dbCommand.getCmd(), dbCommand.getDescription(), jsonObject);
        TupCallback dbCallback = (ret, response) -> onDbResult(dbCommand, emitter, ret, response);
        // Registered under the request key before logEvent sends the request, so the response can
        // be matched back to this emitter.
        TupCallbackRegistry.getInstance().register(tupRequest.getKey(), dbCallback);
        TupManager.getInstance().logEvent(80, tupRequest);
    }

    protected Observable startDbOperation(DbCommand dbCommand, JSONObject jsonObject) {
        ErrorLogHelper.logError(TAG, " dbOperator start cmd: " + dbCommand.getCmd() + " description: " + dbCommand.getDescription());

        // create is lazy: nothing is sent until subscription, and each subscription sends and
        // registers a fresh request, while the start log is written at call time.
        return Observable.create(emitter -> executeDbCommand(dbCommand, jsonObject, emitter));
    }

    public Observable initDb(String dbPath, String userAccount) throws JSONException {
        JSONObject jsonObject = new JSONObject().put("_dbpath", dbPath).put("_useraccount", userAccount);

        // observeOn only moves delivery of results to the reporter's scheduler; the request itself
        // is issued on the subscribing thread.
        return startDbOperation(DbCommand.INIT_DB, jsonObject).observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

}
