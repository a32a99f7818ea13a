package com.tencent.mia.reportservice.api.sysuseraction;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.tencent.southpole.common.model.database.base.AbstractCursor;

import java.util.Objects;

/**
 * Cursor wrapper for the {@code sysuseraction} table.
 */
public class SysuseractionCursor extends AbstractCursor implements SysuseractionModel {
    public SysuseractionCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @Override
    public long getId() {
        // Reads _id as a nullable Long first, so a NULL id throws with a clear message instead of
        // reading as 0.
        Long res = getLongOrNull(SysuseractionColumns._ID);
        Objects.requireNonNull(res, "The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code eventName} value.
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getEventname() {
        String res = getStringOrNull(SysuseractionColumns.EVENTNAME);
        return res;
    }

    /**
     * Get the {@code eid} value.
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getEid() {
        String res = getStringOrNull(SysuseractionColumns.EID);
        return res;
    }

    /**
     * Get the {@code params} value.
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getParams() {
        String res = getStringOrNull(SysuseractionColumns.PARAMS);
        return res;
    }

    /**
     * Get the {@code version} value.
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getVersion() {
        String res = getStringOrNull(SysuseractionColumns.VERSION);
        return res;
    }

    /**
     * Get the {@code reportStrategy} value.
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public Integer getReportstrategy() {
        // Returns null for a NULL column rather than 0, matching the boxed field in the bean.
        Integer res = getIntegerOrNull(SysuseractionColumns.REPORTSTRATEGY);
        return res;
    }

    /**
     * Get the {@code imei} value.
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getImei() {
        String res = getStringOrNull(SysuseractionColumns.IMEI);
        return res;
    }

    /**
     * Get the {@code sn} value.
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getSn() {
        String res = getStringOrNull(SysuseractionColumns.SN);
        return res;
    }
}
