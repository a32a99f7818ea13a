/*
 * Thin static wrappers that send a message to the Logger library under a caller-given tag at
 * error, info or verbose level.
 */
package app.logging;

import com.orhanobut.logger.Logger;

public class LogHelper {

    public static void logError(String tag, String msg) {
        Logger.t(tag).e(msg);
    }

    public static void logInfo(String tag, String msg) {
        Logger.t(tag).i(msg);
    }

    public static void logVerbose(String tag, String msg) {
        Logger.t(tag).v(msg);
    }

}
