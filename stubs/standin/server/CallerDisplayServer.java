// Stand-in for the caller-display ("CaiYin", shanshow_web) service's XML API: an HTTP server on
// 127.0.0.1 (StandIns hands it /shanshow_web/). It answers the SDK's sign-in (cy/htxlzsLoginInfo),
// the category list (crs/categorylist) and the content lists crs/<source>[/<id>] (recommends, hots,
// category, topic, lasted, search; gallerychannel 3 lists videos) from its own small catalogue;
// purchases (POST user/<uid>/repository/paids, unpaid unless a test's own StandIns.setPaid) and
// the bought list (GET, MyPaidsCRSList); display settings (PUT user/<uid>/repository/settings/<cid>)
// and CRS/newDisplay?buddy=<number>, which answers that number's display when it is set for
// everyone or for the asking number. It keeps sign-ins, purchases and displays per number; other
// paths answer 404.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CallerDisplayServer {
    /** Category 100 is the recommended list of all content; 101-104 hold four pictures and two videos each. */
    private static final String[] CATEGORIES = {"推荐", "节日祝福", "风景", "萌宠", "搞笑"};
    private static final int PRICE = 200;
    private final HttpServer server;
    private final Set<String> signedIn = new HashSet<String>();
    private final Map<String, Map<String, String>> paids = new HashMap<String, Map<String, String>>();
    /** Per number: cid, greeting (as the app escaped it for XML), mode ("3" everyone), the setting's XML (its buddies). */
    private final Map<String, String[]> displays = new HashMap<String, String[]>();

    public CallerDisplayServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** host:port, for the SDK's server setting (ServerConfig2's hosts). */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/(shanshow_web/)?", "");
        String body;
        try {
            synchronized (this) {
                body = answer(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders().getFirst("x-jsif-up-calling-line-id"),
                        new String(StandIn.readAll(ex.getRequestBody()), "UTF-8"));
            }
        } catch (Exception e) {
            body = null;
        }
        byte[] out = (body == null ? "<Error><Text>unknown request</Text></Error>" : body).getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        ex.sendResponseHeaders(body == null ? 404 : 200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private String answer(String method, String path, String query, String caller, String in) throws IOException {
        String[] seg = path.split("/");
        if (path.equals("cy/htxlzsLoginInfo")) {
            String uid = StandIn.param(query, "uid");
            boolean ok = uid.matches("1\\d{10}") && !(StandIn.param(query, "pwd") + StandIn.param(query, "imsi")).isEmpty();
            if (ok) {
                signedIn.add(uid);
            }
            return "<Result><ResultCode>" + (ok ? "0" : "-1") + "</ResultCode><ResultText>"
                    + (ok ? "登录成功" : "账号或密码有误") + "</ResultText></Result>";
        } else if (path.startsWith("crs/categorylist")) {
            StringBuilder sb = new StringBuilder("<CategoryList>");
            int o = num(query, "o", 0);
            for (int i = o; i < Math.min(CATEGORIES.length, o + num(query, "r", CATEGORIES.length)); i++) {
                sb.append("<Category><CategoryId>").append(100 + i).append("</CategoryId><CategoryName>")
                        .append(CATEGORIES[i]).append("</CategoryName></Category>");
            }
            return sb.append("</CategoryList>").toString();
        } else if (seg[0].equals("crs") && seg.length <= 3 && method.equals("GET")
                && (seg.length == 1 || seg[1].matches("recommends|hots|category|topic|lasted|search"))) {
            String uid = StandIn.param(query, "uid");
            String key = StandIn.param(query, "q");
            int category = seg.length == 3 ? Integer.parseInt(seg[2]) - 100 : 0;
            List<String> found = new ArrayList<String>();
            for (String cid : catalogue("3".equals(StandIn.param(query, "gallerychannel")))) {
                if ((category == 0 || cid.charAt(1) - '0' == category) && name(cid).contains(key)) {
                    found.add(cid);
                }
            }
            StringBuilder sb = new StringBuilder("<CRSProfileList>");
            int o = num(query, "o", 0);
            for (int i = o; i < Math.min(found.size(), o + num(query, "r", found.size())); i++) {
                sb.append(profile(found.get(i), uid));
            }
            return sb.append("</CRSProfileList>").toString();
        } else if (seg.length >= 4 && seg[0].equals("user") && seg[2].equals("repository")) {
            String uid = seg[1];
            Map<String, String> bought = paids.get(uid);
            if (bought == null) {
                paids.put(uid, bought = new LinkedHashMap<String, String>());
            }
            if (seg[3].equals("paids") && method.equals("GET")) {
                StringBuilder sb = new StringBuilder("<MyPaidsCRSList>");
                for (Map.Entry<String, String> e : bought.entrySet()) {
                    if (video(e.getKey()) == "1".equals(StandIn.param(query, "crstype"))) {
                        sb.append("<MyPaidCRS><ContentId>").append(e.getKey()).append("</ContentId><PaidDate>")
                                .append(e.getValue()).append("</PaidDate><Cost>").append(PRICE).append("</Cost>")
                                .append(profile(e.getKey(), uid)).append("</MyPaidCRS>");
                    }
                }
                return sb.append("</MyPaidsCRSList>").toString();
            } else if (seg[3].equals("paids")) {
                String cid = StandIn.param(query, "cid");
                String code = !signedIn.contains(uid) ? "9" : name(cid).isEmpty() ? "1" : bought.containsKey(cid) ? "12" : StandIn.paid ? "0" : "2";
                if (code.equals("0")) {
                    bought.put(cid, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                }
                return "<OperationResult><Code>" + code + "</Code><Text>" + (code.equals("2") ? "扣费未成功" : code.equals("9") ? "未登录" : "") + "</Text></OperationResult>";
            } else if (seg[3].equals("settings") && seg.length == 5) {
                boolean ok = signedIn.contains(uid) && bought.containsKey(seg[4]);
                if (ok && "2".equals(tag(in, "showcategory"))) {
                    displays.remove(uid);
                } else if (ok) {
                    Matcher m = Pattern.compile("mode=\"(\\w*)\"").matcher(in);
                    String greeting = tag(in, "greeting");
                    displays.put(uid, new String[] {seg[4], greeting == null ? "" : new String(Base64.getUrlDecoder().decode(greeting), "UTF-8"),
                            m.find() ? m.group(1) : "3", in});
                }
                return "<SettingResult><Code>" + (ok ? "0" : "1") + "</Code><Text>" + (ok ? "设置成功" : "请先购买该内容") + "</Text></SettingResult>";
            }
        } else if (path.equals("CRS/newDisplay")) {
            String[] d = displays.get(StandIn.param(query, "buddy"));
            if (d == null || !(d[2].equals("3") || d[3].contains("<Msisdn>" + caller + "</Msisdn>"))) {
                return "<CRSInfo/>";
            }
            return "<CRSInfo><Content><Cid>" + d[0] + "</Cid><Url>" + url(d[0], "") + "</Url><PosterUrl>" + url(d[0], "_s")
                    + "</PosterUrl><DefaultFlag>0</DefaultFlag></Content><Greeting>" + d[1] + "</Greeting></CRSInfo>";
        }
        return null;
    }

    /** Content ids: "6" (picture) or "9" (video), the category digit, the item digit. */
    private static List<String> catalogue(boolean videos) {
        List<String> all = new ArrayList<String>();
        for (int c = 1; c < CATEGORIES.length; c++) {
            for (int n = 1; n <= (videos ? 2 : 4); n++) {
                all.add((videos ? "9" : "6") + c + n);
            }
        }
        return all;
    }

    private static boolean video(String cid) {
        return cid.startsWith("9");
    }

    private static String name(String cid) {
        return cid.matches("[69][1-4][1-4]") ? CATEGORIES[cid.charAt(1) - '0'] + (video(cid) ? "短片" : "图") + cid.charAt(2) : "";
    }

    private static String url(String cid, String suffix) {
        return StandIns.base() + "files/cy" + cid + suffix + (video(cid) && suffix.isEmpty() ? ".mp4" : ".jpg");
    }

    private String profile(String cid, String uid) {
        int users = 0;
        for (Map<String, String> bought : paids.values()) {
            users += bought.containsKey(cid) ? 1 : 0;
        }
        Map<String, String> mine = paids.get(uid);
        int c = cid.charAt(1) - '0';
        return "<CRSProfile><CategoryId>" + (100 + c) + "</CategoryId><CategoryName>" + CATEGORIES[c] + "</CategoryName><CRSName>"
                + name(cid) + "</CRSName><ContentId>" + cid + "</ContentId><Price>" + PRICE + "</Price><Users>" + users
                + "</Users><Expire>20271231</Expire><ThumbUrl>" + url(cid, "_s") + "</ThumbUrl><HiFiUrl>" + url(cid, "")
                + "</HiFiUrl><PosterUrl>" + url(cid, "_s") + "</PosterUrl>" + (video(cid) ? "<SourceUrl>" + url(cid, "") + "</SourceUrl>" : "")
                + "<CRSType>" + (video(cid) ? "mp4" : "jpg") + "</CRSType><Flag>" + (mine != null && mine.containsKey(cid) ? 1 : 0)
                + "</Flag></CRSProfile>";
    }

    private static int num(String query, String name, int otherwise) throws IOException {
        String v = StandIn.param(query, name);
        return v.matches("\\d+") ? Integer.parseInt(v) : otherwise;
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }
}
