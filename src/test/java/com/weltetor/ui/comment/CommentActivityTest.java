/*
 * Exercises the comment list screen against the test backend from AppTest, opened with a product
 * id or, with the tag extra, an article id. Tests call the refresh layout's callbacks directly on
 * the activity and wait for the adapter count to change. Rows are read by measuring and laying out
 * the RecyclerView at a fixed size so its view holders exist. They cover paging and load-more, row
 * reuse, empty and failed answers, the photo pager and the write button.
 */
package com.weltetor.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.ui.product.ImagePagerNewActivity;
import com.weltetor.widget.EmptyView;

import org.junit.Test;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/** J35 read a product's reviews, J36 read an article's comments. */
public class CommentActivityTest extends AppTest {

    /**
     * With raiders set, the intent also carries tag "raiders", which the article tests pass
     * together with experienceId.
     */
    private CommentActivity open(String key, String value, boolean raiders) {
        Intent intent = new Intent(context(), CommentActivity.class).putExtra(key, value);
        if (raiders) intent.putExtra("tag", "raiders");
        return start(CommentActivity.class, intent);
    }

    private RecyclerView list(CommentActivity a) {
        return (RecyclerView) a.findViewById(R.id.listview);
    }

    /**
     * A 1080×4000 layout leaves room for many rows, so the holder at position exists; a position
     * not laid out gives a null holder and a NullPointerException.
     */
    private String rowText(RecyclerView rv, int position, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void productReviewsPageByTenNewestFirstAndLoadMore() throws Exception {
        final CommentActivity a = open("proId", "1", false);
        final RecyclerView rv = list(a);
        // The first page holds ten rows, and the write button stays hidden for a product.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.btn_write_comment).getVisibility());
        // Row 0 shows the entry numbered 12; after load-more, row 11 shows the one numbered 1.
        assertEquals("游客12", rowText(rv, 0, R.id.info_tv_name));
        assertEquals("第12条评价：行程安排很好，达人很专业。", rowText(rv, 0, R.id.info_tv_content));

        // Calls the load-more callback as a pull up would; product 1 has twelve reviews in all, so
        // this page adds two.
        a.onBGARefreshLayoutBeginLoadingMore((BGARefreshLayout) a.findViewById(R.id.rl_refresh));
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("游客1", rowText(rv, 11, R.id.info_tv_name));
        // an empty page past the end keeps what is shown
        a.onBGARefreshLayoutBeginLoadingMore((BGARefreshLayout) a.findViewById(R.id.rl_refresh));
        // A 1.5 s wall-clock wait, then the looper and settle, give the load past the end time to
        // arrive before the count is checked.
        final long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
        shadowOf(Looper.getMainLooper()).idle();
        settle();
        assertEquals(12, rv.getAdapter().getItemCount());
        // The empty view stays hidden because the earlier rows remain.
        assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());

        a.onBGARefreshLayoutBeginRefreshing((BGARefreshLayout) a.findViewById(R.id.rl_refresh));
        // Refreshing replaces the twelve rows with the first page of ten again.
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
    }

    /** A comment without name or text, on a row scrolled in that showed another before, shows none (J35, J36). */
    @Test
    public void commentWithoutNameOrTextShowsNoneOnARecycledRow() {
        emptyTenthComment("proId", "productId", false, 0);
        emptyTenthComment("experienceId", "experienceId", true, 7);
    }

