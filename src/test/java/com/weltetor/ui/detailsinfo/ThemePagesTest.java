/*
 * Checks that opening a theme on QinSonActivityM adds three pages after the theme and label tabs:
 * its strategies, its products and its talents, and that opening a label adds none. open builds
 * its theme list from every row of the backend's "theme" table and adds one label, so the tab
 * count follows the seeded themes: themes, then the label, then the opened theme's pages. The
 * tests switch the ViewPager to each page, let it load with settle, and read the loaded fragments
 * through the pager's VptabAdapterM.
 */
package com.weltetor.ui.detailsinfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.adapter.VptabAdapterM;
import com.weltetor.domain.LabelListBean;
import com.weltetor.domain.ThemeListBean;
import com.weltetor.fragment.AMasterFragment_M;
import com.weltetor.fragment.AProductFragment_M;
import com.weltetor.fragment.AStrategyFragment_M;

import org.junit.Test;

import java.util.ArrayList;

/** A theme opened from the home tab pages, after its theme and label tabs, the theme's strategies, products and talents. */
public class ThemePagesTest extends AppTest {

    private QinSonActivityM open(int position) {
        ArrayList<ThemeListBean> themes = new ArrayList<>();
        // One ThemeListBean per row of the "theme" table, in table order, so tab i is the table's
        // row i.
        for (JSONObject t : backend.db().table("theme")) {
            ThemeListBean b = new ThemeListBean();
            b.setThemeId(t.getString("id"));
            b.setThemeName(t.getString("themeName"));
            themes.add(b);
        }
        ArrayList<LabelListBean> labels = new ArrayList<>();
        // A single label, "1", follows the themes, so its tab index equals the number of themes.
        LabelListBean label = new LabelListBean();
        label.setLabelId("1");
        label.setLabelName("海岛");
        label.setLabelMark("");
        labels.add(label);
        return start(QinSonActivityM.class, new Intent(context(), QinSonActivityM.class)
                .putExtra("themeList", themes).putExtra("labelList", labels).putExtra("position", position));
    }

    @Test
    public void openedThemeShowsItsStrategiesProductsAndTalents() {
        // Position 2 opens the third theme, which the tab titles show as 摄影之旅 and whose id is "3".
        QinSonActivityM a = open(2);
        int themes = backend.db().table("theme").size();
        TabLayout tabs = (TabLayout) a.findViewById(R.id.tab_Fragment_title);
        // Themes, the one label, then three pages; e.g. with 5 seeded themes there are 9 tabs and
        // the strategies tab is index 6.
        assertEquals(themes + 1 + 3, tabs.getTabCount());
        assertEquals("摄影之旅攻略", tabs.getTabAt(themes + 1).getText().toString());
        assertEquals("摄影之旅产品", tabs.getTabAt(themes + 2).getText().toString());
        assertEquals("摄影之旅达人", tabs.getTabAt(themes + 3).getText().toString());

        ViewPager pager = (ViewPager) a.findViewById(R.id.vp_Fragment_pager);
        VptabAdapterM adapter = (VptabAdapterM) pager.getAdapter();
        // A page's fragment loads its data only once the pager moves to it and settle lets the
        // request finish.
        pager.setCurrentItem(themes + 1);
        settle();
        AStrategyFragment_M strategies = (AStrategyFragment_M) adapter.getItem(themes + 1);
        // The opened theme has 3 strategies.
        assertEquals(3, ((ListView) strategies.getView().findViewById(R.id.lv_strategy)).getAdapter().getCount());
        pager.setCurrentItem(themes + 2);
        settle();
        AProductFragment_M products = (AProductFragment_M) adapter.getItem(themes + 2);
        // The first product listed is looked up in the backend by its id to prove that it belongs
        // to theme "3".
        JSONObject first = backend.db().find("product", "id", ((com.weltetor.domain.AProductBeanM.QueryThemeProductListBean)
                ((ListView) products.getView().findViewById(R.id.lv_product_son)).getAdapter().getItem(0)).getProductId());
        assertEquals("3", first.getString("themeId"));
        pager.setCurrentItem(themes + 3);
        settle();
        AMasterFragment_M talents = (AMasterFragment_M) adapter.getItem(themes + 3);
        GridView grid = (GridView) talents.getView().findViewById(R.id.gv_master_daren);
        // The grid's adapter builds its first cell directly, with no convertView, so the name can
        // be read without laying out the grid.
        assertEquals("镜头阿杰", ((TextView) grid.getAdapter().getView(0, null, grid)
                .findViewById(R.id.tv_name_tou)).getText().toString());
    }

    @Test
    public void openedLabelHasNoThemePages() {
        // A position equal to the theme count opens the label, and only the themes and the label
        // are tabs.
        QinSonActivityM a = open(backend.db().table("theme").size());
        TabLayout tabs = (TabLayout) a.findViewById(R.id.tab_Fragment_title);
        assertEquals(backend.db().table("theme").size() + 1, tabs.getTabCount());
    }
}
