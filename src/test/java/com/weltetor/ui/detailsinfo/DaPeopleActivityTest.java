/*
 * Tests DaPeopleActivity, a talent's page opened with "iddaren", and ShowPhotoActivity, the
 * talent's album, against seeded talents "1", "2" and "600". Talent 1 has a full profile, 8
 * photos, 4 experiences and products. Talent 2 has no photos, and talent 600 has neither
 * experiences nor products, so their sections are checked to be GONE. Product counts are compared
 * with onSale(), which counts the backend rows at run time instead of using a fixed number. Row
 * taps are checked through the intent each one starts: ExperienceInfoActivity with
 * ExperienceInfoId, or ProductDetailActivity with proId.
 */
package com.weltetor.ui.detailsinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.ui.product.ProductDetailActivity;

import org.junit.Test;

/** J42 a talent's page, J43 a talent's album. */
public class DaPeopleActivityTest extends AppTest {

    private DaPeopleActivity open(String id) {
        return start(DaPeopleActivity.class, new Intent(context(), DaPeopleActivity.class).putExtra("iddaren", id));
    }

    /** The talent's products on sale. */
    private int onSale(String daRenId) {
        int n = 0;
        // Only rows whose productStatus is the string "2" are counted. The constant goes first in
        // equals, so a missing status (null) is skipped without an exception.
        for (JSONObject p : backend.db().findAll("product", "daRenId", daRenId)) {
            if ("2".equals(p.getString("productStatus"))) n++;
        }
        return n;
    }

    private String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void talentPageShowsProfilePhotosExperiencesAndProducts() {
        DaPeopleActivity a = open("1");
        assertEquals("山野老李", text(a, R.id.nickname));
        // Base64 text fields decoded
        assertEquals("十年户外领队，走遍川藏线。", text(a, R.id.id_textview));
        assertEquals("徒步、摄影", text(a, R.id.tv_hobby));
        assertEquals("户外领队 摄影师", text(a, R.id.tv_label));
        assertEquals("金牌达人", text(a, R.id.tv_daren_grade));
        // The full displayed string is compared, trailing comma included, so the country count and
        // its wording are checked together.
        assertEquals("TA走过12个国家，", text(a, R.id.tv_goto_country));
        // photo strip
        assertEquals("8", text(a, R.id.tv_goto_photo));
        assertEquals(8, ((RecyclerView) a.findViewById(R.id.recycler_guowang_photo)).getAdapter().getItemCount());
        // experiences open the article
        ListView experiences = (ListView) a.findViewById(R.id.lv_list_one);
        assertEquals(4, experiences.getAdapter().getCount());
        // The row is built directly with getView rather than read from a laid-out list, and the
        // same view is passed to performItemClick.
        View row = experiences.getAdapter().getView(0, null, experiences);
        assertEquals("雪山下的十天", ((TextView) row.findViewById(R.id.tv_experience_title)).getText().toString());
        experiences.performItemClick(row, 0, 0);
        Intent next = started(a);
        assertEquals(ExperienceInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("ExperienceInfoId"));
        // products open the product
        ListView products = (ListView) a.findViewById(R.id.lv_list_two);
        assertEquals(onSale("1"), products.getAdapter().getCount());
        View product = products.getAdapter().getView(0, null, products);
        products.performItemClick(product, 0, 0);
        next = started(a);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // Whichever product comes first, the test looks it up by the proId that was sent. It
        // checks that the product belongs to talent 1 and that the row showed its name.
        JSONObject p = backend.db().find("product", "id", next.getStringExtra("proId"));
        assertEquals("1", p.getString("daRenId"));
        assertEquals(p.getString("productName"), ((TextView) product.findViewById(R.id.tv_miaoshu)).getText().toString());
    }

    @Test
    public void talentWithoutPhotosHidesThePhotoStrip() {
        DaPeopleActivity a = open("2");
        assertEquals("亲子玛丽", text(a, R.id.nickname));
        assertEquals(View.GONE, a.findViewById(R.id.llyout).getVisibility());
        assertEquals(3, ((ListView) a.findViewById(R.id.lv_list_one)).getAdapter().getCount());
        assertEquals(onSale("2"), ((ListView) a.findViewById(R.id.lv_list_two)).getAdapter().getCount());
    }

    @Test
    public void talentWithoutExperiencesOrProductsHidesThoseSections() {
        DaPeopleActivity a = open("600");
        assertEquals("童趣阿宝", text(a, R.id.nickname));
        assertEquals(View.GONE, a.findViewById(R.id.darengonglue).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.darenchanpind).getVisibility());
    }

    @Test
    public void albumShowsAllThePhotosAndGoesBack() {
        DaPeopleActivity a = open("1");
        a.findViewById(R.id.tv_goto_photo).performClick();
        settle();
        Intent next = started(a);
        assertEquals(ShowPhotoActivity.class.getName(), next.getComponent().getClassName());
        ShowPhotoActivity album = start(ShowPhotoActivity.class, next);
        GridView grid = (GridView) album.findViewById(R.id.gv_show_photo);
        assertEquals(8, grid.getAdapter().getCount());
        // each photo is a tile of the cell's own height
        float density = album.getResources().getDisplayMetrics().density;
        // Each tile's height is 110dp converted to pixels and rounded; at density 1.5 that is 165.
        assertEquals(Math.round(110 * density), grid.getAdapter().getView(0, null, grid).getLayoutParams().height);
        album.findViewById(R.id.iv_return).performClick();
        settle();
        // The back arrow finishes the album.
        assertTrue(album.isFinishing());
    }
}
