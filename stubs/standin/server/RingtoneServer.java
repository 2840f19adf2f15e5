// Stand-in for the regional ringback service (rbtClientJsonServ): the body is the JSON
// {serviceName, methodName, jsonContent} DES-encrypted as hex with the app's placeholder key (as
// NetUtils.doHttpPost does); replies are plain JSON. It answers over the catalogue's tones and
// banners and keeps per number the service state, club level, tone box and settings. Opening,
// club membership, orders and gifts answer unpaid unless a test calls StandIns.setPaid(true).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class RingtoneServer extends StandIn {
    private static final String OK = "000000";
    private final Map<String, JSONObject> users = new HashMap<String, JSONObject>();

    /** Marks the ringback service open for a number, as the carrier's own records would. */
    public synchronized void setOpen(String number, boolean open) {
        user(number).put("open", open);
    }

    byte[] answer(String path, String query, byte[] body) throws Exception {
        String text = new String(body, "UTF-8").trim();
        if (!text.startsWith("{")) {
            byte[] raw = new byte[text.length() / 2];
            for (int i = 0; i < raw.length; i++) {
                raw[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher des = Cipher.getInstance("DES");
            des.init(Cipher.DECRYPT_MODE, new SecretKeySpec("<DES_KEY>".substring(0, 8).getBytes("UTF-8"), "DES"));
            text = new String(des.doFinal(raw), "UTF-8");
        }
        JSONObject req = JSON.parseObject(text);
        JSONObject in = JSON.parseObject(req.getString("jsonContent"));
        synchronized (this) {
            return utf8(call(req.getString("methodName"), in == null ? new JSONObject() : in));
        }
    }

    private JSONObject call(String method, JSONObject in) throws Exception {
        JSONArray all = catalogue().getJSONArray("tones");
        String number = in.getString("phoneNumber") != null ? in.getString("phoneNumber") : in.getString("calledUserID");
        JSONObject u = user(number == null ? "" : number);
        JSONObject r = new JSONObject().fluentPut("returnCode", OK).fluentPut("returnInfo", "成功");
        JSONArray box = u.getJSONArray("box");
        switch (method) {
            case "queryToneSpecial":
                return r.fluentPut("toneSpecialTones", tones(all, null)).fluentPut("categoryName", "精选").fluentPut("categoryDesc", "");
            case "queryBannerType":
                return r.fluentPut("topBannerList", catalogue().getJSONArray("banners"));
            case "queryBannerTonePage": {
                JSONArray list = tones(all, in.getString("bannerID"));
                int from = Math.min(list.size(), in.getIntValue("startRecordNum"));
                int size = in.getIntValue("querySize") > 0 ? in.getIntValue("querySize") : list.size();
                return r.fluentPut("bannerTones", new JSONArray(list.subList(from, Math.min(list.size(), from + size))))
                        .fluentPut("bannerToneBoxs", new JSONArray());
            }
            case "queryAllTone": case "querySearch": {
                String key = in.getString("keyword") == null ? "" : in.getString("keyword");
                JSONArray found = new JSONArray();
                JSONArray words = new JSONArray();
                for (Object o : tones(all, null)) {
                    JSONObject t = (JSONObject) o;
                    if (t.getString("toneName").contains(key) || t.getString("singerName").contains(key)) {
                        found.add(t);
                        words.add(new JSONObject().fluentPut("content", t.get("toneName")));
                    }
                }
                return r.fluentPut("recordSum", String.valueOf(found.size())).fluentPut("toneInfos", found)
                        .fluentPut("singerTones", new JSONArray()).fluentPut("toneBoxInfos", new JSONArray())
                        .fluentPut("ugcTones", new JSONArray()).fluentPut("searchInfos", words);
            }
            case "queryToneById": {
                JSONObject t = tone(in.getString("toneID"));
                return t == null ? r.fluentPut("returnCode", "100001").fluentPut("returnInfo", "没有该铃音") : r.fluentPut("toneInfo", t);
            }
            case "personToneReco": {
                JSONArray reco = new JSONArray();
                for (Object o : tones(all, null)) {
                    if (!box.contains(((JSONObject) o).getString("toneID"))) {
                        reco.add(o);
                    }
                }
                return r.fluentPut("toneInfos", reco);
            }
            case "checkOpen":
                return r.fluentPut("returnValue", user(in.getString("phoneNumbers")).getBooleanValue("open") ? "1" : "0");
            case "queryClubUser": {
                JSONArray club = new JSONArray();
                if (u.getString("level") != null) {
                    club.add(new JSONObject().fluentPut("phoneNumber", number).fluentPut("memberLevel", u.get("level"))
                            .fluentPut("memberHighestLevel", u.get("level")).fluentPut("memberID", "M" + number));
                }
                return r.fluentPut("clubUserInfos", club);
            }
            case "queryAllSetting": case "queryToneBoxById": {
                JSONArray mine = new JSONArray();
                JSONArray set = new JSONArray();
                for (Object id : box) {
                    JSONObject t = tone((String) id);
                    if (t == null) {
                        continue;
                    }
                    t.put("personID", id);
                    t.put("isToneSetting", id.equals(u.getString("set")));
                    mine.add(t);
                    if (id.equals(u.getString("set"))) {
                        set.add(t);
                    }
                }
                JSONObject tb = new JSONObject().fluentPut("toneBoxID", "BOX" + number).fluentPut("toneBoxName", "我的铃音盒")
                        .fluentPut("tones", mine);
                return r.fluentPut("toneList", mine).fluentPut("setToneList", set).fluentPut("toneBoxList", new JSONArray())
                        .fluentPut("toneBox", tb);
            }
            case "setTone": {
                String id = String.valueOf(in.get("toneIDs")).replaceAll("[\\[\\]\" ]", "").split(",")[0];
                if (!box.contains(id)) {
                    return r.fluentPut("returnCode", "100002").fluentPut("returnInfo", "铃音不在铃音库中");
                }
                u.put("set", id);
                return r;
            }
            case "delInboxTone":
                box.remove(in.getString("personId"));
                return r;
            case "open": case "addClubUser": case "orderTone": case "presentTone":
                if (!paid) {
                    return r.fluentPut("returnCode", "300001").fluentPut("returnInfo", "订单未支付");
                }
                if ("open".equals(method)) {
                    u.put("open", true);
                    return r.fluentPut("returnCode", "000001");
                }
                if ("addClubUser".equals(method)) {
                    u.put("level", in.getString("memberLevel"));
                } else {
                    String to = "presentTone".equals(method) ? in.getString("toUserPhoneNumber") : number;
                    user(to == null ? "" : to).getJSONArray("box").add(in.getString("resourceID") != null
                            ? in.getString("resourceID") : in.getString("toneID"));
                }
                return r;
            default:
                return r.fluentPut("returnCode", "999999").fluentPut("returnInfo", "unknown method " + method);
        }
    }

    private JSONObject user(String number) {
        JSONObject u = users.get(number);
        if (u == null) {
            users.put(number, u = new JSONObject().fluentPut("open", false).fluentPut("box", new JSONArray()));
        }
        return u;
    }

    private static JSONArray tones(JSONArray all, String banner) {
        JSONArray out = new JSONArray();
        for (Object o : all) {
            JSONObject t = (JSONObject) o;
            if (banner == null || banner.equals(t.getString("bannerID"))) {
                out.add(withUrl(t));
            }
        }
        return out;
    }

    private static JSONObject tone(String id) throws Exception {
        for (Object o : catalogue().getJSONArray("tones")) {
            if (((JSONObject) o).getString("toneID").equals(id)) {
                return withUrl((JSONObject) o);
            }
        }
        return null;
    }

    private static JSONObject withUrl(JSONObject t) {
        JSONObject c = t.clone();
        c.put("tonePreListenAddress", StandIns.base() + "files/" + t.get("toneID") + ".wav");
        c.put("toneCode", t.get("toneID"));
        return c;
    }
}
