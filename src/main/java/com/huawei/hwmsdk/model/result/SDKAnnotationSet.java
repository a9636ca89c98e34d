/*
 * Holds a list of integer annotation ids and a separate count. The count is not derived from the
 * list, so setting the ids alone leaves getNumOfAnnotationId() at 0; setters return this for
 * chaining.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class SDKAnnotationSet {
    private List<Integer> annotationIds;
    private int numOfAnnotationId;

    public List<Integer> getAnnotationIds() {
        return annotationIds;
    }

    public int getNumOfAnnotationId() {
        return numOfAnnotationId;
    }

    public SDKAnnotationSet setAnnotationIds(List<Integer> annotationIds) {
        this.annotationIds = annotationIds;
        return this;
    }

    public SDKAnnotationSet setNumOfAnnotationId(int numOfAnnotationId) {
        this.numOfAnnotationId = numOfAnnotationId;
        return this;
    }
}
