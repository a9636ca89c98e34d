/*
 * Response holder for a diagnostic query: a list of name/result string pairs plus a count and a
 * final flag. The list starts empty and grows through addSingleResult. count and isFinal are set
 * separately and not derived from the list, so they can differ from its size. getResultList
 * returns the stored list itself, so changes made through it change this result.
 */
package com.huawei.idea.ideasharesdk.object;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊断接口返回参数
 *
 */
public class DiagResult {

    private int count;
    private boolean isFinal;
    /**
     * Initialised here so addSingleResult works without a prior setResultList.
     */
    private List<DiagSingleResult> resultList = new ArrayList<>();

    public void addSingleResult(DiagSingleResult result) {
        this.resultList.add(result);
    }

    public int getCount() {
        return count;
    }

    public boolean getIsFinal() {
        return isFinal;
    }

    public List<DiagSingleResult> getResultList() {
        return resultList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsFinal(boolean isFinal) {
        this.isFinal = isFinal;
    }

    /**
     * Replaces the list with the caller's own object, so later changes by either side are shared.
     */
    public void setResultList(List<DiagSingleResult> resultList) {
        this.resultList = resultList;
    }

    /**
     * One diagnostic entry: a name paired with its result text, both plain strings.
     */
    public static class DiagSingleResult {
        private String name;
        private String result;

        public DiagSingleResult(String name, String result) {
            this.name = name;
            this.result = result;
        }

        public String getName() {
            return name;
        }

        public String getResult() {
            return result;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
