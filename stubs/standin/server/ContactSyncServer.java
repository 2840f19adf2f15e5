// Stand-in for the contact-sync service (mcloud/jsonrpc_api.php JSON-RPC, c/jsonrpc_api.php?<json>
// and the token GET, mcontact_api.php?action=queryContactCount): sign-in is a plain stand-in that
// opens a session for any number with a non-empty password or token; contact/backup keeps the
// posted contacts per number (merged or replacing), contact/list gives them back.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class ContactSyncServer extends StandIn {
    private final Map<String, String> sessions = new HashMap<String, String>();
    private final Map<String, JSONArray> contacts = new HashMap<String, JSONArray>();

    byte[] answer(String path, String query, byte[] body) throws Exception {
        if (body.length > 1 && (body[0] & 0xFF) == 0x1F && (body[1] & 0xFF) == 0x8B) {
            body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
        }
        if (query == null && path.contains("authType=")) {
            query = path.substring(path.indexOf(".php") + 4);
        }
        synchronized (this) {
            if (path.endsWith("mcontact_api.php")) {
                String mobile = sessions.get(param(query, "session"));
                return utf8(new JSONObject().fluentPut("result", mobile == null ? "0" : "1")
                        .fluentPut("contact_count", String.valueOf(list(mobile).size())));
            }
            JSONObject req;
            if (body.length > 0) {
                req = JSON.parseObject(new String(body, "UTF-8"));
            } else if (query != null && query.contains("authType=")) {
                req = new JSONObject().fluentPut("method", "auth/login").fluentPut("params", new JSONObject()
                        .fluentPut("mobile", param(query, "mobile")).fluentPut("password", param(query, "password")));
            } else {
                req = JSON.parseObject(URLDecoder.decode(query, "UTF-8"));
            }
            JSONObject p = req.getJSONObject("params");
            JSONObject r = new JSONObject().fluentPut("jsonrpc", "2.0").fluentPut("id", req.get("id"));
            String method = req.getString("method");
            String mobile = sessions.get(p.getString("session"));
            if (method.startsWith("auth/")) {
                String secret = p.getString(p.containsKey("pass") ? "pass" : "password");
                if (p.getString("mobile") == null || secret == null || secret.isEmpty()) {
                    return utf8(r.fluentPut("error", new JSONObject().fluentPut("code", 401).fluentPut("message", "认证失败")));
                }
                String session = Integer.toHexString((p.getString("mobile") + sessions.size()).hashCode());
                sessions.put(session, p.getString("mobile"));
                return utf8(r.fluentPut("result", new JSONObject().fluentPut("session", session).fluentPut("user_id", "U" + p.get("mobile"))
                        .fluentPut("mobile", p.get("mobile")).fluentPut("token", session).fluentPut("session_key", session)
                        .fluentPut("result_code", 1)));
            }
            if (mobile == null) {
                return utf8(r.fluentPut("error", new JSONObject().fluentPut("code", 403).fluentPut("message", "会话无效")));
            }
            JSONArray mine = list(mobile);
            if ("contact/backup".equals(method)) {
                if (!p.getBooleanValue("merge")) {
                    mine.clear();
                }
                for (Object o : p.getJSONArray("contacts")) {
                    if (!mine.contains(o)) {
                        mine.add(o);
                    }
                }
                return utf8(r.fluentPut("result", new JSONObject().fluentPut("contact_count", String.valueOf(mine.size()))));
            }
            if ("contact/list".equals(method)) {
                return utf8(r.fluentPut("result", new JSONObject().fluentPut("contacts", mine)));
            }
            return utf8(r.fluentPut("error", new JSONObject().fluentPut("code", 404).fluentPut("message", "unknown method " + method)));
        }
    }

    private JSONArray list(String mobile) {
        JSONArray l = contacts.get(String.valueOf(mobile));
        if (l == null) {
            contacts.put(String.valueOf(mobile), l = new JSONArray());
        }
        return l;
    }
}
