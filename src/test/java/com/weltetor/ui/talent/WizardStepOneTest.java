/*
 * Covers step one of the wizard, TelentNewGoodsActivityOne, for a new product and for an edited
 * draft. Popups for type, theme and areas are answered with popupItem on their shared list id,
 * dates with pickDate and counts with the plus buttons. The tests then read what the backend
 * stored, either through the proId extra of the started photo step or through the draft's own
 * JSONObject. The edit case is chosen by the Myboolean extra together with MyProductId.
 */
package com.weltetor.ui.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.R;

import org.junit.Test;

/** Step one of the product wizard: the basics of a new product, an edited product, the name limit. */
public class WizardStepOneTest extends WizardBase {

    /**
     * Reads a view's text as a string; the view must be a TextView.
     */
    private static String text(TelentNewGoodsActivityOne a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newProductBasicsMakeADraftAndOpenThePhotoStep() throws Exception {
        loginAs(TALENT);
        TelentNewGoodsActivityOne a = start(TelentNewGoodsActivityOne.class);
        ((EditText) a.findViewById(R.id.et_name)).setText("冬日雪乡");
        tap(a.findViewById(R.id.btn_producttheme));
        // The rows map to the ids asserted below: theme row 1 gives themeId 2, start row 0 gives
        // startAreaId 1 and destination row 1 gives destinationAreaId 4.
        popupItem(a, R.id.lv_all_goods, 1);
        tap(a.findViewById(R.id.btn_chufadi));
        popupItem(a, R.id.lv_all_goods, 0);
        tap(a.findViewById(R.id.btn_mudidi));
        popupItem(a, R.id.lv_all_goods, 1);
        tap(a.findViewById(R.id.ibn_startdate));
        pickDate(day(3));
        tap(a.findViewById(R.id.ibn_enddate));
        pickDate(day(90));
        // According to the asserted results, one tap on the first plus takes the days to 2 and two
        // taps on the second take the reserve days to 2.
        tap(a.findViewById(R.id.tv_jia1));
        tap(a.findViewById(R.id.tv_jia2));
        tap(a.findViewById(R.id.tv_jia2));
        assertEquals("户外探险", text(a, R.id.btn_producttheme));
        assertEquals(day(3), text(a, R.id.tv_qishi_shijian));
        // Without a product type the form is incomplete, so the first next tap is refused;
        // choosing row 0 of the type list completes it.
        tap(a.findViewById(R.id.ll_next_btn));
        assertEquals("请填写完整信息", toast());
        tap(a.findViewById(R.id.btn_producttype));
        popupItem(a, R.id.lv_all_goods, 0);

        // This tap stores the new product and opens the photo step with its id as proId.
        tap(a.findViewById(R.id.ll_next_btn));

        Intent next = started(a);
        assertEquals(TalentUploadPicActivity.class.getName(), next.getComponent().getClassName());
        JSONObject p = product(next.getStringExtra("proId"));
        assertEquals("冬日雪乡", p.getString("productName"));
        assertEquals("1", p.getString("daRenId"));
        assertEquals("1", p.getString("productStatus"));
        assertEquals("1", p.getString("productTypeCode"));
        assertEquals("2", p.getString("themeId"));
        assertEquals("1", p.getString("startAreaId"));
        assertEquals("4", p.getString("destinationAreaId"));
        assertEquals(day(3), p.getString("takeEffectDate"));
        assertEquals(day(90), p.getString("lostEffectDate"));
        assertEquals("2", p.getString("travelDayNum"));
        assertEquals("2", p.getString("advanceReserveDayNum"));
    }

    @Test
    public void editShowsTheSavedBasicsLocksAnOffShelfProductAndKeepsItsType() throws Exception {
        loginAs(TALENT);
        JSONObject p = draft(2);
        // The status extra 下架 goes with the disabled type, theme and destination buttons asserted
        // below.
        Intent intent = intent(TelentNewGoodsActivityOne.class, "MyProductId", p.getString("id"), "chanpinzhuangtai", "下架")
                .putExtra("Myboolean", true);
        TelentNewGoodsActivityOne a = start(TelentNewGoodsActivityOne.class, intent);
        assertEquals("测试线路", text(a, R.id.et_name));
        assertEquals("跟团游", text(a, R.id.btn_producttype));
        assertEquals("亲子游", text(a, R.id.btn_producttheme));
        assertEquals("北京", text(a, R.id.btn_chufadi));
        assertEquals("三亚", text(a, R.id.btn_mudidi));
        assertEquals(day(1), text(a, R.id.tv_qishi_shijian));
        // tvtext1 shows the draft's travelDayNum of 2.
        assertEquals("2", text(a, R.id.tvtext1));
        assertFalse(a.findViewById(R.id.btn_producttype).isEnabled());
        assertFalse(a.findViewById(R.id.btn_producttheme).isEnabled());
        assertFalse(a.findViewById(R.id.btn_mudidi).isEnabled());

        ((EditText) a.findViewById(R.id.et_name)).setText("测试线路（冬季）");
        // One plus tap raises the days from 2 to 3; the type code stays 1 because its button is
        // disabled.
        tap(a.findViewById(R.id.tv_jia1));
        tap(a.findViewById(R.id.tv_savedata));

        assertEquals("保存成功", toast());
        assertEquals("测试线路（冬季）", p.getString("productName"));
        assertEquals("3", p.getString("travelDayNum"));
        assertEquals("1", p.getString("productTypeCode"));
    }

    @Test
    public void anEditedProductThatDidNotLoadStillOpensTheDatePickers() {
        loginAs(TALENT);
        // Id 9999 is not in the backend, so the product load fails; the date pickers must still
        // open and set the end date.
        Intent intent = intent(TelentNewGoodsActivityOne.class, "MyProductId", "9999").putExtra("Myboolean", true);
        TelentNewGoodsActivityOne a = start(TelentNewGoodsActivityOne.class, intent);
        tap(a.findViewById(R.id.ibn_startdate));
        pickDate(day(2));
        tap(a.findViewById(R.id.ibn_enddate));
        pickDate(day(9));
        assertEquals(day(9), text(a, R.id.tv_jieshu_shijian));
    }

    @Test
    public void theNameTakes38CharactersAndTheCounterShowsWhatIsLeft() {
        loginAs(TALENT);
        TelentNewGoodsActivityOne a = start(TelentNewGoodsActivityOne.class);
        EditText name = (EditText) a.findViewById(R.id.et_name);
        // Ten characters out of the 38 allowed leave 28; each Chinese character below counts as
        // one character.
        name.setText("0123456789");
        assertEquals("剩余28字", text(a, R.id.tv_shengyuzishu));
        // This text is 45 characters long and the field cuts it to 38, so the counter shows 0.
        name.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五");
        assertEquals(38, name.getText().length());
        assertEquals("剩余0字", text(a, R.id.tv_shengyuzishu));
    }

    @Test
    public void incompleteBasicsAreRefusedWithoutSending() {
        loginAs(TALENT);
        // Counting the rows before and after shows that a refused form inserts no product.
        int before = backend.db().table("product").size();
        TelentNewGoodsActivityOne a = start(TelentNewGoodsActivityOne.class);
        ((EditText) a.findViewById(R.id.et_name)).setText("只有名字");
        tap(a.findViewById(R.id.ll_next_btn));
        assertEquals("请填写完整信息", toast());
        assertNull(started(a));
        assertEquals(before, backend.db().table("product").size());
    }
}
