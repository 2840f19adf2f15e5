// Stand-in for the colour-print services: the category calls (caiyin/AppServer/queryCategory.do,
// queryCategoryContent.do) and caiyin-app/caiyin?apicode=... (getcyinfo, mngrfavorite, cybox,
// addconfcp, curcp, deletecp, historycp, prinofen), GET with query parameters, JSON replies. It
// answers over the catalogue's categories and prints and keeps per number the current settings,
// history (historycp), favourites (a new number's are the catalogue's prints; historycp type 0) and
// option; whether the service is open comes from the gateway's orders (act 63).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class ColorPrintServer extends StandIn {
    private final Gateway gateway;
    private final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
    private int serial;

    ColorPrintServer(Gateway gateway) {
        this.gateway = gateway;
    }

    byte[] answer(String path, String query, byte[] body) throws Exception {
        JSONObject c = catalogue();
        if (path.endsWith("queryCategory.do")) {
            return utf8(new JSONObject().fluentPut("errorCode", "000000").fluentPut("catgoryInfos", c.getJSONArray("printCategories")));
        }
        if (path.endsWith("queryCategoryContent.do") || "cybox".equals(param(query, "apicode"))) {
            String cat = path.endsWith(".do") ? param(query, "categoryID") : param(query, "boxID");
            JSONArray list = new JSONArray();
            for (Object o : c.getJSONArray("prints")) {
                if (cat.equals(((JSONObject) o).getString("categoryID"))) {
                    list.add(o);
                }
            }
            return utf8(new JSONObject().fluentPut("errorCode", "000000").fluentPut("result", "000000")
                    .fluentPut("categoryContentInfos", list).fluentPut("items", list));
        }
        String user = param(query, "userName");
        JSONObject r = new JSONObject().fluentPut("result", "000000").fluentPut("errorMsg", "操作成功");
        synchronized (this) {
            JSONObject u = user(user);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            switch (param(query, "apicode")) {
                case "getcyinfo":
                    r.put("items", new JSONObject().fluentPut("isOrder", gateway.owns(param(query, "phoneNumber"), "colorprint") ? "1" : "0"));
                    break;
                case "mngrfavorite":
                    for (String id : param(query, "cyIDs").split(",")) {
                        if ("1".equals(param(query, "mngrType"))) {
                            u.getJSONArray("favourites").remove(id);
                        } else if (!u.getJSONArray("favourites").contains(id)) {
                            u.getJSONArray("favourites").add(id);
                        }
                    }
                    r.put("items", u.getJSONArray("favourites"));
                    break;
                case "addconfcp": {
                    if (!gateway.owns(user, "colorprint")) {
                        return utf8(r.fluentPut("result", "300011").fluentPut("errorMsg", "彩印业务未开通"));
                    }
                    JSONObject s = new JSONObject().fluentPut("settingID", String.valueOf(++serial))
                            .fluentPut("contentType", param(query, "contentType")).fluentPut("cyContent", param(query, "cyContent"))
                            .fluentPut("cyID", param(query, "cyID")).fluentPut("setObj", param(query, "setContent"))
                            .fluentPut("ojbtype", param(query, "setType")).fluentPut("setTime", time).fluentPut("timetype", "0");
                    u.getJSONArray("settings").add(s);
                    u.getJSONArray("history").add(new JSONObject().fluentPut("content", s.get("cyContent"))
                            .fluentPut("cyID", s.get("cyID")).fluentPut("cyType", s.get("contentType")).fluentPut("opTime", time));
                    r.put("items", s);
                    break;
                }
                case "curcp":
                    if (!gateway.owns(user, "colorprint")) {
                        return utf8("-1");
                    }
                    r.put("items", u.getJSONArray("settings"));
                    break;
                case "deletecp":
                    for (Object o : u.getJSONArray("settings")) {
                        if (((JSONObject) o).getString("settingID").equals(param(query, "settingID"))) {
                            u.getJSONArray("settings").remove(o);
                            return utf8(r);
                        }
                    }
                    return utf8(r.fluentPut("result", "300002").fluentPut("errorMsg", "没有该设置"));
                case "historycp":
                    if (!"0".equals(param(query, "type"))) {
                        r.put("items", u.getJSONArray("history"));
                        break;
                    }
                    JSONArray kept = new JSONArray();
                    for (Object o : c.getJSONArray("prints")) {
                        JSONObject p = (JSONObject) o;
                        if (u.getJSONArray("favourites").contains(p.getString("cyID"))) {
                            kept.add(new JSONObject().fluentPut("cyID", p.get("cyID")).fluentPut("cyType", p.get("cyType"))
                                    .fluentPut("content", p.get("detail")));
                        }
                    }
                    r.put("items", kept);
                    break;
                case "prinofen":
                    u.put("option", param(query, "opType"));
                    break;
                default:
                    return null;
            }
        }
        return utf8(r);
    }

    private JSONObject user(String number) throws Exception {
        JSONObject u = users.get(number);
        if (u == null) {
            JSONArray favourites = new JSONArray();
            for (Object o : catalogue().getJSONArray("prints")) {
                favourites.add(((JSONObject) o).getString("cyID"));
            }
            users.put(number, u = new JSONObject().fluentPut("settings", new JSONArray()).fluentPut("history", new JSONArray())
                    .fluentPut("favourites", favourites));
        }
        return u;
    }
}
