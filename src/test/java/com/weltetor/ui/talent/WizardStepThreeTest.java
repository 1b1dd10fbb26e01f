/*
 * Tests step three, TalentNewProThreeActivity, whose tabs hold three fragments: features, the
 * day-by-day itinerary, and fees with notice. As these tests use it, the activity's save button
 * saves the fragment of the selected tab, and next step checks all three before opening the price
 * calendar. Itinerary modules are added and edited in AddRouteActivity, started with day, child,
 * proId and type extras, where type 1 adds a module and type 2 opens a saved one. Each test reads
 * the draft's JSONObject after a save, and reopening the activity checks that the stored values
 * come back into the fields.
 */
package com.weltetor.ui.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltetor.R;
import com.weltetor.fragment.TalentNewProThreeOneFragment;
import com.weltetor.fragment.TalentNewProThreeStepThreeFragment;
import com.weltetor.fragment.TalentNewProThreeStepTwoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Step three of the product wizard: features, the day-by-day itinerary, fees and notice, and the check before step four. */
public class WizardStepThreeTest extends WizardBase {

    private TalentNewProThreeActivity open(JSONObject p) {
        return start(TalentNewProThreeActivity.class, intent(TalentNewProThreeActivity.class, "proId", p.getString("id")));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly on the view, without key events; any TextView works.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    @Test
    public void featuresAreSavedAndShownAgain() {
        loginAs(TALENT);
        JSONObject p = draft(2);
        TalentNewProThreeActivity a = open(p);
        // The features fragment is on the first tab, shown on open, so its view exists without
        // selecting a tab.
        View one = fragment(a, TalentNewProThreeOneFragment.class).getView();
        // Text of spaces only is refused with the same message as empty text.
        type(one, R.id.et_pro, "   ");
        tap(a.findViewById(R.id.save));
        assertEquals("请填写产品特色!", toast()); // the backend refuses blank features
        type(one, R.id.et_pro, "雪乡深度游：小团出行");
        tap(a.findViewById(R.id.save));
        assertEquals("保存成功", toast());
        assertEquals("雪乡深度游：小团出行", p.getString("productFeatureInfo"));

        TalentNewProThreeActivity again = open(p);
        assertEquals("雪乡深度游：小团出行", text(fragment(again, TalentNewProThreeOneFragment.class).getView(), R.id.et_pro));
    }

    @Test
    public void daysGetTitlesAndModulesThatCanBeEditedAndDeleted() throws Exception {
        loginAs(TALENT);
        JSONObject p = draft(2);
        TalentNewProThreeActivity a = open(p);
        // draft(2) yields two day groups, and day 1 starts with one child row, the row that adds a
        // module.
        ExpandableListView days = (ExpandableListView) fragment(a, TalentNewProThreeStepTwoFragment.class).getView().findViewById(R.id.expand_lv);
        ExpandableListAdapter adapter = days.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals(1, adapter.getChildrenCount(0));

        // The group view is built straight from the adapter, not taken from the list on screen;
        // its title button opens an AlertDialog whose positive button saves travelTitle.
        tap(adapter.getGroupView(0, true, null, days).findViewById(R.id.tv_edit_title));
        AlertDialog title = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) title.findViewById(R.id.et_day_title)).setText("抵达雪乡");
        tap(title.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("抵达雪乡", p.getJSONArray("travels").getJSONObject(0).getString("travelTitle"));

        // Turns group 0, child 0 into the list's flat position so that performItemClick reaches
        // the child click; the started intent asks AddRouteActivity to add child 1 to day 1.
        int addRow = days.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        days.performItemClick(null, addRow, 0);
        Intent add = started(a);
        assertEquals(AddRouteActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("1", add.getStringExtra("day"));
        assertEquals("1", add.getStringExtra("child"));
        assertEquals("1", add.getStringExtra("type"));

        // The add intent is started by hand, since Robolectric only records the activities an app
        // starts.
        AddRouteActivity route = start(AddRouteActivity.class, add);
        tap(route.findViewById(R.id.tv_transport));
        // Row 1 of the transport list is 火车, stored as travelTypeCode 2.
        popupItem(route, R.id.lv_transport, 1);
        assertEquals("火车", text(route.getWindow().getDecorView(), R.id.tv_transport));
        type(route.getWindow().getDecorView(), R.id.et_route_title, "坐火车去雪乡");
        type(route.getWindow().getDecorView(), R.id.et_route_detail, "早上八点哈尔滨站集合");
        ((GridView) route.findViewById(R.id.gv_img)).performItemClick(null, 0, 0);
        pickPhoto(route, "route");
        // Confirm saves the module and finishes the screen.
        tap(route.findViewById(R.id.btn_sure));
        assertTrue(route.isFinishing());
        JSONArray modules = p.getJSONArray("travels").getJSONObject(0).getJSONArray("modules");
        assertEquals(1, modules.size());
        assertEquals("2", modules.getJSONObject(0).getString("travelTypeCode"));
        assertEquals("早上八点哈尔滨站集合", modules.getJSONObject(0).getString("listFeatureInfo"));
        assertEquals(1, modules.getJSONObject(0).getJSONArray("imgs").size());

        // Type 2 with the same day and child opens the saved module for editing, with its fields
        // filled from the backend.
        AddRouteActivity edit = start(AddRouteActivity.class, intent(AddRouteActivity.class, "day", "1", "child", "1", "proId", p.getString("id"), "type", "2"));
        View root = edit.getWindow().getDecorView();
        assertEquals("坐火车去雪乡", text(root, R.id.et_route_title));
        assertEquals("早上八点哈尔滨站集合", text(root, R.id.et_route_detail));
        assertEquals("火车", text(root, R.id.tv_transport));
        type(root, R.id.et_route_title, "乘高铁去雪乡");
        tap(edit.findViewById(R.id.save));
        assertEquals("保存成功", toast());
        // The modules array taken earlier is read again and shows the new title after the save.
        assertEquals("乘高铁去雪乡", modules.getJSONObject(0).getString("listTitle"));

        TalentNewProThreeActivity again = open(p);
        days = (ExpandableListView) fragment(again, TalentNewProThreeStepTwoFragment.class).getView().findViewById(R.id.expand_lv);
        adapter = days.getExpandableListAdapter();
        assertEquals("抵达雪乡", text(adapter.getGroupView(0, true, null, days), R.id.tv_day_title));
        View module = adapter.getChildView(0, 0, false, null, days);
        assertEquals("乘高铁去雪乡", text(module, R.id.tv_module_title));
        // Deleting the only module empties the stored list, while day 1 keeps its add row.
        tap(module.findViewById(R.id.tv_delete));
        assertEquals("删除成功", toast());
        assertEquals(0, modules.size());
        assertEquals(1, days.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void aRouteThatWasNotSavedIsSavedByConfirmAfterARefusal() throws Exception {
        loginAs(TALENT);
        JSONObject p = draft(1);
        AddRouteActivity route = start(AddRouteActivity.class, intent(AddRouteActivity.class, "day", "1", "child", "1", "proId", p.getString("id"), "type", "1"));
        View root = route.getWindow().getDecorView();
        // With nothing filled in, save is refused.
        tap(route.findViewById(R.id.save));
        assertEquals("请输入完整信息", toast());
        tap(route.findViewById(R.id.tv_transport));
        popupItem(route, R.id.lv_transport, 1);
        // A one-space title passes the screen's own check but the save fails, so the screen stays
        // open and save stays enabled for another try.
        type(root, R.id.et_route_title, " ");
        type(root, R.id.et_route_detail, "早上八点哈尔滨站集合");
        ((GridView) route.findViewById(R.id.gv_img)).performItemClick(null, 0, 0);
        pickPhoto(route, "route");
        tap(route.findViewById(R.id.btn_sure));
        assertEquals("保存失败", toast());
        assertFalse(route.isFinishing());
        assertTrue(route.findViewById(R.id.save).isEnabled());

        // After the failure, a second confirm with a real title saves and finishes.
        type(root, R.id.et_route_title, "坐火车去雪乡");
        tap(route.findViewById(R.id.btn_sure));
        assertTrue(route.isFinishing());
        assertEquals("坐火车去雪乡", p.getJSONArray("travels").getJSONObject(0).getJSONArray("modules").getJSONObject(0).getString("listTitle"));
    }

    @Test
    public void feesAndNoticeAreSavedAndShownAgain() {
        loginAs(TALENT);
        JSONObject p = draft(1);
        TalentNewProThreeActivity a = open(p);
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(2).select();
        settle();
        View three = fragment(a, TalentNewProThreeStepThreeFragment.class).getView();
        type(three, R.id.et_fee_include, "住宿、早餐");
        type(three, R.id.et_fee_no_include, "往返机票");
        tap(a.findViewById(R.id.save));
        // All three fields are needed; without the notice the save is refused.
        assertEquals("请填写费用须知!", toast());
        type(three, R.id.et_pre_need_know, "请携带身份证");
        tap(a.findViewById(R.id.save));
        assertEquals("保存成功", toast());
        assertEquals("住宿、早餐", p.getString("productCostInclude"));
        assertEquals("往返机票", p.getString("productCostIncludeNo"));
        assertEquals("请携带身份证", p.getString("productReserveNotice"));

        TalentNewProThreeActivity again = open(p);
        ((TabLayout) again.findViewById(R.id.tablayout)).getTabAt(2).select();
        settle();
        assertEquals("往返机票", text(fragment(again, TalentNewProThreeStepThreeFragment.class).getView(), R.id.et_fee_no_include));
    }

    @Test
    public void nextStepOpensThePriceCalendarOnlyWhenEveryPartIsFilled() {
        loginAs(TALENT);
        JSONObject p = draft(1);
        TalentNewProThreeActivity a = open(p);
        View one = fragment(a, TalentNewProThreeOneFragment.class).getView();
        // Next step checks the features, then each day's title, then fees and notice, and refuses
        // with the first one missing.
        tap(one.findViewById(R.id.btn_next_step));
        assertEquals("请填写产品特色!", toast());

        type(one, R.id.et_pro, "雪乡深度游");
        tap(one.findViewById(R.id.btn_next_step));
        assertEquals("请填写第1天的行程标题", toast());
        assertNull(started(a));

        // The itinerary is written straight into the draft's stored record instead of through the
        // screens, and the next check reads it from there.
        JSONObject module = new JSONObject().fluentPut("listNumber", "1").fluentPut("travelTypeCode", "1")
                .fluentPut("listTitle", "出发").fluentPut("listFeatureInfo", "集合出发").fluentPut("imgs", new JSONArray().fluentAdd("prod1"));
        p.getJSONArray("travels").getJSONObject(0).fluentPut("travelTitle", "第一天").fluentPut("modules", new JSONArray().fluentAdd(module));
        tap(one.findViewById(R.id.btn_next_step));
        assertEquals("请填写其他介绍", toast());

        // Fees and notice go in the same way; after that every check passes, and step four opens
        // with the same proId.
        p.fluentPut("productCostInclude", "住宿").fluentPut("productCostIncludeNo", "机票").fluentPut("productReserveNotice", "须知");
        tap(one.findViewById(R.id.btn_next_step));
        Intent next = started(a);
        assertEquals(TalentNewProFourStepActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(p.getString("id"), next.getStringExtra("proId"));
    }
}
