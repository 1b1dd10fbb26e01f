/*
 * Backend replacement (stand-in for the app's server): the customer's order paths (app/orderCtrl,
 * app/appPayCtrl): the priced days of a product, creating an order, the pay page, the Alipay payment
 * string and the payment notice.
 *
 * Table "order" (owner: this class; MyOrderApi and DrOrderApi read it). One row per order, all values
 * strings unless said otherwise:
 *   id              row id ("1", "2", ... as Db numbers them; seed rows 500-599)
 *   orderNumber     shown order number, e.g. "WT20270103000512" (the talent beans call it orderNum)
 *   userId          users.id of the customer who booked
 *   productId       product.id;  productNumber, productName: copied from the product row
 *   daRenId         daren.id of the product's talent (whose orders the talent screens list)
 *   travelDate      "yyyy-MM-dd" first day;  travelEndDate "yyyy-MM-dd" last day (travelDate +
 *                   product.travelDayNum - 1), "" for a one-day product
 *   peopleNum       number of travellers, "1".."9" (beans: travelPeopNum, travelNum)
 *   productPrice    price per person of that day (product.prices[].price, else product.price)
 *   totalNum        order total = productPrice x peopleNum, e.g. "8997" (beans: totalNum, orderFeeNum)
 *   otherFeeNum     surcharges, "0" (talent bean totalOtherFeeNum; totalStandardNum = totalNum - it)
 *   payedAmt        amount paid so far, "0" when new (beans: payedAmt, payFeeNum;
 *                   unpaid = totalNum - payedAmt: unPayedAmt, payFeeWaitNum)
 *   orderStatus     code, as LVDROrderAdapter / DROrderInfoActivity / PayResultActivity read it:
 *                     "1" 新建      created, not yet handed on
 *                     "2" 待确认    awaiting the talent's confirmation (customer may cancel)
 *                     "3" 待支付    awaiting payment, nothing paid (pay or cancel) <- a new order
 *                     "4" 部分支付  deposit/part paid, rest still due (pay only)
 *                     "5" 支付完成  fully paid
 *                     "6" 完成      trip done (customer may review: whetherCommentOrder)
 *                     "7" 退款申请  refund asked       "8" 退款完成  refunded
 *                     "9" 取消      cancelled
 *                   The customer's list (MyOrderAdapter) gets orderStatusLabel = the label above.
 *   reserveDate     "yyyy-MM-dd HH:mm:ss" when booked
 *   latestPayDate   "yyyy-MM-dd" pay by (the day before the product's advanceReserveDayNum limit)
 *   contactName, contactMobile, contactEmail, specialMemo   from the order form
 *   whetherCommentOrder  "Y" once reviewed, else "N"
 *   travellers      JSON array of {peopleId, custName, sex "1" 男 / "2" 女, cardType "1" 身份证 /
 *                   "2" 护照, cardNo}  (talent bean peopleInfos)
 *   operateRecords  JSON array of {operateStatus (a label above), operateDate
 *                   "yyyy-MM-dd HH:mm:ss", operater (user name)}, one per status change
 *   payments        JSON array of {outTradeNo, amount, sign, state "WAIT"/"PAID", tradeNo, payDate}: the
 *                   Alipay payments asked for (getOrderAliCode) and recorded (syncNotifyByAlipay)
 *
 * Table "collect" (owner: ProductApi): {id, userId, productId}, one row per collected product.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OrderApi {

    /** Labels of the status codes, as the customer's order list (orderStatusLabel) reads them. */
    static final String[] LABELS = {"", "新建", "待确认", "待支付", "部分支付", "支付完成", "完成", "退款申请", "退款完成", "取消"};

    static final String APP_ID = "2027000000000001";

    /** The key this backend signs Alipay order strings with (made once per run). */
    private static final KeyPair KEYS;

    static {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            KEYS = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void register(Routes r) {
        r.add("app/orderCtrl/showOrderPage.do", OrderApi::showOrderPage);
        r.add("app/orderCtrl/saveOrderInfo.do", OrderApi::saveOrderInfo);
        r.add("app/orderCtrl/findPayPageInfo.do", OrderApi::findPayPageInfo);
        r.add("app/appPayCtrl/getOrderAliCode.do", OrderApi::getOrderAliCode);
        r.add("app/appPayCtrl/syncNotifyByAlipay.do", OrderApi::syncNotifyByAlipay);
    }

    static String today(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /**
     * The product's priced days ({day, price}) that can still be booked: not earlier than today plus
     * the product's advanceReserveDayNum, in date order.
     */
    public static List<JSONObject> bookableDays(JSONObject product) {
        String first = today(number(product.getString("advanceReserveDayNum"), 0));
        List<JSONObject> days = new ArrayList<>();
        JSONArray prices = product.getJSONArray("prices");
        for (int i = 0; prices != null && i < prices.size(); i++) {
            JSONObject d = prices.getJSONObject(i);
            if (d.getString("day").compareTo(first) >= 0) days.add(d);
        }
        days.sort((a, b) -> a.getString("day").compareTo(b.getString("day")));
        return days;
    }

    /** Money as text without trailing zeros, e.g. 8997, 598.5 */
    static String money(BigDecimal m) {
        return m.signum() == 0 ? "0" : m.stripTrailingZeros().toPlainString();
    }

    static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static void record(JSONObject order, String status, JSONObject user) {
        order.put("orderStatus", status);
        JSONArray records = order.getJSONArray("operateRecords");
        if (records == null) {
            records = new JSONArray();
            order.put("operateRecords", records);
        }
        records.add(new JSONObject().fluentPut("operateStatus", LABELS[Integer.parseInt(status)])
                .fluentPut("operateDate", now()).fluentPut("operater", user.getString("userName")));
    }

    /** The logged-in user's order of that id, or null. */
    static JSONObject ownOrder(Req req, JSONObject user, String id) {
        JSONObject o = req.db().find("order", "id", id);
        return o == null || !user.getString("id").equals(o.getString("userId")) ? null : o;
    }

    static Object showOrderPage(Req req) {
        if (req.user() == null) return CustApi.result("0", "请先登录");
        JSONObject p = ProductApi.product(req, req.param("productId"));
        if (p == null) return CustApi.result("0", "产品不存在或已下架");
        Map<String, JSONArray> months = new LinkedHashMap<>();
        for (JSONObject d : bookableDays(p)) {
            String ym = d.getString("day").substring(0, 7);
            if (!months.containsKey(ym)) months.put(ym, new JSONArray());
            months.get(ym).add(new JSONObject().fluentPut("day", d.getString("day")).fluentPut("price", d.getString("price")));
        }
        JSONArray models = new JSONArray();
        for (Map.Entry<String, JSONArray> e : months.entrySet()) {
            models.add(new JSONObject().fluentPut("yearMonth", e.getKey()).fluentPut("productModels", e.getValue()));
        }
        return CustApi.result("1", "").fluentPut("productDayModels", models);
    }

    /**
     * Creates an order of the logged-in user: productId, travelDate (a bookable priced day),
     * peopleNum (1-9), contactName, contactMobile, specialMemo. The price and the total come from
     * the product's price of that day. Answers {status, msg, orderId, orderNum}.
     */
    static Object saveOrderInfo(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        JSONObject p = ProductApi.product(req, req.param("productId"));
        if (p == null) return CustApi.result("0", "产品不存在或已下架");
        JSONObject day = null;
        for (JSONObject d : bookableDays(p)) {
            if (d.getString("day").equals(req.param("travelDate"))) day = d;
        }
        if (day == null) return CustApi.result("0", "该日期不可预订");
        int people = number(req.param("peopleNum"), 0);
        if (people < 1 || people > 9) return CustApi.result("0", "出行人数须为1-9人");
        String name = req.param("contactName");
        String mobile = req.param("contactMobile");
        if (name == null || name.trim().isEmpty()) return CustApi.result("0", "请填写姓名");
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) return CustApi.result("0", "请填写正确的手机号");
        BigDecimal price = new BigDecimal(day.getString("price"));
        Calendar end = Calendar.getInstance();
        Calendar latest = Calendar.getInstance();
        try {
            end.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day.getString("day")));
            latest.setTime(end.getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        int dayNum = number(p.getString("travelDayNum"), 1);
        end.add(Calendar.DAY_OF_MONTH, dayNum - 1);
        latest.add(Calendar.DAY_OF_MONTH, -number(p.getString("advanceReserveDayNum"), 0));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        JSONObject o = new JSONObject(true);
        o.put("userId", user.getString("id"));
        o.put("productId", p.getString("id"));
        o.put("productNumber", p.getString("productNumber"));
        o.put("productName", p.getString("productName"));
        o.put("daRenId", p.getString("daRenId"));
        o.put("travelDate", day.getString("day"));
        o.put("travelEndDate", dayNum > 1 ? f.format(end.getTime()) : "");
        o.put("peopleNum", String.valueOf(people));
        o.put("productPrice", money(price));
        o.put("totalNum", money(price.multiply(BigDecimal.valueOf(people))));
        o.put("otherFeeNum", "0");
        o.put("payedAmt", "0");
        o.put("reserveDate", now());
        o.put("latestPayDate", f.format(latest.getTime()));
        o.put("contactName", name.trim());
        o.put("contactMobile", mobile);
        o.put("contactEmail", user.getString("userEmail"));
        o.put("specialMemo", req.param("specialMemo") == null ? "" : req.param("specialMemo"));
        o.put("whetherCommentOrder", "N");
        o.put("travellers", new JSONArray());
        synchronized (req.db()) {
            req.db().insert("order", o);
            o.put("orderNumber", "WT" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                    + String.format("%06d", Long.parseLong(o.getString("id"))));
            record(o, "3", user);
        }
        return CustApi.result("1", "下单成功").fluentPut("orderId", o.getString("id"))
                .fluentPut("orderNum", o.getString("orderNumber"));
    }

    static BigDecimal unpaid(JSONObject o) {
        return new BigDecimal(o.getString("totalNum")).subtract(new BigDecimal(o.getString("payedAmt")));
    }

    static Object findPayPageInfo(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        JSONObject o = ownOrder(req, user, req.param("orderId"));
        if (o == null) return CustApi.result("0", "订单不存在");
        return CustApi.result("1", "").fluentPut("orderNum", o.getString("orderNumber"))
                .fluentPut("unPayedAmt", money(unpaid(o))).fluentPut("payedAmt", money(new BigDecimal(o.getString("payedAmt"))));
    }

    /**
     * Signs an Alipay app-payment order string for paying payAmt (0 < payAmt <= unpaid) of order id.
     * The payment waits in the order's "payments" [{outTradeNo, amount, sign, state WAIT/PAID}].
     */
    static Object getOrderAliCode(Req req) throws Exception {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        JSONObject o = ownOrder(req, user, req.param("id"));
        if (o == null) return CustApi.result("0", "订单不存在");
        if (!"3".equals(o.getString("orderStatus")) && !"4".equals(o.getString("orderStatus"))) {
            return CustApi.result("0", "该订单不能支付");
        }
        BigDecimal pay = amount(String.valueOf(req.param("payAmt")));
        if (pay == null || pay.signum() <= 0 || pay.scale() > 2 || pay.compareTo(unpaid(o)) > 0) {
            return CustApi.result("0", "请输入正确的支付金额");
        }
        synchronized (req.db()) {
            JSONArray payments = o.getJSONArray("payments");
            if (payments == null) {
                payments = new JSONArray();
                o.put("payments", payments);
            }
            String outTradeNo = o.getString("orderNumber") + "P" + (payments.size() + 1);
            JSONObject biz = new JSONObject(true).fluentPut("out_trade_no", outTradeNo)
                    .fluentPut("total_amount", pay.setScale(2).toPlainString())
                    .fluentPut("subject", o.getString("productName"))
                    .fluentPut("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> params = new TreeMap<>();
            params.put("app_id", APP_ID);
            params.put("biz_content", biz.toJSONString());
            params.put("charset", "utf-8");
            params.put("method", "alipay.trade.app.pay");
            params.put("sign_type", "RSA2");
            params.put("timestamp", now());
            params.put("version", "1.0");
            StringBuilder content = new StringBuilder();
            StringBuilder encoded = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (content.length() > 0) {
                    content.append('&');
                    encoded.append('&');
                }
                content.append(e.getKey()).append('=').append(e.getValue());
                encoded.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(KEYS.getPrivate());
            s.update(content.toString().getBytes(StandardCharsets.UTF_8));
            String sign = Base64.getEncoder().encodeToString(s.sign());
            payments.add(new JSONObject(true).fluentPut("outTradeNo", outTradeNo)
                    .fluentPut("amount", pay.setScale(2).toPlainString()).fluentPut("sign", sign).fluentPut("state", "WAIT"));
            encoded.append("&sign=").append(URLEncoder.encode(sign, "UTF-8"));
            return CustApi.result("1", "").fluentPut("paramText", encoded.toString());
        }
    }

    /**
     * The app hands on Alipay's answer (resultStatus, result: URL-encoded JSON). A "9000" answer whose
     * trade number, amount and signature match a waiting payment of the user's order records it:
     * payedAmt grows, the order becomes "5" when nothing is left to pay, else "4". Answers
     * {status, doResult paySuccess/payFail, orderStatus}.
     */
    static Object syncNotifyByAlipay(Req req) throws Exception {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        JSONObject result;
        JSONObject response;
        try {
            result = JSON.parseObject(URLDecoder.decode(String.valueOf(req.param("result")), "UTF-8"));
            response = result.getJSONObject("alipay_trade_app_pay_response");
        } catch (RuntimeException e) {
            return CustApi.result("0", "支付结果有误");
        }
        if (response == null) return CustApi.result("0", "支付结果有误");
        String outTradeNo = String.valueOf(response.getString("out_trade_no"));
        synchronized (req.db()) {
            for (JSONObject o : req.db().findAll("order", "userId", user.getString("id"))) {
                JSONArray payments = o.getJSONArray("payments");
                for (int i = 0; payments != null && i < payments.size(); i++) {
                    JSONObject pay = payments.getJSONObject(i);
                    if (!pay.getString("outTradeNo").equals(outTradeNo)) continue;
                    boolean ok = "9000".equals(req.param("resultStatus")) && "WAIT".equals(pay.getString("state"))
                            && pay.getString("amount").equals(response.getString("total_amount"))
                            && pay.getString("sign").equals(result.getString("sign"));
                    if (!ok) {
                        return CustApi.result("1", "").fluentPut("doResult", "payFail").fluentPut("orderStatus", o.getString("orderStatus"));
                    }
                    pay.put("state", "PAID");
                    pay.put("tradeNo", response.getString("trade_no"));
                    pay.put("payDate", now());
                    BigDecimal payed = new BigDecimal(o.getString("payedAmt")).add(new BigDecimal(pay.getString("amount")));
                    o.put("payedAmt", money(payed));
                    record(o, unpaid(o).signum() <= 0 ? "5" : "4", user);
                    return CustApi.result("1", "").fluentPut("doResult", "paySuccess").fluentPut("orderStatus", o.getString("orderStatus"));
                }
            }
        }
        return CustApi.result("0", "订单不存在");
    }
}
