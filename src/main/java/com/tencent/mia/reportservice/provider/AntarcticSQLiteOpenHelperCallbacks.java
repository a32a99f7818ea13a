/*
 * Inherits every callback from BaseSQLiteOpenHelperCallbacks without overriding any of them.
 */
package com.tencent.mia.reportservice.provider;

import com.tencent.southpole.common.model.database.base.BaseSQLiteOpenHelperCallbacks;

public class AntarcticSQLiteOpenHelperCallbacks extends BaseSQLiteOpenHelperCallbacks {
}
