/*
 * Robolectric tests of the theme and label screen QinSonActivityM, which is started with a
 * "position" extra and Serializable "themeList" and "labelList" extras and shows one tab per
 * theme, then one per label. The helper open builds two themes and two labels and picks the
 * starting tab, and page finds that tab's fragment by its arguments. The tests count the products
 * the backend has on sale (productStatus "2") for a theme or label and compare that with the list
 * adapter's count, covering paging, opening a product, the label tab, the chat and back buttons,
 * and the error view with retry.
 */
package com.weltetor.ui.detailsinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.domain.AProductBeanM;
import com.weltetor.domain.LabelListBean;
import com.weltetor.domain.LabelProductBean;
import com.weltetor.domain.ThemeListBean;
import com.weltetor.fragment.TabLayoutFragment;
import com.weltetor.ui.product.ProductDetailActivity;

import org.junit.Test;

import java.util.ArrayList;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class QinSonActivityMTest extends AppTest {

    private static ThemeListBean theme(String id, String name) {
        ThemeListBean t = new ThemeListBean();
        t.setThemeId(id);
        t.setThemeName(name);
        return t;
    }

    private static LabelListBean label(String id, String name) {
        LabelListBean l = new LabelListBean();
        l.setLabelId(id);
        l.setLabelName(name);
        l.setLabelMark("");
        return l;
    }

    /** As the home page's theme grid opens it: two themes and two labels, on the tab at position. */
    private QinSonActivityM open(int position) {
        ArrayList<ThemeListBean> themes = new ArrayList<>();
        themes.add(theme("1", "亲子游"));
        themes.add(theme("2", "户外探险"));
        ArrayList<LabelListBean> labels = new ArrayList<>();
        labels.add(label("1", "海岛"));
        labels.add(label("2", "古镇"));
        Intent intent = new Intent(context(), QinSonActivityM.class);
        intent.putExtra("position", position);
        intent.putExtra("themeList", themes);
        intent.putExtra("labelList", labels);
        return start(QinSonActivityM.class, intent);
    }

    /** The page of the tab at index. */
    private static View page(QinSonActivityM a, int index) {
        // The first two indexes are themes, keyed by "themeid"; later ones are labels, keyed by
        // "labelId". The id is index % 2 + 1, so index 1 gives themeid "2" and index 2 gives
        // labelId "1"; this holds only for the two themes and two labels that open builds.
        String key = index < 2 ? "themeid" : "labelId";
        String id = String.valueOf(index % 2 + 1);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A TabLayoutFragment's arguments carry either its theme id or its label id, and the
            // first fragment matching that key and id is taken.
            if (f instanceof TabLayoutFragment && id.equals(f.getArguments().getString(key))) return f.getView();
        }
        throw new AssertionError("no page " + index);
    }

    /** J11: a theme's products, a page of 10, pulling up loads the next page; a product opens its detail. */
    @Test
    public void themeProductsPageAndOpen() throws Exception {
        QinSonActivityM a = open(0);
        TabLayout tabs = (TabLayout) a.findViewById(R.id.tab_Fragment_title);
        assertEquals(4 + 3, tabs.getTabCount()); // themes and labels, then the opened theme's strategies, products and talents
        assertEquals(0, tabs.getSelectedTabPosition());
        ListView list = (ListView) page(a, 0).findViewById(R.id.lv_product_son);
        // The first page holds 10 products.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("三亚亲子海岛5日游", ((AProductBeanM.QueryThemeProductListBean) list.getAdapter().getItem(0)).getProductName());

        ((BGARefreshLayout) page(a, 0).findViewById(R.id.rl_refresh)).beginLoadingMore();
        Thread.sleep(1200); // the screen waits a second before it asks
        // The sleep lets the screen's one-second delay pass in real time; idling the main looper
        // then runs the queued request before settle waits for the answer.
        shadowOf(Looper.getMainLooper()).idle();
        settle();
        int onSale = 0; // 亲子游, more than a page in the seed
        for (com.alibaba.fastjson.JSONObject p : backend.db().findAll("product", "themeId", "1")) {
            if ("2".equals(p.getString("productStatus"))) onSale++;
        }
        // After one more page the list holds every on-sale product of theme "1", so there are more
        // than 10 and at most 20 of them, two pages of 10.
        assertEquals(onSale, list.getAdapter().getCount());

        // Position 10 is the first product of the second page, and the started detail screen gets
        // that item's productId as "proId".
        list.performItemClick(null, 10, 10);
        Intent intent = started(a);
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(((AProductBeanM.QueryThemeProductListBean) list.getAdapter().getItem(10)).getProductId(), intent.getStringExtra("proId"));
    }

    /** A label opens on its own tab with the label's products; its chat is the general group ("8"), as every label's. */
    @Test
    public void labelTabListsLabelProducts() {
        loginAs(USER);
        // Position 2 is the first label tab, labelId "1" (海岛).
        QinSonActivityM a = open(2);
        assertEquals(2, ((TabLayout) a.findViewById(R.id.tab_Fragment_title)).getSelectedTabPosition());
        ListView list = (ListView) page(a, 2).findViewById(R.id.lv_product_son);
        int onSale = 0; // 海岛
        for (com.alibaba.fastjson.JSONObject p : backend.db().findAll("product", "labelId", "1")) {
            if ("2".equals(p.getString("productStatus"))) onSale++;
        }
        assertTrue(onSale > 1);
        assertEquals(onSale, list.getAdapter().getCount());
        for (int i = 0; i < onSale; i++) {
            // Every product on this label's list is in the area 三亚.
            assertEquals("三亚", ((LabelProductBean.QueryThemeLabelProductListBean) list.getAdapter().getItem(i)).getAreaName());
        }
        a.findViewById(R.id.fenxiang).performClick();
        // The chat started from fenxiang gets the group "8" as its "themeId", whichever label is
        // open.
        assertEquals("8", started(a).getStringExtra("themeId"));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again
        a.findViewById(R.id.iv_fanhui).performClick();
        // The back button iv_fanhui finishes the screen.
        assertTrue(a.isFinishing());
    }

    /** The backend can't be reached: the page shows the error view; retry loads it. */
    @Test
    public void errorViewAndRetry() {
        // The system property points the app at a local port where nothing listens, so the first
        // load fails with a network error.
        System.setProperty("weltetor.backend", "http://127.0.0.1:1"); // nothing listens there
        QinSonActivityM a = open(1);
        // Page 1 is the theme "2" tab, the one opened.
        View page = page(a, 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());
        // The error view's message is the app's empty_view_error_net string.
        assertEquals(a.getString(R.string.empty_view_error_net),
                ((android.widget.TextView) page.findViewById(R.id.ev_msg)).getText().toString());

        // The real backend is set again before the retry, so the button's reload reaches it.
        System.setProperty("weltetor.backend", backend.url());
        page.findViewById(R.id.ev_button).performClick();
        settle();
        // Once the retried load succeeds, the error view is hidden with GONE.
        assertEquals(View.GONE, page.findViewById(R.id.empty_view).getVisibility());
        int onSale = 0; // 户外探险
        for (com.alibaba.fastjson.JSONObject p : backend.db().findAll("product", "themeId", "2")) {
            if ("2".equals(p.getString("productStatus"))) onSale++;
        }
        assertTrue(onSale > 0);
        assertEquals(onSale, ((ListView) page.findViewById(R.id.lv_product_son)).getAdapter().getCount());
    }
}
