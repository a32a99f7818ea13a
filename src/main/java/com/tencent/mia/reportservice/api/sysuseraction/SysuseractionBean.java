/*
 * Holds one sysuseraction row in memory: a long id, the strings eventname, eid, params, version,
 * imei and sn, and a nullable Integer reportstrategy. Instances come from setters, the
 * eight-argument newInstance factory, copy from any SysuseractionModel such as a
 * SysuseractionCursor, or the fluent Builder. Equality and hashing use only the id, so beans that
 * share an id but differ in every other field are equal.
 */
package com.tencent.mia.reportservice.api.sysuseraction;

public class SysuseractionBean implements SysuseractionModel {
    private long mId;
    private String mEventname;
    private String mEid;
    private String mParams;
    private String mVersion;
    /**
     * Boxed so a row can carry no report strategy; unboxing a null value here to int throws
     * NullPointerException.
     */
    private Integer mReportstrategy;
    private String mImei;
    private String mSn;

    @Override
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }


    @Override
    public String getEventname() {
        return mEventname;
    }

    public void setEventname(String eventname) {
        this.mEventname = eventname;
    }


    @Override
    public String getEid() {
        return mEid;
    }

    public void setEid(String eid) {
        this.mEid = eid;
    }


    @Override
    public String getParams() {
        return mParams;
    }

    public void setParams(String params) {
        this.mParams = params;
    }


    @Override
    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        this.mVersion = version;
    }


    @Override
    public Integer getReportstrategy() {
        return mReportstrategy;
    }

    public void setReportstrategy(Integer reportstrategy) {
        this.mReportstrategy = reportstrategy;
    }


    @Override
    public String getImei() {
        return mImei;
    }

    public void setImei(String imei) {
        this.mImei = imei;
    }


    @Override
    public String getSn() {
        return mSn;
    }

    public void setSn(String sn) {
        this.mSn = sn;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysuseractionBean that = (SysuseractionBean) o;

        // Only mId is compared; every other field is ignored, which keeps equals consistent with
        // hashCode.
        if (mId != that.mId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // XORs the id's high 32 bits into its low 32 bits and keeps the low int; an id of 7 gives
        // 7, and 0x200000003 gives 2 ^ 3 = 1.
        return (int) (mId ^ (mId >>> 32));
    }
    /**
     * Arguments are positional and six of them are Strings, so swapping eid and params compiles
     * without error; the Builder names each field instead.
     */
    public static SysuseractionBean newInstance(
        long id,
        String eventname,
        String eid,
        String params,
        String version,
        Integer reportstrategy,
        String imei,
        String sn
    ){
        SysuseractionBean res = new SysuseractionBean();
        res.mId = id;
        res.mEventname = eventname;
        res.mEid = eid;
        res.mParams = params;
        res.mVersion = version;
        res.mReportstrategy = reportstrategy;
        res.mImei = imei;
        res.mSn = sn;
        return res;
    }

    public static SysuseractionBean copy(SysuseractionModel from) {
        SysuseractionBean to = new SysuseractionBean();
        // Each getter of from is called once in field order; with a SysuseractionCursor source,
        // getId throws NullPointerException if the row's _id is null.
        to.mId = from.getId();
        to.mEventname = from.getEventname();
        to.mEid = from.getEid();
        to.mParams = from.getParams();
        to.mVersion = from.getVersion();
        to.mReportstrategy = from.getReportstrategy();
        to.mImei = from.getImei();
        to.mSn = from.getSn();
        return to;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * One bean is created with the builder and changed by each call; fields never set keep
         * their defaults, id 0 and null for the rest.
         */
        private SysuseractionBean mRes = new SysuseractionBean();

        public Builder id(long id){
            mRes.mId = id;
            return this;
        }


        public Builder eventname(String eventname){
            mRes.mEventname = eventname;
            return this;
        }


        public Builder eid(String eid){
            mRes.mEid = eid;
            return this;
        }


        public Builder params(String params){
            mRes.mParams = params;
            return this;
        }


        public Builder version(String version){
            mRes.mVersion = version;
            return this;
        }


        public Builder reportstrategy(Integer reportstrategy){
            mRes.mReportstrategy = reportstrategy;
            return this;
        }


        public Builder imei(String imei){
            mRes.mImei = imei;
            return this;
        }


        public Builder sn(String sn){
            mRes.mSn = sn;
            return this;
        }


        public SysuseractionBean build() {
            // Returns that same bean, not a copy, so later builder calls still change it.
            return mRes;
        }
    }
}
