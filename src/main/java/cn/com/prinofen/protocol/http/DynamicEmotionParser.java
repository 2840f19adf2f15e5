package cn.com.prinofen.protocol.http;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Reads the emotion config answer, a UTF-8 JSON object: the package "Version" and the url of its zip
 * ("Data_url"; key case, '_' and '-' are ignored).
 */
public class DynamicEmotionParser {
    private String version;
    private String data_url;

    public void parse(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String name = key.replace("_", "").replace("-", "");
                if ("version".equalsIgnoreCase(name)) {
                    version = json.getString(key);
                } else if ("dataurl".equalsIgnoreCase(name)) {
                    data_url = json.getString(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getVersion() {
        return version;
    }

    public String getData_url() {
        return data_url;
    }
}
