/*
 * Holds one settings row in memory as id, key and value. It can be filled through newInstance,
 * copied from any SettingsModel, or assembled with the chained Builder. Identity rests on the id
 * alone: equals and hashCode ignore key and value, so two beans with the same id but different
 * text compare equal and collide in a HashSet.
 */
package com.tencent.southpole.common.model.database.settings;

public class SettingsBean implements SettingsModel {
    private long mId;
    private String mSettingskey;
    private String mSettingsvalue;

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public String getSettingskey() {
        return mSettingskey;
    }

    public void setSettingskey(String settingskey) {
        this.mSettingskey = settingskey;
    }

    public String getSettingsvalue() {
        return mSettingsvalue;
    }

    public void setSettingsvalue(String settingsvalue) {
        this.mSettingsvalue = settingsvalue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SettingsBean settings = (SettingsBean) obj;
        if (mId != settings.mId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves; e.g. id 0x100000002
        // gives 0x100000003, which truncates to 3.
        return (int) (mId ^ (mId >>> 32));
    }

    public static SettingsBean newInstance(long _id, String settingskey, String settingsvalue) {
        SettingsBean bean = new SettingsBean();
        bean.mId = _id;
        bean.mSettingskey = settingskey;
        bean.mSettingsvalue = settingsvalue;
        return bean;
    }

    /**
     * Reads through the interface getters, so the source may be another bean or a SettingsCursor
     * at its current row; a null model throws NullPointerException.
     */
    public static SettingsBean copy(SettingsModel model) {
        SettingsBean bean = new SettingsBean();
        bean.mId = model.getId();
        bean.mSettingskey = model.getSettingskey();
        bean.mSettingsvalue = model.getSettingsvalue();
        return bean;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private SettingsBean mRes;

        public Builder() {
            mRes = new SettingsBean();
        }

        public Builder id(long id) {
            mRes.mId = id;
            return this;
        }

        public Builder settingskey(String settingskey) {
            mRes.mSettingskey = settingskey;
            return this;
        }

        public Builder settingsvalue(String settingsvalue) {
            mRes.mSettingsvalue = settingsvalue;
            return this;
        }

        /**
         * Returns the same instance the builder holds, not a copy, so later builder calls still
         * change the bean already returned.
         */
        public SettingsBean build() {
            return mRes;
        }
    }
}
