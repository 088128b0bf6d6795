package com.weldenex.hdwallpaper.presentation.main;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.p;
import com.weldenex.hdwallpaper.domain.Photo;

import java.util.Objects;

public final class WallpaperPreviewClickListener implements View.OnClickListener {
    public final PreviewParallaxActivity activity;
    public final Photo photo;

    public WallpaperPreviewClickListener(PreviewParallaxActivity activity, Photo photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        p.g(activity, "this$0");

        // Downloads the full image to a file and hands it to the activity's target
        activity.getProgressLoadingDialog().show();
        RequestManager requestManager = Glide.with(activity);
        Objects.requireNonNull(requestManager);
        // The full image is requested as a File, so the target receives a path on disk rather than
        // a bitmap.
        // The download target owns what happens next; this listener only starts the request.
        requestManager.downloadOnly().load(photo.path).into(new PreviewParallaxActivity.WallpaperDownloadTarget(activity));
    }
}
