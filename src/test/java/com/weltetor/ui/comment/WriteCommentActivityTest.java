/*
 * Tests WriteCommentActivity in order-review mode, opened with only an "orderId" extra, against
 * the test backend. pick() taps the grid's add tile and answers the picker with file URIs packed
 * in ClipData. productComments() fetches a product's review list through the app's own LoadNet
 * post, so the assertions read what the app itself would read. The tests cover a successful review
 * that marks the order reviewed, a refused and then an unreachable submit followed by a successful
 * resend, and the caps of 140 characters and 9 photos. The resend test edits the backend order row
 * and the "weltetor.backend" system property between taps, and restores the property before its
 * last submit.
 */
package com.weltetor.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.weltetor.MineScreens;
import com.weltetor.R;
import com.weltetor.adapter.WriteCommentImgAdapter;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Legacy graphics: the grid's BitmapFactory.decodeFile needs java.io opened to Robolectric in native mode. */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class WriteCommentActivityTest extends MineScreens {

    /**
     * Only orderId is given; there is no tag or experienceId as in the article comment flow.
     */
    private WriteCommentActivity openReview(String orderId) {
        return open(WriteCommentActivity.class, new Intent(context(), WriteCommentActivity.class).putExtra("orderId", orderId));
    }

    /** Taps the grid's add tile and answers the picker, as the gallery would, with these photos. */
    private void pick(WriteCommentActivity a, File... photos) {
        GridView grid = (GridView) a.findViewById(R.id.gv_comment_imgs);
        // The add tile is taken to be the last item: position 0 with no photos, and 5 after five
        // photos are kept.
        int add = grid.getAdapter().getCount() - 1;
        // Item click dispatch goes by position, so no row view is passed.
        grid.performItemClick(null, add, add);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // The picker intent names no component; it is an implicit request that any gallery could
        // answer.
        assertNull(picker.intent.getComponent());
        // The first photo is both the data URI and the first clip item, and each further photo is
        // added as another item. For example, pick(a, p1, p2) gives data p1 and a clip of [p1,
        // p2].
        Intent data = new Intent().setData(Uri.fromFile(photos[0]));
        ClipData clip = ClipData.newRawUri("images", Uri.fromFile(photos[0]));
        for (int i = 1; i < photos.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(photos[i])));
        data.setClipData(clip);
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, data);
        settle();
    }

    private JSONObject productComments(String productId) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("pageSize", "10");
        map.put("pageNo", "1");
        // A one-element array lets the anonymous callback hand the body back, since locals
        // captured by an inner class must be effectively final.
        final String[] body = new String[1];
        // Asks for the first page of up to 10 reviews of the product.
        LoadNet.getDataPost("https://api.travel-app.example/app/productCtrl/queryProductComments.do", context(), map, new LoadNetHttp() {
            @Override
            public void success(String s) {
                body[0] = s;
            }

            @Override
            public void failure(String error) {
                body[0] = error;
            }
        });
        settle();
        // Parsed only after settle(). On failure the error text stands in the body's place, and
        // that is what gets parsed.
        return JSON.parseObject(body[0]);
    }

    /** J30: a finished order takes a review with a photo; it shows among the product's reviews, the order is reviewed. */
    @Test
    public void reviewsAFinishedOrderWithAPhoto() throws Exception {
        loginAs(USER);
        WriteCommentActivity a = openReview("102");
        // An empty submit is refused before any text is typed.
        tap(a.findViewById(R.id.btn_commit));
        assertEquals("请输入评论", toast());

        type((EditText) a.findViewById(R.id.et_content), "雪山很美，领队很专业");
        // "雪山很美，领队很专业" is 10 characters, the full-width comma included.
        assertEquals("10", ((TextView) a.findViewById(R.id.tv_content_num)).getText().toString());
        pick(a, photo("snow.png", 2400, 1600, Color.WHITE));
        GridView grid = (GridView) a.findViewById(R.id.gv_comment_imgs);
        assertEquals(2, grid.getAdapter().getCount());

        tap(a.findViewById(R.id.btn_commit));
        assertEquals("评价成功", toast());
        assertFalse(a.findViewById(R.id.btn_commit).isEnabled());
        // A successful review flips the order's whetherCommentOrder flag to "Y".
        assertEquals("Y", backend.db().find("order", "id", "102").getString("whetherCommentOrder"));
        // Order 102's review appears as the first entry in product 3's list, so the newest review
        // comes first.
        JSONObject mine = productComments("3").getJSONArray("productComments").getJSONObject(0);
        assertEquals("雪山很美，领队很专业", mine.getString("comment"));
        assertEquals("旅行者小王", mine.getString("custNc"));
        String img = mine.getJSONArray("imgBeans").getJSONObject(0).getString("imgUrl");
        // The image URL points under the backend's /upload/ path, so the photo went through an
        // upload rather than keeping its local path. The message argument prints the URL if the
        // check fails.
        assertTrue(img, img.startsWith(backend.url() + "/upload/"));
    }

    /** A refused review and a failed upload are told; sent again, the review goes with its one photo. */
    @Test
    public void refusedOrFailedReviewCanBeSentAgain() throws Exception {
        loginAs(USER);
        JSONObject order = backend.db().find("order", "id", "102");
        // The row returned by find is changed in place with no save call. The next submit is
        // refused as already reviewed, and setting "N" later lets it through.
        order.put("whetherCommentOrder", "Y");
        WriteCommentActivity a = openReview("102");
        type((EditText) a.findViewById(R.id.et_content), "再写一次");
        pick(a, photo("lake.png", 300, 200, Color.BLUE));
        tap(a.findViewById(R.id.btn_commit));
        assertEquals("该订单已评价", toast());
        // The backend property is pointed at a port with no listener, so the second submit fails
        // to connect and shows the failure toast.
        System.setProperty("weltetor.backend", "http://127.0.0.1:1"); // nothing listens there
        tap(a.findViewById(R.id.btn_commit));
        assertEquals("评价失败", toast());

        System.setProperty("weltetor.backend", backend.url());
        order.put("whetherCommentOrder", "N");
        tap(a.findViewById(R.id.btn_commit));
        assertEquals("评价成功", toast());
        // After three submits of the same form, the stored review carries a single image, not one
        // per attempt.
        assertEquals(1, productComments("3").getJSONArray("productComments").getJSONObject(0).getJSONArray("imgBeans").size());
    }

    /** The text stops at 140 characters; the picker hands back the photos kept so far plus the new ones, up to 9. */
    @Test
    public void limitsTextTo140AndPhotosTo9() throws Exception {
        loginAs(USER);
        WriteCommentActivity a = openReview("102");
        StringBuilder text = new StringBuilder();
        // Builds 141 letters cycling a to z (i % 26), one more than the cap.
        for (int i = 0; i < 141; i++) text.append((char) ('a' + i % 26));
        EditText content = (EditText) a.findViewById(R.id.et_content);
        type(content, text.toString());
        // The 141st character is dropped, leaving 140.
        assertEquals(140, content.getText().length());

        File p = photo("p.png", 300, 200, Color.RED);
        // Five photos, then six more: 5 + 6 = 11, which the grid trims to 9.
        pick(a, p, p, p, p, p);
        pick(a, p, p, p, p, p, p);
        List<LocalMedia> kept = ((WriteCommentImgAdapter) ((GridView) a.findViewById(R.id.gv_comment_imgs)).getAdapter()).getmImg();
        assertEquals(9, kept.size());
    }
}
