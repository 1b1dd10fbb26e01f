/*
 * Backend replacement (stand-in for the app's server): the talent's own products (dr/productCtrl):
 * the paged list of the logged-in talent's products with its filters, the dictionaries, and the
 * requests to put a product on or off the shelf (both leave it pending review).
 *
 * Product status codes (product.productStatus, as AllGoodsAdapter reads them):
 *   "1" 新建 (draft), "2" 上架 (on sale), "3" 下架 (off the shelf), "11" 待审核 (pending review).
 *   A shelf request stores the status it asks for in product.requestedStatus ("2" on, "3" off).
 * product.productTypeCode is an itemCode of the PRODUCT_TYPE_CODE dictionary.
 * Table "dictionary" (owner: this class): {id, typeCode, itemCode, itemName}; typeCodes
 *   PRODUCT_TYPE_CODE, PRODUCT_STATUS, TRAVEL_TYPE_CODE.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DrProductApi {

    public static void register(Routes r) {
        r.add("dr/productCtrl/queryDaRenProductList.do", DrProductApi::queryDaRenProductList);
        r.add("dr/productCtrl/getXyTypeDictionarys.do", DrProductApi::getXyTypeDictionarys);
        r.add("dr/productCtrl/daRenUpProduct.do", req -> shelf(req, "2"));
        r.add("dr/productCtrl/daRenDownProduct.do", req -> shelf(req, "3"));
    }

    /** The label of a product status code. */
    static String statusName(Db db, String code) {
        for (JSONObject d : db.findAll("dictionary", "typeCode", "PRODUCT_STATUS")) {
            if (d.getString("itemCode").equals(code)) return d.getString("itemName");
        }
        return "";
    }

    private static Object queryDaRenProductList(Req req) {
        JSONArray list = new JSONArray();
        JSONObject daren = DrHomeApi.daren(req);
        if (daren != null) {
            String status = req.param("productStatus");
            String type = req.param("productTypeCode");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject p : req.db().findAll("product", "daRenId", daren.getString("id"))) {
                if (status != null && !status.equals(p.getString("productStatus"))) continue;
                if (type != null && !type.equals(p.getString("productTypeCode"))) continue;
                mine.add(p);
            }
            int size = HomeApi.intParam(req, "pageSize", 10);
            int no = HomeApi.intParam(req, "pageNo", 1);
            for (int i = (no - 1) * size; i >= 0 && i < mine.size() && i < no * size; i++) {
                JSONObject p = mine.get(i);
                list.add(new JSONObject().fluentPut("productId", p.getString("id"))
                        .fluentPut("productName", p.getString("productName"))
                        .fluentPut("productUrl", CommentApi.imgUrl(req, p.getString("img")))
                        .fluentPut("price", p.getString("price"))
                        .fluentPut("productStatus", p.getString("productStatus"))
                        .fluentPut("productStatusName", statusName(req.db(), p.getString("productStatus"))));
            }
        }
        return new JSONObject().fluentPut("status", daren == null ? "0" : "1")
                .fluentPut("msg", daren == null ? "您还不是达人" : "")
                .fluentPut("data", new JSONObject().fluentPut("queryDaRenProductList", list));
    }

    private static Object getXyTypeDictionarys(Req req) {
        JSONArray list = new JSONArray();
        for (JSONObject d : req.db().findAll("dictionary", "typeCode", req.param("typeCode"))) {
            list.add(new JSONObject().fluentPut("itemCode", d.getString("itemCode")).fluentPut("itemName", d.getString("itemName")));
        }
        return new JSONObject().fluentPut("code", "1").fluentPut("msg", "")
                .fluentPut("data", new JSONObject().fluentPut("xyTypeDictionarys", list));
    }

    /** Asks to put the talent's product on ("2") or off ("3") the shelf: it waits for review. */
    private static Object shelf(Req req, String wanted) {
        JSONObject daren = DrHomeApi.daren(req);
        JSONObject p = req.db().find("product", "id", req.param("productId"));
        if (daren == null || p == null || !daren.getString("id").equals(p.getString("daRenId"))) {
            return new JSONObject().fluentPut("code", "0").fluentPut("msg", "商品不存在");
        }
        String now = p.getString("productStatus");
        if ("11".equals(now)) return new JSONObject().fluentPut("code", "0").fluentPut("msg", "商品正在审核中");
        if ("2".equals(wanted) == "2".equals(now)) {
            return new JSONObject().fluentPut("code", "0").fluentPut("msg", "2".equals(now) ? "商品已上架" : "商品未上架");
        }
        p.put("productStatus", "11");
        p.put("requestedStatus", wanted);
        return new JSONObject().fluentPut("code", "1").fluentPut("msg", "申请成功，等待审核");
    }
}
