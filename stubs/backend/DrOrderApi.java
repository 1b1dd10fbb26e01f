/*
 * Backend replacement (stand-in for the app's server): the talent's orders (dr/orderCtrl): the
 * paged orders that users placed for the logged-in talent's products, by status tab, and one
 * order's detail. Reads the "order" table (schema: OrderApi).
 *
 * searchType -> order statuses, as LVDROrderAdapter labels them:
 *   all: every order; unpay: "3", "4" (待支付); uncomfirm: "2" (待确认);
 *   payfinish: "5", "6" (完成); concel: "7", "8", "9" (取消).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrOrderApi {

    private static final Map<String, List<String>> TABS = new HashMap<>();

    static {
        TABS.put("unpay", Arrays.asList("3", "4"));
        TABS.put("uncomfirm", Arrays.asList("2"));
        TABS.put("payfinish", Arrays.asList("5", "6"));
        TABS.put("concel", Arrays.asList("7", "8", "9"));
    }

    public static void register(Routes r) {
        r.add("dr/orderCtrl/findDarenOrders.do", DrOrderApi::findDarenOrders);
        r.add("dr/orderCtrl/findDarenOrderDetail.do", DrOrderApi::findDarenOrderDetail);
    }

    private static JSONObject refused(Req req, JSONObject daren) {
        if (req.user() == null) return new JSONObject().fluentPut("status", "0").fluentPut("msg", "请先登录");
        if (daren == null) return new JSONObject().fluentPut("status", "0").fluentPut("msg", "您还不是达人");
        return null;
    }

    private static Object findDarenOrders(Req req) {
        JSONObject daren = DrHomeApi.daren(req);
        JSONObject no = refused(req, daren);
        if (no != null) return no;
        String type = req.param("searchType");
        List<String> statuses = TABS.get(type);
        if (statuses == null && !"all".equals(type)) {
            return new JSONObject().fluentPut("status", "0").fluentPut("msg", "查询类型有误");
        }
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject o : req.db().findAll("order", "daRenId", daren.getString("id"))) {
            if (statuses == null || statuses.contains(o.getString("orderStatus"))) mine.add(o);
        }
        Collections.sort(mine, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return String.valueOf(b.getString("reserveDate")).compareTo(String.valueOf(a.getString("reserveDate")));
            }
        });
        int size = HomeApi.intParam(req, "pageSize", 10);
        int page = HomeApi.intParam(req, "pageNo", 1);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < mine.size() && i < page * size; i++) {
            JSONObject o = mine.get(i);
            list.add(new JSONObject().fluentPut("orderId", o.getString("id"))
                    .fluentPut("orderNum", o.getString("orderNumber"))
                    .fluentPut("productName", o.getString("productName"))
                    .fluentPut("totalNum", o.getString("totalNum"))
                    .fluentPut("travelDate", o.getString("travelDate"))
                    .fluentPut("travelEndDate", o.getString("travelEndDate") == null ? "" : o.getString("travelEndDate"))
                    .fluentPut("orderStatus", o.getString("orderStatus")));
        }
        return new JSONObject().fluentPut("status", "1").fluentPut("msg", "").fluentPut("orderInfos", list);
    }

    private static Object findDarenOrderDetail(Req req) {
        JSONObject daren = DrHomeApi.daren(req);
        JSONObject no = refused(req, daren);
        if (no != null) return no;
        JSONObject o = req.db().find("order", "id", req.param("orderId"));
        if (o == null || !daren.getString("id").equals(o.getString("daRenId"))) {
            return new JSONObject().fluentPut("status", "0").fluentPut("msg", "订单不存在");
        }
        String total = text(o.getString("totalNum"));
        String other = text(o.getString("otherFeeNum"));
        // 操作记录新的在前（页面按倒序编号）
        List<JSONObject> records = new ArrayList<>();
        if (o.getJSONArray("operateRecords") != null) {
            for (int i = 0; i < o.getJSONArray("operateRecords").size(); i++) records.add(o.getJSONArray("operateRecords").getJSONObject(i));
        }
        Collections.sort(records, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return String.valueOf(b.getString("operateDate")).compareTo(String.valueOf(a.getString("operateDate")));
            }
        });
        return new JSONObject().fluentPut("status", "1").fluentPut("msg", "")
                .fluentPut("orderNum", o.getString("orderNumber"))
                .fluentPut("orderStatus", o.getString("orderStatus"))
                .fluentPut("contactName", o.getString("contactName"))
                .fluentPut("contactMobile", o.getString("contactMobile"))
                .fluentPut("specialMemo", o.getString("specialMemo"))
                .fluentPut("productName", o.getString("productName"))
                .fluentPut("productPrice", o.getString("productPrice"))
                .fluentPut("travelDate", o.getString("travelDate"))
                .fluentPut("travelEndDate", o.getString("travelEndDate"))
                .fluentPut("travelNum", o.getString("peopleNum"))
                .fluentPut("totalNum", total)
                .fluentPut("totalOtherFeeNum", other)
                .fluentPut("totalStandardNum", new BigDecimal(total).subtract(new BigDecimal(other)).toPlainString())
                .fluentPut("peopleInfos", o.getJSONArray("travellers") == null ? new JSONArray() : o.getJSONArray("travellers"))
                .fluentPut("operateRecords", records);
    }

    private static String text(String amount) {
        return amount == null || amount.isEmpty() ? "0" : amount;
    }
}
