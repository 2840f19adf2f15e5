// Stand-in for the business gateway (IVBSYS/spring/ivb): JSON {version, act, prmIn}. A prmIn sent as
// text was AES-encrypted with the app's placeholder key and SFA-packed, as RequestTask does; the
// reply's prmOut is then packed the same way. Each act is answered from the catalogue and the state
// kept per number (sign-ins, integral, draws, orders, settings, codes) and per company (caiyin
// contents, week and work time, logo, to-dos, notices). Orders and purchases answer unpaid unless a
// test calls StandIns.setPaid(true). The placard service posts {kind, code, params} with no act
// (73 push, 133 history) and reads {result}; 154 asks for the carrier's system notices and reads
// prmOut. Update (act 38) offers a patch in HelloJni's format from a release the stand-in holds to
// the new one, or the new APK; both are served under update/.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.sourceforge.pinyin4j.lite.PinyinHelper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Gateway extends StandIn {
    private static final String SFA = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ+=";
    private static final String[] PHONE_KEYS = {"msisdn", "fromtelphone", "telphone", "mobile", "phone", "phoneNo",
        "phoneNumber", "majorNumber", "fromMobile", "userName"};
    private final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
    private final Map<String, String> numbersByImsi = new HashMap<String, String>();
    private final JSONObject company = new JSONObject();
    /** System notices pushed to every client, with their times (code 154). */
    private final JSONArray pushed = new JSONArray();
    /** The number of the last sign-in that succeeded: the phone's number, as the carrier's network knows it. */
    private String signedIn;
    /** Every request seen, as {act, prmIn}: feedback, behaviour reports, bulk SMS, statistics. */
    public final List<JSONObject> received = new ArrayList<JSONObject>();
    private int serial;

    public synchronized void setNumber(String imsi, String msisdn) {
        numbersByImsi.put(imsi, msisdn);
    }

    synchronized String signedIn() {
        return signedIn;
    }

    byte[] answer(String path, String query, byte[] body) throws Exception {
        if (path.contains("/update/")) {
            return update(path.substring(path.lastIndexOf('/') + 1));
        }
        JSONObject req = JSON.parseObject(new String(body, "UTF-8"));
        if (req.get("act") == null && req.get("code") != null) {
            JSONObject params = req.getJSONObject("params");
            JSONObject out;
            synchronized (this) {
                received.add(new JSONObject().fluentPut("code", req.get("code")).fluentPut("prmIn", params));
                if (req.getIntValue("code") == 154) {
                    // AdsRequester reads the notices as ResNfAdsBean: prmOut, packed as RequestTask unpacks it.
                    return utf8(new JSONObject().fluentPut("rtnCode", 0).fluentPut("prmOut",
                            pack(aes(Cipher.ENCRYPT_MODE, utf8(notices(params == null ? new JSONObject() : params))))));
                }
                out = placard(req.getIntValue("code"), params == null ? new JSONObject() : params);
            }
            return out == null ? null : utf8(new JSONObject().fluentPut("result", out));
        }
        Object in = req.get("prmIn");
        boolean packed = in instanceof String;
        JSONObject p = packed ? JSON.parseObject(new String(aes(Cipher.DECRYPT_MODE, unpack((String) in)), "UTF-8"))
                : in instanceof JSONObject ? (JSONObject) in : new JSONObject();
        int act = req.getIntValue("act");
        JSONObject out;
        synchronized (this) {
            received.add(new JSONObject().fluentPut("act", act).fluentPut("prmIn", p));
            out = act(act, p);
        }
        JSONObject res = new JSONObject().fluentPut("version", req.get("version")).fluentPut("act", act)
                .fluentPut("rtnCode", out == null ? -1 : 0).fluentPut("rtncode", out == null ? "-1" : "0").fluentPut("err", out == null ? "unknown act " + act : "");
        if (out != null) {
            res.put("resultCode", "0");
            res.put("prmOut", packed ? pack(aes(Cipher.ENCRYPT_MODE, utf8(out))) : out);
        }
        return utf8(res);
    }

    /** Names no charset: NetUtils.doHttpPost reads the reply as ISO-8859-1 and decodes those bytes as UTF-8. */
    @Override
    String type() {
        return "text/plain";
    }

    private JSONObject act(int act, JSONObject p) throws Exception {
        JSONObject c = catalogue();
        String phone = find(p, PHONE_KEYS);
        JSONObject u = user(phone);
        JSONObject co = company();
        JSONObject ok = ok("0", "成功");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String id = find(p, "product_id", "deal_id", "obj_id", "para_id");
        switch (act) {
            case 14: case 37: case 72: case 300:
                if (act == 37) {
                    JSONArray to = JSON.parseArray(p.getString("toMobileArray"));
                    JSONArray sent = new JSONArray();
                    for (int i = 0; i < to.size(); i++) {
                        sent.add(to.getJSONObject(i).getString("mobile"));
                    }
                    return ok.fluentPut("resultCode", "0").fluentPut("resultMsg", "ok").fluentPut("successMobile", sent)
                            .fluentPut("failMobile", new JSONArray());
                }
                return ok;
            case 0x40:
                u.put("behaviours", u.getIntValue("behaviours") + 1);
                return ok.fluentPut("money", "0").fluentPut("isexcep", false);
            case 65:
                return ok.fluentPut("getMobile", phone.isEmpty() ? 0 : 1).fluentPut("point", u.getIntValue("integral"))
                        .fluentPut("bingoChances", u.getIntValue("integral") / c.getJSONObject("integral").getIntValue("draw"))
                        .fluentPut("success", true);
            case 66: case 90: {
                int cost = c.getJSONObject("integral").getIntValue("draw");
                if (u.getIntValue("integral") < cost) {
                    return ok("1", "积分不足").fluentPut("success", false);
                }
                addIntegral(u, -cost, "抽奖", today);
                JSONArray prizes = c.getJSONArray("prizes");
                JSONObject prize = prizes.getJSONObject(u.getJSONArray("wins").size() % prizes.size());
                JSONObject win = new JSONObject().fluentPut("phoneno", phone).fluentPut("product_id", prize.get("product_id"))
                        .fluentPut("product_name", prize.get("name")).fluentPut("product_type", prize.get("type"))
                        .fluentPut("bingotime", today).fluentPut("isGet", "0").fluentPut("sale_id", "S" + (++serial))
                        .fluentPut("prompt", "恭喜获得" + prize.get("name"));
                u.getJSONArray("wins").add(win);
                return ok.fluentPut("msg", prize.getIntValue("id")).fluentPut("success", true).fluentPut("name", prize.get("name"))
                        .fluentPut("prompt", win.get("prompt")).fluentPut("id", prize.get("id"))
                        .fluentPut("product_id", prize.get("product_id")).fluentPut("bingoTime", today);
            }
            case 67:
                return ok.fluentPut("data", c.getJSONArray("market")).fluentPut("winlist", u.getJSONArray("wins"));
            case 68: {
                JSONObject data = null;
                for (Object o : u.getJSONArray("orders")) {
                    if ("6".equals(((JSONObject) o).getString("type"))) {
                        data = (JSONObject) o;
                    }
                }
                return ok.fluentPut("type6", data != null).fluentPut("type6data", data).fluentPut("type9", false)
                        .fluentPut("getIntegral", u.getString("integral"));
            }
            case 76:
                return ok.fluentPut("data", u.getJSONArray("history"));
            case 83:
                u.put("praise" + p.getString("type"), 1);
                co.put("praise" + p.getString("type"), co.getIntValue("praise" + p.getString("type")) + 1);
                return ok.fluentPut("count", co.getIntValue("praise" + p.getString("type")));
            case 85:
                if (today.equals(u.getString("signed"))) {
                    return ok("1", "今日已签到").fluentPut("signcount", u.getIntValue("signcount"));
                }
                u.put("signed", today);
                u.put("signcount", u.getIntValue("signcount") + 1);
                addIntegral(u, c.getJSONObject("integral").getIntValue("sign"), "签到", today);
                return ok.fluentPut("signcount", u.getIntValue("signcount"));
            case 86:
                for (String k : new String[] {"preference", "test", "super"}) {
                    ok.put(k + "count", co.getIntValue("praise" + k));
                    ok.put(k + "ispraise", u.getIntValue("praise" + k));
                }
                return ok.fluentPut("signcount", u.getIntValue("signcount")).fluentPut("integral", u.getString("integral"))
                        .fluentPut("issign", today.equals(u.getString("signed")) ? 1 : 0);
            case 88:
                return ok.fluentPut("res", new JSONObject().fluentPut("data", new JSONObject().fluentPut("status",
                        u.getString("status")).fluentPut("status_name", "0".equals(u.getString("status")) ? "正常" : "停机")));
            case 89:
                for (Object o : u.getJSONArray("wins")) {
                    if (((JSONObject) o).getString("sale_id").equals(find(p, "sale_id", "saleid"))
                            || String.valueOf(((JSONObject) o).get("product_id")).equals(id)) {
                        ((JSONObject) o).put("isGet", "1");
                        return ok.fluentPut("product_id", ((JSONObject) o).get("product_id")).fluentPut("operate_type", "1");
                    }
                }
                return ok("1", "没有该奖品");
            case 91:
                return ok.fluentPut("data", u.getJSONArray("wins"));
            case 93: {
                int n = Integer.parseInt(orElse(find(p, "integral", "count", "score"), "1"));
                addIntegral(u, n, "活动奖励", today);
                return ok;
            }
            case 150: case 151: case 152: case 153: {
                String number = act == 150 ? numbersByImsi.get(p.getString("imsi")) : phone;
                if (number == null || number.isEmpty()) {
                    return ok("1", "无法识别号码").fluentPut("code", "1").fluentPut("msg", "无法识别号码");
                }
                if (act == 153 || act == 152 && p.getIntValue("oprType") == 1) {
                    String code = String.format("%06d", Math.abs((number + (++serial)).hashCode()) % 1000000);
                    user(number).put("code", code);
                    if (act == 152) {
                        // The sign-in code reaches the user as an SMS to the number, not in the answer.
                        SmsCentre.deliver("10086", "您的登录验证码为" + code + "，请勿泄露。");
                        return ok;
                    }
                    return ok.fluentPut("data", new JSONObject().fluentPut("verifyCode", code));
                }
                if (act == 152 && !orElse(p.getString("validCode"), "-").equals(user(number).getString("code"))
                        || act == 151 && orElse(p.getString("psd"), "").isEmpty()) {
                    return ok("2", "验证失败").fluentPut("code", "2").fluentPut("msg", "验证失败");
                }
                signedIn = number;
                return ok.fluentPut("code", "0").fluentPut("msg", "成功").fluentPut("data", new JSONObject()
                        .fluentPut("msisdn", number).fluentPut("authorizationCode", Integer.toHexString((number + serial).hashCode()))
                        .fluentPut("home_city", c.getJSONObject("user").get("home_city")).fluentPut("status", "0")
                        .fluentPut("fail_count", "0").fluentPut("remain", "5").fluentPut("is_simple", "0"));
            }
            case 38: {
                JSONObject up = c.getJSONObject("update");
                String from = orElse(find(p, "versionCode"), "0");
                boolean newer = up.getIntValue("versionCode") > Integer.parseInt(from);
                boolean patch = held(from) != null;
                String dir = StandIns.base() + "IVBSYS/spring/update/commhelper-";
                String apk = dir + up.get("versionCode") + ".apk";
                return ok.fluentPut("data", !newer ? null : new JSONObject().fluentPut("lasterVersionName", up.get("versionName"))
                        .fluentPut("lasterVersionCode", up.getString("versionCode"))
                        .fluentPut("downUri", patch ? dir + from + "-" + up.get("versionCode") + ".patch" : apk)
                        .fluentPut("defaultDownUri", apk).fluentPut("downFileName", patch ? "commhelper.patch" : "commhelper.apk")
                        .fluentPut("isPatch", patch ? "1" : "0").fluentPut("des", up.get("des")).fluentPut("tag", find(p, "tags")));
            }
            case 26:
                return ok.fluentPut("fail_count", 0).fluentPut("remain", 5).fluentPut("is_simple", 0);
            case 53: case 55: {
                JSONArray list = new JSONArray();
                for (Object o : c.getJSONArray("products")) {
                    JSONObject pr = (JSONObject) o;
                    if (!owns(u, pr.getString("deal_id"))) {
                        list.add(new JSONObject().fluentPut("deal_id", pr.get("deal_id")).fluentPut("deal_id_name", pr.get("name"))
                                .fluentPut("deal_id_desc", pr.get("desc")).fluentPut("deal_type", pr.get("type"))
                                .fluentPut("isHot", pr.get("hot")).fluentPut("fromtelphone", phone));
                    }
                }
                return ok.fluentPut("data", list).fluentPut("items", list);
            }
            case 29: case 54: case 70: {
                JSONArray items = new JSONArray();
                JSONArray sums = new JSONArray();
                long total = 0;
                long used = u.getLongValue("used");
                for (Object o : c.getJSONArray("products")) {
                    JSONObject pr = (JSONObject) o;
                    if (owns(u, pr.getString("deal_id")) && (act != 29 || String.valueOf(p).contains(pr.getString("deal_id")))) {
                        long flow = pr.getLongValue("flow");
                        long use = Math.min(flow, used);
                        used -= use;
                        total += flow;
                        items.add(new JSONObject().fluentPut("sum_type", pr.get("type")).fluentPut("sum_flow", flow)
                                .fluentPut("used_flow", use).fluentPut("net_flow", use).fluentPut("deal_id", pr.get("deal_id"))
                                .fluentPut("deal_name", pr.get("name")));
                        // Sum types as the sum list reads them: 1 minutes, 3 messages, 4 flow (KB); preferential is the allowance.
                        sums.add(sum(pr, "4", pr.getString("name"), use, flow, today));
                        if (pr.containsKey("minutes")) {
                            sums.add(sum(pr, "1", "国内通话", c.getJSONObject("user").getLongValue("used_minutes"), pr.getLongValue("minutes"), today));
                            sums.add(sum(pr, "3", "国内短信", c.getJSONObject("user").getLongValue("used_sms"), pr.getLongValue("sms"), today));
                        }
                    }
                }
                return ok.fluentPut("yd_sum", total).fluentPut("items", items).fluentPut("data", new JSONObject()
                        .fluentPut("records", String.valueOf(sums.size())).fluentPut("suminfo_Item", sums));
            }
            case 69: {
                JSONArray data = new JSONArray();
                for (Object o : c.getJSONArray("bills")) {
                    JSONObject b = (JSONObject) o;
                    data.add(new JSONObject().fluentPut("month", month(b)).fluentPut("yd_sum", b.get("flow"))
                            .fluentPut("used_gprsFlow", b.get("used")).fluentPut("used_wlanFlow", 0).fluentPut("used_wlanTime", 0));
                }
                return ok.fluentPut("data", data);
            }
            case 57:
                return ok.fluentPut("data", u.getJSONArray("reminds"));
            case 49:
                u.getJSONArray("reminds").clear();
                u.getJSONArray("reminds").add(new JSONObject().fluentPut("dun_type", orElse(find(p, "dun_type"), "1"))
                        .fluentPut("dun_type_name", "流量提醒").fluentPut("dun_way", orElse(find(p, "dun_way"), "1"))
                        .fluentPut("dun_way_name", "短信").fluentPut("dun_value", orElse(find(p, "dun_value"), "80"))
                        .fluentPut("dun_cycle", orElse(find(p, "dun_cycle"), "1")));
                return ok;
            case 56: {
                JSONArray mutex = new JSONArray();
                JSONObject want = product(id);
                for (Object o : c.getJSONArray("products")) {
                    JSONObject pr = (JSONObject) o;
                    if (want != null && owns(u, pr.getString("deal_id")) && pr.getString("type").equals(want.getString("type"))
                            && !pr.getString("deal_id").equals(id)) {
                        mutex.add(new JSONObject().fluentPut("service_id", pr.get("deal_id")).fluentPut("service_name", pr.get("name"))
                                .fluentPut("change_flag", "1").fluentPut("expire_time", today));
                    }
                }
                return ok.fluentPut("isSuccess", want != null).fluentPut("data", mutex);
            }
            case 62: case 84: case 60: case 33: case 63: case 210: {
                if (act == 33 && !"103".equals(p.getString("timeStartegy")) && owns(u, orElse(p.getString("minorNumber"), "-"))) {
                    JSONObject m = order(u, p.getString("minorNumber"));
                    m.put("smsTimeStartegy", p.getString("timeStartegy"));
                    m.put("stateType", "101".equals(p.getString("timeStartegy")) ? "0" : "1");
                    return ok;
                }
                if (!paid) {
                    return ok("2", "订单未支付").fluentPut("status", "2").fluentPut("status_msg", "订单未支付")
                            .fluentPut("data", new JSONArray());
                }
                String key = act == 33 ? p.getString("minorNumber") : act == 63 ? "colorprint" : act == 210 ? "member" : id;
                JSONObject o = order(u, key);
                o.put("type", act == 84 ? "6" : String.valueOf(act));
                o.put("createtime", today);
                o.put("minorNumber", key);
                o.put("stateType", "1");
                o.put("logicState", "1");
                o.put("smsTimeStartegy", orElse(p.getString("timeStartegy"), "102"));
                o.put("minorNumberSequence", String.valueOf(u.getJSONArray("orders").size()));
                return ok.fluentPut("status", "0").fluentPut("status_msg", "成功").fluentPut("seqno", "Q" + (++serial))
                        .fluentPut("data", new JSONArray().fluentAdd(new JSONObject().fluentPut("product_id", key)
                                .fluentPut("status", "1").fluentPut("subscription_id", "Q" + serial)));
            }
            case 30: {
                JSONArray minors = new JSONArray();
                for (Object o : u.getJSONArray("orders")) {
                    if ("33".equals(((JSONObject) o).getString("type"))) {
                        minors.add(o);
                    }
                }
                return ok.fluentPut("result", "0").fluentPut("minorCount", String.valueOf(minors.size())).fluentPut("minorInfo", minors);
            }
            case 134: {
                JSONArray data = new JSONArray();
                for (String n : String.valueOf(orElse(find(p, "phoneNumbers", "msisdns", "phones"), phone)).split("[,;\\[\\]\" ]+")) {
                    if (!n.isEmpty()) {
                        data.add(new JSONObject().fluentPut("phoneNumber", n).fluentPut("isOrder", owns(user(n), "colorprint") ? "1" : "0"));
                    }
                }
                return ok.fluentPut("data", data);
            }
            case 71: case 206: case 215:
                return bill(act, c, find(p, "query_month", "yearmonth", "month"), ok);
            case 87: {
                JSONArray themes = new JSONArray();
                for (Object o : c.getJSONArray("themes")) {
                    JSONObject t = ((JSONObject) o).clone();
                    t.put("themeFileUrl", StandIns.base() + "files/" + t.get("themePackageName") + ".apk");
                    t.put("mainPreviewFileUrl", StandIns.base() + "files/" + t.get("id") + ".png");
                    t.put("detailPreviewFileUrl", t.get("mainPreviewFileUrl"));
                    themes.add(t);
                }
                return ok.fluentPut("data", themes);
            }
            case 23: case 39: {
                // Template categories (23) or texts (39) newer than the client's version; the client clears its
                // categories on any answer, so a change to one sends all of them.
                JSONArray items = new JSONArray();
                boolean newer = false;
                for (Object o : c.getJSONArray(act == 23 ? "smsCategories" : "smsContents")) {
                    JSONObject i = ((JSONObject) o).clone();
                    boolean n = i.getLongValue("version") > p.getLongValue("version");
                    newer |= n;
                    if ((n || act == 23) && (p.getString("category") == null || p.getString("category").equals(i.getString("categoryCode")))) {
                        items.add(act == 23 ? i.fluentPut("operate", "1").fluentPut("icon", StandIns.base() + "files/sms" + i.get("code") + ".png")
                                : i.fluentPut("operate", "1"));
                    }
                }
                return ok.fluentPut("items", newer ? items : new JSONArray());
            }
            case 21: {
                JSONArray advs = new JSONArray();
                for (Object o : c.getJSONArray("ads")) {
                    JSONObject a = (JSONObject) o;
                    advs.add(new JSONObject().fluentPut("operate", a.get("operate")).fluentPut("action", a.get("action"))
                            .fluentPut("advImgUrl", StandIns.base() + "files/" + a.get("id") + ".png"));
                }
                return ok.fluentPut("id", "ads").fluentPut("title", c.getJSONObject("company").get("ecname")).fluentPut("advs", advs);
            }
            case 101: case 102: case 105: case 202: {
                JSONObject me = member(co, phone);
                String ec = co.getString("eccode");
                if (act == 101) {
                    // A number in no company gets eclist null, as the centre reads "no company".
                    return ok.fluentPut("eclist", me == null ? (com.alibaba.fastjson.JSONAware) () -> "null" : new JSONArray().fluentAdd(new JSONObject()
                            .fluentPut("IsEcMember", "1").fluentPut("eccode", ec).fluentPut("ecname", co.get("ecname"))
                            .fluentPut("keytype", me.get("keytype")).fluentPut("name", me.get("name"))
                            .fluentPut("username", phone).fluentPut("userLevel", me.get("keytype"))));
                }
                JSONArray keys = new JSONArray();
                JSONArray managed = new JSONArray();
                for (Object o : co.getJSONArray("members")) {
                    JSONObject m = (JSONObject) o;
                    if (!"0".equals(m.getString("keytype"))) {
                        keys.add(new JSONObject().fluentPut("number", m.get("mobile")).fluentPut("name", m.get("name"))
                                .fluentPut("keytype", m.get("keytype")));
                    }
                }
                if (me != null && !"0".equals(me.getString("keytype"))) {
                    for (Object o : co.getJSONArray("orgs")) {
                        managed.add(new JSONObject().fluentPut("objid", ((JSONObject) o).get("orgID")).fluentPut("orgid", ((JSONObject) o).get("orgID")));
                    }
                }
                return ok.fluentPut("count", String.valueOf(co.getJSONArray("members").size())).fluentPut("managerobjlist", managed)
                        .fluentPut("enableE_channel", 1).fluentPut("ecname", co.get("ecname")).fluentPut("ecDesc", co.get("ecDesc"))
                        .fluentPut("ecmanager_name", co.get("manager")).fluentPut("ecmanager_num", co.get("managerPhone"))
                        .fluentPut("ecmanaget_phone", co.get("managerPhone")).fluentPut("ecadmin_phone", co.get("managerPhone"))
                        .fluentPut("paymsisdn", co.get("managerPhone")).fluentPut("keymembers", keys);
            }
            case 106: case 108:
                return ok.fluentPut("workday", co.get("workday")).fluentPut("WeekTime", co.get("worktime"));
            case 107:
                co.put("workday", orElse(find(p, "workday", "week"), co.getString("workday")));
                return ok;
            case 109:
                co.put("worktime", new JSONArray().fluentAdd(new JSONObject().fluentPut("starttime", find(p, "starttime"))
                        .fluentPut("endtime", find(p, "endtime"))));
                return ok;
            case 112:
                return ok.fluentPut("contents", co.getJSONArray("contents"));
            case 113:
                co.getJSONArray("contents").add(new JSONObject().fluentPut("contentid", "CY" + (++serial))
                        .fluentPut("content", find(p, "content")).fluentPut("auditcontent", find(p, "content"))
                        .fluentPut("status", "0").fluentPut("reason", "").fluentPut("isenable", false).fluentPut("orgs", new JSONArray()));
                return ok;
            case 114: case 115: case 117: case 119: {
                JSONObject cy = content(co, find(p, "contentid", "contentId"));
                if (cy == null) {
                    return ok("1", "没有该内容");
                }
                if (act == 114) {
                    co.getJSONArray("contents").remove(cy);
                } else if (act == 115) {
                    cy.put("content", find(p, "content"));
                    cy.put("auditcontent", find(p, "content"));
                    cy.put("status", "0");
                } else {
                    for (Object o : co.getJSONArray("contents")) {
                        ((JSONObject) o).put("isenable", o == cy);
                    }
                    cy.put("orgs", orElse(find(p, "orgs", "orgid"), ""));
                    co.put("plays", co.getIntValue("plays") + 1);
                }
                return ok;
            }
            case 118:
                return ok.fluentPut("cycount", String.valueOf(co.getIntValue("plays")));
            case 121: case 212: {
                // A handled to-do stays in the list as type 2 (handled within 30 days) with the status it was given.
                JSONArray todo = co.getJSONArray("todo");
                for (Object o : todo) {
                    if (act == 212 && ((JSONObject) o).getString("seqno").equals(find(p, "seqno"))) {
                        ((JSONObject) o).fluentPut("type", "2").put("status", find(p, "status"));
                        return ok.fluentPut("status", "0").fluentPut("status_msg", "已处理");
                    }
                }
                return act == 212 ? ok("1", "").fluentPut("status", "1").fluentPut("status_msg", "没有该待办") : ok.fluentPut("msglist", todo);
            }
            case 104: case 201: case 203: {
                JSONArray classes = new JSONArray();
                JSONArray mine = new JSONArray();
                JSONArray packages = new JSONArray();
                Map<String, JSONObject> byClass = new HashMap<String, JSONObject>();
                for (Object o : c.getJSONArray("apps")) {
                    JSONObject a = ((JSONObject) o).clone();
                    boolean has = owns(u, a.getString("appcode"));
                    a.put("inststatus", has ? "1" : "0");
                    JSONObject cl = byClass.get(a.getString("appclassid"));
                    if (cl == null) {
                        byClass.put(a.getString("appclassid"), cl = new JSONObject().fluentPut("appclassid", a.get("appclassid"))
                                .fluentPut("appclassname", a.get("appclassname")).fluentPut("classindex", classes.size())
                                .fluentPut("appList", new JSONArray()));
                        classes.add(cl);
                    }
                    cl.getJSONArray("appList").add(a);
                    mine.add(new JSONObject().fluentPut("bizCode", a.get("ecbosscode")).fluentPut("dealID", a.get("appcode"))
                            .fluentPut("dealName", a.get("apptitle")).fluentPut("dealDesc", a.get("summary"))
                            .fluentPut("isOrder", has ? "1" : "0").fluentPut("appDetailInfo", a));
                    if (a.getString("productcode").equals(find(p, "productcode"))) {
                        packages.add(new JSONObject().fluentPut("SIServiceCode", a.get("productcode")).fluentPut("ServiceName",
                                a.get("apptitle")).fluentPut("packagecode", a.get("appcode")).fluentPut("packagename", a.get("pricedesc")));
                    }
                }
                return ok.fluentPut("allApp", new JSONObject().fluentPut("appClassList", classes)).fluentPut("orderlist", mine)
                        .fluentPut("packages", packages);
            }
            case 204: case 205: {
                String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                JSONArray tones = new JSONArray();
                for (Object o : c.getJSONArray("tones")) {
                    JSONObject t = (JSONObject) o;
                    tones.add(new JSONObject().fluentPut("toneID", t.get("toneID")).fluentPut("toneName", t.get("toneName"))
                            .fluentPut("singerName", t.get("singerName")).fluentPut("price", t.get("price"))
                            .fluentPut("toneValidDay", t.get("toneValidDay")).fluentPut("timeType", "0")
                            .fluentPut("tonePreListenAddress", StandIns.base() + "files/" + t.get("toneID") + ".wav"));
                }
                return ok.fluentPut("tones", tones).fluentPut("DepPlayConfig", new JSONArray().fluentAdd(new JSONObject()
                        .fluentPut("timeType", "1").fluentPut("startTime", day + " 00:00:00")
                        .fluentPut("endTime", day + " 23:59:59").fluentPut("toneDetails", tones.subList(0, 1))));
            }
            case 207: case 208:
                if (act == 208) {
                    co.put("logo", orElse(find(p, "img", "logo"), ""));
                }
                return ok.fluentPut("img", co.getString("logo"));
            case 213:
                return ok.fluentPut("token", Integer.toHexString((phone + co.getString("eccode") + (++serial)).hashCode()));
            case 214:
                return ok.fluentPut("IntegralqueryRsp", String.valueOf(co.getIntValue("integral")));
            case 122: case 124: {
                // The client sends its row count and the sum of its rows' versions; "false" = out of date.
                int n = co.getJSONArray(act == 122 ? "orgs" : "members").size();
                boolean same = String.valueOf(n).equals(find(p, "orgnum", "contactnum"))
                        && String.valueOf(n * co.getIntValue("version")).equals(find(p, "orgversion", "contactversion"));
                return ok.fluentPut("resultObj", new JSONObject().fluentPut("compareResult", String.valueOf(same)));
            }
            case 123: case 125: case 135: {
                JSONArray list = new JSONArray();
                for (Object o : co.getJSONArray(act == 123 ? "orgs" : "members")) {
                    JSONObject m = ((JSONObject) o).clone();
                    m.put("eccode", co.get("eccode"));
                    m.put("ecCode", co.get("eccode"));
                    m.put("version", co.get("version"));
                    m.put("namePy", pinyin(m.getString("name")));
                    m.put("positionPy", pinyin(m.getString("positionName")));
                    if (act == 123) {
                        int n = 0;
                        for (Object x : co.getJSONArray("members")) {
                            n += m.getString("orgID").equals(((JSONObject) x).getString("orgId")) ? 1 : 0;
                        }
                        m.put("count", n);
                    }
                    list.add(m);
                }
                if (act != 123 && !co.getString("eccode").equals(find(p, "eccode"))) {
                    list.clear();
                }
                return ok.fluentPut("eccode", co.get("eccode")).fluentPut("resultObj", list);
            }
            default:
                return null;
        }
    }

    /** The month asked, or the latest bill when none is asked; a month with no bill answers 422 (not yet billed). */
    private JSONObject bill(int act, JSONObject c, String month, JSONObject ok) {
        JSONArray bills = c.getJSONArray("bills");
        JSONObject b = month == null ? bills.getJSONObject(0) : null;
        for (Object o : bills) {
            if (month(((JSONObject) o)).equals(month)) {
                b = (JSONObject) o;
            }
        }
        if (b == null) {
            return ok("422", "查询账期还未出账");
        }
        JSONArray items = new JSONArray();
        JSONArray recon = new JSONArray();
        JSONArray percent = new JSONArray();
        long total = 0;
        for (Object o : b.getJSONArray("items")) {
            total += ((JSONArray) o).getLongValue(2);
        }
        for (Object o : b.getJSONArray("items")) {
            JSONArray i = (JSONArray) o;
            // Item amounts in li (fen x 10), as total_amount.
            items.add(new JSONObject().fluentPut("billName", i.get(1)).fluentPut("billFee", String.valueOf(i.getLongValue(2) * 10)));
            recon.add(new JSONObject().fluentPut("bill_item", list(i.get(0))).fluentPut("bill_name", list(i.get(1)))
                    .fluentPut("amount", list(String.valueOf(i.getLongValue(2) * 10))).fluentPut("sub_recon_bill_info", new JSONArray()));
            percent.add(new JSONObject().fluentPut("bill_item", list(i.get(0))).fluentPut("bill_name", list(i.get(1)))
                    .fluentPut("percent", list(String.valueOf(100 * i.getLongValue(2) / Math.max(total, 1)))));
        }
        JSONArray trend = new JSONArray();
        for (Object o : bills) {
            long sum = 0;
            for (Object i : ((JSONObject) o).getJSONArray("items")) {
                sum += ((JSONArray) i).getLongValue(2);
            }
            trend.add(new JSONObject().fluentPut("bill_month", list(month((JSONObject) o))).fluentPut("consume_amount", list(yuan(sum))));
        }
        long balance = c.getJSONObject("company").getLongValue("balance");
        JSONObject sum = new JSONObject().fluentPut("bill_amount", list(yuan(total))).fluentPut("total_amount", list(String.valueOf(total * 10)))
                .fluentPut("recon_bill_info", recon).fluentPut("consume_part_info", list(new JSONObject().fluentPut("bill_item_percent", percent)))
                .fluentPut("consume_trends_info", list(new JSONObject().fluentPut("month_consume_info", trend)));
        JSONObject customer = new JSONObject().fluentPut("msisdn", list("")).fluentPut("customer_name", list(""))
                .fluentPut("bill_start_date", list(month(b) + "01")).fluentPut("bill_end_date", list(lastDay(b)))
                .fluentPut("billcycle_type_name", list("自然月"));
        return ok.fluentPut("bills", items).fluentPut("this_month_owing", yuan(Math.max(0, total - balance)))
                .fluentPut("Useble_balance", String.valueOf(Math.max(0, balance - total) * 10)).fluentPut("Unuseble_balance", "0")
                .fluentPut("data", new JSONObject().fluentPut("month_recon_slip", list(new JSONObject()
                        .fluentPut("customer_info", list(customer)).fluentPut("sum_bill_info", list(sum)))));
    }

    /** A catalogue bill's month, yyyyMM, counted back from this month. */
    private static String month(JSONObject b) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -b.getIntValue("back"));
        return new SimpleDateFormat("yyyyMM").format(cal.getTime());
    }

    /** The last day of a catalogue bill's month, yyyyMMdd: the end of its natural-month period. */
    private static String lastDay(JSONObject b) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -b.getIntValue("back"));
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyyMMdd").format(cal.getTime());
    }

    private static String pinyin(String s) {
        return s == null ? null : PinyinHelper.getInstance().getPinyins(s, " ");
    }

    /**
     * Placards of the company a request names (one of its params is the eccode; PlacardnewActivity sends it as
     * content and sender, PlacardGroupActivity as startTime). 73 keeps a notice, newest first: the typed text comes as
     * the title and is the notice's content. 133 answers the notices whose time lies within startTime/endTime when
     * both are times; when only one is, the notices from that time on.
     */
    private JSONObject placard(int code, JSONObject p) throws Exception {
        JSONObject co = company();
        if (!p.containsValue(co.getString("eccode"))) {
            return null;
        }
        JSONArray notices = co.getJSONArray("notices");
        if (code == 73) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new SimpleDateFormat("yyyyMMddHHmmss")
                    .parse(p.getString("sendTime")));
            notices.add(0, new JSONObject().fluentPut("pushId", p.get("requestId")).fluentPut("noticeId", "N" + (++serial))
                    .fluentPut("title", p.get("title")).fluentPut("summary", p.get("title")).fluentPut("content", p.get("title"))
                    .fluentPut("company", co.get("eccode")).fluentPut("companyNo", co.get("eccode")).fluentPut("sender", p.get("sender"))
                    .fluentPut("publisher", p.get("groupId")).fluentPut("time", time).fluentPut("publishTime", time));
            return ok("0", "成功");
        }
        if (code != 133) {
            return null;
        }
        String start = bound(p.getString("startTime"));
        String end = bound(p.getString("endTime"));
        if (start == null) {
            // One time alone is the dividing line the app sends: the newest notice it holds, plus one. Newer ones are answered.
            start = end;
            end = null;
        }
        JSONArray items = new JSONArray();
        for (Object o : notices) {
            String t = bound(((JSONObject) o).getString("time"));
            if ((start == null || t.compareTo(start) >= 0) && (end == null || t.compareTo(end) < 0)) {
                items.add(o);
            }
        }
        return ok("0", "成功").fluentPut("items", items);
    }

    /**
     * The system notices (type 4) the carrier has pushed, newest first, that are newer than endTime: the create time of
     * the newest notice the phone holds (AdsSaveTask keeps it as lastADtime). They were pushed the catalogue's
     * minutesAgo before the gateway's first answer, and keep those times.
     */
    private JSONObject notices(JSONObject p) throws Exception {
        if (pushed.isEmpty()) {
            long now = System.currentTimeMillis() / 1000 * 1000;
            for (Object o : catalogue().getJSONArray("sysNotices")) {
                JSONObject n = (JSONObject) o;
                pushed.add(new JSONObject().fluentPut("id", n.get("id")).fluentPut("message_id", n.get("id")).fluentPut("type", 4)
                        .fluentPut("title", n.get("title")).fluentPut("content", n.get("content")).fluentPut("isAllClient", 1)
                        .fluentPut("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now - n.getLongValue("minutesAgo") * 60000))));
            }
            pushed.sort((a, b) -> ((JSONObject) b).getString("create_time").compareTo(((JSONObject) a).getString("create_time")));
        }
        String after = bound(p.getString("endTime"));
        JSONArray items = new JSONArray();
        for (Object o : pushed) {
            if (after == null || bound(((JSONObject) o).getString("create_time")).compareTo(after) > 0) {
                items.add(((JSONObject) o).clone().fluentPut("fromtelphone", p.get("groupId")));
            }
        }
        return ok("0", "成功").fluentPut("items", items);
    }

    /** The digits of a time (yyyyMMddHHmmss, with or without separators), or null for anything else. */
    private static String bound(String s) {
        return s != null && s.matches("[0-9 :-]{14,}") ? s.replaceAll("[^0-9]", "") : null;
    }

    /** The APK of a release the stand-in holds (catalogue update.releases: version code -> file), or null. */
    private static File held(String versionCode) throws Exception {
        String path = catalogue().getJSONObject("update").getJSONObject("releases").getString(versionCode);
        File f = path == null ? null : new File(System.getProperty("basedir", "."), path);
        return f != null && f.isFile() ? f : null;
    }

    /** update/commhelper-N.apk is the new release; update/commhelper-F-N.patch turns release F into it. */
    private static byte[] update(String name) throws Exception {
        byte[] now = release();
        if (name.endsWith(".apk")) {
            return now;
        }
        File from = held(name.split("-")[1]);
        return from == null || !name.endsWith(".patch") ? null : patch(Files.readAllBytes(from.toPath()), now);
    }

    /** The new release: the newest release held, entry by entry as it stores them, with assets/release.txt naming the version. */
    private static byte[] release() throws Exception {
        JSONObject up = catalogue().getJSONObject("update");
        File base = null;
        int newest = -1;
        for (String code : up.getJSONObject("releases").keySet()) {
            if (held(code) != null && Integer.parseInt(code) > newest) {
                newest = Integer.parseInt(code);
                base = held(code);
            }
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(buf);
        zip.setLevel(9);
        long time = 315532800000L;
        if (base != null) {
            try (ZipFile old = new ZipFile(base)) {
                for (ZipEntry e : Collections.list(old.entries())) {
                    ZipEntry n = new ZipEntry(e.getName());
                    n.setTime(time = e.getTime());
                    if (e.getMethod() == ZipEntry.STORED) {
                        n.setMethod(ZipEntry.STORED);
                        n.setSize(e.getSize());
                        n.setCrc(e.getCrc());
                    }
                    zip.putNextEntry(n);
                    old.getInputStream(e).transferTo(zip);
                }
            }
        }
        ZipEntry r = new ZipEntry("assets/release.txt");
        r.setTime(time);
        zip.putNextEntry(r);
        zip.write(utf8(up.getString("versionName") + " (" + up.get("versionCode") + ")"));
        zip.close();
        return buf.toByteArray();
    }

    /**
     * A patch in HelloJni's format that turns old into now: each run of now that starts with a 32-byte block of old
     * (at a block boundary) and matches on is copied from old, grown back over the bytes before it; the rest is appended.
     */
    static byte[] patch(byte[] old, byte[] now) throws IOException {
        final int block = 32;
        Map<Integer, Integer> at = new HashMap<Integer, Integer>();
        for (int i = 0; i + block <= old.length; i += block) {
            at.putIfAbsent(hash(old, i, block), i);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        CRC32 crc = new CRC32();
        crc.update(now);
        out.writeBytes("HJPATCH1");
        out.writeLong(now.length);
        out.writeLong(crc.getValue());
        int done = 0;
        int i = 0;
        while (i < now.length) {
            Integer from = i + block <= now.length ? at.get(hash(now, i, block)) : null;
            int len = 0;
            while (from != null && from + len < old.length && i + len < now.length && old[from + len] == now[i + len]) {
                len++;
            }
            if (len < block) {
                i++;
                continue;
            }
            while (i > done && from > 0 && old[from - 1] == now[i - 1]) {
                i--;
                from--;
                len++;
            }
            append(out, now, done, i);
            out.write('C');
            out.writeLong(from);
            out.writeInt(len);
            done = i += len;
        }
        append(out, now, done, now.length);
        return buf.toByteArray();
    }

    private static void append(DataOutputStream out, byte[] b, int from, int to) throws IOException {
        if (to > from) {
            out.write('A');
            out.writeInt(to - from);
            out.write(b, from, to - from);
        }
    }

    private static int hash(byte[] b, int from, int len) {
        int h = 1;
        for (int i = from; i < from + len; i++) {
            h = 31 * h + b[i];
        }
        return h;
    }

    private static JSONObject sum(JSONObject pr, String type, String desc, long used, long allowance, String today) {
        return new JSONObject().fluentPut("sum_id", pr.get("deal_id")).fluentPut("deal_id", pr.get("deal_id")).fluentPut("sum_desc", desc)
                .fluentPut("sum_type", type).fluentPut("used", String.valueOf(used)).fluentPut("half_month", "0")
                .fluentPut("inure_date", today.substring(0, 7).replace("-", "")).fluentPut("preferential", String.valueOf(allowance));
    }

    synchronized boolean owns(String phone, String key) throws Exception {
        return owns(user(phone), key);
    }

    private JSONObject user(String phone) throws Exception {
        JSONObject u = users.get(phone);
        if (u == null) {
            JSONObject c = catalogue();
            users.put(phone, u = new JSONObject().fluentPut("integral", 0).fluentPut("signcount", 0).fluentPut("status", "0")
                    .fluentPut("used", c.getJSONObject("user").get("used_flow")).fluentPut("wins", new JSONArray())
                    .fluentPut("history", new JSONArray()).fluentPut("reminds", new JSONArray()).fluentPut("orders", new JSONArray()));
            addIntegral(u, c.getJSONObject("integral").getIntValue("start"), "开户赠送", "");
            for (Object o : c.getJSONArray("products")) {
                if (((JSONObject) o).getBooleanValue("base")) {
                    order(u, ((JSONObject) o).getString("deal_id")).put("type", "base");
                }
            }
            for (Object o : c.getJSONArray("apps")) {
                if (((JSONObject) o).getBooleanValue("base")) {
                    order(u, ((JSONObject) o).getString("appcode")).put("type", "base");
                }
            }
        }
        return u;
    }

    private JSONObject company() throws Exception {
        if (company.isEmpty()) {
            company.putAll(catalogue().getJSONObject("company").clone());
            company.put("contents", new JSONArray());
            company.put("notices", new JSONArray());
            company.put("worktime", new JSONArray().fluentAdd(new JSONObject().fluentPut("starttime", "09:00").fluentPut("endtime", "18:00")));
        }
        return company;
    }

    private static JSONObject member(JSONObject co, String phone) {
        for (Object o : co.getJSONArray("members")) {
            if (((JSONObject) o).getString("mobile").equals(phone)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject content(JSONObject co, String id) {
        for (Object o : co.getJSONArray("contents")) {
            if (((JSONObject) o).getString("contentid").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject product(String id) throws Exception {
        for (Object o : catalogue().getJSONArray("products")) {
            if (((JSONObject) o).getString("deal_id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static boolean owns(JSONObject u, String key) {
        for (Object o : u.getJSONArray("orders")) {
            if (((JSONObject) o).getString("key").equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject order(JSONObject u, String key) {
        for (Object o : u.getJSONArray("orders")) {
            if (((JSONObject) o).getString("key").equals(key)) {
                return (JSONObject) o;
            }
        }
        JSONObject o = new JSONObject().fluentPut("key", key).fluentPut("telphone", "").fluentPut("remark", "");
        u.getJSONArray("orders").add(o);
        return o;
    }

    private static void addIntegral(JSONObject u, int n, String why, String day) {
        u.put("integral", u.getIntValue("integral") + n);
        u.getJSONArray("history").add(new JSONObject().fluentPut("payment_type", n < 0 ? "2" : "1").fluentPut("payment_type_name", why)
                .fluentPut("payment_date", day).fluentPut("payment_amount", String.valueOf(n)));
    }

    private static JSONObject ok(String code, String desc) {
        return new JSONObject().fluentPut("resp_code", code).fluentPut("resp_desc", desc);
    }

    private static JSONArray list(Object o) {
        return new JSONArray().fluentAdd(o);
    }

    private static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    private static String orElse(String s, String d) {
        return s == null || s.isEmpty() ? d : s;
    }

    /** The first of these keys found anywhere in the request's parameters. */
    private static String find(Object p, String... keys) {
        if (p instanceof JSONObject) {
            for (String k : keys) {
                Object v = ((JSONObject) p).get(k);
                if (v != null && !(v instanceof JSONObject) && !String.valueOf(v).isEmpty()) {
                    return String.valueOf(v);
                }
            }
        }
        if (p instanceof Map || p instanceof List) {
            for (Object v : p instanceof Map ? ((Map<?, ?>) p).values() : (List<?>) p) {
                String s = find(v, keys);
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    private static byte[] aes(int mode, byte[] in) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(mode, new SecretKeySpec("AES_KEY_16_BYTES".getBytes("ASCII"), "AES"));
        return cipher.doFinal(in);
    }

    /** SfaByteUtil.compress: a header group with length % 3 and the leftover bytes, then 4 characters per 3 bytes. */
    static String pack(byte[] b) {
        int m = b.length % 3;
        StringBuilder s = new StringBuilder(group(m, m == 2 ? b[0] : 0, m == 1 ? b[0] : m == 2 ? b[1] : 0));
        for (int i = m; i < b.length; i += 3) {
            s.append(group(b[i], b[i + 1], b[i + 2]));
        }
        return s.toString();
    }

    static byte[] unpack(String s) {
        int[] head = ungroup(s, 0);
        int m = head[0];
        byte[] out = new byte[s.length() / 4 * 3 - 3 + m];
        if (m == 1) {
            out[0] = (byte) head[2];
        } else if (m == 2) {
            out[0] = (byte) head[1];
            out[1] = (byte) head[2];
        }
        for (int i = 4, pos = m; i < s.length(); i += 4) {
            int[] g = ungroup(s, i);
            out[pos++] = (byte) g[0];
            out[pos++] = (byte) g[1];
            out[pos++] = (byte) g[2];
        }
        return out;
    }

    private static String group(int a, int b, int c) {
        int t = (a & 0xFF) << 16 | (b & 0xFF) << 8 | c & 0xFF;
        return "" + SFA.charAt(t >> 18 & 63) + SFA.charAt(t >> 12 & 63) + SFA.charAt(t >> 6 & 63) + SFA.charAt(t & 63);
    }

    private static int[] ungroup(String s, int i) {
        int t = SFA.indexOf(s.charAt(i)) << 18 | SFA.indexOf(s.charAt(i + 1)) << 12 | SFA.indexOf(s.charAt(i + 2)) << 6
                | SFA.indexOf(s.charAt(i + 3));
        return new int[] {t >> 16 & 0xFF, t >> 8 & 0xFF, t & 0xFF};
    }
}
