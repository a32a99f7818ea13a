/*
 * Integer codes for the report kinds: exposure 1, click 2, download 3 and install 4, with 0 and 5
 * as the bounds around them.
 */
package jce.southpole;

import java.io.Serializable;

public final class AppReportType implements Serializable {
    public static final int _APP_REPORT_TYPE_CLICK = 2;
    public static final int _APP_REPORT_TYPE_DOWNLOAD = 3;
    public static final int _APP_REPORT_TYPE_EXPOSURE = 1;
    public static final int _APP_REPORT_TYPE_INSTALL = 4;
    public static final int _APP_REPORT_TYPE_MAX = 5;
    public static final int _APP_REPORT_TYPE_MIN = 0;
}
