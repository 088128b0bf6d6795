/*
 * Copies the image behind a file Uri into the app's private files directory under a fixed name and
 * returns the copy's absolute path as a String. As a Callable it runs on whatever thread the
 * caller submits it to. Because the name is fixed, each run overwrites the previous copy.
 */
package com.weldenex.hdwallpaper.presentation.main;

import android.net.Uri;

import com.bumptech.glide.load.engine.p;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class CopyWallpaperTask implements Callable {
    public final Uri uri;
    public final PreviewParallaxActivity activity;

    public CopyWallpaperTask(Uri uri, PreviewParallaxActivity activity) {
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public Object call() throws IOException {
        p.g(activity, "this$0");

        File file = null;
        if(uri != null) {
            p.g(uri, "<this>");

            if (!p.a(uri.getScheme(), "file")) {
                throw new IllegalArgumentException("Uri lacks 'file' scheme: " + uri);
            }

            // Only the path part of the Uri is used, and the file is then opened directly from
            // disk.
            String path = uri.getPath();
            if (path == null) {
                throw new IllegalArgumentException("Uri path is null: " + uri);
            }
            file = new File(path);
        }

        File newFile = new File(activity.getFilesDir(), "custom_wallpaper");
        FileInputStream fis = new FileInputStream(file);

        try {
            FileOutputStream fos = new FileOutputStream(newFile);
            try {
                byte[] data = new byte[1024];

                int read;
                // Copies in 1 KB chunks. read returns -1 at the end of the stream, which ends the
                // loop.
                while((read = fis.read(data)) > 0) {
                    fos.write(data, 0, read);
                }
            } catch(Throwable t) {
                // A failed copy closes the output and leaves no partial file behind.
                fos.close();
                newFile.delete();
                throw t;
            }

            fos.close();
            fis.close();
            return String.valueOf(newFile.getAbsolutePath());
        } catch(Throwable t) {
            fis.close();
            // Errors from opening the output or copying reach the caller wrapped in
            // IllegalArgumentException, with the input closed first. A failure to open the input
            // happens outside this try and is thrown directly as an IOException.
            throw new IllegalArgumentException(t);
        }
    }
}
