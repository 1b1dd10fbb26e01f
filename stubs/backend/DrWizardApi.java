/*
 * Backend replacement (stand-in for the app's server): the talent's product wizard (dr/productCtrl),
 * steps one to four, on the "product" rows of the seed, for the logged-in talent's own products.
 *
 * Fields of a product row that the wizard reads and writes (shared with the catalogue):
 *   productName, productTypeCode (dictionary PRODUCT_TYPE_CODE), themeId, startAreaId, destinationAreaId,
 *   takeEffectDate / lostEffectDate ("yyyy-MM-dd"), travelDayNum, advanceReserveDayNum, daRenId,
 *   productStatus (dictionary PRODUCT_STATUS; a new product is a draft, "1" 新建), productNumber,
 *   img + imgs (image names or upload paths "upload/..."), productFeatureInfo, productCostInclude,
 *   productCostIncludeNo, productReserveNotice (plain text; replies Base64-encode it),
 *   travels [{travelNumber, travelTitle, travelInfo, modules: [{listNumber, travelTypeCode, listTitle,
 *   listFeatureInfo, imgs: [..]}]}] (travelInfo = the day's modules as text, for the product page),
 *   prices [{day "yyyy-MM-dd", price}] sorted by day, and price (the lowest of them).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DrWizardApi {

    static final String DRAFT = "1";
    static final int NAME_MAX = 38;

    public static void register(Routes r) {
        r.add("dr/productCtrl/getPrimaryAttibutes.do", DrWizardApi::getPrimaryAttibutes);
        r.add("dr/productCtrl/saveProductStepOne.do", DrWizardApi::saveProductStepOne);
        r.add("dr/productCtrl/getProductStepOneInfo.do", DrWizardApi::getProductStepOneInfo);
        r.add("dr/productCtrl/getProductStepTwoInfo.do", DrWizardApi::getProductStepTwoInfo);
        r.add("dr/productCtrl/saveProductStepTwo.do", DrWizardApi::saveProductStepTwo);
        r.add("dr/productCtrl/getProductStepThreeOne.do", DrWizardApi::getProductStepThreeOne);
        r.add("dr/productCtrl/saveProductStepThreeOne.do", DrWizardApi::saveProductStepThreeOne);
        r.add("dr/productCtrl/saveProductStepThreeNext.do", DrWizardApi::saveProductStepThreeNext);
        r.add("dr/productCtrl/getProductDayInfo.do", DrWizardApi::getProductDayInfo);
        r.add("dr/productCtrl/saveProductStepThreeTwoDayTitle.do", DrWizardApi::saveDayTitle);
        r.add("dr/productCtrl/getProductModuleInfo.do", DrWizardApi::getProductModuleInfo);
        r.add("dr/productCtrl/saveProductStepThreeTwoDayModule.do", DrWizardApi::saveDayModule);
        r.add("dr/productCtrl/deleteProductStepThreeTwoDayModule.do", DrWizardApi::deleteDayModule);
        r.add("dr/productCtrl/getProductStepThreeThree.do", DrWizardApi::getProductStepThreeThree);
        r.add("dr/productCtrl/saveProductStepThreeThree.do", DrWizardApi::saveProductStepThreeThree);
        r.add("dr/productCtrl/getProductStepFourPriceList.do", DrWizardApi::getPriceList);
        r.add("dr/productCtrl/saveProductStepFourPrice.do", DrWizardApi::savePrice);
        r.add("dr/productCtrl/updateProductStepFourPrice.do", DrWizardApi::updatePrice);
        r.add("dr/productCtrl/deleteProductStepFourPrice.do", DrWizardApi::deletePrice);
    }

    // ---- helpers

    /** Thrown by a handler to answer {status "0", msg}. */
    static final class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }
    }

    interface Step {
        Object handle(Req req, JSONObject product) throws Refused;
    }

    static JSONObject ok() {
        return CustApi.result("1", "操作成功");
    }

    /** The logged-in user's daren row, or null. */
    static JSONObject daren(Req req) {
        JSONObject user = req.user();
        return user == null ? null : req.db().find("daren", "userId", user.getString("id"));
    }

    /** Runs a step on the logged-in talent's own product named by "productId". */
    static Object withProduct(Req req, Step step) {
        return withProduct(req, req.param("productId"), step);
    }

    static Object withProduct(Req req, String productId, Step step) {
        JSONObject daren = daren(req);
        if (daren == null) return CustApi.result("0", "请先登录达人账号");
        JSONObject product = req.db().find("product", "id", productId);
        if (product == null || !daren.getString("id").equals(product.getString("daRenId"))) {
            return CustApi.result("0", "没有这个产品");
        }
        try {
            synchronized (product) {
                return step.handle(req, product);
            }
        } catch (Refused e) {
            return CustApi.result("0", e.getMessage());
        }
    }

    static String b64(String text) {
        return text == null ? "" : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String name(Req req, String table, String id, String field) {
        JSONObject row = id == null ? null : req.db().find(table, "id", id);
        return row == null ? "" : row.getString(field);
    }

    static List<JSONObject> dictionary(Req req, String typeCode) {
        return req.db().findAll("dictionary", "typeCode", typeCode);
    }

    static JSONArray array(JSONObject row, String key) {
        JSONArray a = row.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            row.put(key, a);
        }
        return a;
    }

    static SimpleDateFormat dayFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        return f;
    }

    static Date day(String text, String what) throws Refused {
        try {
            if (text != null && text.matches("\\d{4}-\\d{2}-\\d{2}")) return dayFormat().parse(text);
        } catch (ParseException ignored) {
        }
        throw new Refused(what + "格式不正确");
    }

    static String today() {
        return dayFormat().format(new Date());
    }

    static int count(String text, String what) throws Refused {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            throw new Refused(what + "格式不正确");
        }
    }

    static String price(String text) throws Refused {
        try {
            BigDecimal p = new BigDecimal(text.trim());
            if (p.signum() > 0) return p.stripTrailingZeros().toPlainString();
        } catch (RuntimeException ignored) {
        }
        throw new Refused("价格格式不正确");
    }

    // ---- step one: basics

    static Object getPrimaryAttibutes(Req req) {
        JSONArray start = new JSONArray();
        JSONArray destination = new JSONArray();
        for (JSONObject a : req.db().table("area")) {
            JSONObject item = new JSONObject().fluentPut("areaId", a.getString("id")).fluentPut("areaName", a.getString("areaName"));
            ("start".equals(a.getString("kind")) ? start : destination).add(item);
        }
        JSONArray themes = new JSONArray();
        for (JSONObject t : req.db().table("theme")) {
            themes.add(new JSONObject().fluentPut("themeId", t.getString("id")).fluentPut("themeName", t.getString("themeName")));
        }
        JSONArray types = new JSONArray();
        for (JSONObject d : dictionary(req, "PRODUCT_TYPE_CODE")) {
            types.add(new JSONObject().fluentPut("itemCode", d.getString("itemCode")).fluentPut("itemName", d.getString("itemName")));
        }
        return ok().fluentPut("data", new JSONObject()
                .fluentPut("startPlaceAreaList", start)
                .fluentPut("destinationList", destination)
                .fluentPut("xyThemeList", themes)
                .fluentPut("xyTypeDictionarys", types));
    }

    /** type "2" makes a draft product for the logged-in talent, type "1" updates the talent's product. */
    static Object saveProductStepOne(final Req req) {
        if ("2".equals(req.param("type"))) {
            JSONObject daren = daren(req);
            if (daren == null) return CustApi.result("0", "请先登录达人账号");
            JSONObject product = new JSONObject();
            try {
                stepOne(req, product);
            } catch (Refused e) {
                return CustApi.result("0", e.getMessage());
            }
            product.put("daRenId", daren.getString("id"));
            product.put("productStatus", DRAFT);
            product.put("hot", "N");
            product.put("price", "");
            product.put("imgs", new JSONArray());
            product.put("travels", new JSONArray());
            product.put("prices", new JSONArray());
            synchronized (req.db()) {
                req.db().insert("product", product);
                product.put("productNumber", String.format("P%04d", Long.parseLong(product.getString("id"))));
            }
            return ok().fluentPut("productId", product.getString("id"));
        }
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject product) throws Refused {
                stepOne(req, product);
                return ok().fluentPut("productId", product.getString("id"));
            }
        });
    }

    private static void stepOne(Req req, JSONObject product) throws Refused {
        String name = req.param("productName");
        if (blank(name)) throw new Refused("请填写产品名称");
        if (name.trim().length() > NAME_MAX) throw new Refused("产品名称不能超过" + NAME_MAX + "个字");
        // 新建必须选类型；修改时类型已锁定，没发（或发空）就保留原来的
        String type = blank(req.param("productTypeCode")) ? null : req.param("productTypeCode");
        if (type != null) {
            boolean known = false;
            for (JSONObject d : dictionary(req, "PRODUCT_TYPE_CODE")) known |= type.equals(d.getString("itemCode"));
            if (!known) throw new Refused("请选择产品类型");
        } else if (product.getString("id") == null) {
            throw new Refused("请选择产品类型");
        }
        String themeId = req.param("themeId");
        String startId = req.param("startPlaceAreaId");
        String destinationId = req.param("destinationAreaId");
        if (req.db().find("theme", "id", themeId) == null) throw new Refused("请选择产品主题");
        if (req.db().find("area", "id", startId) == null) throw new Refused("请选择出发地");
        if (req.db().find("area", "id", destinationId) == null) throw new Refused("请选择目的地");
        Date from = day(req.param("takeEffectDate"), "起始日期");
        Date to = day(req.param("lostEffectDate"), "结束日期");
        if (from.after(to)) throw new Refused("起始日期不能晚于结束日期");
        int days = count(req.param("travelDayNum"), "行程天数");
        int advance = count(req.param("advanceReserveDayNum"), "提前预订天数");
        if (days < 1) throw new Refused("行程天数至少1天");
        if (advance < 0) throw new Refused("提前预订天数不能小于0");
        product.put("productName", name.trim());
        if (type != null) product.put("productTypeCode", type);
        product.put("themeId", themeId);
        product.put("startAreaId", startId);
        product.put("destinationAreaId", destinationId);
        product.put("takeEffectDate", req.param("takeEffectDate"));
        product.put("lostEffectDate", req.param("lostEffectDate"));
        product.put("travelDayNum", String.valueOf(days));
        product.put("advanceReserveDayNum", String.valueOf(advance));
    }

    static Object getProductStepOneInfo(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) {
                String typeName = "";
                for (JSONObject d : dictionary(req, "PRODUCT_TYPE_CODE")) {
                    if (d.getString("itemCode").equals(p.getString("productTypeCode"))) typeName = d.getString("itemName");
                }
                JSONArray prices = array(p, "prices");
                String from = p.getString("takeEffectDate");
                String to = p.getString("lostEffectDate");
                // 没有有效期的产品（目录里的）以价格日历的首尾日为有效期
                if (from == null) from = prices.isEmpty() ? today() : prices.getJSONObject(0).getString("day");
                if (to == null) to = prices.isEmpty() ? from : prices.getJSONObject(prices.size() - 1).getString("day");
                JSONObject info = new JSONObject()
                        .fluentPut("productId", p.getString("id"))
                        .fluentPut("productName", p.getString("productName"))
                        .fluentPut("takeEffectDate", from)
                        .fluentPut("lostEffectDate", to)
                        .fluentPut("travelDayNum", p.getString("travelDayNum"))
                        .fluentPut("advanceReserveDayNum", p.getString("advanceReserveDayNum"))
                        .fluentPut("startPlaceAreaId", p.getString("startAreaId"))
                        .fluentPut("startPlaceAreaName", name(req, "area", p.getString("startAreaId"), "areaName"))
                        .fluentPut("destinationAreaId", p.getString("destinationAreaId"))
                        .fluentPut("destinationAreaName", name(req, "area", p.getString("destinationAreaId"), "areaName"))
                        .fluentPut("themeId", p.getString("themeId"))
                        .fluentPut("themeName", name(req, "theme", p.getString("themeId"), "themeName"))
                        .fluentPut("productTypeCode", p.getString("productTypeCode"))
                        .fluentPut("productTypeCodeName", typeName);
                return ok().fluentPut("productStepOneInfo", info);
            }
        });
    }

    // ---- step two: photos

    static Object getProductStepTwoInfo(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) {
                JSONArray list = new JSONArray();
                for (Object img : array(p, "imgs")) {
                    list.add(new JSONObject().fluentPut("productUrl", req.img(String.valueOf(img))).fluentPut("url", img));
                }
                return ok().fluentPut("productImgList", list);
            }
        });
    }

    static Object saveProductStepTwo(Req req) {
        JSONObject args;
        try {
            args = JSON.parseObject(req.param("jsonStr"));
        } catch (RuntimeException e) {
            args = null;
        }
        if (args == null) return CustApi.result("0", "参数错误");
        final JSONObject json = args;
        return withProduct(req, json.getString("productId"), new Step() {
            @Override
            public Object handle(Req req, JSONObject p) throws Refused {
                JSONArray imgs = new JSONArray();
                JSONArray list = json.getJSONArray("imgList");
                for (int i = 0; list != null && i < list.size(); i++) {
                    String url = list.getJSONObject(i).getString("imgUrl");
                    if (!blank(url)) imgs.add(url);
                }
                if (imgs.isEmpty()) throw new Refused("请选择至少一张照片!");
                p.put("imgs", imgs);
                p.put("img", imgs.getString(0));
                return ok();
            }
        });
    }

    // ---- step three: features, itinerary, fees and notice

    static Object getProductStepThreeOne(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) {
                return ok().fluentPut("productFeatureInfo", b64(p.getString("productFeatureInfo")));
            }
        });
    }

    static Object saveProductStepThreeOne(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) throws Refused {
                if (blank(req.param("productFeatureInfo"))) throw new Refused("请填写产品特色!");
                p.put("productFeatureInfo", req.param("productFeatureInfo"));
                return ok();
            }
        });
    }

    /** Passes only when the features, every day's title and modules, and the fees and notice are filled. */
    static Object saveProductStepThreeNext(Req req) {
        JSONObject daren = daren(req);
        JSONObject p = req.db().find("product", "id", req.param("productId"));
        if (daren == null || p == null || !daren.getString("id").equals(p.getString("daRenId"))) {
            return new JSONObject().fluentPut("type", "fail").fluentPut("typeMsg", "没有这个产品");
        }
        String missing = null;
        synchronized (p) {
            if (blank(p.getString("productFeatureInfo"))) missing = "请填写产品特色";
            List<JSONObject> days = days(p);
            for (int i = 0; missing == null && i < days.size(); i++) {
                JSONObject d = days.get(i);
                if (blank(d.getString("travelTitle"))) missing = "请填写第" + (i + 1) + "天的行程标题";
                else if (array(d, "modules").isEmpty()) missing = "请添加第" + (i + 1) + "天的行程";
            }
            if (missing == null && (blank(p.getString("productCostInclude")) || blank(p.getString("productCostIncludeNo"))
                    || blank(p.getString("productReserveNotice")))) {
                missing = "请填写其他介绍";
            }
        }
        return missing == null ? new JSONObject().fluentPut("type", "pass").fluentPut("typeMsg", "")
                : new JSONObject().fluentPut("type", "fail").fluentPut("typeMsg", missing);
    }

    /** The product's days 1..travelDayNum (made as they are first needed). */
    static List<JSONObject> days(JSONObject p) {
        JSONArray travels = array(p, "travels");
        int n = Integer.parseInt(p.getString("travelDayNum"));
        List<JSONObject> out = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            JSONObject day = null;
            for (int j = 0; j < travels.size(); j++) {
                if (String.valueOf(i).equals(travels.getJSONObject(j).getString("travelNumber"))) day = travels.getJSONObject(j);
            }
            if (day == null) {
                day = new JSONObject().fluentPut("travelNumber", String.valueOf(i)).fluentPut("travelTitle", "")
                        .fluentPut("travelInfo", "").fluentPut("modules", new JSONArray());
                travels.add(day);
            }
            out.add(day);
        }
        return out;
    }

    static JSONObject dayOf(JSONObject p, String dayNum) throws Refused {
        for (JSONObject d : days(p)) {
            if (d.getString("travelNumber").equals(dayNum)) return d;
        }
        throw new Refused("没有这一天");
    }

    static JSONObject moduleJson(Req req, JSONObject m) {
        JSONArray imgs = new JSONArray();
        for (Object img : array(m, "imgs")) {
            imgs.add(new JSONObject().fluentPut("url", img).fluentPut("travelUrl", req.img(String.valueOf(img))));
        }
        return new JSONObject()
                .fluentPut("listNumber", m.getString("listNumber"))
                .fluentPut("listTitle", m.getString("listTitle"))
                .fluentPut("listFeatureInfo", b64(m.getString("listFeatureInfo")))
                .fluentPut("travelTypeCode", m.getString("travelTypeCode"))
                .fluentPut("moduleImgInfoList", imgs);
    }

    static Object getProductDayInfo(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) {
                JSONArray list = new JSONArray();
                for (JSONObject d : days(p)) {
                    JSONArray modules = new JSONArray();
                    for (Object m : array(d, "modules")) modules.add(moduleJson(req, (JSONObject) m));
                    list.add(new JSONObject().fluentPut("travelNumber", d.getString("travelNumber"))
                            .fluentPut("travelTitle", d.getString("travelTitle")).fluentPut("moduleInfoList", modules));
                }
                return ok().fluentPut("travelInfoList", list);
            }
        });
    }

    static Object saveDayTitle(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) throws Refused {
                JSONObject d = dayOf(p, req.param("dayNum"));
                if (blank(req.param("dayTitle"))) throw new Refused("请填写行程标题");
                d.put("travelTitle", req.param("dayTitle"));
                return ok();
            }
        });
    }

    static JSONObject module(JSONObject day, String moduleNum) {
        for (Object m : array(day, "modules")) {
            if (((JSONObject) m).getString("listNumber").equals(moduleNum)) return (JSONObject) m;
        }
        return null;
    }

    static Object getProductModuleInfo(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) throws Refused {
                JSONObject m = module(dayOf(p, req.param("dayNum")), req.param("moduleNum"));
                if (m == null) {
                    return CustApi.result("0", "新的行程").fluentPut("moduleImgInfoList", new JSONArray());
                }
                return moduleJson(req, m).fluentPut("status", "1").fluentPut("msg", "");
            }
        });
    }

    /** type "1" adds the module as number moduleNum, type "2" changes module moduleNum. */
    static Object saveDayModule(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) throws Refused {
                JSONObject d = dayOf(p, req.param("dayNum"));
                JSONObject m = module(d, req.param("moduleNum"));
                if ("2".equals(req.param("type")) && m == null) throw new Refused("没有这段行程");
                boolean knownType = false;
                for (JSONObject t : dictionary(req, "TRAVEL_TYPE_CODE")) knownType |= t.getString("itemCode").equals(req.param("travelTypeCode"));
                if (!knownType) throw new Refused("请选择交通方式");
                if (blank(req.param("listTitle")) || blank(req.param("listFeatureInfo"))) throw new Refused("请输入完整信息");
                JSONArray imgs = new JSONArray();
                for (String img : req.params("imgArr")) {
                    if (!blank(img)) imgs.add(img);
                }
                if (imgs.isEmpty()) throw new Refused("请至少上传一张图片");
                if (m == null) {
                    m = new JSONObject().fluentPut("listNumber", String.valueOf(array(d, "modules").size() + 1));
                    array(d, "modules").add(m);
                }
                m.put("travelTypeCode", req.param("travelTypeCode"));
                m.put("listTitle", req.param("listTitle"));
                m.put("listFeatureInfo", req.param("listFeatureInfo"));
                m.put("imgs", imgs);
                dayText(d);
                return ok();
            }
        });
    }

    static Object deleteDayModule(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) throws Refused {
                JSONObject d = dayOf(p, req.param("dayNum"));
                JSONObject m = module(d, req.param("moduleNum"));
                if (m == null) throw new Refused("没有这段行程");
                JSONArray modules = array(d, "modules");
                modules.remove(m);
                // 其后的模块依次前移，编号保持 1..n
                for (int i = 0; i < modules.size(); i++) modules.getJSONObject(i).put("listNumber", String.valueOf(i + 1));
                dayText(d);
                return ok();
            }
        });
    }

    /** The day's text for the product page: its modules' titles and texts. */
    static void dayText(JSONObject day) {
        StringBuilder sb = new StringBuilder();
        for (Object o : array(day, "modules")) {
            JSONObject m = (JSONObject) o;
            if (sb.length() > 0) sb.append('\n');
            sb.append(m.getString("listTitle")).append('：').append(m.getString("listFeatureInfo"));
        }
        day.put("travelInfo", sb.toString());
    }

    static Object getProductStepThreeThree(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) {
                return ok().fluentPut("productCostInclude", b64(p.getString("productCostInclude")))
                        .fluentPut("productCostIncludeNo", b64(p.getString("productCostIncludeNo")))
                        .fluentPut("productReserveNotice", b64(p.getString("productReserveNotice")));
            }
        });
    }

    static Object saveProductStepThreeThree(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) throws Refused {
                if (blank(req.param("productCostInclude")) || blank(req.param("productCostIncludeNo"))
                        || blank(req.param("productReserveNotice"))) {
                    throw new Refused("请填写完整信息");
                }
                p.put("productCostInclude", req.param("productCostInclude"));
                p.put("productCostIncludeNo", req.param("productCostIncludeNo"));
                p.put("productReserveNotice", req.param("productReserveNotice"));
                return ok();
            }
        });
    }

    // ---- step four: price calendar

    static Object getPriceList(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) {
                Map<String, JSONArray> months = new LinkedHashMap<>();
                for (Object o : array(p, "prices")) {
                    JSONObject price = (JSONObject) o;
                    String month = price.getString("day").substring(0, 7);
                    if (!months.containsKey(month)) months.put(month, new JSONArray());
                    months.get(month).add(new JSONObject().fluentPut("priceDate", price.getString("day"))
                            .fluentPut("priceValue", price.getString("price")));
                }
                JSONArray list = new JSONArray();
                for (Map.Entry<String, JSONArray> e : months.entrySet()) {
                    list.add(new JSONObject().fluentPut("yearMonth", e.getKey()).fluentPut("details", e.getValue()));
                }
                return ok().fluentPut("priceList", list);
            }
        });
    }

    /**
     * travelType "0": every day from startDate to endDate; "1": the days of that range whose weekday is in
     * weekStr ("1,3,7": 1 Monday .. 7 Sunday). Each gets priceText; days before today are refused.
     */
    static Object savePrice(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) throws Refused {
                Date from = day(req.param("startDate"), "起始日期");
                Date to = day(req.param("endDate"), "结束日期");
                if (from.after(to)) throw new Refused("起始日期不能晚于结束日期");
                if (req.param("startDate").compareTo(today()) < 0) throw new Refused("不能设置今天以前的价格");
                String price = price(String.valueOf(req.param("priceText")));
                Set<Integer> weekdays = null;
                if ("1".equals(req.param("travelType"))) {
                    weekdays = new HashSet<>();
                    for (String w : String.valueOf(req.param("weekStr")).split(",")) {
                        if (w.trim().isEmpty()) continue;
                        if (!w.trim().matches("[1-7]")) throw new Refused("请选择星期");
                        weekdays.add(Integer.parseInt(w.trim()));
                    }
                    if (weekdays.isEmpty()) throw new Refused("请选择星期");
                } else if (!"0".equals(req.param("travelType"))) {
                    throw new Refused("请选择添加类型");
                }
                List<String> days = new ArrayList<>();
                Calendar c = Calendar.getInstance();
                c.setTime(from);
                SimpleDateFormat f = dayFormat();
                while (!c.getTime().after(to)) {
                    int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
                    if (weekdays == null || weekdays.contains(weekday)) days.add(f.format(c.getTime()));
                    c.add(Calendar.DATE, 1);
                }
                if (days.isEmpty()) throw new Refused("所选日期内没有对应的星期");
                for (String d : days) setPrice(p, d, price);
                return ok();
            }
        });
    }

    static Object updatePrice(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) throws Refused {
                String day = req.param("selectDay");
                if (findPrice(p, day) == null) throw new Refused("这一天还没有价格");
                if (day.compareTo(today()) < 0) throw new Refused("不能修改今天以前的价格");
                setPrice(p, day, price(String.valueOf(req.param("priceTextSetNew"))));
                return ok();
            }
        });
    }

    static Object deletePrice(Req req) {
        return withProduct(req, new Step() {
            @Override
            public Object handle(Req req, JSONObject p) throws Refused {
                JSONObject price = findPrice(p, req.param("dateDelect"));
                if (price == null) throw new Refused("这一天还没有价格");
                array(p, "prices").remove(price);
                lowest(p);
                return ok();
            }
        });
    }

    static JSONObject findPrice(JSONObject p, String day) {
        for (Object o : array(p, "prices")) {
            if (((JSONObject) o).getString("day").equals(day)) return (JSONObject) o;
        }
        return null;
    }

    /** Sets one day's price, keeping the list sorted by day, and the product's lowest price. */
    static void setPrice(JSONObject p, String day, String price) {
        JSONObject existing = findPrice(p, day);
        if (existing != null) {
            existing.put("price", price);
        } else {
            JSONArray prices = array(p, "prices");
            int at = 0;
            while (at < prices.size() && prices.getJSONObject(at).getString("day").compareTo(day) < 0) at++;
            prices.add(at, new JSONObject().fluentPut("day", day).fluentPut("price", price));
        }
        lowest(p);
    }

    static void lowest(JSONObject p) {
        BigDecimal min = null;
        for (Object o : array(p, "prices")) {
            BigDecimal v = new BigDecimal(((JSONObject) o).getString("price"));
            if (min == null || v.compareTo(min) < 0) min = v;
        }
        p.put("price", min == null ? "" : min.stripTrailingZeros().toPlainString());
    }
}
