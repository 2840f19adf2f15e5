// Stand-in for the IM service that cn.com.prinofen talks to: navigation over HTTP
// (POST .../mnav/getnetsystemconfig.aspx, answers a uid and the socket address under
// smartphone-adapter-v5) and the socket adapter, framed by the engine's own ProtocolInferface.
// Sign-in is a plain stand-in: every user that navigated gets 200 and carrier CMCC. Users, buddies,
// blacklists, discussion and permanent groups, platform subscriptions, audio conversations and sent
// SMS are kept in memory from what clients send; messages are relayed to logged-in users (or kept
// until they log in). Its own users and their rosters come from catalogue.json ("im"): each listed
// user starts with that nickname and with the listed users as buddies of each other.
package standin.server;

import cn.com.prinofen.protobuf.ClientInfoMap;
import cn.com.prinofen.protobuf.PBObject;
import cn.com.prinofen.protobuf.ProtocolInferface;
import cn.com.prinofen.protobuf.account.*;
import cn.com.prinofen.protobuf.group.*;
import cn.com.prinofen.protobuf.message.*;
import cn.com.prinofen.protobuf.multimedia.*;
import cn.com.prinofen.protobuf.pgroup.*;
import cn.com.prinofen.protobuf.receiver.*;
import cn.com.prinofen.protobuf.user.*;

