package unnamed;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public database (system config, login records, salt value) behind module 80 of the private
 * JSON channel. Each call is a cold Observable that sends its command when subscribed and emits the
 * parsed reply. Queries and deletes match rows on _matchinfo (keytype, match_value; an empty value
 * matches all rows).
 */
public class DbManager extends DbOperator {
    private static final DbManager INSTANCE = new DbManager();

    public static DbManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private Observable<TupResult> send(DbCommand command, JSONObject param) {
        return startDbOperation(command, param);
    }

    private static JSONObject matchInfo(int keyType, String matchValue) throws JSONException {
        return new JSONObject().put("_matchinfo",
                new JSONObject().put("keytype", keyType).put("match_value", matchValue == null ? "" : matchValue));
    }

    public Observable<TupResult> initDBPath(String dbPath, String logPath) throws JSONException {
        return send(DbCommand.INIT_DBPATH, new JSONObject().put("_dbpath", dbPath).put("_logpath", logPath));
    }

    public Observable<TupResult> initPublicDB(String dbPath) throws JSONException {
        return send(DbCommand.INIT_DB, new JSONObject().put("_dbpath", dbPath));
    }

    /** Nothing to send: the database stays with the SDK, which closes it itself. */
    public Observable<TupResult> uninitSQliteDB() {
        return Observable.just(TupResult.parse("{}"));
    }

    public Observable<TupResult> getDbSaltKey() {
        return send(DbCommand.GET_SALTVALUE, new JSONObject());
    }

    /**
     * @param saltValue the key the database is opened with
     * @param localRandom the local random it was made from
     * @param secValue the stored form, read back as secvalue by getDbSaltKey
     */
    public Observable<TupResult> setDbSaltKey(String saltValue, String localRandom, String secValue) throws JSONException {
        return send(DbCommand.SET_SALTVALUE, new JSONObject().put("saltvalue", saltValue)
                .put("localrandom", localRandom).put("secvalue", secValue));
    }

    public Observable<TupResult> addSysConfig(String key, String value) throws JSONException {
        return send(DbCommand.ADD_SYSCONFIG,
                new JSONObject().put("_sysconfig", new JSONObject().put("strkey", key).put("strvalue", value)));
    }

    public Observable<TupResult> querySysConfig(int keyType, String key) throws JSONException {
        return send(DbCommand.QUERY_SYSCONFIG, matchInfo(keyType, key));
    }

    public Observable<TupResult> deleteSysConfig(int keyType, String key) throws JSONException {
        return send(DbCommand.DEL_SYSCONFIG, matchInfo(keyType, key));
    }

    public Observable<TupResult> addLoginInfo(JSONObject loginInfo) throws JSONException {
        return send(DbCommand.ADD_LOGININFO, new JSONObject().put("_logininfo", loginInfo));
    }

    public Observable<TupResult> querylogininfo(int keyType, String account) throws JSONException {
        return send(DbCommand.QUERY_LOGININFO, matchInfo(keyType, account));
    }

    public Observable<TupResult> deleteLogininfo(int keyType, String account) throws JSONException {
        return send(DbCommand.DEL_LOGININFO, matchInfo(keyType, account));
    }
}
