// Stands in for the app's web server: serves the paths of core.webcalls.API that the app calls
// and the translate path of ApplicationWrapper.translateRetrofit on 127.0.0.1, from in-memory
// state. The lists come from the JSON files beside this one (directory: system property
// dornevan.server.data).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class WebServer {

    private static final String API = "/api/v1/";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static String dataDir;
    // Requests are handled one at a time on the server's thread; only otps is read from others.
    private static final Map<String, String> otps = new ConcurrentHashMap<>();
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, String> phones = new HashMap<>();
    private static final Map<String, String> mesiboTokens = new HashMap<>();
    private static final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    private static final Map<String, Group> groups = new LinkedHashMap<>();
    private static int lastUserId;
    private static int lastGroupId;

    private static final class Group {
        String id, name, admin;
        long createdOn;
        final Set<String> members = new LinkedHashSet<>(), admins = new LinkedHashSet<>();
    }

    private WebServer() {
    }

    /** Starts on a free local port, points dornevan.api.url and dornevan.translate.url at it and returns the API base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            dataDir = System.getProperty("dornevan.server.data", "stubs/standin/server");
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", WebServer::handle);
            server.start();
        }
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("dornevan.api.url", root + API.substring(1));
        System.setProperty("dornevan.translate.url", root);
        return root + API.substring(1);
    }

    /** The last one-time code sent to a number, in any format (only its digits count), or null. */
    public static String lastOtp(String number) {
        return otps.get(digits(number));
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            JsonObject body = readBody(ex);
            if (path.equals("/language/translate/v2")) {
                translate(ex, body);
            } else if (path.startsWith(API + "general/")) {
                list(ex, path.substring(API.length() + 8));
            } else if (path.equals(API + "user/submit-phone")) {
                submitPhone(ex, body);
            } else if (path.equals(API + "user/submit-otp")) {
                submitOtp(ex, body);
            } else if (path.startsWith(API)) {
                String account = account(ex);
                if (account == null) error(ex, 401, "Your session has expired, please log in again");
                else userCall(ex, path.substring(API.length()), account, body);
            } else {
                error(ex, 404, "Not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            error(ex, 500, "Server error");
        } finally {
            ex.close();
        }
    }

    private static void list(HttpExchange ex, String name) throws IOException {
        java.nio.file.Path file = Paths.get(dataDir, name + ".json");
        if (Files.exists(file)) ok(ex, 200, JsonParser.parseString(Files.readString(file)));
        else error(ex, 404, "Not found");
    }

    private static void submitPhone(HttpExchange ex, JsonObject body) throws IOException {
        String number = digits(str(body, "dial_code")) + digits(str(body, "phone_number"));
        if (digits(str(body, "phone_number")).isEmpty()) {
            error(ex, 400, "Please enter a valid phone number");
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        otps.put(number, code);
        System.out.println("SMS to +" + number + ": your one-time code is " + code);
        ok(ex, 200, body);
    }

    private static void submitOtp(HttpExchange ex, JsonObject body) throws IOException {
        String number = digits(str(body, "dial_code")) + digits(str(body, "phone_number"));
        String code = otps.get(number);
        if (code == null || !code.equals(str(body, "otp"))) {
            error(ex, 400, "The code is not valid");
            return;
        }
        otps.remove(number);
        phones.put(number, "+" + number);
        login(ex, number);
    }

    /** New session; a number without a profile is a new user (status 202). */
    private static void login(HttpExchange ex, String account) throws IOException {
        String token = newToken();
        sessions.put(token, account);
        JsonObject data = new JsonObject();
        boolean newUser = !profiles.containsKey(account);
        data.addProperty("new_user", newUser);
        JsonObject result = result(newUser ? 202 : 200, data);
        result.addProperty("token", token);
        result.addProperty("mesibo_token", mesiboTokens.computeIfAbsent(account, a -> newToken()));
        send(ex, newUser ? 202 : 200, result);
    }

    private static void userCall(HttpExchange ex, String call, String account, JsonObject body) throws IOException {
        JsonObject profile = profiles.get(account);
        if (call.equals("user/register")) {
            if (profile != null) {
                error(ex, 409, "This number is already registered");
                return;
            }
            body.addProperty("unique_id", ++lastUserId);
            String phone = phones.get(account);
            body.addProperty("username", phone != null ? digits(phone) : "u" + lastUserId);
            if (phone != null) body.addProperty("phone_number", phone);
            profiles.put(account, body);
            JsonObject result = result(201, body);
            result.addProperty("token", bearer(ex));
            result.addProperty("mesibo_token", mesiboTokens.computeIfAbsent(account, a -> newToken()));
            send(ex, 201, result);
            return;
        }
        if (profile == null) {
            error(ex, 404, "Please register first");
            return;
        }
        String user = str(profile, "username");
        switch (call) {
            case "user/profile":
                ok(ex, 200, profile);
                return;
            case "user/update-profile":
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (!e.getValue().isJsonNull() && !e.getKey().equals("unique_id") && !e.getKey().equals("username")
                            && !(e.getKey().equals("phone_number") && phones.containsKey(account))) {
                        profile.add(e.getKey(), e.getValue());
                    }
                }
                ok(ex, 200, profile);
                return;
            case "user/register-push":
                ok(ex, 200, new JsonObject());
                return;
            case "contacts/sync":
                JsonArray found = new JsonArray();
                for (JsonElement n : array(body, "numbers")) {
                    for (JsonObject p : profiles.values()) {
                        if (!digits(n.getAsString()).isEmpty() && digits(n.getAsString()).equals(digits(str(p, "phone_number")))) {
                            JsonObject c = new JsonObject();
                            c.addProperty("name", str(p, "full_name"));
                            c.addProperty("username", str(p, "username"));
                            c.addProperty("phone_number", n.getAsString());
                            c.addProperty("profile_pic", str(p, "profile_pic"));
                            found.add(c);
                        }
                    }
                }
                ok(ex, 200, found);
                return;
            case "group/list":
                JsonArray list = new JsonArray();
                for (Group g : groups.values()) {
                    if (g.members.contains(user)) list.add(groupJson(g));
                }
                ok(ex, 200, list);
                return;
            case "group/create":
                Group created = new Group();
                created.id = String.valueOf(++lastGroupId);
                created.name = str(body, "group_name");
                created.admin = user;
                created.createdOn = System.currentTimeMillis();
                created.members.add(user);
                created.admins.add(user);
                for (JsonElement u : array(body, "users")) created.members.add(u.getAsString());
                groups.put(created.id, created);
                ok(ex, 200, groupJson(created));
                return;
            default:
        }
        Group g = groups.get(call.startsWith("group/details/") ? call.substring(14) : str(body, "group"));
        if (g == null) {
            error(ex, 404, "Group not found");
            return;
        }
        if (call.startsWith("group/details/")) {
            JsonObject details = new JsonObject();
            JsonArray members = new JsonArray();
            for (String m : g.members) {
                JsonObject member = new JsonObject();
                member.addProperty("address", m);
                members.add(member);
            }
            details.add("members", members);
            details.addProperty("group_admin", g.admin);
            JsonArray admins = new JsonArray();
            for (String a : g.admins) admins.add(a);
            details.add("admins", admins);
            ok(ex, 200, details);
            return;
        }
        switch (call) {
            case "group/add-members":
                for (JsonElement u : array(body, "users")) g.members.add(u.getAsString());
                break;
            case "group/delete-members":
                for (JsonElement u : array(body, "users")) {
                    g.members.remove(u.getAsString());
                    g.admins.remove(u.getAsString());
                }
                break;
            case "group/leave":
                g.members.remove(user);
                g.admins.remove(user);
                break;
            case "group/add-admin":
                g.admins.add(str(body, "user"));
                break;
            case "group/remove-admin":
                g.admins.remove(str(body, "user"));
                break;
            default:
                error(ex, 404, "Not found");
                return;
        }
        ok(ex, 200, new JsonObject());
    }

    /** No translation service is at hand: the text comes back marked with the target language. */
    private static void translate(HttpExchange ex, JsonObject form) throws IOException {
        JsonObject item = new JsonObject();
        // Google's Translation v2 service returns one translation for each q and rejects calls
        // without a valid key. Here only one q is used, the last of repeated ones, since readBody
        // keeps the last value of a repeated form field. The key, source and format fields are
        // ignored.
        item.addProperty("translatedText", "[" + str(form, "target") + "] " + str(form, "q"));
        JsonArray translations = new JsonArray();
        translations.add(item);
        JsonObject data = new JsonObject();
        data.add("translations", translations);
        JsonObject result = new JsonObject();
        result.add("data", data);
        send(ex, 200, result);
    }

    private static JsonObject groupJson(Group g) {
        JsonObject o = new JsonObject();
        o.addProperty("group_id", g.id);
        o.addProperty("group_name", g.name);
        o.addProperty("created_on", g.createdOn);
        return o;
    }

    private static String account(HttpExchange ex) {
        String token = bearer(ex);
        return token == null ? null : sessions.get(token);
    }

    private static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    /** A JSON body, or a form body (the translate call) as an object of strings. */
    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject o = new JsonObject();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) o.addProperty(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
            return o;
        }
        JsonElement e = text.isBlank() ? null : JsonParser.parseString(text);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static JsonObject result(int status, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.add("data", data);
        return o;
    }

    private static void ok(HttpExchange ex, int status, JsonElement data) throws IOException {
        send(ex, status, result(status, data));
    }

    /** The error shape of ErrorResponse; status 401 is read as an expired session. */
    private static void error(HttpExchange ex, int status, String message) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        send(ex, status, result(status, data));
    }

    private static void send(HttpExchange ex, int code, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
