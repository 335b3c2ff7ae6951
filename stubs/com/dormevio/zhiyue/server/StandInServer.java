/*
 * Stand-in for the app's own server, which can't be had here: the JDK's HTTP server on a free
 * loopback port, answering only the calls of ZhiyueApi and of the com.okhttplib stand-in. Its
 * state lives in memory, loaded from stubs/server/data.json ("{base}" there becomes this server's
 * address); files come from stubs/server/files/. Run from the project's folder.
 */
package com.dormevio.zhiyue.server;

import com.google.gson.Gson;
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
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&"))
            query.put(pair.split("=")[0], URLDecoder.decode(pair.split("=", 2)[1], StandardCharsets.UTF_8));
        int status = 200;
        byte[] body;
        try {
            Object answer = answer(exchange.getRequestURI().getPath().substring(1).split("/"), query);
            body = answer instanceof File ? Files.readAllBytes(((File) answer).toPath())
                    : answer.toString().replace("{base}", base()).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = e instanceof NoSuchElementException ? 404 : 400;
            body = obj("code", status, "message", status == 404 ? e.getMessage() : "请求有误").toString()
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The answer to a call: JSON, or a File to send; likes take action 0 to like, 1 to unlike. */
    Object answer(String[] p, Map<String, String> q) {
        JsonObject articles = data.getAsJsonObject("articles"), orders = data.getAsJsonObject("orders");
        boolean like = "0".equals(q.get("action"));
        switch (p[0]) {
            case "article":
                JsonObject article = find(articles, p[1], "文章不存在").getAsJsonObject();
                if (p.length == 2) return article;
                JsonObject stat = article.getAsJsonObject("stat");
                if (article.get("agreed").getAsBoolean() != like) {
                    article.addProperty("agreed", like);
                    stat.addProperty("agrees", stat.get("agrees").getAsInt() + (like ? 1 : -1));
                }
                return obj("liked", like, "count", stat.get("agrees"), "article", article);
            case "comment":
                for (String id : articles.keySet()) {
                    JsonArray comments = articles.getAsJsonObject(id).getAsJsonArray("comments");
                    for (JsonElement element : comments) {
                        JsonObject comment = element.getAsJsonObject();
                        if (!comment.get("id").getAsString().equals(p[1])) continue;
                        if (p[2].equals("delete") && comments.remove(element)) return obj("code", 0);
                        if ((comment.get("liked").getAsInt() == 1) != like) {
                            comment.addProperty("liked", like ? 1 : 0);
                            comment.addProperty("likes", comment.get("likes").getAsInt() + (like ? 1 : -1));
                        }
                        return obj("liked", like, "count", comment.get("likes"));
                    }
                }
                if (p[2].equals("delete")) return obj("code", 1, "message", "评论不存在");
                throw new NoSuchElementException("评论不存在");
            case "order":
                if (p.length > 2 && p[2].equals("remove"))
                    return orders.remove(p[1]) != null ? obj("result", "0") : obj("result", "1", "message", "订单不存在或已删除");
                JsonObject order = find(orders, p[1], "订单不存在").getAsJsonObject();
                if (p.length > 2) order.addProperty("appeal", q.get("content"));
                return order;
            case "shop":
                return find(data.getAsJsonObject("shops"), p[1], "店铺不存在");
            case "messages":
                JsonElement mine = data.getAsJsonObject("messages").get(q.get("userId"));
                return mine == null ? new JsonArray() : mine;
            case "rank":
                JsonObject clip = data.getAsJsonObject("rank").getAsJsonObject(q.get("clipId"));
                JsonArray all = clip == null ? new JsonArray() : clip.getAsJsonArray(q.get("type")), page = new JsonArray();
                if (all == null) return obj("data", obj("next", -1)); // a type nobody is ranked in has no list
                int from = Integer.parseInt(q.get("next"));
                if (from < 0) from = all.size();
                int to = Math.min(from + 3, all.size());
                for (int i = from; i < to; i++) page.add(all.get(i));
                return obj("data", obj("rank", page, "next", to < all.size() ? to : -1));
            case "record":
                records.computeIfAbsent(p[1], k -> new ArrayList<>()).add(q);
                return obj("code", 0);
            case "audio":
                return file(find(data.getAsJsonObject("audios"), p[1], "语音不存在").getAsString());
            case "files":
                return file(p[1]);
        }
        throw new NoSuchElementException("无此接口");
    }

    static JsonElement find(JsonObject in, String key, String missing) {
        if (!in.has(key)) throw new NoSuchElementException(missing);
        return in.get(key);
    }

    File file(String name) {
        File file = new File(dir, "files/" + name);
        if (!file.isFile()) throw new NoSuchElementException("文件不存在");
        return file;
    }

    /** A JSON object of name, value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) object.add((String) pairs[i], new Gson().toJsonTree(pairs[i + 1]));
        return object;
    }
}
