// Stand-in for Halley's Downloader: a small HTTP downloader over OkHttp. Added tasks wait as
// PENDING until one of the parallel slots of Cate_DefaultMass is free, then download on a worker
// thread (see DownloaderTask). A completed task removed with its file kept becomes a HistoryTask;
// with setSaveHistoryTasks(true) the history is kept in a JSON file in the app's files folder and
// read back when the downloader is made. Each task downloads over one connection: the
// multi-thread settings are accepted and not applied.
package com.tencent.halley.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.halley.common.HalleyException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class Downloader {
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final ExecutorService workers = Executors.newCachedThreadPool();
    final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    volatile int progressInterval = 500;

    private final List<DownloaderTask> tasks = new ArrayList<>();
    private final List<HistoryTask> history = new ArrayList<>();
    private final File historyFile;
    private boolean saveHistory;
    private int maxRunning = 2;

    public Downloader(Context context, String name) {
        historyFile = new File(context.getFilesDir(), "halley_history_" + name + ".json");
        loadHistory();
    }

    public DownloaderTask createNewTask(String url, String saveDir, String saveName,
                                        DownloaderTaskListener listener) throws HalleyException {
        return createNewTask(url, saveDir, saveName, listener, -1, null);
    }

    /** knownSize is the expected length, shown as the total until the server reports one. */
    public DownloaderTask createNewTask(String url, String saveDir, String saveName,
                                        DownloaderTaskListener listener, long knownSize, String uniqueKey)
            throws HalleyException {
        if (url == null || HttpUrl.parse(url) == null) {
            throw new HalleyException("not an http(s) url: " + url);
        }
        if (saveDir == null || saveDir.isEmpty() || saveName == null || saveName.isEmpty()) {
            throw new HalleyException("save folder and name are required");
        }
        return new DownloaderTask(this, url, saveDir, saveName, listener, knownSize);
    }

    public void addNewTask(DownloaderTask task) throws HalleyException {
        synchronized (this) {
            for (DownloaderTask t : tasks) {
                if (t == task) {
                    return;
                }
                if (t.getSavePath().equals(task.getSavePath())) {
                    throw new HalleyException("a task already downloads " + task.getSavePath());
                }
            }
            tasks.add(task);
            task.status = DownloaderTaskStatus.PENDING;
        }
        task.fire(DownloaderTask.EV_PENDING);
        schedule();
    }

    void schedule() {
        synchronized (this) {
            int active = 0;
            for (DownloaderTask t : tasks) {
                if (t.workerActive) {
                    active++;
                }
            }
            for (DownloaderTask t : tasks) {
                if (active >= maxRunning) {
                    break;
                }
                if (t.status == DownloaderTaskStatus.PENDING && !t.workerActive) {
                    t.workerActive = true;
                    active++;
                    final DownloaderTask task = t;
                    final int run = t.runId;
                    workers.execute(() -> {
                        try {
                            task.run(run);
                        } finally {
                            synchronized (Downloader.this) {
                                task.workerActive = false;
                            }
                            schedule();
                        }
                    });
                }
            }
        }
    }

    /** Stops and removes the task. A completed task whose file is kept goes to the history. */
    public void deleteTask(DownloaderTask task, boolean deleteFile) {
        if (task == null) {
            return;
        }
        boolean toHistory;
        synchronized (this) {
            if (!tasks.remove(task)) {
                return;
            }
            task.stop();
            toHistory = task.status == DownloaderTaskStatus.COMPLETE && !deleteFile;
            if (toHistory) {
                history.add(new HistoryTask(task.id, task.getUrl(), task.getSavePath(), task.status));
            } else {
                task.status = DownloaderTaskStatus.DELETED;
            }
        }
        if (toHistory) {
            storeHistory();
        }
        if (deleteFile) {
            task.deleteFiles();
        }
    }

    public void deleteAllTask(boolean deleteFile) {
        for (DownloaderTask task : getAllTasks()) {
            deleteTask(task, deleteFile);
        }
    }

    public void deleteHistoryTask(HistoryTask task, boolean deleteFile) {
        synchronized (this) {
            if (!history.remove(task)) {
                return;
            }
        }
        storeHistory();
        if (deleteFile && task.savePath != null) {
            new File(task.savePath).delete();
        }
    }

    public synchronized List<DownloaderTask> getAllTasks() {
        return new ArrayList<>(tasks);
    }

    public List<DownloaderTask> getRunningTasks() {
        return tasksIn(DownloaderTaskStatus.STARTED, DownloaderTaskStatus.DOWNLOADING);
    }

    public List<DownloaderTask> getWaitingTasks() {
        return tasksIn(DownloaderTaskStatus.PENDING, null);
    }

    public List<DownloaderTask> getFailedTasks() {
        return tasksIn(DownloaderTaskStatus.FAILED, null);
    }

    public List<DownloaderTask> getCancelledTasks() {
        return tasksIn(DownloaderTaskStatus.PAUSED, null);
    }

    public synchronized List<HistoryTask> getHistoryTasks() {
        return new ArrayList<>(history);
    }

    private synchronized List<DownloaderTask> tasksIn(DownloaderTaskStatus a, DownloaderTaskStatus b) {
        List<DownloaderTask> list = new ArrayList<>();
        for (DownloaderTask t : tasks) {
            if (t.status == a || t.status == b) {
                list.add(t);
            }
        }
        return list;
    }

    /** Milliseconds between two progress (received) events of a task. */
    public void setProgressInterval(int intervalMs) {
        progressInterval = intervalMs;
    }

    public void setSaveHistoryTasks(boolean save) {
        synchronized (this) {
            saveHistory = save;
        }
        storeHistory();
    }

    public void setTaskNumForCategory(DownloaderTaskCategory category, int num) {
        synchronized (this) {
            // The category argument is ignored, so this one limit, raised to at least 1, caps the
            // running workers of every task in this downloader rather than those of one category.
            maxRunning = Math.max(1, num);
        }
        schedule();
    }

    public void setMultiTheadDownOpen(boolean open) {
    }

    public void setEnhanceThreadNums(int nums) {
    }

    public void setMultiThreadDownFileSize(long size) {
    }

    private void loadHistory() {
        if (!historyFile.isFile()) {
            return;
        }
        try (InputStream in = new FileInputStream(historyFile)) {
            byte[] data = new byte[(int) historyFile.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            JSONArray array = new JSONArray(new String(data, 0, off, StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                history.add(new HistoryTask(o.optString("id", null), o.optString("url", null),
                        o.optString("savePath", null), DownloaderTaskStatus.valueOf(o.getString("status"))));
            }
        } catch (IOException | JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void storeHistory() {
        String text;
        synchronized (this) {
            if (!saveHistory) {
                return;
            }
            JSONArray array = new JSONArray();
            try {
                for (HistoryTask h : history) {
                    JSONObject o = new JSONObject();
                    o.put("id", h.id);
                    o.put("url", h.url);
                    o.put("savePath", h.savePath);
                    o.put("status", h.status.name());
                    array.put(o);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            text = array.toString();
        }
        synchronized (historyFile) {
            try (OutputStream out = new FileOutputStream(historyFile)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
