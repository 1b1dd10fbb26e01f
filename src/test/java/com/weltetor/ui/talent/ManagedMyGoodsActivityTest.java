/*
 * Exercises the talent's own product list. It checks which products the list shows, how the status
 * and type popups narrow it, paging while offline, and shelf requests. Rows are read by asking the
 * list adapter for views directly. Popups are opened by clicking a header and then finding the
 * popup's ListView among the window manager's views. Expected names come from talentProducts(),
 * which filters the seed table the same way. The last test calls the shelf endpoint directly to
 * check that the server refuses a product of another talent.
 */
package com.weltetor.ui.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.domain.DRUpProductBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * J47 the talent's own products, filtered through the popups; J48 asking to put one on or off the
 * shelf.
 */
public class ManagedMyGoodsActivityTest extends AppTest {

    private ManagedMyGoodsActivity open(String mobile) throws Exception {
        loginAs(mobile);
        ManagedMyGoodsActivity activity = Robolectric.buildActivity(ManagedMyGoodsActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * The adapter is asked for each position with no recycled view, so the result does not depend
     * on which rows the ListView has laid out. The id picks which TextView of the row is read.
     */
    private static List<String> rows(ManagedMyGoodsActivity activity, int id) {
        ListView lv = (ListView) activity.findViewById(R.id.lv_listview_allgoods);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The list in the open popup window. */
    @SuppressWarnings("unchecked")
    private static ListView popupList() throws Exception {
        // A popup window is not part of the activity's view tree, so it is reached through
        // WindowManagerGlobal's private mViews list by reflection.
        Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
        Object global = wmg.getMethod("getInstance").invoke(null);
        Field f = wmg.getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> views = (List<View>) f.get(global);
        // The most recently added window is taken to be the popup that was just opened.
        return (ListView) views.get(views.size() - 1).findViewById(R.id.lv_all_goods);
    }

    private void pick(ManagedMyGoodsActivity activity, int header, String name) throws Exception {
        activity.findViewById(header).performClick();
        settle();
        ListView popup = popupList();
        // An item is matched by its exact text, and each item view is cast straight to a TextView.
        for (int i = 0; i < popup.getAdapter().getCount(); i++) {
            if (name.equals(((TextView) popup.getAdapter().getView(i, null, popup)).getText().toString())) {
                // The view argument is null, so the item listener gets only the position and id to
                // work with.
                popup.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        // A missing option fails the test here instead of silently leaving the filter unchanged.
        throw new AssertionError("no " + name + " in the popup");
    }

    @Test
    public void talentSeesOnlyOwnProductsAndFilters() throws Exception {
        // a draft saved at step one has no picture yet
        backend.db().insert("product", new JSONObject().fluentPut("productName", "雪乡新线").fluentPut("daRenId", "1")
                .fluentPut("productStatus", "1").fluentPut("productTypeCode", "2"));
        // The draft inserted above belongs to talent 1 with status 1 and type 2, so it should show
        // up later under the 新建 filter.
        ManagedMyGoodsActivity activity = open(TALENT);

        List<String> names = rows(activity, R.id.tv_biaoti_allgoods);
        // 第一页：只有这位达人自己的商品
        assertEquals(Math.min(10, backend.db().findAll("product", "daRenId", "1").size()), names.size());
        assertTrue(names.contains("泸沽湖环湖骑行3日"));
        // The second name is a product this talent must not see.
        assertFalse(names.contains("呼伦贝尔草原摄影6日"));

        pick(activity, R.id.ll_allzhuangtai, "上架");
        assertTrue(rows(activity, R.id.tv_biaoti_allgoods).containsAll(Arrays.asList("泸沽湖环湖骑行3日", "丽江纳西古乐之夜1日")));
        // Comparing against talentProducts() as a list also checks order: the screen must follow
        // the seed table's order for this talent.
        assertEquals(talentProducts("2", null), rows(activity, R.id.tv_biaoti_allgoods));
        assertEquals("上架", ((TextView) activity.findViewById(R.id.btn_all_state)).getText().toString());

        pick(activity, R.id.ll_allgoods, "自由行");
        // The filters combine, so status 2 and type 2 apply together.
        assertEquals(talentProducts("2", "2"), rows(activity, R.id.tv_biaoti_allgoods));

        // 全部状态 clears only the status filter. Type 2 stays in force, hence talentProducts(null,
        // "2").
        pick(activity, R.id.ll_allzhuangtai, "全部状态");
        assertTrue(rows(activity, R.id.tv_biaoti_allgoods).contains("香格里拉秘境6日（草稿）"));
        assertEquals(talentProducts(null, "2"), rows(activity, R.id.tv_biaoti_allgoods));

        pick(activity, R.id.ll_allzhuangtai, "新建");
        assertTrue(rows(activity, R.id.tv_biaoti_allgoods).contains("雪乡新线"));
        // Status 1 with type 2 now includes the draft inserted at the start of the test.
        assertEquals(talentProducts("1", "2"), rows(activity, R.id.tv_biaoti_allgoods));
    }

    /** Names of the seeded talent's products (daren 1) in that status and of that type (null: any). */
    private List<String> talentProducts(String status, String type) {
        List<String> out = new ArrayList<>();
        for (JSONObject p : backend.db().findAll("product", "daRenId", "1")) {
            // A null argument matches any value, so talentProducts(null, null) returns every
            // product of talent 1.
            if ((status == null || status.equals(p.getString("productStatus"))) && (type == null || type.equals(p.getString("productTypeCode")))) {
                out.add(p.getString("productName"));
            }
        }
        return out;
    }

    @Test
    public void loadingMoreOfflineEndsAtOnceWithAMessage() throws Exception {
        ManagedMyGoodsActivity activity = open(TALENT);
        // The network goes off only after the first page has loaded, so only the load-more path
        // runs offline.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        BGARefreshLayout layout = (BGARefreshLayout) activity.findViewById(R.id.rl_refresh);
        layout.beginLoadingMore();

        // Load-more must end at once rather than keep spinning while offline.
        assertFalse(layout.isLoadingMore());
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userWhoIsNoTalentHasNoProducts() throws Exception {
        ManagedMyGoodsActivity activity = open(USER);

        // A user who is not a talent gets no rows, and the empty view shows instead.
        assertEquals(0, rows(activity, R.id.tv_biaoti_allgoods).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    /** The row the list's adapter makes for the product of that name. */
    private View row(ManagedMyGoodsActivity activity, String name) {
        ListView lv = (ListView) activity.findViewById(R.id.lv_listview_allgoods);
        int i = rows(activity, R.id.tv_biaoti_allgoods).indexOf(name);
        return lv.getAdapter().getView(i, null, lv);
    }

    @Test
    public void shelfRequestsTurnProductsPending() throws Exception {
        ManagedMyGoodsActivity activity = open(TALENT);

        // 下架的商品申请上架：待审核
        View off = row(activity, "梅里雪山转山5日");
        // A product that is off the shelf offers the request to go on the shelf.
        assertEquals("申请上架", ((TextView) off.findViewById(R.id.btn_goonline)).getText().toString());
        off.findViewById(R.id.btn_goonline).performClick();
        settle();
        // After the request, the stored status becomes 11.
        assertEquals("11", backend.db().find("product", "id", "202").getString("productStatus"));
        // The row is built again so it reflects the data the screen reloaded after the request.
        View pending = row(activity, "梅里雪山转山5日");
        assertEquals(" 待审核 ", ((TextView) pending.findViewById(R.id.tv_zhuangtai)).getText().toString());
        // While the request is pending the button is disabled, so the row cannot send a second
        // request.
        assertFalse(pending.findViewById(R.id.btn_goonline).isEnabled());

        // 上架的商品申请下架
        View on = row(activity, "泸沽湖环湖骑行3日");
        assertEquals("申请下架", ((TextView) on.findViewById(R.id.btn_goonline)).getText().toString());
        on.findViewById(R.id.btn_goonline).performClick();
        settle();
        // Taking a product off the shelf also moves it to status 11.
        assertEquals("11", backend.db().find("product", "id", "200").getString("productStatus"));
        // requestedStatus holds 3 for this take-off request.
        assertEquals("3", backend.db().find("product", "id", "200").getString("requestedStatus"));
    }

    @Test
    public void productOfAnotherTalentCannotBeRequested() throws Exception {
        open(TALENT);
        // Product 4 is requested directly, without going through the list, so only the server's
        // own check applies.
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", "4");
        final String[] reply = new String[1];
        // No Context is passed here. The reply goes into a one-element array because the anonymous
        // callback can only write through a final reference.
        LoadNet.getDataPost("https://api.travel-app.example/dr/productCtrl/daRenUpProduct.do", null, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                reply[0] = json;
            }

            @Override
            public void failure(String error) {
            }
        });
        settle();
        // The server answers with code "0", and the product keeps its seeded status 2.
        assertEquals("0", JSON.parseObject(reply[0], DRUpProductBean.class).getCode());
        assertEquals("2", backend.db().find("product", "id", "4").getString("productStatus"));
    }
}
