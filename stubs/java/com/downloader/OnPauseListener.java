// Stand-in for PRDownloader (com.downloader): pause callback.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
