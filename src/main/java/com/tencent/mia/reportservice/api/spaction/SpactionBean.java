/*
 * Holds one spaction row in memory: an id plus nullable path and params strings. Instances come
 * from the setters, the newInstance factory, copy from any SpactionModel, or the fluent Builder,
 * and equality and hashing use only the id.
 */
package com.tencent.mia.reportservice.api.spaction;

public class SpactionBean implements SpactionModel {
    private long mId;
    private String mPath;
    private String mParams;

    @Override
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }


    @Override
    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }


    @Override
    public String getParams() {
        return mParams;
    }

    public void setParams(String params) {
        this.mParams = params;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SpactionBean that = (SpactionBean) o;

        // Only the id is compared; path and params are ignored, which keeps equals consistent with
        // hashCode.
        if (mId != that.mId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves; for id 0x100000005
        // this gives 1 ^ 5 = 4.
        return (int) (mId ^ (mId >>> 32));
    }
    public static SpactionBean newInstance(
        long id,
        String path,
        String params
    ){
        SpactionBean res = new SpactionBean();
        res.mId = id;
        res.mPath = path;
        res.mParams = params;
        return res;
    }

    public static SpactionBean copy(SpactionModel from) {
        SpactionBean to = new SpactionBean();
        // Each getter of from is called once; when from is a SpactionCursor, getId throws
        // NullPointerException if the row's _id is null.
        to.mId = from.getId();
        to.mPath = from.getPath();
        to.mParams = from.getParams();
        return to;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private SpactionBean mRes = new SpactionBean();

        public Builder id(long id){
            mRes.mId = id;
            return this;
        }


        public Builder path(String path){
            mRes.mPath = path;
            return this;
        }


        public Builder params(String params){
            mRes.mParams = params;
            return this;
        }


        public SpactionBean build() {
            // Returns the builder's single instance, not a copy, so setter calls on this builder
            // after build still change the returned bean.
            return mRes;
        }
    }
}
