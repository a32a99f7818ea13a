/*
 * Lines are filtered by sLevel and printed to logcat. When a log file is set, each line is also
 * formatted on the calling thread and appended by the single log-writer thread, so lines keep
 * their order. The writer and trimLog both lock on Log.class, so a roll never cuts into an append.
 * sTrimRequested lets the size check call onTrim only once until trimLog clears it, so a flood of
 * lines past the limit gives one request.
 */
package com.tencent.southpole.common.utils.log;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's logger. Every line at or above the logger level goes to android.util.Log and, once
 * initLogger has run, is also appended to a log file by one background thread. When that file
 * passes its size limit the onTrim callback given to initLogger is called, and trimLog rolls it.
 */
public class Log {
    private static final String DEFAULT_TAG = "AppStore";
    /**
     * 2 MiB: the size at which a trim is requested, and the size trimLog requires before it rolls.
     */
    private static final long MAX_FILE_SIZE = 2L * 1024 * 1024;
    /**
     * Number of rolled files kept; older ones are deleted.
     */
    private static final int MAX_ROLLED_FILES = 3;

    private static volatile int sLevel = android.util.Log.VERBOSE;
    private static volatile File sLogFile;
    private static volatile File sRollDir;
    private static volatile Runnable sOnTrim;
    private static final AtomicBoolean sTrimRequested = new AtomicBoolean(false);
    /**
     * One daemon thread: appends run in submission order, and the thread does not keep the process
     * alive.
     */
    private static final ExecutorService sWriter = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "log-writer");
        t.setDaemon(true);
        return t;
    });

    /**
     * Lines below this android.util.Log priority (VERBOSE 2 ... ERROR 6) are dropped.
     */
    public static void setLoggerLevel(int level) {
        sLevel = level;
    }

    /**
     * Starts the file log at files/log/name.log. Rolled files go to backupPath when it is given,
     * otherwise beside the log; extra, when not empty, is written as the first line of the session.
     */
    public static void initLogger(Context context, String name, String backupPath, String extra, Runnable onTrim) {
        // files/log is always created, even when rolled files go elsewhere.
        File dir = new File(context.getFilesDir(), "log");
        dir.mkdirs();
        sLogFile = new File(dir, name + ".log");
        sRollDir = backupPath != null ? new File(backupPath, "log") : dir;
        sOnTrim = onTrim;
        if (extra != null && !extra.isEmpty()) {
            write("I", name, extra);
        }
    }

    /**
     * Rolls the current file once it is over the limit and keeps only the newest rolled files.
     */
    public static void trimLog() {
        File logFile = sLogFile;
        File rollDir = sRollDir;
        // Cleared first so that a new request can be made even when this call returns early.
        sTrimRequested.set(false);
        // Nothing happens before initLogger has run or while the file is under 2 MiB.
        if (logFile == null || rollDir == null || logFile.length() < MAX_FILE_SIZE) {
            return;
        }
        synchronized (Log.class) {
            rollDir.mkdirs();
            // For example, app.log becomes app.<millis>.log. The live file's own name stays out of
            // the cleanup list below.
            String base = logFile.getName().replace(".log", "");
            File rolled = new File(rollDir, base + "." + System.currentTimeMillis() + ".log");
            // If the rename fails, the log is deleted instead, so the next line starts a fresh
            // file.
            if (!logFile.renameTo(rolled)) {
                logFile.delete();
            }
            // Only files named base.* other than base.log count. When the roll folder is the log
            // folder, this keeps the live file out.
            File[] old = rollDir.listFiles((d, n) -> n.startsWith(base + ".") && !n.equals(base + ".log"));
            if (old != null && old.length > MAX_ROLLED_FILES) {
                // Sorted oldest first by modification time. With 5 rolled files, the first 2 are
                // deleted and 3 remain.
                Arrays.sort(old, Comparator.comparingLong(File::lastModified));
                for (int i = 0; i < old.length - MAX_ROLLED_FILES; i++) {
                    old[i].delete();
                }
            }
        }
    }

    public static void v(String tag, String msg) {
        log(android.util.Log.VERBOSE, tag, msg, null);
    }

    public static void d(String msg) {
        log(android.util.Log.DEBUG, DEFAULT_TAG, msg, null);
    }

    public static void d(String tag, String msg) {
        log(android.util.Log.DEBUG, tag, msg, null);
    }

    public static void d(String msg, Throwable tr) {
        log(android.util.Log.DEBUG, DEFAULT_TAG, msg, tr);
    }

    public static void d(String tag, String msg, Throwable tr) {
        log(android.util.Log.DEBUG, tag, msg, tr);
    }

    public static void i(String msg) {
        log(android.util.Log.INFO, DEFAULT_TAG, msg, null);
    }

    public static void i(String tag, String msg) {
        log(android.util.Log.INFO, tag, msg, null);
    }

    public static void w(String msg) {
        log(android.util.Log.WARN, DEFAULT_TAG, msg, null);
    }

    public static void w(String tag, String msg) {
        log(android.util.Log.WARN, tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable tr) {
        log(android.util.Log.WARN, tag, msg, tr);
    }

    public static void e(String msg) {
        log(android.util.Log.ERROR, DEFAULT_TAG, msg, null);
    }

    public static void e(String tag, String msg) {
        log(android.util.Log.ERROR, tag, msg, null);
    }

    public static void e(String msg, Throwable tr) {
        log(android.util.Log.ERROR, DEFAULT_TAG, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        log(android.util.Log.ERROR, tag, msg, tr);
    }

    private static void log(int priority, String tag, String msg, Throwable tr) {
        // Priorities follow android.util.Log: VERBOSE 2 up to ERROR 6, with ASSERT 7.
        if (priority < sLevel) {
            return;
        }
        String text = msg == null ? "null" : msg;
        if (tr != null) {
            text = text + '\n' + android.util.Log.getStackTraceString(tr);
        }
        android.util.Log.println(priority, tag, text);
        if (sLogFile != null) {
            // Indexed by priority: 2 gives "V", 3 "D", 4 "I", 5 "W", 6 "E", 7 "A". The two dashes
            // fill indices 0 and 1.
            write("--VDIWEA".substring(priority, priority + 1), tag, text);
        }
    }

    private static void write(String level, String tag, String text) {
        // Built on the caller's thread, so the time and thread id belong to the call, not to the
        // writer. A new SimpleDateFormat is made each time because that class is not thread safe.
        final String line = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + ' ' + android.os.Process.myPid() + ' ' + Thread.currentThread().getId()
                + ' ' + level + '/' + tag + ": " + text + '\n';
        sWriter.execute(() -> {
            // Read again on the writer thread, after the task was queued.
            File logFile = sLogFile;
            if (logFile == null) {
                return;
            }
            synchronized (Log.class) {
                // Opened in append mode for each line and closed right after, so a rename by
                // trimLog never leaves an open stream on the old file. Write errors drop the line
                // silently.
                try (Writer out = new FileWriter(logFile, true)) {
                    out.write(line);
                } catch (IOException ignored) {
                    return;
                }
            }
            Runnable onTrim = sOnTrim;
            // compareAndSet lets only the first line over the limit call onTrim. onTrim runs on
            // the writer thread, so a slow callback delays later lines.
            if (onTrim != null && logFile.length() >= MAX_FILE_SIZE && sTrimRequested.compareAndSet(false, true)) {
                onTrim.run();
            }
        });
    }
}
