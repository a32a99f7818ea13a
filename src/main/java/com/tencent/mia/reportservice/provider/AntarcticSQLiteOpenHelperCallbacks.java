package com.tencent.mia.reportservice.provider;

import com.tencent.mia.reportservice.api.base.BaseSQLiteOpenHelperCallbacks;

public class AntarcticSQLiteOpenHelperCallbacks extends BaseSQLiteOpenHelperCallbacks {
}
