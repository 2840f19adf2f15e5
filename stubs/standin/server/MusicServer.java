// Stand-in for the music SDK's server (the carrier's "wapServer/1.0" XML API): an HTTP server on
// 127.0.0.1 with a small catalogue (singers, albums, songs, charts) that answers each XML request
// from its fields: catalogue searches and pages, song details, order policies, prelisten and ring
// box. Orders, downloads and member/month openings answer unpaid; users are unknown (301001). An
// order policy names the phone's number (<mobile>) as the carrier's network knows it: the number
// that last signed in on the gateway.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MusicServer {
    private static final String OK = "000000";
    private static final String[][] SINGERS = {{"S1", "林一"}, {"S2", "周二"}};
    // albumId, name, singerId
    private static final String[][] ALBUMS = {{"A1", "晴天集", "S1"}, {"A2", "夜曲集", "S2"}};
    // musicId, songName, singerId, albumId, price (fen), crbtValidity, ringValidity (yyyyMMdd)
    private static final String[][] SONGS = {
        {"600001", "晴天", "S1", "A1", "200", "20271231", "20270930"},
        {"600002", "雨天", "S1", "A1", "200", "20271231", "20270930"},
        {"600003", "夜曲", "S2", "A2", "100", "20270630", "20270331"},
        {"600004", "晨曲", "S2", "A2", "0", "20270630", "20270331"},
    };
    // chartCode, chartName, musicIds
    private static final String[][] CHARTS = {
        {"C1", "新歌榜", "600001,600003"},
        {"C2", "热歌榜", "600003,600004,600002"},
        {"C3", "彩铃榜", "600002,600004"},
        {"C4", "音乐榜", "600004,600001"},
    };

    private final HttpServer server;
    private final Gateway gateway;

    public MusicServer() throws IOException {
        this(null);
    }

    /** With the gateway whose sign-ins tell the phone's number (none: policies name no number). */
    public MusicServer(Gateway gateway) throws IOException {
        this.gateway = gateway;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base to put in the SDK's server setting (CmMusicConfig.serverBase). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String req = new String(readAll(ex.getRequestBody()), "UTF-8");
        String path = ex.getRequestURI().getPath();
        int at = path.indexOf("/1.0/");
        byte[] answer = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>"
                + answer(at < 0 ? path : path.substring(at + 5), req) + "</response>").getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        ex.sendResponseHeaders(200, answer.length);
        OutputStream out = ex.getResponseBody();
        out.write(answer);
        out.close();
    }

    private String answer(String call, String req) {
        String musicId = field(req, "musicId");
        switch (call) {
            case "search/chart/list": {
                List<String> items = new ArrayList<String>();
                for (String[] c : CHARTS) {
                    items.add("<ChartInfo><chartCode>" + c[0] + "</chartCode><chartName>" + c[1] + "</chartName></ChartInfo>");
                }
                return page(items, req);
            }
            case "search/music/listbychart": {
                List<String[]> songs = new ArrayList<String[]>();
                for (String[] c : CHARTS) {
                    if (c[0].equals(field(req, "chartCode"))) {
                        for (String id : c[2].split(",")) {
                            songs.add(song(id));
                        }
                    }
                }
                return musicPage(songs, req);
            }
            case "search/music/listbykey": {
                String key = field(req, "key");
                key = key == null ? null : URLDecoder.decode(key, StandardCharsets.UTF_8);
                List<String[]> songs = new ArrayList<String[]>();
                for (String[] s : SONGS) {
                    if (key != null && key.length() > 0 && (s[1].contains(key) || singer(s[2]).contains(key))) {
                        songs.add(s);
                    }
                }
                return musicPage(songs, req);
            }
            case "search/music/listbyalbum": {
                List<String[]> songs = new ArrayList<String[]>();
                for (String[] s : SONGS) {
                    if (s[3].equals(field(req, "albumId"))) {
                        songs.add(s);
                    }
                }
                return musicPage(songs, req);
            }
            case "search/music/querybymusic": {
                String[] s = song(musicId);
                return s == null ? result("200001", "歌曲不存在") : result(OK, "成功") + musicInfo(s);
            }
            case "search/singer/infobyid": {
                String id = field(req, "singerId");
                String name = singer(id);
                return name.length() == 0 ? result("200002", "歌手不存在")
                        : result(OK, "成功") + "<SingerInfo><singerId>" + id + "</singerId><name>" + name + "</name></SingerInfo>";
            }
            case "search/album/listbysinger":
            case "search/album/listbymusic": {
                String singerId = field(req, "singerId");
                String[] s = song(musicId);
                List<String> items = new ArrayList<String>();
                for (String[] a : ALBUMS) {
                    if (a[2].equals(singerId) || (s != null && a[0].equals(s[3]))) {
                        items.add("<AlbumInfo><albumId>" + a[0] + "</albumId><name>" + a[1] + "</name><singerId>" + a[2]
                                + "</singerId><singerName>" + singer(a[2]) + "</singerName></AlbumInfo>");
                    }
                }
                return page(items, req);
            }
            case "crbt/info":
            case "song/policy":
            case "ring/policy": {
                String[] s = song(musicId);
                if (s == null) {
                    return result("200001", "歌曲不存在");
                }
                StringBuilder biz = new StringBuilder();
                Matcher m = Pattern.compile("<resource>(.*?)</resource>").matcher(req);
                boolean any = false;
                while (m.find()) {
                    any = true;
                    biz.append(bizInfo(m.group(1), s[4]));
                }
                if (!any) {
                    biz.append(bizInfo("000001", s[4]));
                }
                String mobile = gateway == null ? null : gateway.signedIn();
                return result(OK, "成功") + (mobile == null ? "" : "<mobile>" + mobile + "</mobile>") + biz + musicInfo(s);
            }
            case "crbt/prelisten": {
                String[] s = song(musicId);
                return s == null ? result("200001", "歌曲不存在")
                        : result(OK, "成功") + "<streamUrl>http://127.0.0.1/listen/" + s[0] + ".mp3</streamUrl><price>" + s[4]
                                + "</price><invalidDate>" + s[5] + "</invalidDate>";
            }
            case "crbt/box/query":
            case "crbt/msisdn/query":
                return result(OK, "成功");
            case "crbt/open/check":
                return result("300003", "彩铃功能未开通");
            case "user/query":
            case "pay/member/check":
                return result("301001", "用户不存在");
            default:
                // orders, downloads, gifts, openings and logins: nothing is ever paid here
                return result("300011", "订单未支付");
        }
    }

    private static String result(String code, String msg) {
        return "<resCode>" + code + "</resCode><resMsg>" + msg + "</resMsg>";
    }

    private static String bizInfo(String resource, String price) {
        return "<BizInfo><bizCode>" + resource + "</bizCode><bizType>20</bizType><originalPrice>" + price
                + "</originalPrice><salePrice>" + price + "</salePrice><resource>" + resource + "</resource></BizInfo>";
    }

    private static String musicInfo(String[] s) {
        return "<MusicInfo><musicId>" + s[0] + "</musicId><songName>" + s[1] + "</songName><singerName>" + singer(s[2])
                + "</singerName><singerId>" + s[2] + "</singerId><price>" + s[4] + "</price><crbtValidity>" + s[5]
                + "</crbtValidity><ringValidity>" + s[6] + "</ringValidity></MusicInfo>";
    }

    private static String musicPage(List<String[]> songs, String req) {
        List<String> items = new ArrayList<String>();
        for (String[] s : songs) {
            items.add(musicInfo(s));
        }
        return page(items, req);
    }

    /** pageNumber counts from 1; a missing size means all. */
    private static String page(List<String> items, String req) {
        int size = number(field(req, "numberPerPage"), items.size());
        int from = (number(field(req, "pageNumber"), 1) - 1) * size;
        StringBuilder sb = new StringBuilder(result(OK, "成功")).append("<resCounter>").append(items.size()).append("</resCounter>");
        for (int i = Math.max(from, 0); i < Math.min(from + size, items.size()); i++) {
            sb.append(items.get(i));
        }
        return sb.toString();
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String[] song(String id) {
        for (String[] s : SONGS) {
            if (s[0].equals(id)) {
                return s;
            }
        }
        return null;
    }

    private static String singer(String id) {
        for (String[] s : SINGERS) {
            if (s[0].equals(id)) {
                return s[1];
            }
        }
        return "";
    }

    private static String field(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
