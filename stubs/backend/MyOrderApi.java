/*
 * Backend replacement (stand-in for the app's server): the customer's own orders (app/orderCtrl):
 * the paged list, an order's detail and fees, cancelling; and the review of a finished order
 * (app/productCtrl/commentProduct.do), which joins the product's reviews (table comment, CommentApi's
 * schema) and marks the order reviewed.
 * The order rows are those of table "order" (schema and status codes: OrderApi).
 * A fully paid order ("5") whose trip has ended is finished ("6", 完成) from then on.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyOrderApi {

    public static void register(Routes r) {
        r.add("app/orderCtrl/findCustOrderInfo.do", MyOrderApi::findCustOrderInfo);
        r.add("app/orderCtrl/findOrderDetailInfo.do", MyOrderApi::findOrderDetailInfo);
        r.add("app/orderCtrl/getOrderFeeDetailInfo.do", MyOrderApi::getOrderFeeDetailInfo);
        r.add("app/orderCtrl/concelOrder.do", MyOrderApi::concelOrder);
        r.add("app/productCtrl/commentProduct.do", MyOrderApi::commentProduct);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String label(JSONObject order) {
        try {
            return OrderApi.LABELS[Integer.parseInt(order.getString("orderStatus"))];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** A fully paid order whose last day has passed is finished. */
    static void finishIfEnded(JSONObject order) {
        String end = order.getString("travelEndDate");
        if (end == null || end.isEmpty()) end = order.getString("travelDate");
        if ("5".equals(order.getString("orderStatus")) && end != null && end.compareTo(today()) < 0) {
            OrderApi.record(order, "6", new JSONObject().fluentPut("userName", "系统"));
        }
    }

    /** The logged-in user's order of that id (brought up to date), or null. */
    static JSONObject own(Req req, JSONObject user, String id) {
        JSONObject o = OrderApi.ownOrder(req, user, id);
        if (o == null) return null;
        synchronized (req.db()) {
            finishIfEnded(o);
        }
        return o;
    }

    static Object findCustOrderInfo(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录").fluentPut("orderInfos", new JSONArray());
        List<JSONObject> orders = new ArrayList<>(req.db().findAll("order", "userId", user.getString("id")));
        synchronized (req.db()) {
            for (JSONObject o : orders) finishIfEnded(o);
        }
        orders.sort((a, b) -> {
            int c = String.valueOf(b.getString("reserveDate")).compareTo(String.valueOf(a.getString("reserveDate")));
            return c != 0 ? c : Long.compare(Long.parseLong(b.getString("id")), Long.parseLong(a.getString("id")));
        });
        JSONArray list = new JSONArray();
        for (JSONObject o : HomeApi.page(orders, req)) {
            list.add(new JSONObject(true)
                    .fluentPut("orderId", o.getString("id"))
                    .fluentPut("orderNumber", o.getString("orderNumber"))
                    .fluentPut("productName", o.getString("productName"))
                    .fluentPut("totalNum", o.getString("totalNum"))
                    .fluentPut("travelDate", o.getString("travelDate"))
                    .fluentPut("travelEndDate", MineApi.text(o, "travelEndDate"))
                    .fluentPut("latestPayDate", MineApi.text(o, "latestPayDate"))
                    .fluentPut("whetherCommentOrder", "Y".equals(o.getString("whetherCommentOrder")) ? "Y" : "N")
                    .fluentPut("orderStatusLabel", label(o)));
        }
        return CustApi.result("1", "").fluentPut("orderInfos", list);
    }

    static Object findOrderDetailInfo(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        JSONObject o = own(req, user, req.param("orderId"));
        if (o == null) return CustApi.result("0", "订单不存在");
        return CustApi.result("1", "")
                .fluentPut("orderId", o.getString("id"))
                .fluentPut("orderNumber", o.getString("orderNumber"))
                .fluentPut("reserveDate", o.getString("reserveDate"))
                .fluentPut("productName", o.getString("productName"))
                .fluentPut("productNumber", o.getString("productNumber"))
                .fluentPut("travelDate", o.getString("travelDate"))
                .fluentPut("travelPeopNum", o.getString("peopleNum"))
                .fluentPut("contactName", o.getString("contactName"))
                .fluentPut("contactMobile", o.getString("contactMobile"))
                .fluentPut("totalNum", o.getString("totalNum"))
                .fluentPut("whetherCommentOrder", "Y".equals(o.getString("whetherCommentOrder")) ? "Y" : "N")
                .fluentPut("orderStatus", o.getString("orderStatus"));
    }

    static Object getOrderFeeDetailInfo(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        JSONObject o = own(req, user, req.param("orderId"));
        if (o == null) return CustApi.result("0", "订单不存在");
        BigDecimal total = new BigDecimal(o.getString("totalNum"));
        BigDecimal payed = new BigDecimal(o.getString("payedAmt"));
        return CustApi.result("1", "")
                .fluentPut("orderFeeNum", OrderApi.money(total))
                .fluentPut("payFeeNum", OrderApi.money(payed))
                .fluentPut("payFeeWaitNum", OrderApi.money(total.subtract(payed)));
    }

    /** Cancels an order that is not yet paid (新建, 待确认, 待支付). */
    static Object concelOrder(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        JSONObject o = own(req, user, req.param("orderId"));
        if (o == null) return CustApi.result("0", "订单不存在");
        synchronized (req.db()) {
            if (!o.getString("orderStatus").matches("[123]")) return CustApi.result("0", "该订单不能取消");
            OrderApi.record(o, "9", user);
        }
        return CustApi.result("1", "订单已取消");
    }

    /** The review of a finished, not yet reviewed order: comment and the uploaded photos (imgUrls). */
    static Object commentProduct(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        JSONObject o = own(req, user, req.param("orderId"));
        if (o == null) return CustApi.result("0", "订单不存在");
        String comment = req.param("comment");
        if (comment == null || comment.isEmpty()) return CustApi.result("0", "请输入评论");
        if (comment.length() > 140) return CustApi.result("0", "评论不能超过140字");
        JSONArray imgs = new JSONArray();
        for (String url : req.params("imgUrls")) if (!url.isEmpty()) imgs.add(url);
        if (imgs.size() > 9) return CustApi.result("0", "最多9张图片");
        synchronized (req.db()) {
            if (!"6".equals(o.getString("orderStatus"))) return CustApi.result("0", "订单完成后才能评价");
            if ("Y".equals(o.getString("whetherCommentOrder"))) return CustApi.result("0", "该订单已评价");
            req.db().insert("comment", new JSONObject(true)
                    .fluentPut("productId", o.getString("productId"))
                    .fluentPut("userId", user.getString("id"))
                    .fluentPut("custNc", user.getString("userName"))
                    .fluentPut("custImg", user.getString("icon"))
                    .fluentPut("comment", comment)
                    .fluentPut("commentDate", today())
                    .fluentPut("imgs", imgs));
            o.put("whetherCommentOrder", "Y");
        }
        return CustApi.result("1", "评价成功");
    }
}
