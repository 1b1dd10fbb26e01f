/*
 * Backend replacement: the talent (达人) paths. The feed of talents' experiences and works
 * (app/daRenCtrl/queryDongTaiList.do), a talent's page and album (getDaRenDetailsInfo.do,
 * queryDaRenActivityPhotoList.do), and a theme's talents and experiences
 * (app/themeCtrl/queryThemeDaRenList.do, queryThemeExperienceList.do); the theme's talents are the
 * talents of that category (the four talent categories are themes 1-4).
 * Tables: daren, experience, product, theme, area (shared) and darenPhoto {id, daRenId, img}.
 * Text the app decodes with Base64Util (daRenLabel, daRenAbout, daRenHobby) is encoded here.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

public class TalentApi {

    public static void register(Routes r) {
        r.add("app/daRenCtrl/queryDongTaiList.do", TalentApi::queryDongTaiList);
        r.add("app/daRenCtrl/getDaRenDetailsInfo.do", TalentApi::getDaRenDetailsInfo);
        r.add("app/daRenCtrl/queryDaRenActivityPhotoList.do", TalentApi::queryDaRenActivityPhotoList);
        r.add("app/themeCtrl/queryThemeDaRenList.do", TalentApi::queryThemeDaRenList);
        r.add("app/themeCtrl/queryThemeExperienceList.do", TalentApi::queryThemeExperienceList);
    }

    static String b64(String text) {
        return text == null ? null : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Rows of the page pageNo (from 1) of pageSize; all rows when pageSize is absent. */
    static <T> List<T> page(Req req, List<T> rows) {
        String size = req.param("pageSize");
        if (size == null || size.isEmpty()) return rows;
        int n = Integer.parseInt(size);
        int no = req.param("pageNo") == null ? 1 : Integer.parseInt(req.param("pageNo"));
        int from = Math.min(rows.size(), Math.max(0, (no - 1) * n));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + n)));
    }

    /** Experiences, newest first. */
    static List<JSONObject> experiences(Req req) {
        List<JSONObject> list = new ArrayList<>(req.db().table("experience"));
        list.sort(Comparator.comparing((JSONObject e) -> e.getString("upDate")).reversed()
                .thenComparing(Comparator.comparing((JSONObject e) -> Long.parseLong(e.getString("id"))).reversed()));
        return list;
    }

    static boolean online(JSONObject product) {
        return product != null && "2".equals(product.getString("productStatus"));
    }

    /** The linked products of an experience that are on sale. */
    static List<JSONObject> products(Req req, JSONObject experience) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray ids = experience.getJSONArray("productIds");
        if (ids != null) for (Object id : ids) {
            JSONObject p = req.db().find("product", "id", id);
            if (online(p)) out.add(p);
        }
        return out;
    }

    /** A product as the app's product lists read it. */
    static JSONObject productVo(Req req, JSONObject p) {
        JSONObject theme = req.db().find("theme", "id", p.getString("themeId"));
        JSONObject area = req.db().find("area", "id", p.getString("destinationAreaId"));
        return new JSONObject(true)
                .fluentPut("productId", p.getString("id"))
                .fluentPut("productName", p.getString("productName"))
                .fluentPut("productUrl", req.img(p.getString("img")))
                .fluentPut("price", p.getString("price"))
                .fluentPut("themeName", theme == null ? "" : theme.getString("themeName"))
                .fluentPut("areaName", area == null ? "" : area.getString("areaName"));
    }

    static JSONObject talentVo(Req req, JSONObject d) {
        return new JSONObject(true)
                .fluentPut("daRenId", d.getString("id"))
                .fluentPut("daRenNickName", d.getString("daRenNickName"))
                .fluentPut("daRenLabel", b64(d.getString("daRenLabel")))
                .fluentPut("photoUrl", req.img(d.getString("photo")));
    }

    static Object queryDongTaiList(Req req) {
        List<JSONObject> entries = new ArrayList<>();
        for (JSONObject e : experiences(req)) {
            JSONObject d = req.db().find("daren", "id", e.getString("daRenId"));
            if (d == null) continue;
            JSONObject entry = talentVo(req, d)
                    .fluentPut("experienceId", e.getString("id"))
                    .fluentPut("experienceTitle", e.getString("experienceTitle"))
                    .fluentPut("experienceInfo", e.getString("experienceInfo"));
            List<JSONObject> ps = products(req, e);
            if (ps.isEmpty()) {
                for (JSONObject p : req.db().findAll("product", "daRenId", d.getString("id"))) {
                    if (online(p)) ps.add(p);
                }
            }
            if (!ps.isEmpty()) entry.putAll(productVo(req, ps.get(0)));
            entries.add(entry);
        }
        return new JSONObject(true).fluentPut("status", "1").fluentPut("queryDongTaiList", page(req, entries));
    }

    static Object queryThemeDaRenList(Req req) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : req.db().findAll("daren", "category", req.param("themeId"))) {
            list.add(talentVo(req, d));
        }
        return new JSONObject(true).fluentPut("status", "1").fluentPut("queryDaRenList", page(req, list));
    }

    static Object queryThemeExperienceList(Req req) {
        String themeId = req.param("themeId");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : experiences(req)) {
            boolean inTheme = false;
            for (JSONObject p : products(req, e)) inTheme |= p.getString("themeId").equals(themeId);
            if (!inTheme) continue;
            JSONObject d = req.db().find("daren", "id", e.getString("daRenId"));
            list.add(new JSONObject(true)
                    .fluentPut("experienceId", e.getString("id"))
                    .fluentPut("experienceTitle", e.getString("experienceTitle"))
                    .fluentPut("experienceInfo", e.getString("experienceInfo"))
                    .fluentPut("experienceImgUrl", req.img(e.getString("img")))
                    .fluentPut("daRenNickName", d == null ? "" : d.getString("daRenNickName")));
        }
        return new JSONObject(true).fluentPut("status", "1").fluentPut("queryThemeExperienceList", page(req, list));
    }

    static Object getDaRenDetailsInfo(Req req) {
        JSONObject d = req.db().find("daren", "id", req.param("daRenId"));
        JSONArray experienceList = new JSONArray();
        JSONArray productList = new JSONArray();
        if (d == null) {
            return new JSONObject(true).fluentPut("status", "0").fluentPut("msg", "达人不存在")
                    .fluentPut("experienceList", experienceList).fluentPut("productList", productList);
        }
        for (JSONObject e : experiences(req)) {
            if (!d.getString("id").equals(e.getString("daRenId"))) continue;
            experienceList.add(new JSONObject(true)
                    .fluentPut("experienceId", e.getString("id"))
                    .fluentPut("experienceTitle", e.getString("experienceTitle"))
                    .fluentPut("experienceImgUrl", req.img(e.getString("img")))
                    .fluentPut("experienceInfo", e.getString("experienceInfo")));
        }
        for (JSONObject p : req.db().findAll("product", "daRenId", d.getString("id"))) {
            if (online(p)) productList.add(productVo(req, p));
        }
        return new JSONObject(true)
                .fluentPut("status", "1")
                .fluentPut("daRenNickName", d.getString("daRenNickName"))
                .fluentPut("daRenAbout", b64(d.getString("daRenAbout")))
                .fluentPut("daRenHobby", b64(d.getString("daRenHobby")))
                .fluentPut("daRenLabel", b64(d.getString("daRenLabel")))
                .fluentPut("starLevelName", d.getString("starLevelName"))
                .fluentPut("areaName", d.getString("areaName"))
                .fluentPut("daRenCountryNum", d.getString("daRenCountryNum"))
                .fluentPut("daRenCityNum", d.getString("daRenCityNum"))
                .fluentPut("photoUrl", req.img(d.getString("photo")))
                .fluentPut("experienceList", experienceList)
                .fluentPut("productList", productList);
    }

    static Object queryDaRenActivityPhotoList(Req req) {
        JSONArray photos = new JSONArray();
        for (JSONObject p : req.db().findAll("darenPhoto", "daRenId", req.param("daRenId"))) {
            photos.add(new JSONObject().fluentPut("imgUrl", req.img(p.getString("img"))));
        }
        return new JSONObject(true).fluentPut("status", "1").fluentPut("queryDaRenActivityPhotoList", photos);
    }
}
