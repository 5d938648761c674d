// Stand-in for the azhon AppUpdate library's download manager: downloads the APK on a background thread, reporting on the main thread.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static DownloadManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DownloadManager(app);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * No notification is shown here, so the icon is not kept.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void download() {
        OnDownloadListener set = configuration.getOnDownloadListener();
        OnDownloadListener listener = set != null ? set : new OnDownloadListenerAdapter() {
        };
        // Nothing checks the name or URL first in this stub, so a null apkName makes the File
        // constructor throw NullPointerException on the caller's thread.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File apk = new File(dir, apkName);
        String url = apkUrl;
        main.post(listener::start);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int max = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int progress = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        progress += n;
                        int done = progress;
                        main.post(() -> listener.downloading(max, done));
                    }
                } finally {
                    connection.disconnect();
                }
                // In this stub the finished APK only goes to the listener, with no notification or
                // install screen after it.
                main.post(() -> listener.done(apk));
            } catch (Exception e) {
                main.post(() -> listener.error(e));
            }
        }).start();
    }
}
