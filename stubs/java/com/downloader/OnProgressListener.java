// Stand-in for PRDownloader (com.downloader): progress callback.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
