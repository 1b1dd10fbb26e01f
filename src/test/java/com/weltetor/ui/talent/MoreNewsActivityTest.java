/*
 * Covers the notice list and the notice detail screen. The first test reads the first page of 10,
 * taps the second notice, and builds the detail activity from the exact intent the list started,
 * so the detail loads from the extras the list really passes. An unknown id must show the error
 * view. A load-more call must append the older notices as a second page.
 */
package com.weltetor.ui.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.domain.MoreNewsBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * J45 reading the talent notices: the paged list, then one notice's detail.
 */
public class MoreNewsActivityTest extends AppTest {

    @Test
    public void talentReadsNoticesAndOpensOne() throws Exception {
        loginAs(TALENT);
        MoreNewsActivity list = Robolectric.buildActivity(MoreNewsActivity.class).setup().get();
        settle();

        ListView lv = (ListView) list.findViewById(R.id.lv_more_news);
        // The first page holds 10 notices.
        assertEquals(10, lv.getAdapter().getCount());
        assertEquals("欢迎加入达人社区", ((MoreNewsBean.MessageListBean) lv.getAdapter().getItem(0)).getTitle());
        // Position 1 is the second notice, and its id is 210.
        lv.performItemClick(null, 1, 1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("210", intent.getStringExtra("StrId"));
        // The default here is true, so a missing fromWhere extra would fail the check.
        assertFalse(intent.getBooleanExtra("fromWhere", true));

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        settle();
        assertEquals("冬季线路推荐", ((TextView) detail.findViewById(R.id.tv_biaoti_l)).getText().toString());
        assertEquals("2026-12-11 09:10", ((TextView) detail.findViewById(R.id.tv_riqi)).getText().toString());
        assertEquals("平台将重点推荐冰雪主题线路，欢迎发布相关商品。", ((TextView) detail.findViewById(R.id.tv_neirongo)).getText().toString());
        // The empty view stays hidden once the notice has loaded.
        assertEquals(View.GONE, detail.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void unknownNoticeShowsTheErrorView() throws Exception {
        loginAs(TALENT);
        // Id 999 is not in the seeded notices.
        Intent intent = new Intent().putExtra("StrId", "999").putExtra("fromWhere", false);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        settle();

        assertEquals("消息不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llllll).getVisibility());
    }

    @Test
    public void secondPageHoldsTheOlderNotices() throws Exception {
        loginAs(TALENT);
        MoreNewsActivity list = Robolectric.buildActivity(MoreNewsActivity.class).setup().get();
        settle();
        // The handler is called directly with a null layout, so it must not depend on that
        // argument.
        list.onBGARefreshLayoutBeginLoadingMore(null);
        // The target of 12 rows is page one's 10 plus at least 2 from the next page.
        waitFor(list, 12);

        ListView lv = (ListView) list.findViewById(R.id.lv_more_news);
        // Index 11 is the second notice of page two.
        assertEquals("平台达人规范更新", ((MoreNewsBean.MessageListBean) lv.getAdapter().getItem(11)).getTitle());
    }

    /** Load-more waits a second off the main thread before it asks for the next page. */
    private void waitFor(MoreNewsActivity list, int rows) throws Exception {
        ListView lv = (ListView) list.findViewById(R.id.lv_more_news);
        // Polls up to 100 times at 50 ms each, about 5 seconds, then returns without failing. The
        // assertion that follows reports any shortfall.
        for (int i = 0; i < 100 && lv.getAdapter().getCount() < rows; i++) {
            Thread.sleep(50);
            settle();
        }
    }
}
