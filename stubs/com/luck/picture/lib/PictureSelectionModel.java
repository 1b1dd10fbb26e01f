/*
 * Collects the picker options through chained calls, opens the system picker in forResult, and
 * later, in result, makes a cropped, scaled and compressed JPEG copy of each picked image in the
 * cache folder. The static last field links these two steps, so the options used are those of the
 * picker opened most recently, not those of the request whose answer is being read.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's request builder (not served): the options the app sets, then
 * {@link #forResult(int)} opens the system's image picker. The options of the last opened picker are
 * kept, as the library keeps its config, for {@link PictureSelector#obtainMultipleResult(Intent)}.
 */
public class PictureSelectionModel {

    /** Longest side of a compressed copy when no crop size is asked for. */
    private static final int MAX_SIDE = 1280;

    private static PictureSelectionModel last;

    private final Activity activity;
    private final Context appContext;
    private final int mimeType;
    private int maxSelectNum = 9;
    private boolean compress;
    private int compressMaxKB;
    private boolean enableCrop;
    private int aspectX;
    private int aspectY;
    private int cropW;
    private int cropH;
    private List<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Only one compress mode (the app's own, 2) exists here. */
    public PictureSelectionModel compressMode(int compressMode) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressMaxKB(int kb) {
        this.compressMaxKB = kb;
        return this;
    }

    /** The system picker offers no camera here either way. */
    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    /** There is no crop frame to drag: the crop is the centre of the image. */
    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyle) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        this.aspectX = x;
        this.aspectY = y;
        return this;
    }

    public PictureSelectionModel cropWH(int w, int h) {
        this.cropW = w;
        this.cropH = h;
        return this;
    }

    /** The crop is always rectangular. */
    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        this.selection = selected == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selected);
        return this;
    }

    /** Opens the system's image picker; its answer comes to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        last = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType == com.luck.picture.lib.config.PictureMimeType.TYPE_IMAGE ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The system picker takes no count limit, unlike the library's own gallery, which stops
        // the user at maxSelectNum. Here any extra images are dropped in result instead.
        if (maxSelectNum - selection.size() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    static List<LocalMedia> result(Intent data) {
        PictureSelectionModel model = last;
        List<LocalMedia> out = new ArrayList<>();
        if (model == null || data == null) {
            return out;
        }
        out.addAll(model.selection);
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (out.size() >= model.maxSelectNum) {
                break;
            }
            try {
                out.add(new LocalMedia(uri.toString(), model.copy(uri, out.size())));
            } catch (IOException e) {
                // an image that can't be read is left out, as the gallery would not offer it
            }
        }
        return out;
    }

    /** Writes a compressed (and, if asked, cropped) JPEG copy of the image into the cache dir. */
    private String copy(Uri uri, int index) throws IOException {
        byte[] bytes = read(uri);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        while (longest / (opts.inSampleSize == 0 ? 1 : opts.inSampleSize) > 2 * MAX_SIDE) {
            opts.inSampleSize = opts.inSampleSize == 0 ? 2 : opts.inSampleSize * 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        if (enableCrop) {
            bitmap = crop(bitmap);
        }
        bitmap = scale(bitmap);
        int quality = 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (compress && compressMaxKB > 0 && out.size() > compressMaxKB * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File dir = PictureFileUtils.cacheDir(appContext);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        }
        return file.getAbsolutePath();
    }

    private Bitmap crop(Bitmap src) {
        int ax = aspectX > 0 && aspectY > 0 ? aspectX : cropW;
        int ay = aspectX > 0 && aspectY > 0 ? aspectY : cropH;
        if (ax <= 0 || ay <= 0) {
            return src;
        }
        int w = src.getWidth();
        int h = w * ay / ax;
        if (h > src.getHeight()) {
            h = src.getHeight();
            w = h * ax / ay;
        }
        return Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, Math.max(1, w), Math.max(1, h));
    }

    private Bitmap scale(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        float f = 1f;
        if (enableCrop && cropW > 0 && cropH > 0) {
            f = Math.min(1f, Math.min(cropW / (float) w, cropH / (float) h));
        } else if (Math.max(w, h) > MAX_SIDE) {
            f = MAX_SIDE / (float) Math.max(w, h);
        }
        if (f >= 1f) {
            return src;
        }
        return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(w * f)), Math.max(1, Math.round(h * f)), true);
    }

    private byte[] read(Uri uri) throws IOException {
        InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : appContext.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("can't open " + uri);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
