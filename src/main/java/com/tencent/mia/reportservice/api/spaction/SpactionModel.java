package com.tencent.mia.reportservice.api.spaction;

import androidx.annotation.Nullable;

import com.tencent.southpole.common.model.database.base.BaseModel;

/**
 * Common view of a spaction row shared by the bean and the cursor, so copy() works from either.
 */
public interface SpactionModel extends BaseModel {

    /**
     * Primary key.
     */
    long getId();

    /**
     * Get the {@code path} value.
     * Can be {@code null}.
     */
    @Nullable
    String getPath();

    /**
     * Get the {@code params} value.
     * Can be {@code null}.
     */
    @Nullable
    String getParams();
}
