/*
 * Backend replacement: the personal-centre paths (app/myCenterCtrl) of the logged-in user.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

public class MyCenterApi {

    public static void register(Routes r) {
        r.add("app/myCenterCtrl/getUserInfo.do", MyCenterApi::getUserInfo);
    }

    static Object getUserInfo(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        return CustApi.result("1", "")
                .fluentPut("userName", user.getString("userName"))
                .fluentPut("userMobile", user.getString("userMobile"))
                .fluentPut("userEmail", user.getString("userEmail"))
                .fluentPut("sex", MineApi.text(user, "sex"))
                .fluentPut("birthday", MineApi.text(user, "birthday"))
                .fluentPut("cardType", MineApi.text(user, "cardType"))
                .fluentPut("cardNo", MineApi.text(user, "cardNo"))
                .fluentPut("iconUrl", req.img(user.getString("icon")));
    }
}
