package standin.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the native meeting SDK's local database (module 80 of
 * HwmPrivateNativeSDK.sendPrivateJsonMsg, the tup_sqlite_* commands): tables of JSON rows, kept in
 * the file standin_sdk_db.json in the folder that tup_sqlite_init_dbpath names. The public tables (system config, login records, salt) are shared; the
 * others belong to the user that tup_sqlite_init_db opened. Rows are added or replaced by their key
 * (strkey, account, groupid, uuid or id), and queried or deleted by the value of the column that a key type names.
 */
final class LocalDb {
    private static final String[] KEYS = {"strkey", "account", "groupid", "uuid", "id"};

    /** The text columns of the contacts table. */
    private static final String[] CONTACT_TEXT_COLUMNS = {"account", "bindno", "contactid", "corpname", "deptname",
        "deptnamecn", "deptnameen", "deptFullName", "desc", "email", "foreignname", "mobilephone", "name", "qpinyin",
        "shortphone", "showaccount", "signature", "timestamp", "title", "vmrid"};

    /** The key type of a search of the contacts by a keyword (a part of a name or number). */
    private static final int KEYWORD = 41;

    /** The key type of the contacts by account: with no value, all the contacts (a delete: those with no account). */
    private static final int ACCOUNT = 40;

    /** The column that a key type of the contacts names (3: one of a list of accounts joined with commas). */
    private static final Map<Integer, String> CONTACT_KEYS = Map.of(0, "id", 1, "contactid", 3, "account",
        ACCOUNT, "account", 49, "isExternalContact");

    /** Command code: {table, list name in the reply, kind}. Kinds: a add, q query, d delete. */
    private static final Map<Integer, String[]> COMMANDS = new LinkedHashMap<>();

    static {
        COMMANDS.put(2, new String[] {"sysconfig", "_sysconfiglist", "a"});
        COMMANDS.put(3, new String[] {"sysconfig", "_sysconfiglist", "d"});
        COMMANDS.put(4, new String[] {"sysconfig", "_sysconfiglist", "q"});
        COMMANDS.put(5, new String[] {"logininfo", "_logininfolist", "a"});
        COMMANDS.put(6, new String[] {"logininfo", "_logininfolist", "d"});
        COMMANDS.put(7, new String[] {"logininfo", "_logininfolist", "q"});
        COMMANDS.put(21, new String[] {"@contact", "_contactinfolist", "a"});
        COMMANDS.put(22, new String[] {"@contact", "_contactinfolist", "a"});
        COMMANDS.put(23, new String[] {"@contact", "_contactinfolist", "d"});
        COMMANDS.put(24, new String[] {"@contact", "_contactinfolist", "q"});
        COMMANDS.put(25, new String[] {"@userconfig", "_userconfiglist", "a"});
        COMMANDS.put(26, new String[] {"@userconfig", "_userconfiglist", "d"});
        COMMANDS.put(27, new String[] {"@userconfig", "_userconfiglist", "q"});
        COMMANDS.put(75, new String[] {"@userconfig", "_userconfiglist", "a"});
        COMMANDS.put(28, new String[] {"@group", "_groupinfolist", "a"});
        COMMANDS.put(30, new String[] {"@group", "_groupinfolist", "d"});
        COMMANDS.put(31, new String[] {"@group", "_groupinfolist", "q"});
        COMMANDS.put(39, new String[] {"@groupmember", "_memberinfolist", "a"});
        COMMANDS.put(40, new String[] {"@groupmember", "_memberinfolist", "d"});
        COMMANDS.put(41, new String[] {"@groupmember", "_memberinfolist", "q"});
        COMMANDS.put(71, new String[] {"@callrecord", "_callrecordlist", "a"});
        COMMANDS.put(81, new String[] {"@avatartag", "_avatartaglist", "a"});
        COMMANDS.put(82, new String[] {"@avatartag", "_avatartaglist", "d"});
        COMMANDS.put(83, new String[] {"@avatartag", "_avatartaglist", "q"});
    }

    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();

    private String dbPath = "";

    private String user = "";

    private String saltValue = "";

