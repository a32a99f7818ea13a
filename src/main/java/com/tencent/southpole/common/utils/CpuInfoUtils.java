/*
 * Estimates CPU load as the position of the current clock frequency between the minimum and
 * maximum, read from the kernel's cpufreq files under /sys. Each getter reads one file, keeps the
 * last parsed line in a static field and returns that field. After an IOException, the earlier
 * value, or null, remains. getCpuUsageByPercent only combines the cached fields, so the getters
 * must run first. getCpuUsageByPercentV1 reads all three files itself and keeps the previous
 * percentage when any reading is missing.
 */
package com.tencent.southpole.common.utils;

import com.tencent.southpole.common.utils.log.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class CpuInfoUtils {
        private static final String TAG = "CpuInfoUtils";
        private static Integer mCpuCurrentFrequency;
        private static Integer mCpuMaxFrequency;
        private static Integer mCpuMinFrequency;
        private static String mCpuPercent;

        public static Integer getCurrentCPUFrequency() {
            // The current and maximum values are read for cpu4, while the minimum is read for
            // cpu0.
            File file = new File("/sys/devices/system/cpu/cpu4/cpufreq/scaling_cur_freq");
            // try-with-resources，自动关闭 reader
            try (BufferedReader bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                String line;
                while ((line = bufferReader.readLine()) != null) {
                    // Each line overwrites the field, so the last line wins. A non-numeric line
                    // throws NumberFormatException, which the IOException catch does not handle.
                    mCpuCurrentFrequency = Integer.valueOf(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return mCpuCurrentFrequency;
        }

        public static Integer getMaxCPUFrequency() {
            File file = new File("/sys/devices/system/cpu/cpu4/cpufreq/cpuinfo_max_freq");
            try (BufferedReader bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                String line;
                while ((line = bufferReader.readLine()) != null) {
                    mCpuMaxFrequency = Integer.valueOf(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return mCpuMaxFrequency;
        }

        public static Integer getMinCPUFrequency() {
            File file = new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
            try (BufferedReader bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                Log.d(TAG, "bufferReader: " + bufferReader);
                String line;
                while ((line = bufferReader.readLine()) != null) {
                    mCpuMinFrequency = Integer.valueOf(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return mCpuMinFrequency;
        }

        /** 使用已读取的频率计算，不重新读取 */
        public static String getCpuUsageByPercent() {
            // A current reading above the recorded maximum raises the maximum, which caps the
            // result at 100.
            if (mCpuCurrentFrequency > mCpuMaxFrequency) {
                mCpuMaxFrequency = mCpuCurrentFrequency;
            }

            // Multiplying by 100.0 makes the division floating-point. Example: min 300000, max
            // 2400000, current 1350000 gives 1050000 * 100.0 / 2100000 = 50.0, returned as "50".
            double result = (mCpuCurrentFrequency - mCpuMinFrequency) * 100.0
                    / (mCpuMaxFrequency - mCpuMinFrequency);

            mCpuPercent = "" + Math.round(result);
            return mCpuPercent;
        }

    public static String getCpuUsageByPercentV1() {
        // 获取当前、最大、最小频率
        getCurrentCPUFrequency();
        getMaxCPUFrequency();
        getMinCPUFrequency();
        // If any reading has never succeeded, the previous percentage is returned (null before the
        // first success) instead of unboxing a null Integer.
        if (mCpuCurrentFrequency == null || mCpuMaxFrequency == null || mCpuMinFrequency == null) {
            return mCpuPercent;
        }

        if (mCpuCurrentFrequency > mCpuMaxFrequency) {
            mCpuMaxFrequency = mCpuCurrentFrequency;
        }

        double result = (mCpuCurrentFrequency - mCpuMinFrequency) * 100.0
                / (mCpuMaxFrequency - mCpuMinFrequency);

        Log.d("CpuInfoUtil", "cpu percent = " + result);
        mCpuPercent = "" + Math.round(result);
        return mCpuPercent;
    }

    /** 静默关闭 reader */
    private static void close(BufferedReader bufferedReader) {
        try {
            bufferedReader.close();
        } catch (Exception ignored) {
        }
    }
}
