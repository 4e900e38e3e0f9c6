package app.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.BackgroundTask;
import app.callbacks.DownloadCallback;
import com.jalnetor.edgealwaysdisplayproject.utils.RequestState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads one wallpaper off the main thread (BackgroundTask kind 10) into the downloads
 * directory under fileName; states go to callback.
 */
public final class WallpaperDownloader {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final DownloadCallback callback;
    public final Handler handler;
    /** The temp file being written, set by the download task. */
    public String filePath;

    public WallpaperDownloader(DownloadCallback callback) {
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void download(Context context, String url, String fileName) {
        callback.onStateChanged(RequestState.Started);
        EXECUTOR.execute(new BackgroundTask(url, this, fileName, context.getApplicationContext(), 10));
    }
}