    /** The number of rows that the last command added, replaced or deleted (the reply's result). */
    int changes;

    /** Handles one command; returns the reply's param, or null for a command it does not know. */
    JSONObject handle(int cmd, JSONObject param) throws JSONException {
        JSONObject out = new JSONObject();
        changes = 0;
        switch (cmd) {
            case 79:
                dbPath = param.optString("_dbpath", dbPath);
                load();
                return out;
            case 1:
                user = param.optString("_useraccount", user);
                dbPath = param.optString("_dbpath", dbPath);
                return out;
            case 80:
                return out;
            case 77:
                saltValue = firstText(param, "secvalue");
                save();
                return out;
            case 78:
                return out.put("secvalue", saltValue);
            default:
                break;
        }
        String[] command = COMMANDS.get(cmd);
        if (command == null) {
            return null;
        }
        List<JSONObject> table = table(command[0]);
        if ("a".equals(command[2])) {
            for (JSONObject row : rowsOf(param)) {
                JSONObject stored = asStored(row, table);
                upsert(table, stored);
                changes++;
                if ("logininfo".equals(command[0])) { // as the library's table gives them back: the latest first
                    table.remove(stored);
                    table.add(0, stored);
                }
            }
            save();
            return out;
        }
        List<JSONObject> hits = new ArrayList<>();
        for (Iterator<JSONObject> it = table.iterator(); it.hasNext(); ) {
            JSONObject row = it.next();
            if (matches(command, row, param)) {
                hits.add(row);
                if ("d".equals(command[2])) {
                    it.remove();
                }
            }
        }
        if ("q".equals(command[2])) {
            out.put(command[1], new JSONArray(hits.toString()));
            for (int i = 0; "@contact".equals(command[0]) && i < hits.size(); i++) {
                JSONObject row = out.getJSONArray(command[1]).getJSONObject(i);
                for (String column : CONTACT_TEXT_COLUMNS) {
                    row.put(column, row.optString(column)); // a column the row has no value in reads as empty
                }
            }
        } else {
            changes = hits.size();
            save();
        }
        return out.put("_retlen", hits.size());
    }

    private File file() {
        File path = new File(dbPath);
        File folder = path.isFile() || path.getName().endsWith(".db") ? path.getParentFile() : path;
        return dbPath.isEmpty() || folder == null ? null : new File(folder, "standin_sdk_db.json");
    }

