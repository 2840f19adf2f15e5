// Shared base of the new stand-in servers: an HTTP handler (mounted by StandIns on its one
// 127.0.0.1 address) that reads the request, hands path, query and body to answer() and writes the
// reply; plus the small catalogue (catalogue.json beside this file) the servers answer from.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;

abstract class StandIn implements HttpHandler {
    static JSONObject catalogue;
    /** Set only by a test's own call (StandIns.setPaid); orders and purchases answer unpaid otherwise. */
    static volatile boolean paid;

    /** The reply body for this request, or null for 404. */
    abstract byte[] answer(String path, String query, byte[] body) throws Exception;

    String type() {
        return "application/json; charset=UTF-8";
    }

    public void handle(HttpExchange ex) throws IOException {
        byte[] out;
        try {
            out = answer(ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(), readAll(ex.getRequestBody()));
        } catch (Exception e) {
            out = null;
        }
        ex.getResponseHeaders().set("Content-Type", type());
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        if (out != null) {
            os.write(out);
        }
        os.close();
    }

    static synchronized JSONObject catalogue() throws IOException {
        if (catalogue == null) {
            InputStream in = StandIn.class.getResourceAsStream("catalogue.json");
            if (in == null) {
                in = new FileInputStream(new File(System.getProperty("basedir", "."), "stubs/standin/server/catalogue.json"));
            }
            catalogue = JSON.parseObject(new String(readAll(in), "UTF-8"));
        }
        return catalogue;
    }

    static String param(String query, String name) throws IOException {
        if (query != null) {
            for (String kv : query.split("&")) {
                if (kv.startsWith(name + "=")) {
                    return URLDecoder.decode(kv.substring(name.length() + 1), "UTF-8");
                }
            }
        }
        return "";
    }

    static byte[] utf8(Object o) throws IOException {
        return (o instanceof String ? (String) o : JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect)).getBytes("UTF-8");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) {
            buf.write(b, 0, n);
        }
        in.close();
        return buf.toByteArray();
    }
}
