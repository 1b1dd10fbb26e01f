package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Stand-in for PictureSelector (com.luck.picture.lib, its 2.0 API), which is not served. Only the
 * members the app calls. {@link #openGallery(int)} builds a request that opens the system's image
 * picker (an Intent without a component); {@link #obtainMultipleResult(Intent)} turns the picked
 * images into {@link LocalMedia} with a compressed copy in the cache dir; preview opens the system
 * viewer.
 */
public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * The images the picker returned (data Uri or ClipData), added after the images handed in with
     * selectionMedia, at most maxSelectNum in all, each compressed (and cropped) as requested.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return PictureSelectionModel.result(data);
    }

    /** Shows the image at position in the system's image viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        Uri uri = media.getPath().contains("://") ? Uri.parse(media.getPath()) : Uri.fromFile(new java.io.File(media.getPath()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
