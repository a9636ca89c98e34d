/*
 * Turns TUP config results into a conference list, where the list travels as JSON text in the
 * strvalue of a strkey/strvalue entry. newInstance(TupResult) picks the user or system array,
 * newInstance(JSONArray) finds the entry, and getConfListDaoModel parses it into ConfInfoDaoModel
 * items; toJSONArray writes them back as a flat array. Empty or failed input leaves the list null.
 */
package com.huawei.hwmconf.sdk.dao.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseModel;
import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.TupResult;

/**
 * 会议列表
 */

public class ConfListDaoModel extends BaseModel {
    private static final String TAG = ConfListDaoModel.class.getSimpleName();
    private List<ConfInfoDaoModel> confInfoDaoModels;

    /**
     * Acts only on strkey "confInfoList"; strvalue must be JSON array text or a JSONException
     * reaches the caller. An empty array leaves the list as it was, and the same instance is
     * returned.
     */
    private static ConfListDaoModel getConfListDaoModel(ConfListDaoModel confListDaoModel, String strkey, String strvalue) throws JSONException {
        if (strkey.equals("confInfoList")) {
            JSONArray jsonArray = new JSONArray(strvalue);
            if (jsonArray.length() > 0) {
                List<ConfInfoDaoModel> confInfoDaoModels = new ArrayList<>();
                for (int l = 0; l < jsonArray.length(); l++) {
                    JSONObject jsonConfInfo = jsonArray.getJSONObject(l);
                    ConfInfoDaoModel confInfoDaoModel = GsonUtils.fromJson(String.valueOf(jsonConfInfo), ConfInfoDaoModel.class);
                    confInfoDaoModels.add(confInfoDaoModel);
                }
                confListDaoModel.setConfInfoDaoModels(confInfoDaoModels);
            }
            if (confListDaoModel.getConfInfoDaoModels() != null) {
                ErrorLogHelper.logError(TAG, " confListDaoModel size: " + confListDaoModel.getConfInfoDaoModels().size());
            }
        }
        return confListDaoModel;
    }

    public static ConfListDaoModel newInstance(TupResult tupResult) {
        try {
            // A missing result or param, or a _retlen of 0, gives an empty model; a JSONException
            // anywhere in this method is logged and also gives an empty model.
            if (tupResult == null || tupResult.getParam() == null || tupResult.getParam().getInt("_retlen") == 0) {
                return new ConfListDaoModel();
            }
            // The user list wins whenever it is non-empty; the system list is read only otherwise,
            // and when both are empty the method falls through to an empty model.
            if (!tupResult.getParam().isNull("_userconfiglist") && tupResult.getParam().getJSONArray("_userconfiglist") != null && tupResult.getParam().getJSONArray("_userconfiglist").length() > 0) {
                return newInstance(tupResult.getParam().getJSONArray("_userconfiglist"));
            } else if (!tupResult.getParam().isNull("_sysconfiglist") && tupResult.getParam().getJSONArray("_sysconfiglist") != null && tupResult.getParam().getJSONArray("_sysconfiglist").length() > 0) {
                return newInstance(tupResult.getParam().getJSONArray("_sysconfiglist"));
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "ConfListDaoModel newInstance ");
        }
        return new ConfListDaoModel();
    }

    public List<ConfInfoDaoModel> getConfInfoDaoModels() {
        return confInfoDaoModels;
    }

    public void setConfInfoDaoModels(List<ConfInfoDaoModel> confInfoDaoModels) {
        this.confInfoDaoModels = confInfoDaoModels;
    }

    public JSONArray toJSONArray() {
        JSONArray array = new JSONArray();

        // A null list gives an empty array; a failing item is logged and skipped. JSONObject.put
        // drops the key for a null value, so a null name or id is left out of its object.
        if (this.confInfoDaoModels != null) {
            for (int i = 0; i < this.confInfoDaoModels.size(); i++) {
                try {
                    array.put(new JSONObject()
                        .put("confName", this.confInfoDaoModels.get(i).getConfName())
                        .put("confId", this.confInfoDaoModels.get(i).getConfId()));
                } catch (JSONException e) {
                    ErrorLogHelper.logWarning(TAG, " toJSONArray err ");
                }
            }
        }

        return array;
    }

    @Override
    public String toString() {
        return "ConfListDaoModel{" +
            "confInfoDaoModels=" + confInfoDaoModels +
            '}';
    }

    /**
     * Scans for the first entry with non-null strkey and strvalue, hands it on and stops there,
     * whatever its key. For example
     * [{"strkey":"other","strvalue":"x"},{"strkey":"confInfoList",...}] stops at the first entry
     * and returns a model with no list.
     */
    public static ConfListDaoModel newInstance(JSONArray jsonArray) throws JSONException {
        ConfListDaoModel confListDaoModel = new ConfListDaoModel();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject == null) {
                    continue;
                }
                boolean isContainStrKey = jsonObject.has("strkey") && !jsonObject.isNull("strkey");
                boolean isContainStrValue = jsonObject.has("strvalue") && !jsonObject.isNull("strvalue");
                if (isContainStrKey && isContainStrValue) {
                    //json数据的key和value
                    String strkey = jsonObject.getString("strkey");
                    String strvalue = jsonObject.getString("strvalue");
                    confListDaoModel = getConfListDaoModel(confListDaoModel, strkey, strvalue);

                    break;
                }
            }
        }
        return confListDaoModel;
    }
}