import com.alibaba.fastjson.JSONObject;
import com.feinno.serialization.protobuf.ProtoEntity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ImServer {
    private static final String DOMAIN = "@domain.example";

    /** One account. identity in a permanent group: 1 owner, 3 member. */
    public static final class User {
        public final int id;
        public final int sid;
        public final String mobile;
        public String nickname;
        public String name = "";
        public String impresa = "";
        public String gender = "0";
        public String birthDate = "";
        public String region = "";
        int version = 1;
        final Set<Integer> buddies = new LinkedHashSet<Integer>();
        final Set<Integer> pending = new LinkedHashSet<Integer>();
        final Set<Integer> black = new LinkedHashSet<Integer>();
        final Set<Integer> platforms = new LinkedHashSet<Integer>();
        final List<PBObject> queued = new ArrayList<PBObject>();
        Conn conn;

        User(int id, String mobile) {
            this.id = id;
            this.sid = 900000 + id;
            this.mobile = mobile;
            this.nickname = mobile;
        }

        public String uri() {
            return "sip:" + sid + DOMAIN;
        }

        public boolean online() {
            return conn != null;
        }
    }

    static final class Group {
        final String uri;
        String name;
        String intro = "";
        int version = 1;
        final Map<Integer, Integer> members = new LinkedHashMap<Integer, Integer>();

        Group(String uri, String name) {
            this.uri = uri;
            this.name = name;
        }
    }

    private final HttpServer http;
    private final ServerSocket socket;
    private final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    private final Map<String, Group> dgs = new LinkedHashMap<String, Group>();
    private final Map<String, Group> pgs = new LinkedHashMap<String, Group>();
    private final Map<String, TreeMap<Integer, byte[]>> audio = new LinkedHashMap<String, TreeMap<Integer, byte[]>>();
    private final Map<String, List<Integer>> audioTo = new LinkedHashMap<String, List<Integer>>();
    private final List<String> sms = new ArrayList<String>();
    private final Map<String, byte[]> shares = new LinkedHashMap<String, byte[]>();
    private final Map<String, String> shareNames = new LinkedHashMap<String, String>();
    private int nextId = 100;
    private int nextGroup = 1;
    private volatile boolean running = true;

    public ImServer() throws IOException {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        socket = new ServerSocket(0, 50, lo);
        http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
        http.createContext("/", this::handleHttp);
        http.start();
        for (Object o : StandIn.catalogue().getJSONArray("im")) {
            JSONObject entry = (JSONObject) o;
            User u = user(entry.getString("mobile"));
            u.nickname = entry.getString("nickname");
            for (Object b : entry.getJSONArray("buddies")) {
                befriend(u.mobile, (String) b);
            }
        }
        Thread accept = new Thread("ImServer") {
            @Override
            public void run() {
                while (running) {
                    try {
                        new Conn(socket.accept()).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        };
        accept.setDaemon(true);
        accept.start();
    }

    /** The value for the engine's setting ServerConfig.navUrl. */
    public String navUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/mnav/";
    }

    /** The value for ServerConfig.platformRecommendUrl (answered with an empty 200). */
    public String platformRecommendUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/HttpInterface/Mobile/recommend";
    }

    public String socketAddress() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() {
        running = false;
        http.stop(0);
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        synchronized (this) {
            for (User u : users.values()) {
                if (u.conn != null) {
                    u.conn.close();
                }
            }
        }
    }

    /** The user with this mobile number, made on first use (as navigation does). */
    public synchronized User user(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        User u = new User(nextId++, mobile);
        users.put(u.id, u);
        return u;
    }

    /** Two users that are already buddies of each other. */
    public synchronized void befriend(String mobileA, String mobileB) {
        User a = user(mobileA), b = user(mobileB);
        a.buddies.add(b.id);
        b.buddies.add(a.id);
    }

    /** A permanent group, as the operator sets one up; returns its uri. */
    public synchronized String addPermanentGroup(String name, String intro, int ownerId) {
        Group g = new Group("sip:PG" + (nextGroup++) + DOMAIN, name);
        g.intro = intro;
        g.members.put(ownerId, 1);
        pgs.put(g.uri, g);
        return g.uri;
    }

    /** A platform account publishes to each user that opened it, in the platform's info envelope. */
    public synchronized void publish(int platformId, String text) {
        User p = users.get(platformId);
        String info = "<info id=\"" + (nextGroup++) + "\" nickname=\"" + xml(p.nickname) + "\" content=\"" + xml(text) + "\"/>";
        for (User u : users.values()) {
            if (u.platforms.contains(platformId)) {
                deliver(u, 90121, platformMsg(p, "text/plain", info));
            }
        }
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    /** SMS sent so far, each "mobile:text". */
    public synchronized List<String> sms() {
        return new ArrayList<String>(sms);
    }

    private void handleHttp(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String reply = "";
        if (ex.getRequestURI().getPath().endsWith("getnetsystemconfig.aspx")) {
            Matcher m = Pattern.compile("<user (mobile-no|sid|email)=\"([^\"]*)\"").matcher(new String(body, StandardCharsets.UTF_8));
            int uid = -1;
            if (m.find()) {
                if ("sid".equals(m.group(1))) {
                    User u = bySid(m.group(2));
                    uid = u == null ? -1 : u.id;
                } else {
                    uid = user(m.group(2)).id;
                }
            }
            String base = "http://127.0.0.1:" + http.getAddress().getPort();
            reply = "<config uid=\"" + uid + "\"><servers version=\"" + socket.getLocalPort() + "\"><smartphone-adapter-v5>" + socketAddress()
                    + "</smartphone-adapter-v5><mobile-behavior-url>" + base + "/behavior</mobile-behavior-url>"
                    + "<mobile-error-url>" + base + "/error</mobile-error-url><upload-share-content>" + base
                    + "/share/upload</upload-share-content><check-share-content>" + base + "/share/check</check-share-content></servers>"
                    + "<parameters version=\"1\"><max-share-content-size>2097152</max-share-content-size></parameters></config>";
        }
        int code = 200;
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/share/")) {
            synchronized (this) {
                String[] range = String.valueOf(ex.getRequestHeaders().getFirst("Range")).replace("bytes=", "").split("-");
                String query = String.valueOf(ex.getRequestURI().getQuery());
                if ("POST".equals(ex.getRequestMethod()) && range.length == 2) {
                    Matcher id = Pattern.compile("id=(\\d+)").matcher(query);
                    Matcher size = Pattern.compile("FileSize=(\\d+)").matcher(query);
                    String key = id.find() ? id.group(1) : String.valueOf(nextGroup++);
                    byte[] file = shares.get(key);
                    if (file == null) {
                        file = new byte[size.find() ? Integer.parseInt(size.group(1)) : 0];
                        shares.put(key, file);
                        shareNames.put(key, partName(body));
                    }
                    byte[] part = partData(body, ex.getRequestHeaders().getFirst("Content-Type"));
                    int start = Integer.parseInt(range[0].trim());
                    System.arraycopy(part, 0, file, start, Math.min(part.length, file.length - start));
                    int next = start + part.length;
                    String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/share/";
                    out = ("<results><uri upload=\"" + base + "upload?id=" + key + "\" download=\"" + base + "file/" + key
                            + "\" next-start-position=\"" + (next >= file.length ? "accomplished" : String.valueOf(next))
                            + "\"/></results>").getBytes(StandardCharsets.UTF_8);
                } else {
                    String key = path.substring(path.lastIndexOf('/') + 1);
                    byte[] file = shares.get(key);
                    if (file == null) {
                        code = 404;
                    } else {
                        int start = range.length == 2 ? Integer.parseInt(range[0].trim()) : 0;
                        int end = range.length == 2 ? Math.min(Integer.parseInt(range[1].trim()), file.length - 1) : file.length - 1;
                        out = java.util.Arrays.copyOfRange(file, start, end + 1);
                        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + shareNames.get(key) + "\"");
                    }
                }
            }
        }
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static String partName(byte[] body) {
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(body, StandardCharsets.ISO_8859_1));
        return m.find() ? m.group(1) : "file";
    }

    /** The bytes of the one multipart part: after its blank line, before the closing boundary. */
    private static byte[] partData(byte[] body, String contentType) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
        int from = text.indexOf("\r\n\r\n") + 4;
        int to = text.lastIndexOf("\r\n--" + boundary);
        return java.util.Arrays.copyOfRange(body, from, to);
    }

    private synchronized User bySid(String sid) {
        for (User u : users.values()) {
            if (String.valueOf(u.sid).equals(sid)) {
                return u;
            }
        }
        return null;
    }

    private synchronized User byUri(String uri) {
        if (uri == null) {
            return null;
        }
        if (uri.startsWith("tel:")) {
            return user(uri.substring(4));
        }
        for (User u : users.values()) {
            if (uri.equals(u.uri()) || uri.equals("sip:" + u.sid)) {
                return u;
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static PBObject frame(int cmd, short msgId, int userId, ProtoEntity entity) {
        PBObject pb = new PBObject((byte) 1, false, "SERVER", "1");
        pb.setCMD(cmd);
        pb.setMsgId(msgId);
        pb.setUserId(userId);
        pb.setEntity(entity);
        return pb;
    }

    /** A push to the user now, or when the user next logs in. */
    private void deliver(User to, int cmd, ProtoEntity entity) {
        PBObject pb = frame(cmd, (short) 0, to.id, entity);
        if (to.conn == null || !to.conn.send(pb)) {
            to.queued.add(pb);
        }
    }

    private final class Conn extends Thread {
        private final Socket s;
        private User user;

        Conn(Socket s) {
            super("ImServerConn");
            this.s = s;
            setDaemon(true);
        }

        @Override
        public void run() {
            try {
                InputStream in = s.getInputStream();
                ProtocolInferface.ProtocolEntity e;
                while ((e = ProtocolInferface.read(in)) != null) {
                    PBObject req = ProtocolInferface.parserBody(e);
                    ProtoEntity rsp;
                    synchronized (ImServer.this) {
                        rsp = answer(this, req);
                        if (rsp != null || req.getCMD() == ClientInfoMap.CMD_UNREG) {
                            send(frame(req.getCMD(), req.getMsgId(), req.getUserId(), rsp));
                        }
                        after(this, req);
                    }
                }
            } catch (Exception ignored) {
            }
            close();
        }

        synchronized boolean send(PBObject pb) {
            try {
                OutputStream out = s.getOutputStream();
                out.write(ProtocolInferface.wrapper(pb));
                out.flush();
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        void close() {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            synchronized (ImServer.this) {
                if (user != null && user.conn == this) {
                    user.conn = null;
                    user.version++;
                    presenceToBuddies(user);
                }
            }
        }
    }

    /** The reply to one request (null: no reply). Runs under the server lock. */
    private ProtoEntity answer(Conn c, PBObject req) throws Exception {
        ProtoEntity in = req.getEntity();
        User me = c.user;
        switch (req.getCMD()) {
            case 10106: {
                Reg2V5RspArgs r = new Reg2V5RspArgs();
                User u = users.get(req.getUserId());
                if (u == null) {
                    r.setStatusCode(404);
                    return r;
                }
                if (u.conn != null && u.conn != c) {
                    BNRegistrationReqArgs kick = new BNRegistrationReqArgs();
                    kick.setEventTypeValue("other-device-kicked");
                    u.conn.send(frame(90109, (short) 0, u.id, kick));
                }
                c.user = u;
                u.conn = c;
                u.version++;
                r.setStatusCode(200);
                r.setTimeOut(240);
                r.setPersonal(personal(u));
                r.setCredentialKernel("ssic" + u.id);
                r.setEpid("epid" + u.id);
                return r;
            }
            case 10104: {
                KeepAliveRspArgs r = new KeepAliveRspArgs();
                r.setStatusCode(me == null ? 401 : 200);
                r.setKeepFlag(((KeepAliveReqArgs) in).getKeepFlag());
                r.setExpires(240);
                r.setCredentialKernel(me == null ? null : "ssic" + me.id);
                return r;
            }
            case 10105: {
                UnRegRspArgs r = new UnRegRspArgs();
                r.setStatusCode(200);
                return r;
            }
        }
        if (me == null) {
            return status(req.getCMD(), 401);
        }
        switch (req.getCMD()) {
            case 20113:
            case 30104:
                return status(req.getCMD(), 200);
            case 20101: {
                AddBuddyV5RspArgs r = new AddBuddyV5RspArgs();
                List<AddBuddyV5BuddyRsp> list = new ArrayList<AddBuddyV5BuddyRsp>();
                for (AddBuddyV5BuddyReq b : ((AddBuddyV5ReqArgs) in).getBuddies()) {
                    User t = byUri(b.getUri());
                    AddBuddyV5BuddyRsp one = new AddBuddyV5BuddyRsp();
                    one.setUri(b.getUri());
                    if (t == null || t == me) {
                        one.setStatusCode(404);
                    } else {
                        one.setStatusCode(200);
                        one.setUserId(String.valueOf(t.id));
                        one.setUri(t.uri());
                        one.setLocalName(b.getLocalName());
                        one.setBuddyLists(b.getBuddyLists());
                        if (!t.buddies.contains(me.id)) {
                            t.pending.add(me.id);
                            BNAddBuddyApplicationV5ReqArgs app = new BNAddBuddyApplicationV5ReqArgs();
                            app.setUserId(me.id);
                            app.setUri(me.uri());
                            app.setDesc(b.getDesc() == null ? me.nickname : b.getDesc());
                            app.setType(1);
                            app.setTime(now());
                            deliver(t, 90106, app);
                        }
                    }
                    list.add(one);
                }
                r.setStatusCode(200);
                r.setContactsVersion(String.valueOf(me.version));
                r.setBuddies(list);
                return r;
            }
            case 20104: {
                ContactRequestV5ReqArgs a = (ContactRequestV5ReqArgs) in;
                User t = users.get(a.getUserId());
                ContactRequestV5RspArgs r = new ContactRequestV5RspArgs();
                if (t == null || !me.pending.remove(t.id)) {
                    r.setStatusCode(404);
                    return r;
                }
                if (a.getResult() == 1) {
                    me.buddies.add(t.id);
                    t.buddies.add(me.id);
                }
                r.setStatusCode(200);
                r.setContactsVersion(String.valueOf(++me.version));
                r.setUserId(t.id);
                r.setUri(t.uri());
                r.setResult(a.getResult());
                r.setRelationStatus(a.getResult() == 1 ? 1 : 0);
                return r;
            }
            case 20106: {
                DelBuddyV5RspArgs r = new DelBuddyV5RspArgs();
                List<DelBuddyV5BuddyRsp> list = new ArrayList<DelBuddyV5BuddyRsp>();
                for (DelBuddyV5Buddy b : ((DelBuddyV5ReqArgs) in).getBuddies()) {
                    DelBuddyV5BuddyRsp one = new DelBuddyV5BuddyRsp();
                    one.setUserId(String.valueOf(b.getUserId()));
                    one.setStatusCode(me.buddies.remove(b.getUserId()) ? 200 : 404);
                    User t = users.get(b.getUserId());
                    if (t != null && b.getDeleteBoth() == 1) {
                        t.buddies.remove(me.id);
                    }
                    list.add(one);
                }
                r.setStatusCode(200);
                r.setContactsVersion(String.valueOf(++me.version));
                r.setBuddies(list);
                return r;
            }
            case 20103: {
                AddToBlacklistV5RspArgs r = new AddToBlacklistV5RspArgs();
                List<AddToBlacklistV5BlackedRsp> list = new ArrayList<AddToBlacklistV5BlackedRsp>();
                for (AddToBlacklistV5BlackedReq b : ((AddToBlacklistV5ReqArgs) in).getBlacklist()) {
                    User t = users.get(b.getUserId());
                    AddToBlacklistV5BlackedRsp one = new AddToBlacklistV5BlackedRsp();
                    one.setUserId(b.getUserId());
                    one.setLocalName(b.getLocalName());
                    one.setStatusCode(t == null ? 404 : 200);
                    if (t != null) {
                        me.black.add(t.id);
                        me.buddies.remove(t.id);
                        one.setUri(t.uri());
                        one.setSipUri(t.uri());
                    }
                    list.add(one);
                }
                r.setStatusCode(200);
                r.setContactsVersion(String.valueOf(++me.version));
                r.setBlackList(list);
                return r;
            }
            case 20112: {
                RemoveFromBlacklistV5ReqArgs a = (RemoveFromBlacklistV5ReqArgs) in;
                me.black.removeAll(a.getBlockedUserId());
                RemoveFromBlacklistV5RspArgs r = new RemoveFromBlacklistV5RspArgs();
                r.setStatusCode(200);
                r.setContactsVersion(String.valueOf(++me.version));
                r.setBlockedUserId(a.getBlockedUserId());
                return r;
            }
            case 20109: {
                GetContactInfosV5RspArgs r = new GetContactInfosV5RspArgs();
                List<GetContactInfoV5Rsp> list = new ArrayList<GetContactInfoV5Rsp>();
                for (GetContactInfoV5Req q : ((GetContactInfosV5ReqArgs) in).getContactList()) {
                    User t = users.get(q.getUserId());
                    GetContactInfoV5Rsp one = new GetContactInfoV5Rsp();
                    one.setUserId(q.getUserId());
                    one.setStatusCode(t == null ? 404 : 200);
                    if (t != null) {
                        one.setUri(t.uri());
                        one.setVersion(String.valueOf(t.version));
                        one.setSid(String.valueOf(t.sid));
                        one.setMobileNo(t.mobile);
                        one.setName(t.name);
                        one.setNickName(t.nickname);
                        one.setGender(t.gender);
                        one.setImpresa(t.impresa);
                        one.setCarrier("CMCC");
                        one.setBirthDate(t.birthDate);
                        one.setUserRegion(t.region);
                        one.setBasicServiceStatus(t.online() ? 1 : 0);
                    }
                    list.add(one);
                }
                r.setStatusCode(200);
                r.setContactList(list);
                return r;
            }
            case 20116: {
                SetUserInfoV5ReqArgs a = (SetUserInfoV5ReqArgs) in;
                if (a.getNickname() != null) me.nickname = a.getNickname();
                if (a.getName() != null) me.name = a.getName();
                if (a.getImpresa() != null) me.impresa = a.getImpresa();
                if (a.getGender() != null) me.gender = a.getGender();
                if (a.getBirthDate() != null) me.birthDate = a.getBirthDate();
                if (a.getUserRegion() != null) me.region = a.getUserRegion();
                me.version++;
                SetUserInfoV5RspArgs r = new SetUserInfoV5RspArgs();
                r.setStatusCode(200);
                r.setContactsVersion(String.valueOf(me.version));
                r.setName(me.name);
                r.setNickname(me.nickname);
                r.setGender(me.gender.matches("\\d+") ? Integer.parseInt(me.gender) : 0);
                r.setImpresa(me.impresa);
                r.setBirthDate(me.birthDate);
                r.setUserRegion(me.region);
                return r;
            }
            case 30106: {
                SendOfflineV5ReqArgs a = (SendOfflineV5ReqArgs) in;
                SendOfflineV5RspArgs r = new SendOfflineV5RspArgs();
                r.setMessageId(a.getMessageId());
                r.setSendDatetime(now());
                User t = users.get(a.getUserId());
                if (t == null || t.black.contains(me.id)) {
                    r.setStatusCode(t == null ? 404 : 403);
                    r.setReason(t == null ? "no such user" : "blocked");
                    return r;
                }
                r.setStatusCode(t.online() ? 200 : 280);
                if (a.getImageInfo() != null) {
                    MMSendImageNotifArgs i = a.getImageInfo();
                    BNMMSendImageNotifyReqArsg n = new BNMMSendImageNotifyReqArsg();
                    n.setActionType(i.getActionType());
                    n.setTransmitType(i.getTransmitType());
                    n.setFileName(i.getFileName());
                    n.setFileSize(i.getFileSize() == null ? 0 : Integer.parseInt(i.getFileSize()));
                    n.setDownloadUri(i.getFileUri());
                    n.setFileType(i.getFileType());
                    n.setImgData(i.getPreviewImage());
                    n.setTime(now());
                    n.setFromId(me.id);
                    deliver(t, 90103, n);
                } else {
                    BNReceiveOfflineV5ReqArgs n = new BNReceiveOfflineV5ReqArgs();
                    n.setSentdate(now());
                    n.setContext(a.getContent());
                    n.setSid(me.sid);
                    n.setUserId(me.id);
                    n.setMessageId(a.getMessageId());
                    n.setContentType(a.getContentType());
                    n.setSenderNickname(me.nickname);
                    n.setSenderUri(me.uri());
                    deliver(t, 90108, n);
                }
                return r;
            }
            case 30107: {
                SendSMSV5ReqArgs a = (SendSMSV5ReqArgs) in;
                User t = users.get(a.getUserId());
                SendSMSV5RspArgs r = new SendSMSV5RspArgs();
                if (t == null || !me.buddies.contains(t.id)) {
                    r.setStatusCode(404);
                    r.setReason("not a buddy");
                } else {
                    sms.add(t.mobile + ":" + a.getContent());
                    r.setStatusCode(280);
                }
                return r;
            }
            case 30105: {
                SendBulkSmsV5ReqArgs a = (SendBulkSmsV5ReqArgs) in;
                int sent = 0;
                for (Integer id : a.getTargetUserIds()) {
                    User t = users.get(id);
                    if (t != null) {
                        sms.add(t.mobile + ":" + a.getContent());
                        sent++;
                    }
                }
                return status(30105, sent > 0 ? 200 : 404);
            }
            case 30102:
            case 30101: {
                int id = req.getCMD() == 30102 ? ((OpenPublicPlatformV5ReqArgs) in).getDesUserId()
                        : ((ClosePublicPlatformV5ReqArgs) in).getDesUserId();
                if (!users.containsKey(id)) {
                    return status(req.getCMD(), 404);
                }
                if (req.getCMD() == 30102) {
                    me.platforms.add(id);
                } else {
                    me.platforms.remove(id);
                }
                return status(req.getCMD(), 200);
            }
            case 30103: {
                PublicPlatformMsgV5ReqArgs a = (PublicPlatformMsgV5ReqArgs) in;
                User p = users.get(a.getTargetUserId());
                if (p == null || !me.platforms.contains(p.id)) {
                    return status(30103, 404);
                }
                deliver(p, 90121, platformMsg(me, a.getContextType(), a.getContext()));
                return status(30103, 200);
            }
            case 40101: {
                MMCreateConvReqArgs a = (MMCreateConvReqArgs) in;
                String conv = "mm." + me.id + "." + (nextGroup++);
                audio.put(conv, new TreeMap<Integer, byte[]>());
                audioTo.put(conv, new ArrayList<Integer>(a.getToUserId()));
                BNMMCreateConvReqArgs n = new BNMMCreateConvReqArgs();
                n.setConvId(conv);
                n.setAudioType(a.getAudioType());
                n.setDatetime(now());
                n.setToUserIds(a.getToUserId());
                for (Integer id : a.getToUserId()) {
                    if (users.containsKey(id)) {
                        deliver(users.get(id), 90102, n);
                    }
                }
                MMCreateConvRspArgs r = new MMCreateConvRspArgs();
                r.setStatusCode(200);
                r.setConvId(conv);
                r.setPkgSize(1600);
                r.setMaxSize(1024 * 1024);
                r.setDateTime(System.currentTimeMillis());
                return r;
            }
            case 40104: {
                MMSendDataReqArgs a = (MMSendDataReqArgs) in;
                MMSendDataRspArgs r = new MMSendDataRspArgs();
                r.setConvId(a.getConvId());
                r.setPkgIndex(a.getPkgIdx());
                TreeMap<Integer, byte[]> pkgs = audio.get(a.getConvId());
                r.setStatusCode(pkgs == null ? 404 : 200);
                if (pkgs != null) {
                    pkgs.put(a.getPkgIdx(), a.getContent());
                }
                return r;
            }
            case 40105: {
                MMSendFinishReqArgs a = (MMSendFinishReqArgs) in;
                TreeMap<Integer, byte[]> pkgs = audio.get(a.getConvId());
                MMSendFinishRspArgs r = new MMSendFinishRspArgs();
                if (pkgs == null) {
                    r.setStatusCode(404);
                    return r;
                }
                List<Integer> lacks = new ArrayList<Integer>();
                int first = pkgs.isEmpty() ? 0 : Math.min(pkgs.firstKey(), 1);
                for (int i = first; i < first + a.getPkgCount(); i++) {
                    if (!pkgs.containsKey(i)) {
                        lacks.add(i);
                    }
                }
                r.setStatusCode(lacks.isEmpty() ? 200 : 201);
                r.setLacks(lacks);
                if (lacks.isEmpty()) {
                    int length = 0;
                    for (Map.Entry<Integer, byte[]> p : pkgs.entrySet()) {
                        length += p.getValue().length;
                        BNMMSendDataReqArgs d = new BNMMSendDataReqArgs();
                        d.setSenderUserid(me.id);
                        d.setConvId(a.getConvId());
                        d.setPackageNumber(p.getKey());
                        d.setData(java.util.Base64.getEncoder().encode(p.getValue()));
                        for (Integer id : audioTo.get(a.getConvId())) {
                            if (users.containsKey(id)) deliver(users.get(id), 90112, d);
                        }
                    }
                    BNMMSendFinishReqArgs f = new BNMMSendFinishReqArgs();
                    f.setConvId(a.getConvId());
                    f.setPackageCount(pkgs.size());
                    f.setLength(length);
                    for (Integer id : audioTo.get(a.getConvId())) {
                        if (users.containsKey(id)) deliver(users.get(id), 90111, f);
                    }
                }
                return r;
            }
            case 40103: {
                MMRequireDataReqArgs a = (MMRequireDataReqArgs) in;
                TreeMap<Integer, byte[]> pkgs = audio.get(a.getConvId());
                MMRequireDataRspArgs r = new MMRequireDataRspArgs();
                r.setConvId(a.getConvId());
                r.setPkgIdx(a.getPkgIdx());
                byte[] data = pkgs == null ? null : pkgs.get(a.getPkgIdx());
                r.setStatusCode(data == null ? 404 : 200);
                r.setContent(data);
                return r;
            }
            case 40102: {
                String conv = ((MMFinishDownloadReqArgs) in).getConvId();
                List<Integer> to = audioTo.get(conv);
                if (to != null && to.remove((Integer) me.id) && to.isEmpty()) {
                    audio.remove(conv);
                    audioTo.remove(conv);
                }
                return status(40102, to == null ? 404 : 200);
            }
            case 50101: {
                Group g = new Group("sip:DG" + (nextGroup++) + DOMAIN, ((DGCreateGroupReqArgs) in).getGroupName());
                g.members.put(me.id, 1);
                dgs.put(g.uri, g);
                DGCreateGroupRspArgs r = new DGCreateGroupRspArgs();
                r.setStatusCode(200);
                r.setGroupUri(g.uri);
                r.setGroupListVersion(String.valueOf(++me.version));
                r.setGroupVersion(String.valueOf(g.version));
                r.setGroupMemberMajorVersion(String.valueOf(g.members.size()));
                r.setGroupMemberMinorVersion("0");
                return r;
            }
            case 50103: {
                DGInviteJoinGroupReqArgs a = (DGInviteJoinGroupReqArgs) in;
                Group g = dgs.get(a.getGroupUri());
                DGInviteJoinGroupRspArgs r = new DGInviteJoinGroupRspArgs();
                r.setGroupUri(a.getGroupUri());
                if (g == null || !g.members.containsKey(me.id)) {
                    r.setStatusCode(404);
                    return r;
                }
                List<DGInviteJoinGroupResponseUser> list = new ArrayList<DGInviteJoinGroupResponseUser>();
                for (DGInviteJoinGroupRequestUser iu : a.getGroupUsers()) {
                    User t = users.get(iu.getUserId());
                    DGInviteJoinGroupResponseUser one = new DGInviteJoinGroupResponseUser();
                    one.setUserId(iu.getUserId());
                    one.setStatusCode(t == null ? 404 : 200);
                    list.add(one);
                    if (t == null || g.members.containsKey(t.id)) {
                        continue;
                    }
                    g.members.put(t.id, 3);
                    BNDGInviteJoinGroupReqArgs inv = new BNDGInviteJoinGroupReqArgs();
                    inv.setInviteStateCode(200);
                    inv.setInviteGroupUri(g.uri);
                    inv.setInviteGroupName(g.name);
                    inv.setInviteGroupCurrentMemberCount(String.valueOf(g.members.size()));
                    inv.setInviteGroupLimitMemberCount("32");
                    inv.setInviteInviterUri(me.uri());
                    inv.setInviteInviterNickname(me.nickname);
                    deliver(t, 90153, inv);
                    BNDGJoinGroupReqArgs join = new BNDGJoinGroupReqArgs();
                    join.setGroupUri(g.uri);
                    join.setGroupName(g.name);
                    join.setGroupMemberUri(t.uri());
                    join.setGroupMemberId(String.valueOf(t.id));
                    join.setGroupMemberNickname(t.nickname);
                    join.setGroupMemberMajorVersion(String.valueOf(g.members.size()));
                    for (Integer m : g.members.keySet()) {
                        if (m != t.id && m != me.id) deliver(users.get(m), 90154, join);
                    }
                }
                r.setStatusCode(200);
                r.setGroupUsers(list);
                return r;
            }
            case 50104: {
                Group g = dgs.get(((DGQuitGroupReqArgs) in).getGroupUri());
                if (g == null || g.members.remove(me.id) == null) {
                    return status(50104, 404);
                }
                BNDGExitGroupReqArgs n = new BNDGExitGroupReqArgs();
                n.setGroupUri(g.uri);
                n.setGroupExitMemberUri(me.uri());
                n.setGroupExitMemberId(String.valueOf(me.id));
                n.setGroupExitMemberNickname(me.nickname);
                n.setGroupMemberMajorVersion(String.valueOf(g.members.size()));
                for (Integer m : g.members.keySet()) deliver(users.get(m), 90151, n);
                if (g.members.isEmpty()) dgs.remove(g.uri);
                return status(50104, 200);
            }
            case 50102: {
                DGGetGroupMembersReqArgs a = (DGGetGroupMembersReqArgs) in;
                Group g = dgs.get(a.getUri());
                DGGetGroupMembersRspArgs r = new DGGetGroupMembersRspArgs();
                r.setUri(a.getUri());
                if (g == null) {
                    r.setStatusCode(404);
                    return r;
                }
                List<DGGetGroupMembers> list = new ArrayList<DGGetGroupMembers>();
                for (Integer m : g.members.keySet()) {
                    DGGetGroupMembers one = new DGGetGroupMembers();
                    one.setUserId(m);
                    one.setUri(users.get(m).uri());
                    list.add(one);
                }
                r.setStatusCode(200);
                r.setMembersMajorVersion(String.valueOf(g.members.size()));
                r.setMembersMinorVersion("0");
                r.setMembers(list);
                return r;
            }
            case 50109:
                return status(50109, dgs.containsKey(((DGSessionInitializeReqArgs) in).getGroupUri()) ? 200 : 404);
            case 50110: {
                DGUpdateGroupInfoReqArgs a = (DGUpdateGroupInfoReqArgs) in;
                Group g = dgs.get(a.getUri());
                DGUpdateGroupInfoRspArgs r = new DGUpdateGroupInfoRspArgs();
                r.setUri(a.getUri());
                r.setStatusCode(g == null ? 404 : 200);
                if (g != null) {
                    g.name = a.getName();
                    r.setVersion(String.valueOf(++g.version));
                }
                return r;
            }
            case 50106: {
                DGSendMessageReqArgs a = (DGSendMessageReqArgs) in;
                Group g = dgs.get(a.getTargetGroupUri());
                DGSendMessageRspArgs r = new DGSendMessageRspArgs();
                r.setTargetGroupUri(a.getTargetGroupUri());
                r.setMessageId(a.getMessageId());
                r.setSendDatetime(now());
                if (g == null || !g.members.containsKey(me.id)) {
                    r.setStatusCode(404);
                    return r;
                }
                BNDGReceiveMessageReqArgs n = new BNDGReceiveMessageReqArgs();
                n.setFromGroupUri(g.uri);
                n.setSenderUserId(me.id);
                n.setSenderUri(me.uri());
                n.setNickName(me.nickname);
                n.setContentType(a.getContentType());
                n.setSendDatetime(r.getSendDatetime());
                n.setMessageId(a.getMessageId());
                n.setMessageContent(a.getMessageContent());
                for (Integer m : g.members.keySet()) {
                    if (m != me.id) deliver(users.get(m), 90155, n);
                }
                r.setStatusCode(200);
                return r;
            }
            case 60109: {
                PGSearchGroupV5ReqArgs a = (PGSearchGroupV5ReqArgs) in;
                String key = a.getKeywords() == null ? "" : a.getKeywords();
                List<PGSearchGroupRsp> list = new ArrayList<PGSearchGroupRsp>();
                for (Group g : pgs.values()) {
                    if (g.name.contains(key) || g.intro.contains(key) || g.uri.equals(key)) {
                        PGSearchGroupRsp one = new PGSearchGroupRsp();
                        one.setUri(g.uri);
                        one.setName(g.name);
                        one.setIntroduce(g.intro);
                        one.setCurrentMemberCount(g.members.size());
                        one.setLimitMemberCount(500);
                        list.add(one);
                    }
                }
                PGSearchGroupV5RspArgs r = new PGSearchGroupV5RspArgs();
                r.setStatusCode(200);
                r.setPageSize(a.getPageSize());
                r.setGroupCount(list.size());
                r.setGroupList(list);
                return r;
            }
            case 60102: {
                Group g = pgs.get(((PGApplyGroupV5ReqArgs) in).getUri());
                PGApplyGroupV5RspArgs r = new PGApplyGroupV5RspArgs();
                r.setUri(((PGApplyGroupV5ReqArgs) in).getUri());
                r.setStatusCode(g == null ? 404 : 200);
                if (g != null && !g.members.containsKey(me.id)) {
                    g.members.put(me.id, 3);
                    BNPGJoinGroupV5ReqArgs n = new BNPGJoinGroupV5ReqArgs();
                    n.setGroupUri(g.uri);
                    n.setGroupName(g.name);
                    n.setGroupMemberUri(me.uri());
                    n.setGroupMemberNickname(me.nickname);
                    n.setGroupMemberUserid(me.id);
                    n.setGroupMemberListMajorVersion(String.valueOf(g.members.size()));
                    n.setGroupIdentity(3);
                    for (Integer m : g.members.keySet()) {
                        if (m != me.id) deliver(users.get(m), 90182, n);
                    }
                }
                return r;
            }
            case 60108: {
                Group g = pgs.get(((PGQuitGroupV5ReqArgs) in).getUri());
                PGQuitGroupV5RspArgs r = new PGQuitGroupV5RspArgs();
                r.setUri(((PGQuitGroupV5ReqArgs) in).getUri());
                Integer identity = g == null ? null : g.members.remove(me.id);
                r.setStatusCode(identity == null ? 404 : 200);
                if (identity != null) {
                    BNPGExitGroupV5ReqArgs n = new BNPGExitGroupV5ReqArgs();
                    n.setGroupUri(g.uri);
                    n.setGroupExitMemberUri(me.uri());
                    n.setGroupExitUserId(me.id);
                    n.setGroupExitMemberNickname(me.nickname);
                    n.setGroupExitMemberIdentity(identity);
                    n.setGroupMemberListMajorVersion(String.valueOf(g.members.size()));
                    for (Integer m : g.members.keySet()) deliver(users.get(m), 90177, n);
                }
                return r;
            }
            case 60104: {
                PGGetGroupMembersV5RspArgs r = new PGGetGroupMembersV5RspArgs();
                List<PGGetGroupMembersGroupRsp> groups = new ArrayList<PGGetGroupMembersGroupRsp>();
                for (PGGetGroupMembersGroupReq gr : ((PGGetGroupMembersV5ReqArgs) in).getGroups()) {
                    for (PGGetGroupMembersReq q : gr.getGroupMembers()) {
                        Group g = pgs.get(q.getGroupUri());
                        PGGetGroupMembersGroupRsp one = new PGGetGroupMembersGroupRsp();
                        one.setUri(q.getGroupUri());
                        one.setStatusCode(g == null ? 404 : 200);
                        if (g != null) {
                            List<PGGetGroupMembersRsp> ms = new ArrayList<PGGetGroupMembersRsp>();
                            for (Map.Entry<Integer, Integer> m : g.members.entrySet()) {
                                User u = users.get(m.getKey());
                                PGGetGroupMembersRsp pm = new PGGetGroupMembersRsp();
                                pm.setUri(u.uri());
                                pm.setNickname(u.nickname);
                                pm.setIdentity(m.getValue());
                                pm.setUserId(String.valueOf(u.id));
                                ms.add(pm);
                            }
                            one.setMemberListMajorVersion(String.valueOf(g.members.size()));
                            one.setMemberListMinorVersion("0");
                            one.setMembers(ms);
                        }
                        groups.add(one);
                    }
                }
                r.setStatusCode(200);
                r.setGroups(groups);
                return r;
            }
            case 60105: {
                Group g = pgs.get(((PGGroupInfoV5ReqArgs) in).getUri());
                PGGroupInfoV5RspArgs r = new PGGroupInfoV5RspArgs();
                r.setUri(((PGGroupInfoV5ReqArgs) in).getUri());
                r.setStatusCode(g == null ? 404 : 200);
                if (g != null) {
                    r.setName(g.name);
                    r.setIntroduce(g.intro);
                    r.setAttributesVersion(String.valueOf(g.version));
                    r.setCurrentMemberCount(g.members.size());
                    r.setLimitMemberCount(500);
                }
                return r;
            }
            case 60113: {
                PGUACMsgV5ReqArgs a = (PGUACMsgV5ReqArgs) in;
                Group g = pgs.get(a.getTargetUri());
                PGUACMsgV5RspArgs r = new PGUACMsgV5RspArgs();
                r.setTargetGroupUri(a.getTargetUri());
                r.setMessageId(a.getMessageId());
                r.setSendDatetime(now());
                if (g == null || !g.members.containsKey(me.id)) {
                    r.setStatusCode(404);
                    return r;
                }
                BNPGReceiveMessageV5ReqArgs n = new BNPGReceiveMessageV5ReqArgs();
                n.setFromGroupUri(g.uri);
                n.setSenderUri(me.uri());
                n.setSenderUserId(me.id);
                n.setSenderNickname(me.nickname);
                n.setSendDatetime(r.getSendDatetime());
                n.setContentType(a.getContentType());
                n.setMessageContent(a.getContent());
                n.setMessageId(a.getMessageId());
                for (Integer m : g.members.keySet()) {
                    if (m != me.id) deliver(users.get(m), 90191, n);
                }
                r.setStatusCode(200);
                return r;
            }
            case 60112: {
                PGSendSmsV5ReqArgs a = (PGSendSmsV5ReqArgs) in;
                Group g = pgs.get(a.getTargetUri());
                PGSendSmsV5RspArgs r = new PGSendSmsV5RspArgs();
                r.setTargetUri(a.getTargetUri());
                r.setSendDatetime(now());
                r.setStatusCode(g == null || !g.members.containsKey(me.id) ? 404 : 200);
                if (r.getStatusCode() == 200) {
                    for (Integer m : g.members.keySet()) {
                        if (m != me.id) sms.add(users.get(m).mobile + ":" + a.getContent());
                    }
                }
                return r;
            }
        }
        return status(req.getCMD(), 501);
    }

    /** Pushes that follow a reply: after the presence subscription, the lists and what was kept. */
    private void after(Conn c, PBObject req) {
        User me = c.user;
        if (me == null) {
            return;
        }
        switch (req.getCMD()) {
            case 20113:
                pushContactList(me);
                pushGroupLists(me);
                for (Integer b : me.buddies) {
                    pushPresence(me, users.get(b));
                }
                presenceToBuddies(me);
                List<PBObject> kept = new ArrayList<PBObject>(me.queued);
                me.queued.clear();
                for (PBObject pb : kept) {
                    if (!c.send(pb)) me.queued.add(pb);
                }
                break;
            case 10105:
                c.user = null;
                me.conn = null;
                me.version++;
                presenceToBuddies(me);
                break;
            case 20104:
                User t = users.get(((ContactRequestV5ReqArgs) req.getEntity()).getUserId());
                if (t != null && t.buddies.contains(me.id)) {
                    pushContactList(me);
                    pushContactList(t);
                }
                break;
            case 20106:
            case 20103:
                pushContactList(me);
                break;
            case 20116:
                presenceToBuddies(me);
                break;
            case 50101:
            case 50103:
            case 50104:
                for (User u : users.values()) {
                    if (u.online()) pushGroupLists(u);
                }
                break;
            case 60102:
            case 60108:
                pushGroupLists(me);
                break;
        }
    }

    private static ProtoEntity status(int cmd, int code) throws Exception {
        ProtoEntity e = ClientInfoMap.newResponseEntity(cmd);
        if (e != null) {
            e.getClass().getMethod("setStatusCode", int.class).invoke(e, code);
        }
        return e;
    }

    private static Personal personal(User u) {
        Personal p = new Personal();
        p.setVersion(u.version);
        p.setUserId(u.id);
        p.setSid(u.sid);
        p.setMobileNo(u.mobile);
        p.setUri(u.uri());
        p.setName(u.name);
        p.setNickname(u.nickname);
        p.setImpresa(u.impresa);
        p.setGender(u.gender);
        p.setBirthDate(u.birthDate);
        p.setUserRegion(u.region);
        p.setCarrier("CMCC");
        p.setSmsOnlineStatus("0.0:0:0");
        return p;
    }

    private static BNPublicPlatformMsgV5ReqArgs platformMsg(User from, String type, String text) {
        BNPublicPlatformMsgV5ReqArgs n = new BNPublicPlatformMsgV5ReqArgs();
        n.setFromSid(from.sid);
        n.setFromUserId(from.id);
        n.setFromUri(from.uri());
        n.setContextType(type);
        n.setContext(text);
        return n;
    }

    private Buddy buddy(User owner, User u) {
        Buddy b = new Buddy();
        b.setAction("add");
        b.setUserId(u.id);
        b.setUri(u.uri());
        b.setNickName(u.nickname);
        b.setLocalName(u.nickname);
        b.setImpresa(u.impresa);
        b.setSid(u.sid);
        b.setMobileNo(u.mobile);
        b.setPersonalVersion(u.version);
        b.setRelationStatus(owner.buddies.contains(u.id) ? "1" : "0");
        b.setContactListId("1");
        b.setCarrier("CMCC");
        b.setSmsOnlineStatus("0.0:0:0");
        b.setBasicServiceStatus(u.online() ? "1" : "0");
        return b;
    }

    private void pushContactList(User me) {
        ContactListInfo01 list = new ContactListInfo01();
        List<Buddy> buddies = new ArrayList<Buddy>();
        for (Integer id : me.buddies) {
            buddies.add(buddy(me, users.get(id)));
        }
        List<Buddy> black = new ArrayList<Buddy>();
        for (Integer id : me.black) {
            black.add(buddy(me, users.get(id)));
        }
        ContactGroup group = new ContactGroup();
        group.setAction("add");
        group.setId("1");
        group.setName("我的好友");
        List<ContactGroup> groups = new ArrayList<ContactGroup>();
        groups.add(group);
        list.setVersion(String.valueOf(me.version));
        list.setBuddies(buddies);
        list.setBlackList(black);
        list.setContactGroup(groups);
        list.setPageIndex(1);
        list.setPageCount(1);
        BNNotifyCollectionReqArgs n = new BNNotifyCollectionReqArgs();
        n.setType("ContactList");
        n.setContactList(list);
        deliver(me, 90115, n);
    }

    /** Tells the owner what u looks like now (nickname, mood, online as basic-service-status). */
    private void pushPresence(User owner, User u) {
        if (!owner.online()) {
            return;
        }
        ContactListInfo01 list = new ContactListInfo01();
        List<Buddy> one = new ArrayList<Buddy>();
        one.add(buddy(owner, u));
        list.setBuddies(one);
        BNNotifyCollectionReqArgs n = new BNNotifyCollectionReqArgs();
        n.setType("Presence");
        n.setContactList(list);
        owner.conn.send(frame(90115, (short) 0, owner.id, n));
    }

    private void presenceToBuddies(User u) {
        for (Integer b : u.buddies) {
            User o = users.get(b);
            if (o != null && o.buddies.contains(u.id)) {
                pushPresence(o, u);
            }
        }
    }

    private void pushGroupLists(User me) {
        List<String> uris = new ArrayList<String>();
        List<BNAsynDGGetGroupInfoGroup> infos = new ArrayList<BNAsynDGGetGroupInfoGroup>();
        for (Group g : dgs.values()) {
            if (g.members.containsKey(me.id)) {
                uris.add(g.uri);
                BNAsynDGGetGroupInfoGroup i = new BNAsynDGGetGroupInfoGroup();
                i.setGroupStatusCode(200);
                i.setGroupUri(g.uri);
                i.setGroupVersion(String.valueOf(g.version));
                i.setGroupName(g.name);
                i.setGroupCurrentMemberCount(g.members.size());
                infos.add(i);
            }
        }
        BNDGGetGroupListReqArgs dl = new BNDGGetGroupListReqArgs();
        dl.setVersion(String.valueOf(me.version));
        dl.setUriList(uris);
        deliver(me, 90159, dl);
        if (!infos.isEmpty()) {
            BNAsynDGGetGroupInfoReqArgs di = new BNAsynDGGetGroupInfoReqArgs();
            di.setGroupList(infos);
            deliver(me, 90157, di);
        }
        List<BNPGGroupListReq> mine = new ArrayList<BNPGGroupListReq>();
        List<BNAsynPGGetGroupInfoV5Group> pinfos = new ArrayList<BNAsynPGGetGroupInfoV5Group>();
        for (Group g : pgs.values()) {
            if (g.members.containsKey(me.id)) {
                BNPGGroupListReq r = new BNPGGroupListReq();
                r.setUri(g.uri);
                r.setIdentity(String.valueOf(g.members.get(me.id)));
                mine.add(r);
                BNAsynPGGetGroupInfoV5Group i = new BNAsynPGGetGroupInfoV5Group();
                i.setStatusCode(200);
                i.setUri(g.uri);
                i.setName(g.name);
                i.setIntroduce(g.intro);
                i.setAttributesVersion(String.valueOf(g.version));
                i.setCurrentMemberCount(g.members.size());
                i.setLimitMemberCount(500);
                pinfos.add(i);
            }
        }
        BNPGGroupListV5ReqArgs pl = new BNPGGroupListV5ReqArgs();
        pl.setType("GroupList");
        pl.setVersion(String.valueOf(me.version));
        pl.setGroups(mine);
        deliver(me, 90192, pl);
        if (!pinfos.isEmpty()) {
            BNAsynPGGetGroupInfoV5ReqArgs pi = new BNAsynPGGetGroupInfoV5ReqArgs();
            pi.setGroupsGroupList(pinfos);
            deliver(me, 90162, pi);
        }
    }
}
