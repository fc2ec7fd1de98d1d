/*
 * Stand-in for the ship-monitoring servers, which can't be had here: the HTTP API the app reaches
 * through Router (POST http://<host>:8704/api/<name>) and the raw data socket ConnManager opens
 * (port 12704). Both run on 127.0.0.1 inside the JVM that calls start(). Every reply is computed
 * from the request and backend-data.json (loaded once from the classpath, next to this class);
 * passwords, push settings, push channels and submitted forms changed by requests are kept in memory for the run.
 */
package com.allano.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class BackEnd {

    public static final String HOST = "127.0.0.1";
    public static final int HTTP_PORT = 8704;
    public static final int SOCKET_PORT = 12704;
    /** Ends every socket reply; ConnManager hands what it has read on once it ends with this. */
    private static final String END_MARK = "#T1#";
    private static final String[] FEED = {"ShipAttitudeInformation", "ShipFinStabilizerOperationInformation",
            "ShipDataAttitudeStatistical", "ShipDataFinStabilizerOperationStatistics"};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static JsonObject data;
    private static boolean started;

    private BackEnd() {
    }

    /**
     * Starts the HTTP server and the socket server on daemon threads and returns once both accept
     * connections. Does nothing when already called; a port already bound (by another copy of this
     * class in the JVM, e.g. from another Robolectric sandbox) counts as running.
     */
    public static synchronized void start() {
        if (started) return;
        data();
        try {
            startHttp();
            startSocket();
            awaitAccepting(HTTP_PORT);
            awaitAccepting(SOCKET_PORT);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in back end did not start", e);
        }
        started = true;
    }

    // ---- access for tests ----

    /** What A_ShipOrderIntention, A_ShipMaintenance or A_SparePartsPurchase stored, oldest first; each body's ID is its position + 1. */
    public static List<JsonObject> submitted(String endpoint) {
        List<JsonObject> bodies = new ArrayList<>();
        List<String> stored = stored(endpoint);
        synchronized (stored) {
            for (String body : stored) bodies.add(JsonParser.parseString(body).getAsJsonObject());
        }
        return bodies;
    }

    /** The user's current password, or null for an unknown user. */
    public static String password(int userId) {
        JsonObject user = find("users", "U_ID", userId);
        return user == null ? null : password(user);
    }

    /** The user's current push setting (1 on, 0 off), or -1 for an unknown user. */
    public static int pushSetting(int userId) {
        JsonObject user = find("users", "U_ID", userId);
        return user == null ? -1 : push(user);
    }

    /** The push channel id the user's last login sent, or null before any login. */
    public static String channelId(int userId) {
        return (String) state().get("channel:" + userId);
    }

    // ---- state ----

    private static synchronized JsonObject data() {
        if (data == null) {
            InputStream in = BackEnd.class.getResourceAsStream("backend-data.json");
            if (in == null) throw new IllegalStateException("backend-data.json is not on the classpath next to BackEnd");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                data = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("cannot read backend-data.json", e);
            }
        }
        return data;
    }

    /**
     * Changes made by requests: "pwd:<U_ID>" and "push:<U_ID>" override the data file,
     * "channel:<U_ID>" is the push channel the user's last login sent, and
     * "form:<endpoint>" lists the JSON bodies submitted there. Held in JDK types in the system
     * properties so that every copy of this class in the JVM (Robolectric loads one per sandbox)
     * sees the state of the copy that owns the ports.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> state() {
        return (Map<String, Object>) System.getProperties().computeIfAbsent("com.allano.standin.state",
                key -> new ConcurrentHashMap<String, Object>());
    }

    @SuppressWarnings("unchecked")
    private static List<String> stored(String endpoint) {
        return (List<String>) state().computeIfAbsent("form:" + endpoint,
                key -> Collections.synchronizedList(new ArrayList<String>()));
    }

    private static String password(JsonObject user) {
        Object changed = state().get("pwd:" + num(user, "U_ID"));
        return changed != null ? (String) changed : user.get("U_PWD").getAsString();
    }

    private static int push(JsonObject user) {
        Object changed = state().get("push:" + num(user, "U_ID"));
        return changed != null ? (Integer) changed : num(user, "U_PushSet");
    }

    // ---- HTTP ----

    private static void startHttp() throws IOException, InterruptedException {
        final HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(HOST, HTTP_PORT), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/api/", BackEnd::exchange);
        server.setExecutor(Executors.newCachedThreadPool(daemon("standin-http")));
        // The dispatcher thread takes its daemon flag from the thread that calls start().
        Thread starter = daemon("standin-http-start").newThread(server::start);
        starter.start();
        starter.join();
    }

    private static void exchange(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        int status = 200;
        JsonElement reply;
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                reply = result("只接受 POST 请求", false);
            } else {
                reply = reply(name, new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                if (reply == null) {
                    status = 404;
                    reply = result("没有这个接口：" + name, false);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = result("服务器错误：" + e, false);
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** The reply to one API call, or null for an unknown endpoint. */
    private static JsonElement reply(String name, String body) {
        switch (name) {
            case "A_UserLogin": return login(form(body));
            case "A_ModifyPassword": return modifyPassword(form(body));
            case "A_GetShipInfo": return shipInfo(num(form(body), "Ship_ID"));
            case "A_GetFinRays": return finRays(num(form(body), "Ship_ID"));
            case "A_Announcement":
                return withList(result("获取成功", true), "L_Announcement", newestFirst(list("announcements"), "Release_Time"));
            case "A_PushSetting": return pushSetting(form(body));
            case "A_AlarmNotification": return alarms(form(body));
            case "A_GetShipType": return shipTypes(num(form(body), "U_ID"));
            case "A_GetShipName": return shipNames(form(body));
            case "A_ShipOrderIntention":
            case "A_ShipMaintenance":
            case "A_SparePartsPurchase":
                return submit(name, body);
            case "A_GetRepairNotice": return newestFirst(list("repairNotices"), "CreateTime");
            default: return null;
        }
    }

    private static JsonObject login(Map<String, String> form) {
        JsonObject user = null;
        for (JsonElement e : list("users")) {
            if (e.getAsJsonObject().get("U_UserName").getAsString().equals(form.get("U_UserName"))) user = e.getAsJsonObject();
        }
        boolean ok = user != null && password(user).equals(form.get("U_PWD"));
        JsonObject reply = result(ok ? "登录成功" : "用户名或密码错误", ok);
        if (ok) {
            JsonObject ship = firstShip(user);
            reply.addProperty("U_ID", num(user, "U_ID"));
            reply.addProperty("Ship_ID", ship == null ? 0 : num(ship, "Ship_ID"));
            reply.addProperty("Ship_Name", ship == null ? "" : ship.get("Ship_Name").getAsString());
            reply.addProperty("PustSet", push(user));
            JsonObject dUser = new JsonObject();
            for (Map.Entry<String, JsonElement> field : user.entrySet()) {
                if (!field.getKey().equals("Ships") && !field.getKey().equals("Roles")) dUser.add(field.getKey(), field.getValue().deepCopy());
            }
            dUser.addProperty("U_PWD", password(user));
            dUser.addProperty("U_PushSet", push(user));
            dUser.addProperty("U_Channel_Id", form.get("U_Channel_Id"));
            state().put("channel:" + num(user, "U_ID"), form.getOrDefault("U_Channel_Id", ""));
            reply.add("D_User", dUser);
        }
        return withList(reply, "L_Role", ok ? roles(user) : new JsonArray());
    }

    private static JsonObject modifyPassword(Map<String, String> form) {
        JsonObject user = find("users", "U_ID", num(form, "U_ID"));
        String newPassword = form.get("U_PWD");
        boolean ok = user != null && newPassword != null && !newPassword.isEmpty();
        if (ok) state().put("pwd:" + num(user, "U_ID"), newPassword);
        JsonObject reply = result(user == null ? "用户不存在" : ok ? "密码修改成功" : "新密码不能为空", ok);
        if (user != null) {
            JsonObject ship = firstShip(user);
            reply.addProperty("U_ID", num(user, "U_ID"));
            reply.addProperty("Ship_ID", ship == null ? 0 : num(ship, "Ship_ID"));
        }
        return withList(reply, "L_Role", user == null ? new JsonArray() : roles(user));
    }

    private static JsonObject shipInfo(int shipId) {
        JsonObject info = find("shipInfo", "ID", shipId);
        JsonObject reply = result(info == null ? "没有找到船舶信息" : "获取成功", info != null);
        if (info != null) {
            JsonObject ship = find("ships", "Ship_ID", shipId);
            JsonObject shipInfo = info.deepCopy();
            shipInfo.add("Ship_Name", ship.get("Ship_Name"));
            shipInfo.add("Ship_Type", find("shipTypes", "ID", num(ship, "Ship_Type")).get("Ship_TypeName"));
            shipInfo.add("Ship_Hull_Number", ship.get("Ship_Hull_Number"));
            reply.add("Shipinfo", shipInfo);
        }
        return reply;
    }

    private static JsonObject finRays(int shipId) {
        JsonObject fin = find("finRays", "Ship_ID", shipId);
        JsonObject reply = result(fin == null ? "没有找到减摇鳍信息" : "获取成功", fin != null);
        if (fin != null) reply.add("FinRays", fin.deepCopy());
        return reply;
    }

    private static JsonObject pushSetting(Map<String, String> form) {
        JsonObject user = find("users", "U_ID", num(form, "U_ID"));
        String value = form.get("U_PushSet");
        boolean ok = user != null && ("0".equals(value) || "1".equals(value));
        if (ok) state().put("push:" + num(user, "U_ID"), Integer.valueOf(value));
        JsonObject reply = new JsonObject();
        reply.addProperty("Message", user == null ? "用户不存在" : ok ? "设置成功" : "推送设置只能是 0 或 1");
        reply.addProperty("Success", ok);
        return reply;
    }

    private static JsonObject alarms(Map<String, String> form) {
        JsonObject user = find("users", "U_ID", num(form, "U_ID"));
        int shipId = num(form, "Ship_ID");
        boolean ok = user != null && hasShip(user, shipId);
        JsonArray alarms = new JsonArray();
        if (ok) {
            JsonObject ship = find("ships", "Ship_ID", shipId);
            String name = ship.get("Ship_Name").getAsString(), hull = ship.get("Ship_Hull_Number").getAsString();
            for (JsonElement e : newestFirst(where("alarms", "Ship_ID", shipId), "Createtime")) {
                JsonObject alarm = e.getAsJsonObject();
                alarm.addProperty("Ship_Name", name);
                alarm.addProperty("Ship_hull_number", hull);
                alarm.addProperty("Ship_NamehullName", name + "(" + hull + ")");
                alarms.add(alarm);
            }
        }
        return withList(result(user == null ? "用户不存在" : ok ? "获取成功" : "没有该船舶的权限", ok), "L_AlarmNotification", alarms);
    }

    private static JsonObject shipTypes(int userId) {
        boolean ok = find("users", "U_ID", userId) != null;
        return withList(result(ok ? "获取成功" : "用户不存在", ok), "L_ShipType", ok ? list("shipTypes").deepCopy() : new JsonArray());
    }

    /**
     * The user's ships whose name contains Ship_Name and whose type ID is Ship_Type; blank or missing
     * filters match all. With a pageSize, only page PageIndex (from 1) of that many ships.
     */
    private static JsonObject shipNames(Map<String, String> form) {
        JsonObject user = find("users", "U_ID", num(form, "User_ID"));
        String name = form.containsKey("Ship_Name") ? form.get("Ship_Name").trim() : "";
        String type = form.containsKey("Ship_Type") ? form.get("Ship_Type").trim() : "";
        int size = num(form, "pageSize"), skip = (Math.max(num(form, "PageIndex"), 1) - 1) * size, matched = 0;
        JsonArray ships = new JsonArray();
        if (user != null) {
            for (JsonElement id : user.getAsJsonArray("Ships")) {
                JsonObject ship = find("ships", "Ship_ID", id.getAsInt());
                if (ship.get("Ship_Name").getAsString().contains(name) && (type.isEmpty() || type.equals(ship.get("Ship_Type").getAsString()))
                        && (size <= 0 || (matched++ >= skip && matched <= skip + size))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("Ship_ID", num(ship, "Ship_ID"));
                    item.add("Ship_Name", ship.get("Ship_Name"));
                    ships.add(item);
                }
            }
        }
        boolean ok = ships.size() > 0;
        return withList(result(ok ? "获取成功" : "没有找到船舶", ok), "LShipName", ships);
    }

    /** Stores a non-empty JSON object body in the endpoint's list; its ID is its position there. */
    private static JsonObject submit(String endpoint, String body) {
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(body);
        } catch (JsonParseException e) {
            parsed = null;
        }
        boolean ok = parsed != null && parsed.isJsonObject() && parsed.getAsJsonObject().size() > 0;
        int id = 0;
        if (ok) {
            List<String> stored = stored(endpoint);
            synchronized (stored) {
                stored.add(parsed.toString());
                id = stored.size();
            }
        }
        JsonObject reply = result(ok ? "提交成功" : "提交失败：内容为空或无法解析", ok);
        reply.addProperty("ID", id);
        return reply;
    }

    // ---- socket ----

    private static void startSocket() throws IOException {
        final ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        try {
            server.bind(new InetSocketAddress(HOST, SOCKET_PORT));
        } catch (BindException alreadyRunning) {
            server.close();
            return;
        }
        daemon("standin-socket").newThread(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    daemon("standin-socket-client").newThread(() -> serve(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }).start();
    }

    /**
     * Reads the JSON requests the client writes back to back until it closes: 9 opens the feed,
     * 10 closes it, and while open 5 and 4 are answered with one JSON object followed by #T1#.
     */
    private static void serve(Socket client) {
        boolean open = false;
        try (Socket socket = client) {
            JsonReader reader = new JsonReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            reader.setLenient(true);
            OutputStream out = socket.getOutputStream();
            while (reader.peek() != JsonToken.END_DOCUMENT) {
                JsonElement request = JsonParser.parseReader(reader);
                if (!request.isJsonObject()) continue;
                int type = num(request.getAsJsonObject(), "Type");
                if (type == 9 || type == 10) {
                    open = type == 9;
                } else if (open && (type == 4 || type == 5)) {
                    JsonObject req = request.getAsJsonObject();
                    int count = req.has("Count") ? num(req, "Count") : 1;
                    // One write per reply; ConnManager hands a reply on once the text it has read ends with #T1#.
                    out.write((GSON.toJson(feed(type, num(req, "Ship_ID"), count)) + END_MARK).getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        } catch (IOException | JsonParseException e) {
            // The client went away or wrote something that is not JSON: drop the connection.
        }
    }

    /** Type 4: the ship's newest Count fin statistics; type 5: its newest Count records of the four arrays. */
    private static JsonObject feed(int type, int shipId, int count) {
        JsonObject reply = new JsonObject();
        reply.addProperty("dataType", type);
        if (type == 4) {
            reply.add("dataArray", newest(FEED[3], shipId, count));
        } else {
            for (String section : FEED) reply.add(section, newest(section, shipId, count));
        }
        return reply;
    }

    private static JsonArray newest(String section, int shipId, int count) {
        JsonArray sorted = newestFirst(where(section, "Ship_ID", shipId), "Ship_Createtime");
        JsonArray newest = new JsonArray();
        for (int i = 0; i < Math.min(count, sorted.size()); i++) newest.add(sorted.get(i));
        return newest;
    }

    // ---- helpers ----

    private static JsonArray list(String section) {
        return data().getAsJsonArray(section);
    }

    private static JsonObject find(String section, String key, int value) {
        for (JsonElement e : list(section)) {
            if (num(e.getAsJsonObject(), key) == value) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray where(String section, String key, int value) {
        JsonArray matches = new JsonArray();
        for (JsonElement e : list(section)) {
            if (num(e.getAsJsonObject(), key) == value) matches.add(e);
        }
        return matches;
    }

    /** Copies of the items, the latest time (text "yyyy-MM-dd HH:mm:ss") first. */
    private static JsonArray newestFirst(JsonArray items, String timeKey) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonElement e : items) copies.add(e.getAsJsonObject().deepCopy());
        copies.sort(Comparator.comparing((JsonObject o) -> o.get(timeKey).getAsString()).reversed());
        JsonArray sorted = new JsonArray();
        for (JsonObject o : copies) sorted.add(o);
        return sorted;
    }

    private static JsonObject firstShip(JsonObject user) {
        JsonArray ships = user.getAsJsonArray("Ships");
        return ships.size() == 0 ? null : find("ships", "Ship_ID", ships.get(0).getAsInt());
    }

    private static boolean hasShip(JsonObject user, int shipId) {
        for (JsonElement id : user.getAsJsonArray("Ships")) {
            if (id.getAsInt() == shipId) return true;
        }
        return false;
    }

    private static JsonArray roles(JsonObject user) {
        JsonArray roles = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("Roles")) roles.add(find("roles", "ID", id.getAsInt()).deepCopy());
        return roles;
    }

    /** {"Message":{"Message":text,"Success":ok}}, the wrapper most replies start from. */
    private static JsonObject result(String text, boolean ok) {
        JsonObject message = new JsonObject();
        message.addProperty("Message", text);
        message.addProperty("Success", ok);
        JsonObject reply = new JsonObject();
        reply.add("Message", message);
        return reply;
    }

    private static JsonObject withList(JsonObject reply, String key, JsonArray items) {
        reply.add(key, items);
        return reply;
    }

    private static int num(JsonObject o, String key) {
        JsonElement v = o.get(key);
        if (v == null || !v.isJsonPrimitive()) return 0;
        try {
            return v.getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(Map<String, String> form, String key) {
        try {
            return Integer.parseInt(form.get(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** application/x-www-form-urlencoded fields; a repeated field keeps its first value. */
    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return form;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    private static ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    private static void awaitAccepting(int port) throws InterruptedException {
        for (int attempt = 0; ; attempt++) {
            try (Socket probe = new Socket()) {
                probe.connect(new InetSocketAddress(HOST, port), 500);
                return;
            } catch (IOException e) {
                if (attempt == 100) throw new IllegalStateException("port " + port + " does not accept connections", e);
                Thread.sleep(50);
            }
        }
    }
}
