// Stand-in for the caller-display ("CaiYin", shanshow_web) service's XML API: an HTTP server on
// 127.0.0.1 that keeps each number's display (content id, picture URLs, greeting) and answers
// CRS/newDisplay?buddy=<number> with that number's <CRSInfo>; other paths answer 404.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public final class CallerDisplayServer {
    private final HttpServer server;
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

    /** Sets what a call from this number shows. */
    public synchronized void setDisplay(String number, String cid, String url, String posterUrl, String greeting) {
        displays.put(number, new String[] {cid, url, posterUrl, greeting});
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        String body = null;
        if (path.endsWith("/CRS/newDisplay")) {
            String[] d;
            synchronized (this) {
                d = displays.get(param(query, "buddy"));
            }
            body = d == null ? "<CRSInfo/>"
                    : "<CRSInfo><Content><Cid>" + esc(d[0]) + "</Cid><Url>" + esc(d[1]) + "</Url><PosterUrl>"
                    + esc(d[2]) + "</PosterUrl><DefaultFlag>0</DefaultFlag></Content><Greeting>" + esc(d[3])
                    + "</Greeting></CRSInfo>";
        }
        byte[] out = (body == null ? "<Error><Text>unknown request</Text></Error>" : body).getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        ex.sendResponseHeaders(body == null ? 404 : 200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String kv : query.split("&")) {
                if (kv.startsWith(name + "=")) {
                    return kv.substring(name.length() + 1);
                }
            }
        }
        return "";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
