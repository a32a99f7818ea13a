/*
 * Marker interface with no members, used as the base of row models.
 */
package com.tencent.southpole.common.model.database.base;

public interface BaseModel {
}
