package com.tencent.mia.reportservice.api.sysuseraction;

import androidx.annotation.Nullable;

import com.tencent.southpole.common.model.database.base.BaseModel;

/**
 * Shared read view of a sysuseraction row, implemented by both the bean and the cursor.
 */
public interface SysuseractionModel extends BaseModel {

    /**
     * Primary key.
     */
    long getId();

    /**
     * Get the {@code eventName} value.
     * Can be {@code null}.
     */
    @Nullable
    String getEventname();

    /**
     * Get the {@code eid} value.
     * Can be {@code null}.
     */
    @Nullable
    String getEid();

    /**
     * Get the {@code params} value.
     * Can be {@code null}.
     */
    @Nullable
    String getParams();

    /**
     * Get the {@code version} value.
     * Can be {@code null}.
     */
    @Nullable
    String getVersion();

    /**
     * Get the {@code reportStrategy} value.
     * Can be {@code null}.
     */
    @Nullable
    Integer getReportstrategy();

    /**
     * Get the {@code imei} value.
     * Can be {@code null}.
     */
    @Nullable
    String getImei();

    /**
     * Get the {@code sn} value.
     * Can be {@code null}.
     */
    @Nullable
    String getSn();
}
