/*
 * Hosts each theme list fragment alone in a plain FragmentActivity, with a "themeid" argument, and
 * checks its list against the seeded rows and the intents its items start. show puts the argument
 * bundle on the fragment before attaching it, commits synchronously, settles the loads and keeps
 * the host, because started activities are read from that host's shadow. Each test shows one
 * fragment, reads its list field directly and clicks through performItemClick.
 */
package com.weltetor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.ui.detailsinfo.DaPeopleActivity;
import com.weltetor.ui.detailsinfo.ExperienceInfoActivity;
import com.weltetor.ui.product.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A theme's strategies, products and talents (AStrategyFragment_M, AProductFragment_M, AMasterFragment_M). */
public class ThemeListFragmentsTest extends AppTest {

    /**
     * Replaced by every call to show, so only the most recently shown fragment's intents are
     * readable.
     */
    private FragmentActivity host;

    private <T extends Fragment> T show(T fragment, String themeId) {
        Bundle bundle = new Bundle();
        bundle.putString("themeid", themeId);
        // Arguments must be set before the add transaction; the fragment reads themeid from them
        // when it loads.
        fragment.setArguments(bundle);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the add at once, so the fragment's views exist when show settles and
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    @Test
    public void themeStrategiesOpenTheirArticleAndRefresh() throws Exception {
        AStrategyFragment_M f = show(new AStrategyFragment_M(), "3");
        ListView list = f.lvStrategy;
        // theme 3 (photography): the experiences linking its products
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("草原的光", ((TextView) row.findViewById(R.id.tv_da_baioti)).getText().toString());
        assertEquals("镜头阿杰", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        ImageView avatar = (ImageView) row.findViewById(R.id.iv_photo);
        // The avatar is filled in later than the row, so the test waits for a drawable before
        // clicking.
        waitUntil(() -> avatar.getDrawable() != null);
        list.performItemClick(row, 0, 0);
        Intent next = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ExperienceInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("ExperienceInfoId"));

        // Removing experience 3 and refreshing must drop the count from 3 to 2, which shows that
        // the refresh loads again.
        backend.db().table("experience").remove(backend.db().find("experience", "id", "3"));
        f.onBGARefreshLayoutBeginRefreshing(f.mRefreshLayout);
        settle();
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void themeProductsOpenTheProduct() {
        AProductFragment_M f = show(new AProductFragment_M(), "4");
        ListView list = f.lvProductSon;
        assertTrue(list.getAdapter().getCount() > 0);
        // A null view is passed, so the click handler has to work from the position alone.
        list.performItemClick(null, 0, 0);
        Intent next = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The product is looked up by the sent id rather than a fixed one: any product whose
        // themeId is 4 passes.
        JSONObject product = backend.db().find("product", "id", next.getStringExtra("proId"));
        assertEquals("4", product.getString("themeId"));
    }

    @Test
    public void themeTalentsOpenTheirPage() {
        AMasterFragment_M f = show(new AMasterFragment_M(), "2");
        GridView grid = f.gvMasterDaren;
        // Theme 2 has one talent, 山野老李, whose id is 1.
        assertEquals(1, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("山野老李", ((TextView) cell.findViewById(R.id.tv_name_tou)).getText().toString());
        grid.performItemClick(cell, 0, 0);
        Intent next = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(DaPeopleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("iddaren"));
    }
}
