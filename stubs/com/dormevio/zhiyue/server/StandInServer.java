/*
 * Stand-in for the app's own server, which can't be had here: the JDK's HTTP server on a free
 * loopback port, answering only the calls of ZhiyueApi and of the com.okhttplib stand-in. Its
 * state lives in memory, loaded from stubs/server/data.json ("{base}" there becomes this server's
 * address); files are served from stubs/server/files/. Run from the project's folder.
 */
package com.dormevio.zhiyue.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class StandInServer {
    static final int PAGE = 3;
    final File dir = new File("stubs/server");
    final JsonObject data;
    final Map<String, List<Map<String, String>>> records = new HashMap<>();
    HttpServer http;

    public StandInServer() throws IOException {
        data = JsonParser.parseString(Files.readString(new File(dir, "data.json").toPath())).getAsJsonObject();
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to point the app at. */
    public String base() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The records of a kind ("link", "call" or "action") received so far: the fields of each. */
    public synchronized List<Map<String, String>> records(String kind) {
        return new ArrayList<>(records.getOrDefault(kind, new ArrayList<>()));
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        int status = 200;
        byte[] body;
        try {
            Object answer = answer(path, query);
            body = answer instanceof File ? Files.readAllBytes(((File) answer).toPath())
                    : answer.toString().replace("{base}", base()).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = e instanceof NoSuchElementException ? 404 : 400;
            body = code(status, e instanceof NoSuchElementException ? e.getMessage() : "请求有误")
                    .toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The answer to a call: JSON, or a File to send. */
    Object answer(String[] p, Map<String, String> q) {
        JsonObject articles = data.getAsJsonObject("articles");
        boolean like = "0".equals(q.get("action"));
        switch (p[0]) {
            case "article": {
                JsonObject article = find(articles, p[1], "文章不存在").getAsJsonObject();
                if (p.length == 2) return article;
                JsonObject stat = article.getAsJsonObject("stat");
                if (article.get("agreed").getAsBoolean() != like) {
                    article.addProperty("agreed", like);
                    stat.addProperty("agrees", stat.get("agrees").getAsInt() + (like ? 1 : -1));
                }
                JsonObject result = likeResult(like, stat.get("agrees").getAsInt());
                result.add("article", article);
                return result;
            }
            case "comment":
                for (Map.Entry<String, JsonElement> entry : articles.entrySet()) {
                    JsonArray comments = entry.getValue().getAsJsonObject().getAsJsonArray("comments");
                    for (JsonElement element : comments) {
                        JsonObject comment = element.getAsJsonObject();
                        if (!comment.get("id").getAsString().equals(p[1])) continue;
                        if (p[2].equals("delete")) {
                            comments.remove(element);
                            return code(0, null);
                        }
                        if ((comment.get("liked").getAsInt() == 1) != like) {
                            comment.addProperty("liked", like ? 1 : 0);
                            comment.addProperty("likes", comment.get("likes").getAsInt() + (like ? 1 : -1));
                        }
                        return likeResult(like, comment.get("likes").getAsInt());
                    }
                }
                return code(1, "评论不存在");
            case "order": {
                JsonObject orders = data.getAsJsonObject("orders");
                if (p.length > 2 && p[2].equals("remove")) {
                    JsonObject result = new JsonObject();
                    boolean removed = orders.remove(p[1]) != null;
                    result.addProperty("result", removed ? "0" : "1");
                    if (!removed) result.addProperty("message", "订单不存在或已删除");
                    return result;
                }
                JsonObject order = find(orders, p[1], "订单不存在").getAsJsonObject();
                if (p.length > 2) order.addProperty("appeal", q.get("content"));
                return order;
            }
            case "shop":
                return find(data.getAsJsonObject("shops"), p[1], "店铺不存在");
            case "messages":
                return data.get("messages");
            case "rank": {
                JsonElement type = data.getAsJsonObject("rank").get(q.get("type"));
                JsonArray all = type == null ? new JsonArray() : type.getAsJsonArray();
                int from = Integer.parseInt(q.get("next"));
                if (from < 0) from = all.size();
                int to = Math.min(from + PAGE, all.size());
                JsonArray page = new JsonArray();
                for (int i = from; i < to; i++) page.add(all.get(i));
                JsonObject rank = new JsonObject();
                rank.add("rank", page);
                rank.addProperty("next", to < all.size() ? to : -1);
                JsonObject result = new JsonObject();
                result.add("data", rank);
                return result;
            }
            case "record":
                records.computeIfAbsent(p[1], k -> new ArrayList<>()).add(q);
                return code(0, null);
            case "audio":
                return file(find(data.getAsJsonObject("audios"), p[1], "语音不存在").getAsString());
            case "files":
                return file(p[1]);
        }
        throw new NoSuchElementException("无此接口");
    }

    static JsonElement find(JsonObject in, String key, String missing) {
        JsonElement found = in.get(key);
        if (found == null) throw new NoSuchElementException(missing);
        return found;
    }

    File file(String name) {
        File file = new File(dir, "files/" + name);
        if (!file.isFile()) throw new NoSuchElementException("文件不存在");
        return file;
    }

    static JsonObject code(int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        return result;
    }

    static JsonObject likeResult(boolean liked, int count) {
        JsonObject result = code(0, null);
        result.addProperty("liked", liked);
        result.addProperty("count", count);
        return result;
    }
}
