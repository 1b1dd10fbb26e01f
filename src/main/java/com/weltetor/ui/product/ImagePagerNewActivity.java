/*
 * Full-screen image viewer. Callers launch it through startActivity, which puts a Serializable
 * PictureConfig in the intent. onCreate reads the URL list, start position, placeholder and save
 * flag from that config. A ViewPager adapter builds one Glide-loaded ImageView per page, and
 * tapping any image closes the screen. A page listener keeps the "current/total" indicator in step
 * with swipes, and the save button copies the current image's Glide-cached file on a worker
 * thread, then toasts the outcome on the UI thread.
 */
package com.weltetor.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 看大图：全屏左右翻页浏览 PictureConfig 里的图片，从 position 那张开始；needDownload 时可保存当前图片
 */
public class ImagePagerNewActivity extends AppCompatActivity {
    private static final String EXTRA_CONFIG = "pictureConfig";

    private ViewPager vp_pic;
    private TextView tv_indicator;
    private TextView tv_download;
    private List<String> mPicList;

    /**
     * onCreate needs this extra to be present, because it reads the list straight from the config.
     */
    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerNewActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager_new);
        vp_pic = (ViewPager) findViewById(R.id.vp_pic);
        tv_indicator = (TextView) findViewById(R.id.tv_indicator);
        tv_download = (TextView) findViewById(R.id.tv_download);
        final PictureConfig config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        mPicList = config.getList();
        vp_pic.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPicList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh ImageView is made for each page the pager asks for, and destroyItem
                // takes it out of the container again; the returned view is the key
                // isViewFromObject compares.
                ImageView imageView = new ImageView(ImagePagerNewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                RequestOptions options = new RequestOptions();
                options.placeholder(config.getPlaceHolder());
                Glide.with(ImagePagerNewActivity.this).load(mPicList.get(position)).apply(options).into(imageView);
                // 点击图片关闭
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp_pic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the second of five images shows "2/5".
                tv_indicator.setText((position + 1) + "/" + mPicList.size());
            }
        });
        // Jumps without animation, and ViewPager clamps an out-of-range position to the list
        // bounds. Selecting item 0, which is already current, fires no onPageSelected, so the next
        // line sets the indicator itself.
        vp_pic.setCurrentItem(config.getPosition(), false);
        tv_indicator.setText((vp_pic.getCurrentItem() + 1) + "/" + mPicList.size());
        tv_download.setVisibility(config.isNeedDownload() ? View.VISIBLE : View.GONE);
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image saved is the one showing at the moment of the tap, read from the pager
                // then.
                download(mPicList.get(vp_pic.getCurrentItem()));
            }
        });
    }

    /**
     * 下载当前图片到应用的图片目录
     */
    private void download(final String url) {
        final Context app = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    // Blocks this worker thread until Glide has the image as a file in its cache,
                    // downloading it first if needed.
                    File src = Glide.with(app).asFile().load(url).submit().get();
                    // getExternalFilesDir can return null when shared storage is unavailable.
                    File dir = app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
                    // A millisecond timestamp makes each saved name distinct; the .jpg extension
                    // is used whatever format the source has.
                    File dst = new File(dir, "weltetor_" + System.currentTimeMillis() + ".jpg");
                    InputStream in = new FileInputStream(src);
                    OutputStream out = new FileOutputStream(dst);
                    byte[] buf = new byte[8192];
                    // read returns -1 at end of stream, which ends the loop, and each pass writes
                    // only the n bytes just read.
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    in.close();
                    out.close();
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                }
                final boolean saved = ok;
                // Toasts must be shown from the UI thread, so the result is posted back there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToastCenter(saved ? "图片已保存" : "保存失败");
                    }
                });
            }
        }).start();
    }
}
