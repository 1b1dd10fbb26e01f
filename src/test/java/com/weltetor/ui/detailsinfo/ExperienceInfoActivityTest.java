/*
 * Tests ExperienceInfoActivity, opened with "ExperienceInfoId", for seeded articles "1", "2" and
 * "3". It checks the header, the article body the WebView loads from the backend, the linked
 * products and the latest-comment block. It also checks the intents the page starts:
 * ProductDetailActivity with proId, CommentActivity and WriteCommentActivity with tag "raiders"
 * and experienceId, and LoginActivity for a guest. Article 1 has 2 comments and 2 products;
 * article 3 has no comments and 1 product.
 */
package com.weltetor.ui.detailsinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.ui.comment.CommentActivity;
import com.weltetor.ui.comment.WriteCommentActivity;
import com.weltetor.ui.land.LoginActivity;
import com.weltetor.ui.product.ProductDetailActivity;

import org.junit.Test;

/** J38 read an experience article (and its ways to J36 and J37). */
public class ExperienceInfoActivityTest extends AppTest {

    private ExperienceInfoActivity open(String id) {
        return start(ExperienceInfoActivity.class, new Intent(context(), ExperienceInfoActivity.class).putExtra("ExperienceInfoId", id));
    }

    /** Taps a view; the debounced click handlers take the next tap only after the main looper ran. */
    private void tap(ExperienceInfoActivity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private String text(ExperienceInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void articleShowsTalentPageProductsAndLatestComment() throws Exception {
        ExperienceInfoActivity a = open("1");
        assertEquals("雪山下的十天", text(a, R.id.tv_title));
        assertEquals("山野老李", text(a, R.id.tv_name));
        assertEquals("2026-11-20", text(a, R.id.tv_date));
        // the article page served by the backend
        String url = shadowOf((WebView) a.findViewById(R.id.webview_experience)).getLastLoadedUrl();
        assertTrue(served(url).contains("从丽江出发，一路向雪山。"));
        // linked products, a tap opens the product
        ListView products = (ListView) a.findViewById(R.id.lv_experience);
        assertEquals(2, products.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.isshow).getVisibility());
        // Position 1 is the second linked product, which is product "3".
        products.performItemClick(null, 1, 1);
        Intent next = started(a);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("proId"));
        // the latest comment
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_is_gson).getVisibility());
        assertEquals("查看全部2条评论", text(a, R.id.tv_see_more));
        assertEquals("小林", text(a, R.id.tv_pinglun_name));
        assertEquals("路线能分享吗？", text(a, R.id.tv_content));
        // The latest comment has no photos, so its grid adapter is empty rather than hidden.
        assertEquals(0, ((GridView) a.findViewById(R.id.grid_view)).getAdapter().getCount());
        // J36: all its comments
        tap(a, R.id.tv_see_more);
        next = started(a);
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("raiders", next.getStringExtra("tag"));
        assertEquals("1", next.getStringExtra("experienceId"));
    }

    @Test
    public void articleWithoutCommentsHidesTheCommentBlock() {
        ExperienceInfoActivity a = open("3");
        assertEquals("草原的光", text(a, R.id.tv_title));
        assertEquals(View.GONE, a.findViewById(R.id.ll_is_gson).getVisibility());
        assertEquals(1, ((ListView) a.findViewById(R.id.lv_experience)).getAdapter().getCount());
    }

    @Test
    public void writingACommentAsksAGuestToLogInFirst() {
        ExperienceInfoActivity a = open("2");
        // A guest's tap starts the login screen. After loginAs, the same tap on the same page
        // opens the writer, so login is checked at tap time and the page need not be reopened.
        tap(a, R.id.btn_xiepinglun);
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());

        loginAs(USER);
        tap(a, R.id.btn_xiepinglun);
        Intent next = started(a);
        assertEquals(WriteCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("experienceId"));
        assertEquals("raiders", next.getStringExtra("tag"));
    }
}
