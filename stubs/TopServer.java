// 替身：淘宝开放平台（TOP）服务端，只在本机监听，从 trades.tsv 回答
// taobao.trades.sold.get 和 taobao.trade.fullinfo.get 两个方法。
// 用法：java stubs/TopServer.java PORT TRADES_FILE SESSION
// trades.tsv 首行是列名；created 列是下单距今的天数。

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TopServer {

    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final List<Map<String, String>> TRADES = new ArrayList<>();
    private static String session;

    public static void main(String[] args) throws Exception {
        session = args[2];
        List<String> lines = Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8);
        String[] columns = lines.get(0).split("\t");
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split("\t");
            Map<String, String> trade = new LinkedHashMap<>();
            for (int i = 0; i < columns.length; i++) {
                trade.put(columns[i], values[i]);
            }
            long created = System.currentTimeMillis() - Long.parseLong(trade.get("created")) * 86400000L;
            trade.put("created", FORMAT.format(created));
            TRADES.add(trade);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            String answer;
            try {
                answer = answer(form);
            } catch (Exception e) {
                answer = error(40, "Missing or invalid parameter: " + e.getMessage());
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    private static String answer(Map<String, String> form) throws Exception {
        // Only the session is checked; real TOP also rejects a request whose app_key or sign is
        // invalid, and this server reads neither.
        if (!session.equals(form.get("session"))) {
            return error(27, "Invalid session");
        }
        if ("taobao.trades.sold.get".equals(form.get("method"))) {
            long start = FORMAT.parse(form.get("start_created")).getTime();
            long end = FORMAT.parse(form.get("end_created")).getTime();
            List<String> found = new ArrayList<>();
            for (Map<String, String> trade : TRADES) {
                long created = FORMAT.parse(trade.get("created")).getTime();
                if (trade.get("status").equals(form.get("status")) && created >= start && created <= end
                        && (form.get("buyer_nick") == null || trade.get("buyer_nick").equals(form.get("buyer_nick")))) {
                    // Each listed trade holds only its tid, whatever the fields parameter asks;
                    // real TOP returns the requested fields for every trade.
                    found.add("{\"tid\":" + trade.get("tid") + "}");
                }
            }
            int size = Integer.parseInt(form.getOrDefault("page_size", "40"));
            int from = Math.min((Integer.parseInt(form.getOrDefault("page_no", "1")) - 1) * size, found.size());
            int to = Math.min(from + size, found.size());
            // 本页没有订单时，回答里没有 trades
            String trades = from == to ? "" : "\"trades\":{\"trade\":[" + String.join(",", found.subList(from, to)) + "]},";
            return "{\"trades_sold_get_response\":{" + trades
                    + "\"has_next\":" + (to < found.size()) + ",\"total_results\":" + found.size() + "}}";
        }
        if ("taobao.trade.fullinfo.get".equals(form.get("method"))) {
            List<String> fields = Arrays.asList(form.getOrDefault("fields", "").replace(" ", "").split(","));
            for (Map<String, String> trade : TRADES) {
                if (trade.get("tid").equals(form.get("tid"))) {
                    List<String> values = new ArrayList<>();
                    for (Map.Entry<String, String> column : trade.entrySet()) {
                        if (fields.contains(column.getKey())) {
                            String value = column.getValue().replace("\\", "\\\\").replace("\"", "\\\"");
                            values.add("\"" + column.getKey() + "\":" + (column.getKey().equals("tid") ? value : "\"" + value + "\""));
                        }
                    }
                    return "{\"trade_fullinfo_get_response\":{\"trade\":{" + String.join(",", values) + "}}}";
                }
            }
            return error(15, "Remote service error: trade " + form.get("tid") + " not exist");
        }
        return error(22, "Invalid method");
    }

    private static String error(int code, String msg) {
        return "{\"error_response\":{\"code\":" + code + ",\"msg\":\"" + msg.replace("\"", "'") + "\"}}";
    }
}
