package com.weltetor.ui.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.MineScreens;
import com.weltetor.R;

import org.junit.Test;

import backend.OrderApi;

public class OrderFillActivityTest extends MineScreens {

    /** J21: the form shows the chosen day, travellers and total, prefills the user; submitting creates the unpaid order. */
    @Test
    public void submitsTheOrderForTheLoggedInUser() {
        loginAs(USER);
        JSONObject product = backend.db().find("product", "id", "1");
        JSONObject day = OrderApi.bookableDays(product).get(0);
        int total = 3 * Integer.parseInt(day.getString("price"));
        OrderFillActivity a = open(OrderFillActivity.class, new Intent(context(), OrderFillActivity.class)
                .putExtra("date", day.getString("day")).putExtra("people", "3").putExtra("money", "¥" + total)
                .putExtra("productPrice", day.getString("price")).putExtra("proid", "1").putExtra("proNumber", "P0001"));
        assertEquals("¥" + total, ((TextView) a.findViewById(R.id.tv_totalmoney)).getText().toString());
        assertEquals(USER, ((EditText) a.findViewById(R.id.et_phone)).getText().toString());

        EditText name = (EditText) a.findViewById(R.id.et_name);
        type(name, "");
        tap(a.findViewById(R.id.btn_next_step_to));
        assertEquals(a.getString(R.string.please_write_name), toast());

        type(name, "王小明");
        tap(a.findViewById(R.id.btn_next_step_to));
        Intent done = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderSucceedActivity.class.getName(), done.getComponent().getClassName());
        JSONObject order = backend.db().find("order", "id", done.getStringExtra("orderId"));
        assertEquals(done.getStringExtra("orderNum"), order.getString("orderNumber"));
        assertEquals("3", order.getString("orderStatus"));
        assertEquals(String.valueOf(total), order.getString("totalNum"));
        assertEquals("王小明", order.getString("contactName"));
    }
}
