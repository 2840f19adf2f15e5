// Stand-in for the carrier's boss service (KDCServer/control/bossService): an HTTP server on
// 127.0.0.1 that reads the form field "message" (Base64 of the request JSON, as the SDK's
// MessageCodec codes it), answers by reqtype and codes the reply the same way. It keeps a balance
// per number, opened with OPENING when the number is first asked for (3106), offers secondary
// numbers made from the user's own number, a new page each query (3109), answers opening one
// unpaid (3110), and keeps a number per IMSI (cc_qrymsisdn_by_imsi); other requests answer -1.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class BossServer {
    /** A new account's balance in li: total, common, owing. */
    private static final String[] OPENING = {"58000", "50000", "0"};
    private final HttpServer server;
    private final Map<String, String[]> balances = new HashMap<String, String[]>();
    private final Map<String, String> numbers = new HashMap<String, String>();
    private final Map<String, Integer> offers = new HashMap<String, Integer>();
    private int serial;

    public BossServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address for the SDK's setting (ServiceConfig.serviceUrl). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/KDCServer/control/bossService";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void setNumber(String imsi, String msisdn) {
        numbers.put(imsi, msisdn);
    }

    private void handle(HttpExchange ex) throws IOException {
        String form = new String(readAll(ex.getRequestBody()), "UTF-8");
        String reply;
        try {
            String message = "";
            for (String kv : form.split("&")) {
                if (kv.startsWith("message=")) {
                    message = URLDecoder.decode(kv.substring(8), "UTF-8");
                }
            }
            JSONObject req = new JSONObject(new String(Base64.getMimeDecoder().decode(message), "UTF-8"))
                    .getJSONObject("req");
            reply = answer(req).toString();
        } catch (Exception e) {
            reply = "{\"res\":{\"code\":\"-1\",\"msg\":\"bad request\"}}";
        }
        byte[] out = Base64.getEncoder().encode(reply.getBytes("UTF-8"));
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private synchronized JSONObject answer(JSONObject req) throws Exception {
        String type = req.optString("reqtype");
        String msisdn = req.optString("msisdn");
        JSONObject res = new JSONObject();
        JSONObject data = new JSONObject();
        if ("3106".equals(type) && msisdn.matches("1\\d{10}")) {
            String[] b = balances.computeIfAbsent(msisdn, k -> OPENING.clone());
            data.put("total_balance", b[0]).put("common_balance", b[1]).put("user_owing", b[2]);
            res.put("code", "0").put("data", data);
        } else if ("3109".equals(type) && msisdn.matches("1\\d{10}")) {
            int page = offers.merge(msisdn, 1, Integer::sum);
            JSONArray subs = new JSONArray();
            for (int i = 0; i < 5; i++) {
                long tail = (Long.parseLong(msisdn.substring(7)) + 1111L * (5 * page + i)) % 10000;
                subs.put(new JSONObject().put("msisdn", msisdn.substring(0, 7) + String.format("%04d", tail))
                        .put("home_city", "591").put("prepay_fee", "0").put("product_id", "DHT01"));
            }
            res.put("code", "0").put("data", data.put("sub_msisdn", subs));
        } else if ("3110".equals(type)) {
            res.put("code", "0").put("isSuccess", false).put("resp_code", "2")
                    .put("resp_desc", "E2:副号" + req.optString("sub_msisdn") + "订单未支付(bssplog " + ++serial + ")");
        } else if ("cc_qrymsisdn_by_imsi".equals(type) && numbers.containsKey(req.optString("imsi"))) {
            res.put("code", "0").put("data", data.put("msisdn", numbers.get(req.optString("imsi"))));
        } else {
            res.put("code", "-1").put("msg", "no such number or request");
        }
        return new JSONObject().put("res", res);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }
}
