/*
 * Drives the photo step of the product wizard: each test seeds a draft with draft(2), opens
 * TalentUploadPicActivity with that draft's id as proId, and checks the grid, the toasts and the
 * stored product. Photos are added by tapping a grid cell and then answering the picker with
 * pickPhoto, so a cell tap must come before each pickPhoto call. The assertions read the saved
 * values from the JSONObject that draft returned, so they rely on it reflecting what the screen
 * stored.
 */
package com.weltetor.ui.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltetor.R;
import com.weltetor.ui.product.ImagePagerNewActivity;

import org.junit.Test;

/** Step two of the product wizard: the product's photos. */
public class WizardPhotosTest extends WizardBase {

    /**
     * Clicks a position directly with a null view, so no cell view has to be built; the position
     * is passed as the row id too.
     */
    private static void tapCell(TalentUploadPicActivity a, int position) {
        GridView grid = (GridView) a.findViewById(R.id.gv_pic);
        grid.performItemClick(null, position, position);
    }

    @Test
    public void twoPickedPhotosAreUploadedSavedAndShownAgain() throws Exception {
        loginAs(TALENT);
        JSONObject p = draft(2);
        TalentUploadPicActivity a = start(TalentUploadPicActivity.class, intent(TalentUploadPicActivity.class, "proId", p.getString("id")));
        GridView grid = (GridView) a.findViewById(R.id.gv_pic);
        // With no photos the grid has a single cell, the one that opens the picker; it stays last,
        // so after the first photo it sits at position 1.
        assertEquals(1, grid.getAdapter().getCount());

        tapCell(a, 0);
        pickPhoto(a, "first");
        tapCell(a, 1);
        pickPhoto(a, "second");
        // Two photos plus the trailing picker cell give 3, so tapping position 1 now hits the
        // second photo and opens the pager instead of the picker.
        assertEquals(3, grid.getAdapter().getCount());
        tapCell(a, 1);
        assertEquals(ImagePagerNewActivity.class.getName(), started(a).getComponent().getClassName());

        // Next step stores the photos before opening step three, and the stored paths start with
        // upload/ rather than being the local cache file names.
        tap(a.findViewById(R.id.btn_next_step));
        Intent next = started(a);
        assertEquals(TalentNewProThreeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(p.getString("id"), next.getStringExtra("proId"));
        JSONArray imgs = p.getJSONArray("imgs");
        assertEquals(2, imgs.size());
        assertTrue(imgs.getString(0).startsWith("upload/"));

        // Reopening shows the two stored photos plus the picker cell; the first item only has to
        // end with the stored path, so the grid may hold a longer address.
        TalentUploadPicActivity again = start(TalentUploadPicActivity.class, intent(TalentUploadPicActivity.class, "proId", p.getString("id")));
        GridView shown = (GridView) again.findViewById(R.id.gv_pic);
        assertEquals(3, shown.getAdapter().getCount());
        assertTrue(((String) shown.getAdapter().getItem(0)).endsWith(imgs.getString(0)));
    }

    @Test
    public void savedPhotosThatCannotBeLoadedCannotBeOverwritten() {
        loginAs(TALENT);
        JSONObject p = draft(2);
        // The backend is stopped before the screen opens, so the photo load fails; save and next
        // are then both disabled, so an empty grid cannot replace stored photos.
        backend.stop();
        TalentUploadPicActivity a = start(TalentUploadPicActivity.class, intent(TalentUploadPicActivity.class, "proId", p.getString("id")));
        assertEquals("加载失败", toast());
        assertFalse(a.findViewById(R.id.save).isEnabled());
        assertFalse(a.findViewById(R.id.btn_next_step).isEnabled());
    }

    @Test
    public void withoutAPhotoTheStepIsRefused() {
        loginAs(TALENT);
        JSONObject p = draft(2);
        TalentUploadPicActivity a = start(TalentUploadPicActivity.class, intent(TalentUploadPicActivity.class, "proId", p.getString("id")));
        // With only the picker cell the step is refused on the screen: no screen starts and imgs
        // stays empty.
        tap(a.findViewById(R.id.btn_next_step));
        assertEquals("请选择至少一张照片!", toast());
        assertNull(started(a));
        assertEquals(0, p.getJSONArray("imgs").size());
    }
}
