/*
 * Turns each typed database call into a JSON request plus a DbCommand, passes both to the
 * inherited startDbOperation and returns the resulting Observable. Most methods add observeOn with
 * the sub-thread scheduler from UtReporter, so subscribers receive results there. Requests take a
 * few shapes: a single record wrapped under a record key, a match on one key type and value under
 * "_matchinfo", or a multi-value match under "_multimatchinfo" with its list length. A volatile
 * flag records whether the user's database has been opened; it is set when initPrivateDB's open
 * emits and cleared by resetPrivateDBInit. JSON is built at call time, so a JSONException is
 * thrown before any operation starts.
 */
package unnamed;

import com.huawei.cloudlink.tup.TupPrivateDBApi;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivateDbApiImpl extends DbOperator implements TupPrivateDBApi {
    /**
     * Volatile because it is written on whichever thread initDb emits on and read by the callers
     * of isPrivateDBInit.
     */
    private volatile boolean privateDbInit;

    /**
     * Fetches the shared instance from ServiceLocator2 and exposes it only through the
     * TupPrivateDBApi interface.
     */
    public static TupPrivateDBApi getInstance() {
        return (TupPrivateDBApi) ServiceLocator2.getInstance().getService(PrivateDbApiImpl.class, false);
    }

    @Override
    public Observable addAvatarTag(String account, String smallTagpath, String mediumTagPath, String largeTagPath) throws JSONException {
        Observable observable;
        JSONObject avatarTag = new JSONObject();
        JSONObject addAvatarTagParam = new JSONObject();
        avatarTag.put("account", account);
        avatarTag.put("etag_small", smallTagpath);
        avatarTag.put("etag_medium", mediumTagPath);
        avatarTag.put("etag_large", largeTagPath);
        addAvatarTagParam.put("_avatartag", avatarTag);
        observable = startDbOperation(DbOperator.DbCommand.ADD_AVATARTAG, addAvatarTagParam);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable addCallRecord(JSONObject info) throws JSONException {
        Observable observable;
        JSONObject msg = new JSONObject();
        msg.put("_callrecordinfo", info);
        observable = startDbOperation(DbOperator.DbCommand.ADD_CALLRECORD, msg);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable addContact(JSONObject info) {
        // Passes the caller's object through unwrapped, unlike the add methods that build their
        // own wrapper; addContactList and addGroup do the same.
        Observable observable = startDbOperation(DbOperator.DbCommand.ADD_CONTACT, info);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable addContactList(JSONObject contactsInfo) {
        Observable observable = startDbOperation(DbOperator.DbCommand.ADD_CONTACTLIST, contactsInfo);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable addGroup(JSONObject info) {
        // The only operation here without observeOn, so subscribers get the result on whichever
        // thread startDbOperation emits on.
        return startDbOperation(DbOperator.DbCommand.ADD_GROUP, info);
    }

    @Override
    public Observable addGroupMemberList(JSONArray infoList) throws JSONException {
        Observable observable;
        JSONObject msg = new JSONObject();
        msg.put("_memberinfolist", infoList);
        // "_arraylen" is taken from the array itself, so the declared length always matches the
        // list. A null array throws NullPointerException before any operation starts.
        msg.put("_arraylen", infoList.length());
        observable = startDbOperation(DbOperator.DbCommand.ADD_GROUP_MEMBER, msg);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable addUserConfig(String key, String value) throws JSONException {
        Observable observable;
        JSONObject msg = new JSONObject();
        JSONObject configInfo = new JSONObject();
        // id is always sent as 0; the key and value go under strkey and strvalue inside
        // "_keyvalue".
        configInfo.put("id", 0);
        configInfo.put("strkey", key);
        configInfo.put("strvalue", value);
        msg.put("_keyvalue", configInfo);
        observable = startDbOperation(DbOperator.DbCommand.ADD_USERCONFIG, msg);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable addUserConfigList(JSONArray infoList) throws JSONException {
        Observable observable;
        JSONObject msg = new JSONObject();
        msg.put("_keyvaluelist", infoList);
        msg.put("_arraylen", infoList.length());
        observable = startDbOperation(DbOperator.DbCommand.ADD_USERCONFIGLIST, msg);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable delAvatarTag(int type, String value) throws JSONException {
        Observable observable;
        JSONObject msg = new JSONObject();
        JSONObject matchInfo = new JSONObject();
        matchInfo.put("keytype", type);
        matchInfo.put("match_value", value);
        msg.put("_matchinfo", matchInfo);
        observable = startDbOperation(DbOperator.DbCommand.DELETE_AVATARTAG, msg);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable delContact(int type, String value) throws JSONException {
        Observable observable;
        JSONObject msg = new JSONObject();
        JSONObject matchInfo = new JSONObject();
        matchInfo.put("keytype", type);
        matchInfo.put("match_value", value);
        msg.put("_matchinfo", matchInfo);
        // Deleting a single contact uses the DELETE_CONTACTLIST command.
        observable = startDbOperation(DbOperator.DbCommand.DELETE_CONTACTLIST, msg);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable delGroup(int type, String value) throws JSONException {
        Observable observable;
        JSONObject msg = new JSONObject();
        JSONObject matchInfo = new JSONObject();
        matchInfo.put("keytype", type);
        matchInfo.put("match_value", value);
        msg.put("_matchinfo", matchInfo);
        observable = startDbOperation(DbOperator.DbCommand.DELETE_GROUP, msg);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable delUserConfig(int type, String value) throws JSONException {
        Observable observable;
        JSONObject msg = new JSONObject();
        JSONObject matchInfo = new JSONObject();
        matchInfo.put("keytype", type);
        matchInfo.put("match_value", value);
        msg.put("_matchinfo", matchInfo);
        observable = startDbOperation(DbOperator.DbCommand.DEL_USERCONFIG, msg);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable deleteGroupMember(int type, JSONArray value) throws JSONException {
        Observable observable;
        JSONObject msg = new JSONObject();
        JSONObject matchInfo = new JSONObject();
        matchInfo.put("datalist", value);
        matchInfo.put("datalen", value.length());
        matchInfo.put("operationtype", type);
        msg.put("_multimatchinfo", matchInfo);
        observable = startDbOperation(DbOperator.DbCommand.DELETE_GROUP_MEMBER, msg);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable initPrivateDB(String userId) throws JSONException {
        // doOnNext is lazy: the flag turns true only when a subscriber receives a value from
        // initDb. It stays false if nothing subscribes or the open fails.
        return initDb("1", userId).doOnNext(result -> privateDbInit = true);
    }

    /**
     * Whether initPrivateDB has opened the user's database since the last reset.
     */
    @Override
    public Observable isPrivateDBInit() {
        // Observable.just captures the flag when this method is called, not when it is subscribed,
        // so a stored observable keeps reporting that earlier value.
        return Observable.just(privateDbInit);
    }

    @Override
    public Observable queryAvatarTag(int type, String value) throws JSONException {
        Observable observable;
        JSONObject msg = new JSONObject();
        JSONObject matchInfo = new JSONObject();
        matchInfo.put("keytype", type);
        matchInfo.put("match_value", value);
        msg.put("_matchinfo", matchInfo);
        observable = startDbOperation(DbOperator.DbCommand.QUERY_AVATARTAG, msg);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable queryContact(int type, String value) throws JSONException {
        Observable observable;
        JSONObject msg = new JSONObject();
        JSONObject matchInfo = new JSONObject();
        matchInfo.put("keytype", type);
        matchInfo.put("match_value", value);
        msg.put("_matchinfo", matchInfo);
        observable = startDbOperation(DbOperator.DbCommand.QUERY_CONTACT, msg);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable queryGroup(int type, String value) throws JSONException {
        Observable observable;
        JSONObject msg = new JSONObject();
        JSONObject matchInfo = new JSONObject();
        matchInfo.put("keytype", type);
        matchInfo.put("match_value", value);
        msg.put("_matchinfo", matchInfo);
        observable = startDbOperation(DbOperator.DbCommand.QUERY_GROUP, msg);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable queryGroupMember(int type, JSONArray value) throws JSONException {
        Observable observable;
        JSONObject msg = new JSONObject();
        JSONObject matchInfo = new JSONObject();
        matchInfo.put("datalist", value);
        matchInfo.put("datalen", value.length());
        matchInfo.put("operationtype", type);
        msg.put("_multimatchinfo", matchInfo);
        observable = startDbOperation(DbOperator.DbCommand.QUERY_GROUP_MEMBER, msg);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable queryUserConfig(int type, String value) throws JSONException {
        Observable observable;
        JSONObject msg = new JSONObject();
        JSONObject matchInfo = new JSONObject();
        matchInfo.put("keytype", type);
        matchInfo.put("match_value", value);
        msg.put("_matchinfo", matchInfo);
        observable = startDbOperation(DbOperator.DbCommand.QUERY_USERCONFIG, msg);
        return observable.observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    @Override
    public Observable resetPrivateDBInit() {
        // The flag is cleared at call time, before any subscription, and the returned observable
        // always emits true.
        privateDbInit = false;
        return Observable.just(true);
    }

    @Override
    public Observable addUserConfig(JSONObject configItem) throws JSONException {
        JSONObject msg = new JSONObject();
        JSONObject configInfo = new JSONObject();
        configInfo.put("id", 0);
        // getString throws JSONException when "key" or "value" is missing, so nothing is sent.
        // Otherwise the request matches the two-string addUserConfig.
        configInfo.put("strkey", configItem.getString("key"));
        configInfo.put("strvalue", configItem.getString("value"));
        msg.put("_keyvalue", configInfo);
        return startDbOperation(DbOperator.DbCommand.ADD_USERCONFIG, msg).observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }
}
