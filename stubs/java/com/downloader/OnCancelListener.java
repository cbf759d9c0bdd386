// Stand-in for PRDownloader (com.downloader): cancel callback.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
