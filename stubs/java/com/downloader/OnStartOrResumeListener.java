// Stand-in for PRDownloader (com.downloader): start or resume callback.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
