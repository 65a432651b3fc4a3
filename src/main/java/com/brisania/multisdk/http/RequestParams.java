/*
 * Collects form fields in insertion order for HttpClient's POST body; putting a key again replaces
 * its value but keeps its first position.
 */
package com.brisania.multisdk.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** Form fields, posted form-encoded in UTF-8; a null value is sent empty. */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    String encode() throws UnsupportedEncodingException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            String value = param.getValue() == null ? "" : param.getValue();
            // URLEncoder writes a space as '+' and percent-encodes reserved bytes, so uid with the
            // value "a b&c" gives uid=a+b%26c.
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        return form.toString();
    }
}
