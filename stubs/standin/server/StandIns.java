// Starts the stand-in servers behind one address on 127.0.0.1 and publishes it as the app's one
// server setting, the system property "commhelper.server" (host:port) that its config classes read.
// Paths: /IVBSYS/spring/ the gateway, /rbtClientJsonServ the ringtone service, /caiyin the
// colour-print services, /wapServer, /wapServerTest and /opServer the music server, /KDCServer the
// boss service, /shanshow_web the caller-display service, /mnav/ and /HttpInterface/ the IM
// service's HTTP side, /mcloud/, /c/ and /mcontact_api.php the contact-sync service; any other
// path is a download or page made from its name (update and theme APKs, tone previews and sample
// rings, images, the web pages the app opens).
package standin.server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class StandIns {
    public static final String SETTING = "commhelper.server";
    private static StandIns running;
    public final Gateway gateway = new Gateway();
    public final RingtoneServer ringtone = new RingtoneServer();
    public final ColorPrintServer colorPrint = new ColorPrintServer(gateway);
    public final ContactSyncServer contactSync = new ContactSyncServer();
    public final MusicServer music = new MusicServer(gateway);
    public final BossServer boss = new BossServer();
    public final CallerDisplayServer callerDisplay = new CallerDisplayServer();
    public final ImServer im = new ImServer();
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

    /** Starts the servers once per class loader and sets the setting to their address. */
    public static synchronized StandIns start() throws IOException {
        if (running == null) {
            running = new StandIns();
        }
        System.setProperty(SETTING, running.host());
        return running;
    }

    /** Only a test's own call may let orders and purchases go through. */
    public static void setPaid(boolean paid) {
        StandIn.paid = paid;
    }

    /** The address the setting names, as a base URL ending in "/". */
    static String base() {
        return "http://" + System.getProperty(SETTING, "127.0.0.1:8094") + "/";
    }

    private StandIns() throws IOException {
        server.createContext("/IVBSYS/spring/", gateway);
        server.createContext("/rbtClientJsonServ", ringtone);
        server.createContext("/caiyin", colorPrint);
        for (String path : new String[] {"/mcloud/", "/c/", "/dev/", "/qa/", "/mcontact_api.php"}) {
            server.createContext(path, contactSync);
        }
        server.createContext("/wapServer", proxy(music.url()));
        server.createContext("/opServer", proxy(music.url()));
        server.createContext("/wapServerTest", proxy(music.url()));
        server.createContext("/KDCServer", proxy(boss.url()));
        server.createContext("/shanshow_web", proxy("http://" + callerDisplay.host() + "/"));
        server.createContext("/mnav/", proxy(im.navUrl()));
        server.createContext("/HttpInterface/", proxy(im.navUrl()));
        server.createContext("/", new StandIn() {
            byte[] answer(String path, String query, byte[] body) throws Exception {
                return file(path.substring(path.lastIndexOf('/') + 1));
            }

            String type() {
                return "application/octet-stream";
            }
        });
        server.start();
    }

    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        music.stop();
        boss.stop();
        callerDisplay.stop();
        im.stop();
    }

    /** Made from its name: a second of silence (.wav), a small picture (.png/.jpg), a zip (.apk and other files), a page. */
    static byte[] file(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int seed = name.hashCode();
        if (!name.contains(".") || name.matches(".*\\.(html?|jsp|aspx|do)")) {
            return StandIn.utf8("<html><head><title>" + name + "</title></head><body>" + name + "</body></html>");
        } else if (name.endsWith(".wav")) {
            byte[] h = new byte[44];
            int n = 8000;
            System.arraycopy("RIFF".getBytes("ASCII"), 0, h, 0, 4);
            le(h, 4, 36 + n);
            System.arraycopy("WAVEfmt ".getBytes("ASCII"), 0, h, 8, 8);
            le(h, 16, 16);
            le(h, 20, 1 | 1 << 16);
            le(h, 24, 8000);
            le(h, 28, 8000);
            le(h, 32, 1 | 8 << 16);
            System.arraycopy("data".getBytes("ASCII"), 0, h, 36, 4);
            le(h, 40, n);
            out.write(h);
            out.write(new byte[n], 0, n);
        } else if (name.endsWith(".png") || name.endsWith(".jpg")) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 48 * 48; i++) {
                img.setRGB(i % 48, i / 48, seed & 0xFFFFFF);
            }
            ImageIO.write(img, name.endsWith(".png") ? "png" : "jpg", out);
        } else {
            ZipOutputStream zip = new ZipOutputStream(out);
            zip.putNextEntry(new ZipEntry("assets/" + name));
            zip.write(StandIn.utf8(name));
            zip.close();
        }
        return out.toByteArray();
    }

    private static void le(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> 8 * i);
        }
    }

    /** Hands a request on to a server that runs on its own port and copies its reply back. */
    private static HttpHandler proxy(String url) {
        String base = url.substring(0, url.indexOf('/', 7));
        return ex -> {
            HttpURLConnection c = (HttpURLConnection) new URL(base + ex.getRequestURI()).openConnection();
            c.setRequestMethod(ex.getRequestMethod());
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getKey().matches("(?i)host|content-length|connection|transfer-encoding")) {
                    c.setRequestProperty(h.getKey(), h.getValue().get(0));
                }
            }
            byte[] body = StandIn.readAll(ex.getRequestBody());
            if (body.length > 0) {
                c.setDoOutput(true);
                c.getOutputStream().write(body);
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            byte[] out = in == null ? new byte[0] : StandIn.readAll(in);
            if (c.getContentType() != null) {
                ex.getResponseHeaders().set("Content-Type", c.getContentType());
            }
            ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        };
    }
}
