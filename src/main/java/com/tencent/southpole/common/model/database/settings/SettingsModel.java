package com.tencent.southpole.common.model.database.settings;

import androidx.annotation.Nullable;

import com.tencent.southpole.common.model.database.base.BaseModel;

/**
 * Common read view shared by SettingsBean and SettingsCursor, so code can take either.
 */
public interface SettingsModel extends BaseModel {

    /**
     * Primary key.
     */
    long getId();

    /**
     * Can be {@code null}.
     */
    @Nullable
    String getSettingskey();

    /**
     * Can be {@code null}.
     */
    @Nullable
    String getSettingsvalue();
}
