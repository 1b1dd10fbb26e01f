/*
 * Drives the article comment screen from start to finish against the test backend. Each test opens
 * WriteCommentActivity with tag "raiders" and an article id, fills the text, can answer the image
 * picker with a generated PNG, and commits. It then checks the toast, the commit button state and
 * the number of "comment" rows stored for that article. The photo case goes on to CommentActivity
 * and ExperienceInfoActivity to see the new comment first in the list and as the article's latest.
 * The counts assume seeded data: article "1" holds two comments, "2" holds one and "3" holds none.
 */
package com.weltetor.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.ui.detailsinfo.ExperienceInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * J37 comment on an article: text and a photo, uploaded then posted; the comment then comes first.
 * Legacy graphics: the photo grid decodes the picked file with BitmapFactory.decodeFile.
 */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ExperienceCommentTest extends AppTest {

    /**
     * Passes the same two extras, tag "raiders" and experienceId, that ExperienceInfoActivity
     * hands on when it opens the comment screens.
     */
    private WriteCommentActivity open(String experienceId) {
        return start(WriteCommentActivity.class, new Intent(context(), WriteCommentActivity.class)
                .putExtra("tag", "raiders").putExtra("experienceId", experienceId));
    }

    /**
     * Every click here is followed by settle() before its effects, such as the toast, the button
     * state or stored rows, are asserted.
     */
    private void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /**
     * Writes a real encoded image to disk: a 60x40 bitmap filled with one opaque colour. PNG is
     * lossless, so the quality of 100 has no effect on the output.
     */
    private File photo() throws Exception {
        File f = File.createTempFile("pick", ".png");
        Bitmap bmp = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Reads straight from the backend database, so the count includes seeded rows as well as
     * anything posted during the test.
     */
    private List<JSONObject> comments(String experienceId) {
        return backend.db().findAll("comment", "experienceId", experienceId);
    }

    @Test
    public void commentWithAPhotoComesFirstOnTheArticle() throws Exception {
        loginAs(USER);
        WriteCommentActivity a = open("1");
        ((EditText) a.findViewById(R.id.et_content)).setText("跟着攻略走了一遍，很棒");
        // the add tile opens the picker; it answers with one image
        GridView grid = (GridView) a.findViewById(R.id.gv_comment_imgs);
        // Before any photo is picked the grid holds only the add tile, so position 0 is that tile.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The picker is started for a result; receiveResult answers it with RESULT_OK and a single
        // file URI as the data, the shape of a one-image gallery reply.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        settle();
        // 2 is the picked photo plus the add tile that stays after it.
        assertEquals(2, grid.getAdapter().getCount());

        tap(a, R.id.btn_commit);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // After a success the button is disabled, unlike the refused case below, where it stays
        // enabled.
        assertFalse(a.findViewById(R.id.btn_commit).isEnabled());
        // 3 is article 1's two seeded comments plus the one just posted.
        assertEquals(3, comments("1").size());

        // first among the article's comments, with its photo
        CommentActivity list = start(CommentActivity.class, new Intent(context(), CommentActivity.class)
                .putExtra("tag", "raiders").putExtra("experienceId", "1"));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.listview);
        // The RecyclerView gets an explicit 1080x4000 measure and layout so it binds its first
        // rows. Without this, findViewHolderForAdapterPosition(0) has no holder to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // Adapter position 0 must be the comment just posted, which shows that newest comes first.
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("跟着攻略走了一遍，很棒", ((TextView) row.findViewById(R.id.info_tv_content)).getText().toString());
        assertEquals("旅行者小王", ((TextView) row.findViewById(R.id.info_tv_name)).getText().toString());
        // The row's nested image list holds exactly the one uploaded photo.
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.gv_images)).getAdapter().getItemCount());

        // and the article's latest comment
        ExperienceInfoActivity info = start(ExperienceInfoActivity.class, new Intent(context(), ExperienceInfoActivity.class)
                .putExtra("ExperienceInfoId", "1"));
        // The "see all" label now counts 3 comments, up from the 2 that ExperienceInfoActivityTest
        // sees for article 1.
        assertEquals("查看全部3条评论", ((TextView) info.findViewById(R.id.tv_see_more)).getText().toString());
        assertEquals("跟着攻略走了一遍，很棒", ((TextView) info.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(1, ((GridView) info.findViewById(R.id.grid_view)).getAdapter().getCount());
    }

    @Test
    public void emptyCommentIsRefusedWithTheAppsMessage() {
        loginAs(USER);
        WriteCommentActivity a = open("2");
        tap(a, R.id.btn_commit);
        // Empty text is refused before anything is sent: the refusal toast shows, the button stays
        // enabled, and article 2 keeps its single seeded comment.
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.btn_commit).isEnabled());
        assertEquals(1, comments("2").size());
    }

    @Test
    public void textOnlyCommentIsPostedWithoutPhotos() {
        loginAs(USER);
        WriteCommentActivity a = open("3");
        ((EditText) a.findViewById(R.id.et_content)).setText("好美");
        // The counter shows the number of characters typed, here 2 for two characters, not the
        // number left.
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_content_num)).getText().toString());
        tap(a, R.id.btn_commit);
        assertEquals(1, comments("3").size());
        // The stored row carries an "imgs" array even with no photo picked; it is present but
        // empty, not missing.
        assertTrue(comments("3").get(0).getJSONArray("imgs").isEmpty());
    }
}
