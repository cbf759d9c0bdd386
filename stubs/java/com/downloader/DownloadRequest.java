// Stand-in for PRDownloader (com.downloader): one download into dirPath/fileName; pause keeps the partial file.
package com.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private final String url;
    private final File file;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private OkHttpClient client;
    private ThreadPoolExecutor worker;
    private int id;
    private volatile boolean paused;
    private volatile boolean finished;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        file = new File(dirPath, fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    // Nothing cancels a download in this stand-in.
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        PRDownloaderConfig config = PRDownloader.config;
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .build();
        id = PRDownloader.register(this);
        worker = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread thread = new Thread(r, "PRDownloader-" + id);
            thread.setDaemon(true);
            return thread;
        });
        worker.allowCoreThreadTimeOut(true);
        worker.execute(() -> transfer(false));
        return id;
    }

    void pause() {
        if (!finished) {
            paused = true;
        }
    }

    void resume() {
        if (paused && !finished) {
            paused = false;
            worker.execute(() -> transfer(true));
        }
    }

    private void transfer(boolean resuming) {
        if (finished || paused) {
            return;
        }
        if (onStartOrResumeListener != null) {
            PRDownloader.post(onStartOrResumeListener::onStartOrResume);
        }
        long offset = resuming && file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                fail(response.code() + " " + response.message());
                return;
            }
            if (response.code() != 206) {
                offset = 0;
            }
            ResponseBody body = response.body();
            long total = body.contentLength() < 0 ? -1 : offset + body.contentLength();
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            long done = offset;
            long percent = -1;
            // The library writes to a temporary file beside the target and renames it on
            // completion; this stub writes straight into dirPath/fileName, so a paused or failed
            // download leaves a partial file under the final name.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, offset > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0 && done * 100 / total != percent) {
                        percent = done * 100 / total;
                        progress(done, total);
                    }
                    if (paused) {
                        onPaused();
                        return;
                    }
                }
            }
            if (total <= 0 && done > 0) {
                progress(done, done);
            }
            finished = true;
            PRDownloader.REQUESTS.remove(id);
            PRDownloader.post(onDownloadListener::onDownloadComplete);
        } catch (IOException e) {
            if (paused) {
                onPaused();
            } else {
                fail(String.valueOf(e));
            }
        }
    }

    private void progress(long current, long total) {
        if (onProgressListener != null) {
            Progress progress = new Progress(current, total);
            PRDownloader.post(() -> onProgressListener.onProgress(progress));
        }
    }

    private void onPaused() {
        if (onPauseListener != null) {
            PRDownloader.post(onPauseListener::onPause);
        }
    }

    /**
     * The library's Error also marks whether the failure came from the server or the connection;
     * here only the message is set, as the status code and reason or the exception text.
     */
    private void fail(String message) {
        finished = true;
        PRDownloader.REQUESTS.remove(id);
        PRDownloader.post(() -> onDownloadListener.onError(new Error(message)));
    }
}
