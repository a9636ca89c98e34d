/*
 * Groups the annotation IDs belonging to one userId, with a count, numOfAnnotationId, kept next to
 * the list.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * 批注集合
 */
public class AnnotationSet {
    private List<Integer> annotationIds;
    private int numOfAnnotationId;
    private int userId;

    public List<Integer> getAnnotationIds() {
        return this.annotationIds;
    }

    public int getNumOfAnnotationId() {
        return this.numOfAnnotationId;
    }

    public int getUserId() {
        return this.userId;
    }

    /**
     * Stores the list reference as given; numOfAnnotationId is not derived from it, so for a list
     * of 3 IDs the count must be set to 3 separately.
     */
    public AnnotationSet setAnnotationIds(List<Integer> annotationIds) {
        this.annotationIds = annotationIds;
        return this;
    }

    public AnnotationSet setNumOfAnnotationId(int numOfAnnotationId) {
        this.numOfAnnotationId = numOfAnnotationId;
        return this;
    }

    public AnnotationSet setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
