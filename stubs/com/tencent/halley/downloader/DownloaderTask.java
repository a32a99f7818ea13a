// Stand-in for Halley's DownloaderTask: one file download. The worker writes to "<name>.tmp" in
// the save folder and renames it to the name when the download is complete; a paused, failed or
// interrupted download continues from the bytes already in the .tmp file with an HTTP Range
// request (or starts over when the server answers without a range). If the URL cannot be reached
// and an https URL was set, the https URL is tried. Fail codes: -10 bad size (range refused, or
// fewer bytes than announced; the .tmp file is dropped), -11 HTTP error status, -12 file error,
// -15 network error, -16 timeout.
package com.tencent.halley.downloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloaderTask {
    static final int EV_PENDING = 0;
    static final int EV_STARTED = 1;
    static final int EV_DETECTED = 2;
    static final int EV_RECEIVED = 3;
    static final int EV_PAUSED = 4;
    static final int EV_FAILED = 5;
    static final int EV_COMPLETED = 6;

    private static final int FAIL_SIZE = -10;
    private static final int FAIL_HTTP = -11;
    private static final int FAIL_FILE = -12;
    private static final int FAIL_NETWORK = -15;
    private static final int FAIL_TIMEOUT = -16;

    private final Downloader downloader;
    private final String url;
    private final String saveDir;
    private final String saveName;
    private final DownloaderTaskListener listener;
    private volatile String httpsUrl;
    private volatile Object tag;
    volatile String id;

    // status, runId and workerActive change under the downloader's lock; a worker acts only while
    // runId is the one it was started with (pause and delete move it on).
    volatile DownloaderTaskStatus status = DownloaderTaskStatus.PENDING;
    int runId;
    boolean workerActive;
    private volatile Call call;

    private volatile long totalLength;
    private volatile long receivedLength;
    private volatile long realTimeSpeed;
    private volatile long sessionBytes;
    private volatile long startTime;
    private volatile long costTime;
    private volatile long runBegin;
    private volatile int failCode;
    private volatile String failInfo;
    private volatile String htmlUrl;

    DownloaderTask(Downloader downloader, String url, String saveDir, String saveName,
                   DownloaderTaskListener listener, long knownSize) {
        this.downloader = downloader;
        this.url = url;
        this.saveDir = saveDir;
        this.saveName = saveName;
        this.listener = listener;
        this.totalLength = Math.max(knownSize, 0);
        this.receivedLength = tempFile().length();
    }

    public String getUrl() {
        return url;
    }

    public void setHttpsUrl(String httpsUrl) {
        this.httpsUrl = httpsUrl;
    }

    /** The final URL when the server answered with an HTML page instead of the file, else null. */
    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getSavePath() {
        return new File(saveDir, saveName).getPath();
    }

    public String getRealSaveName() {
        return saveName;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DownloaderTaskStatus getStatus() {
        return status;
    }

    public boolean isRunning() {
        DownloaderTaskStatus s = status;
        return s == DownloaderTaskStatus.PENDING || s == DownloaderTaskStatus.STARTED
                || s == DownloaderTaskStatus.DOWNLOADING;
    }

    public boolean isWaiting() {
        return status == DownloaderTaskStatus.PENDING;
    }

    public boolean isFailed() {
        return status == DownloaderTaskStatus.FAILED;
    }

    public int getFailCode() {
        return failCode;
    }

    public String getFailInfo() {
        return failInfo;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getReceivedLength() {
        return receivedLength;
    }

    public int getPercentage() {
        long total = totalLength;
        return total > 0 ? (int) Math.min(100, receivedLength * 100 / total) : 0;
    }

    /** Bytes per second over the time spent downloading. */
    public int getAverageSpeed() {
        long begin = runBegin;
        long elapsed = costTime + (begin > 0 ? System.currentTimeMillis() - begin : 0);
        return elapsed > 0 ? (int) (sessionBytes * 1000 / elapsed) : 0;
    }

    /** Bytes per second over the last progress interval. */
    public long getRealTimeSpeed() {
        return realTimeSpeed;
    }

    public long getStartTime() {
        return startTime;
    }

    /** Milliseconds spent downloading. */
    public long getCostTime() {
        return costTime;
    }

    public void pause() {
        synchronized (downloader) {
            if (!isRunning()) {
                return;
            }
            status = DownloaderTaskStatus.PAUSED;
            stop();
        }
        downloader.workers.execute(() -> fire(EV_PAUSED));
    }

    public void resume() {
        synchronized (downloader) {
            if (status != DownloaderTaskStatus.PAUSED && status != DownloaderTaskStatus.FAILED) {
                return;
            }
            status = DownloaderTaskStatus.PENDING;
            failCode = 0;
            failInfo = null;
        }
        fire(EV_PENDING);
        downloader.schedule();
    }

    /** Called under the downloader's lock: ends the current worker's run. */
    void stop() {
        runId++;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    void deleteFiles() {
        tempFile().delete();
        new File(saveDir, saveName).delete();
    }

    private File tempFile() {
        return new File(saveDir, saveName + ".tmp");
    }

    private boolean moveTo(int run, DownloaderTaskStatus to) {
        synchronized (downloader) {
            if (runId != run) {
                return false;
            }
            status = to;
            return true;
        }
    }

    void run(int run) {
        synchronized (downloader) {
            if (runId != run || status != DownloaderTaskStatus.PENDING) {
                return;
            }
            status = DownloaderTaskStatus.STARTED;
        }
        long begin = System.currentTimeMillis();
        if (startTime == 0) {
            startTime = begin;
        }
        runBegin = begin;
        int code = 0;
        String info = null;
        try {
            fire(EV_STARTED);
            download(run);
        } catch (Failure e) {
            code = e.code;
            info = e.getMessage();
        } catch (SocketTimeoutException e) {
            code = FAIL_TIMEOUT;
            info = e.toString();
        } catch (FileNotFoundException e) {
            code = FAIL_FILE;
            info = e.toString();
        } catch (IOException e) {
            code = FAIL_NETWORK;
            info = e.toString();
        } finally {
            costTime += System.currentTimeMillis() - begin;
            runBegin = 0;
            call = null;
        }
        if (code != 0) {
            synchronized (downloader) {
                if (runId != run) {
                    return;
                }
                status = DownloaderTaskStatus.FAILED;
                failCode = code;
                failInfo = info;
            }
            if (code == FAIL_SIZE) {
                tempFile().delete();
                receivedLength = 0;
            }
            fire(EV_FAILED);
        }
    }

    private Response open(String u, long offset, int run) throws IOException {
        Request.Builder builder = new Request.Builder().url(u);
        if (offset > 0) {
            builder.header("Range", "bytes=" + offset + "-");
        }
        Call c = downloader.client.newCall(builder.build());
        synchronized (downloader) {
            if (runId != run) {
                throw new IOException("stopped");
            }
            call = c;
        }
        return c.execute();
    }

    private void download(int run) throws IOException, Failure {
        File tmp = tempFile();
        long offset = tmp.length();
        Response response;
        try {
            response = open(url, offset, run);
        } catch (IOException e) {
            if (httpsUrl == null || runId != run) {
                throw e;
            }
            response = open(httpsUrl, offset, run);
        }
        try {
            if (response.code() == 416) {
                throw new Failure(FAIL_SIZE, "range from " + offset + " refused");
            }
            if (!response.isSuccessful()) {
                throw new Failure(FAIL_HTTP, "HTTP " + response.code());
            }
            if (response.code() != 206) {
                offset = 0;
            }
            ResponseBody body = response.body();
            long length = body.contentLength();
            MediaType type = body.contentType();
            if (type != null && "html".equals(type.subtype())) {
                htmlUrl = response.request().url().toString();
            }
            if (length >= 0) {
                totalLength = offset + length;
            }
            receivedLength = offset;
            File dir = tmp.getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new Failure(FAIL_FILE, "cannot create " + dir);
            }
            if (!moveTo(run, DownloaderTaskStatus.DOWNLOADING)) {
                return;
            }
            fire(EV_DETECTED);
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(tmp, offset > 0)) {
                byte[] buffer = new byte[16 * 1024];
                long lastTime = System.currentTimeMillis();
                long lastBytes = receivedLength;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (runId != run) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    receivedLength += n;
                    sessionBytes += n;
                    long now = System.currentTimeMillis();
                    if (now - lastTime >= downloader.progressInterval) {
                        realTimeSpeed = (receivedLength - lastBytes) * 1000 / Math.max(1, now - lastTime);
                        lastTime = now;
                        lastBytes = receivedLength;
                        fire(EV_RECEIVED);
                    }
                }
            }
            if (runId != run) {
                return;
            }
            if (length >= 0 && receivedLength != totalLength) {
                throw new Failure(FAIL_SIZE, "got " + receivedLength + " of " + totalLength + " bytes");
            }
            File dest = new File(saveDir, saveName);
            dest.delete();
            if (!tmp.renameTo(dest)) {
                throw new Failure(FAIL_FILE, "cannot rename " + tmp + " to " + dest);
            }
            totalLength = receivedLength;
            if (moveTo(run, DownloaderTaskStatus.COMPLETE)) {
                fire(EV_COMPLETED);
            }
        } catch (IOException e) {
            if (runId != run) {
                return;
            }
            throw e;
        } finally {
            response.close();
        }
    }

    /**
     * Runs the Subloop callback for the event on this thread and posts the Mainloop one, which gets
     * the task as it is when it runs: a pending event reaches it only while the task is still pending.
     */
    void fire(final int event) {
        if (listener == null) {
            return;
        }
        try {
            switch (event) {
                case EV_STARTED: listener.onTaskStartedSubloop(this); break;
                case EV_DETECTED: listener.onTaskDetectedSubloop(this); break;
                case EV_RECEIVED: listener.onTaskReceivedSubloop(this); break;
                case EV_PAUSED: listener.onTaskPausedSubloop(this); break;
                case EV_FAILED: listener.onTaskFailedSubloop(this); break;
                case EV_COMPLETED: listener.onTaskCompletedSubloop(this); break;
                default: break;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        downloader.mainHandler.post(() -> {
            switch (event) {
                case EV_PENDING:
                    if (isWaiting()) {
                        listener.onTaskPendingMainloop(this);
                    }
                    break;
                case EV_STARTED: listener.onTaskStartedMainloop(this); break;
                case EV_DETECTED: listener.onTaskDetectedMainloop(this); break;
                case EV_RECEIVED: listener.onTaskReceivedMainloop(this); break;
                case EV_PAUSED: listener.onTaskPausedMainloop(this); break;
                case EV_FAILED: listener.onTaskFailedMainloop(this); break;
                case EV_COMPLETED: listener.onTaskCompletedMainloop(this); break;
                default: break;
            }
        });
    }

    private static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