    private void load() throws JSONException {
        File file = file();
        if (file == null || !file.isFile()) {
            return;
        }
        JSONObject stored;
        try {
            stored = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return;
        }
        saltValue = stored.optString("salt");
        JSONObject saved = stored.optJSONObject("tables");
        tables.clear();
        for (Iterator<String> it = saved == null ? new ArrayList<String>().iterator() : saved.keys(); it.hasNext(); ) {
            String name = it.next();
            JSONArray rows = saved.getJSONArray(name);
            List<JSONObject> table = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                table.add(rows.getJSONObject(i));
            }
            tables.put(name, table);
        }
    }

    private void save() throws JSONException {
        File file = file();
        if (file == null) {
            return;
        }
        JSONObject saved = new JSONObject();
        for (Map.Entry<String, List<JSONObject>> table : tables.entrySet()) {
            saved.put(table.getKey(), new JSONArray(table.getValue()));
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new JSONObject().put("salt", saltValue).put("tables", saved).toString()
                .getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the tables then live for this run only
        }
    }

    private List<JSONObject> table(String name) {
        String key = name.startsWith("@") ? user + name : name;
        List<JSONObject> table = tables.get(key);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(key, table);
        }
        return table;
    }

    /** The rows of an add: each object in the param, and each object of each array in it. */
    private static List<JSONObject> rowsOf(JSONObject param) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (Iterator<String> it = param.keys(); it.hasNext(); ) {
            Object value = param.get(it.next());
            if (value instanceof JSONObject) {
                rows.add((JSONObject) value);
            } else if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    if (array.opt(i) instanceof JSONObject) {
                        rows.add(array.getJSONObject(i));
                    }
                }
            }
        }
        if (rows.isEmpty() && param.length() > 0) {
            rows.add(param);
        }
        return rows;
    }

    /** A row as SQLite keeps it: a boolean as 1 or 0, and an id (its row id) when it brings none. */
    private static JSONObject asStored(JSONObject row, List<JSONObject> table) throws JSONException {
        for (String key : keysOf(row)) {
            if (row.get(key) instanceof Boolean) {
                row.put(key, row.getBoolean(key) ? 1 : 0);
            }
        }
        if (!row.has("id")) {
            int last = 0;
            for (JSONObject stored : table) {
                last = Math.max(last, stored.optInt("id"));
            }
            row.put("id", last + 1);
        }
        return row;
    }

    private static List<String> keysOf(JSONObject row) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = row.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }

    private static void upsert(List<JSONObject> table, JSONObject row) {
        String key = keyOf(row);
        for (int i = 0; key != null && i < table.size(); i++) {
            if (row.optString(key).equals(table.get(i).optString(key, null))) {
                table.set(i, row);
                return;
            }
        }
        table.add(row);
    }

    /**
     * _matchinfo {keytype, match_value}: a row matches when the column that the key type names holds the value
     * (in the contacts by CONTACT_KEYS, elsewhere the row's key); with no value, every row matches, but a delete of
     * the contacts by account with no value takes those with no account, the external contacts
     * (ExternalContactsCache.reloadAllDbExternal's deleteCorpDbExternalContact). _multimatchinfo {datalist}: a row
     * matches when one of its values is in the list.
     */
    private static boolean matches(String[] command, JSONObject row, JSONObject param) {
        boolean contacts = "@contact".equals(command[0]);
        JSONObject match = param.optJSONObject("_matchinfo");
        String value = match == null ? "" : match.optString("match_value");
        if (!value.isEmpty()) {
            int type = match.optInt("keytype");
            if (contacts && type == KEYWORD) {
                return containsKeyword(row, URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            String column = contacts ? CONTACT_KEYS.get(type) : keyOf(row);
            List<String> wanted = Arrays.asList(contacts && type == 3 ? value.split(",") : new String[] {value});
            return column != null && wanted.contains(row.optString(column));
        }
        if (match != null) {
            return !(contacts && match.optInt("keytype") == ACCOUNT && "d".equals(command[2]))
                || row.optString("account").isEmpty();
        }
        List<String> wanted = new ArrayList<>();
        JSONObject multi = param.optJSONObject("_multimatchinfo");
        JSONArray list = multi == null ? null : multi.optJSONArray("datalist");
        for (int i = 0; list != null && i < list.length(); i++) {
            Object item = list.opt(i);
            wanted.add(item instanceof JSONObject ? firstText((JSONObject) item, null) : String.valueOf(item));
        }
        if (wanted.isEmpty()) {
            return true;
        }
        for (Iterator<String> it = row.keys(); it.hasNext(); ) {
            if (wanted.contains(row.optString(it.next()))) {
                return true;
            }
        }
        return false;
    }

    /** The key column of a row (outside the contacts, the one it is found by): the first of KEYS that it holds a value in, an id not 0. */
    private static String keyOf(JSONObject row) {
        for (String key : KEYS) {
            String value = row.optString(key);
            if (!value.isEmpty() && !(key.equals("id") && value.equals("0"))) {
                return key;
            }
        }
        return null;
    }

    /** A contact row of a keyword search: its name, numbers or account hold the keyword (in any case). */
    private static boolean containsKeyword(JSONObject row, String keyword) {
        for (String key : new String[] {"name", "account", "mobilephone", "bindno", "email"}) {
            if (row.optString(key).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** The named value, found at any depth, or else the first text value. */
    private static String firstText(JSONObject object, String name) {
        if (name != null && object.has(name)) {
            return object.optString(name);
        }
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            Object value = object.opt(it.next());
            if (value instanceof JSONObject) {
                String found = firstText((JSONObject) value, name);
                if (!found.isEmpty()) {
                    return found;
                }
            } else if (name == null && value instanceof String) {
                return (String) value;
            }
        }
        return "";
    }
}