    /**
     * Inserts one comment with null name and text first, then the given number of ordinary
     * fillers, all for item "1" of the column; the test expects the empty comment at position 9,
     * the tenth row.
     */
    private void emptyTenthComment(String key, String column, boolean raiders, int fillers) {
        for (int i = -1; i < fillers; i++) {
            backend.db().insert("comment", new JSONObject().fluentPut(column, "1").fluentPut("commentDate", "2026-11-04")
                    .fluentPut("custNc", i < 0 ? null : "读者").fluentPut("comment", i < 0 ? null : "好"));
        }
        RecyclerView rv = list(open(key, "1", raiders));
        // A 600-pixel-high list shows only a few rows, so position 9 is reached only by scrolling,
        // in 200-pixel steps, at most 50 of them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        // scrolled as a finger does: the rows going out are used again for those coming in
        for (int i = 0; i < 50 && rv.findViewHolderForAdapterPosition(9) == null; i++) rv.scrollBy(0, 200);
        View row = rv.findViewHolderForAdapterPosition(9).itemView;
        // Both texts must be empty, with nothing left from the row the view showed before.
        assertEquals("", ((TextView) row.findViewById(R.id.info_tv_name)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.info_tv_content)).getText().toString());
    }

    /** A refresh that gets no answer leaves a list that can still be scrolled: its old rows went with notice. */
    @Test
    public void refreshWithoutAnswerKeepsTheListUsable() throws Exception {
        final CommentActivity a = open("proId", "1", false);
        RecyclerView rv = list(a);
        // Laid out before the refresh so rows are on screen when the data goes away.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 800);
        // Set after the first load, so only the refresh goes to this address.
        System.setProperty("weltetor.backend", "http://127.0.0.1:1"); // nothing listens there
        a.onBGARefreshLayoutBeginRefreshing((BGARefreshLayout) a.findViewById(R.id.rl_refresh));
        waitUntil(() -> a.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // Scrolling 2000 pixels makes the list lay out against the emptied adapter; the test
        // passes only if that does not throw and the count is 0.
        rv.scrollBy(0, 2000);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void aReviewPhotoOpensThePager() {
        CommentActivity a = open("proId", "1", false);
        RecyclerView rv = list(a);
        // Called only to measure and lay out the list so row 0's holder exists.
        rowText(rv, 0, R.id.info_tv_name);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl4).getVisibility());
        RecyclerView photos = (RecyclerView) row.findViewById(R.id.gv_images);
        assertEquals(1, photos.getAdapter().getItemCount());
        // The photo grid is laid out by hand so its first cell exists as a child to click.
        photos.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 900, 400);
        photos.getChildAt(0).performClick();
        // started(a) gives the activity the click asked to start, checked to be the image pager.
        Intent next = started(a);
        assertNotNull(next);
        assertEquals(ImagePagerNewActivity.class.getName(), next.getComponent().getClassName());
        // a review without photos hides the photo block
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl4).getVisibility());
    }

    @Test
    public void productWithoutReviewsShowsTheEmptyView() {
        // Product 3 has no reviews in the backend, so the empty view shows the no-data message.
        CommentActivity a = open("proId", "3", false);
        EmptyView empty = (EmptyView) a.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(a.getString(R.string.empty_view_no_data), ((TextView) empty.findViewById(R.id.ev_msg)).getText().toString());
    }

    @Test
    public void unreachableBackendShowsTheErrorView() {
        // Stopping the backend before opening makes the first load fail, which shows the
        // network-error message instead of no-data.
        backend.stop();
        CommentActivity a = open("proId", "1", false);
        EmptyView empty = (EmptyView) a.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(a.getString(R.string.empty_view_error_net), ((TextView) empty.findViewById(R.id.ev_msg)).getText().toString());
    }

    @Test
    public void articleCommentsListWithTheWriteButton() {
        CommentActivity a = open("experienceId", "1", true);
        RecyclerView rv = list(a);
        // Article 1 has two comments, expected in this order.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("小林", rowText(rv, 0, R.id.info_tv_name));
        assertEquals("山友", rowText(rv, 1, R.id.info_tv_name));
        Button write = (Button) a.findViewById(R.id.btn_write_comment);
        assertEquals(View.VISIBLE, write.getVisibility());
        write.performClick();
        Intent next = started(a);
        assertEquals(WriteCommentActivity.class.getName(), next.getComponent().getClassName());
        // The write screen receives the same tag and article id as this list.
        assertEquals("raiders", next.getStringExtra("tag"));
        assertEquals("1", next.getStringExtra("experienceId"));
    }
}
