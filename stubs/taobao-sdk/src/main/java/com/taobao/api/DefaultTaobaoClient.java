// 替身：淘宝 SDK 的默认客户端，把请求以表单 POST 到 serverUrl（不签名，appSecret 不用），读取 JSON 响应
package com.taobao.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultTaobaoClient implements TaobaoClient {

    private final String serverUrl;
    private final String appKey;

    public DefaultTaobaoClient(String serverUrl, String appKey, String appSecret) {
        this.serverUrl = serverUrl;
        this.appKey = appKey;
    }

    @Override
    public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String session) throws ApiException {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("method", request.getApiMethodName());
        form.put("app_key", appKey);
        form.put("session", session);
        form.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        form.put("format", "json");
        form.put("v", "2.0");
        form.putAll(request.getTextParams());
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : form.entrySet()) {
                if (entry.getValue() != null) {
                    query.append(query.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
            // No connect or read timeout is set, so HttpURLConnection's defaults apply; the real
            // client defaults to 15 s to connect and 30 s to read.
            HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(query.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                byte[] bytes = new byte[8192];
                for (int n; in != null && (n = in.read(bytes)) > 0; ) {
                    buffer.write(bytes, 0, n);
                }
            }
            // Only the raw body, code and msg are filled; the real client also parses the JSON
            // into the response's typed fields.
            T response = request.getResponseClass().newInstance();
            response.setBody(new String(buffer.toByteArray(), StandardCharsets.UTF_8));
            JsonObject error = new JsonParser().parse(response.getBody()).getAsJsonObject().getAsJsonObject("error_response");
            if (error != null) {
                response.setErrorCode(error.get("code").getAsString());
                response.setMsg(error.get("msg").getAsString());
            }
            return response;
        } catch (IOException | ReflectiveOperationException | RuntimeException e) {
            throw new ApiException(e);
        }
    }
}
