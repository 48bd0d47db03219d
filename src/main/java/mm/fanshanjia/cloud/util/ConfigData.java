/*
 * Reads the country_code.json asset into a map from country name to dialling code, and holds the
 * index letters for a country list.
 */
package mm.fanshanjia.cloud.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 国家/地区区号数据（assets/country_code.json：名称 -> 区号，不带 "+"）
 */
public class ConfigData {

    /** 国家列表的分组标签，与 StringUtils.getSortKey 的结果一致 */
    public static final String[] Alphabets = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    };

    /**
     * Returns a new HashMap on each call, so its order is not the file's. On a read or parse error
     * the trace is printed, and whatever entries were read so far, possibly none, are returned.
     */
    public static HashMap<String, String> readCountryCode(Context context) {
        HashMap<String, String> codes = new HashMap<>();
        try (InputStream in = context.getAssets().open("country_code.json")) {
            // The whole asset is read into memory first, because JSONObject parses from a String.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String country = keys.next();
                codes.put(country, json.getString(country));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return codes;
    }
}
