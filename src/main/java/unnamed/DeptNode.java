/*
 * Department tree node holding a code, a name, a display name, a parent link and parent code, a
 * child list, an extras map and self and leaf flags, with a JSON form that also serves as its
 * string form. Fields start as empty strings, empty collections, selfNode false and leaf true, so
 * a new node holds no nulls except parent. The leaf flag is set on its own and is not derived from
 * childDepts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeptNode {
    private static final String TAG = "ro1";

    public List getChildDepts() {
        return childDepts;
    }

    public Map getExtras() {
        return extras;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public JSONObject toJson() {
        try {
            // The child list goes in under the key childDeptsCode, and the parent appears only as
            // parentCode, never as the parent node.
            return new JSONObject()
                    .put("deptCode", getDeptCode())
                    .put("deptName", getDeptName())
                    .put("isSelfNode", isSelfNode())
                    .put("isLeafNode", isLeaf())
                    .put("childDeptsCode", getChildDepts())
                    .put("parentCode", getParentCode());
        } catch (JSONException e) {
            // On a JSON error the failure is logged and an empty object is returned, so toString
            // gives "{}" instead of throwing.
            ErrorLogHelper.logFatal(TAG, "[getJSON] failed: " + e.toString());
            return new JSONObject();
        }

    }

    public Boolean isLeaf() {
        return leaf;
    }

    private String deptCode = "";
    private String deptName = "";
    private List childDepts = new ArrayList();
    private String parentCode = "";
    /**
     * Direct reference to the parent node; toJson leaves it out and writes parentCode.
     */
    private DeptNode parent;
    private String displayName = "";
    private Boolean selfNode = false;
    private Map extras = new HashMap<>();
    private Boolean leaf = true;

    public String getParentCode() {
        return parentCode;
    }

    public DeptNode getParent() {
        return parent;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Boolean isSelfNode() {
        return selfNode;
    }


    /**
     * The list reference is stored as given, so the caller and this node share it and later
     * changes through either side show in both.
     */
    public void setChildDepts(List childDepts) {
        this.childDepts = childDepts;
    }

    public void setExtras(Map extras) {
        this.extras = extras;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setLeaf(Boolean leaf) {
        this.leaf = leaf;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setParent(DeptNode parent) {
        this.parent = parent;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSelfNode(Boolean selfNode) {
        this.selfNode = selfNode;
    }


    @Override
    public String toString() {
        return toJson().toString();
    }
}
