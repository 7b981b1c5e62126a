/*
 * Backend stand-in for the app's server http://api.example/api-app (that server can't be had).
 * A small working HTTP server on the JDK's built-in server: it serves the poems, poets, books, labels
 * and news of stubs/server/data.json with real paging (currentPage, pageSize -> list, hasNextPage) and
 * real filters, and keeps comments, answers, feedback and users in memory. The SMS code and sign-in
 * part is a plain stand-in for a sign-in service: the code sent (printed, see lastCode) is the code
 * accepted. The app reaches it through the JVM's proxy setting (http.proxyHost=127.0.0.1,
 * http.proxyPort=<port>), so the URLs in the app stay as they are.
 * Run alone: java -cp <gson + classes> backend.StubServer [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StubServer {
    private static final String BASE = "/api-app";
    private static final Gson gson = new Gson();
    private static HttpServer server;
    private static StubServer holder;

    private JsonObject data;
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> opinions = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Map<String, String>> requests = new ArrayList<>();
    private final Random random = new Random();
    private boolean down;

    /** Back to the data file's state: what was posted, signed in or asked before is forgotten. */
    private synchronized void load() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.data", "stubs/server/data.json")), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        comments.clear();
        users.clear();
        opinions.clear();
        smsCodes.clear();
        requests.clear();
        down = false;
        for (JsonElement e : data.getAsJsonArray("comments")) {
            comments.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            users.add(e.getAsJsonObject());
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 18080));
    }

    /**
     * Starts the server once per class loader on 127.0.0.1:port with the data file (system property
     * stub.data, default stubs/server/data.json); when it runs already, it goes back to that file's state.
     */
    public static synchronized StubServer start(int port) throws IOException {
        if (server != null) {
            holder.load();
            return holder;
        }
        final StubServer stub = new StubServer();
        stub.load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                stub.handle(exchange);
            }
        });
        server.start();
        holder = stub;
        System.out.println("[stub] backend stand-in on 127.0.0.1:" + port);
        return stub;
    }

    /** The running instance, for a test's own calls. */
    public static StubServer get() {
        return holder;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The server's current app version (what /appVersion/appVersion answers). */
    public synchronized void setVersion(int versionCode, String versionName) {
        data.getAsJsonObject("version").addProperty("versionCode", versionCode);
        data.getAsJsonObject("version").addProperty("versionName", versionName);
    }

    /** While down (a test's own call), every request is answered 404, as by a server that fails. */
    public synchronized void setDown(boolean down) {
        this.down = down;
    }

    /** Every request so far: its parameters, and its path under "path". */
    public synchronized List<Map<String, String>> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized List<JsonObject> opinions() {
        return new ArrayList<>(opinions);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        }
        if (!path.startsWith(BASE)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        path = path.substring(BASE.length());
        if (path.startsWith("/download/")) {
            // Any path under /download/ gets 4096 zero bytes labelled as an Android package, and
            // these bytes are not a valid APK archive, unlike a real package download. Unlike
            // every other path, this branch runs before the request is logged, so downloads never
            // show up in requests() and still succeed while setDown(true) makes everything else
            // answer 404.
            send(exchange, 200, "application/vnd.android.package-archive", new byte[4096]);
            return;
        }
        Object answer;
        synchronized (this) {
            Map<String, String> request = new HashMap<>(params);
            request.put("path", path);
            requests.add(request);
            answer = down ? null : route(path, params);
        }
        if (answer == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, String> p) {
        switch (path) {
            case "/poemApp/getLableList.shtml":
                return ok(page(filter(list("labels"), "name", p.get("name"), true), p));
            case "/poemApp/getHomeShiji.shtml":
                return ok(page(list("books"), p));
            case "/poemApp/getShijiById.shtml":
                return byId("books", p.get("id"));
            case "/poemApp/getPoemerList.shtml":
                return ok(page(filter(list("poets"), "name", p.get("name"), true), p));
            case "/poemApp/getPoemerById.shtml":
                return byId("poets", p.get("id"));
            case "/poemApp/getStoryList.shtml":
                return ok(page(poems(p), p));
            case "/poemApp/getHomeHotStory.shtml": {
                List<JsonObject> hot = filter(list("poems"), "hot", "true", false);
                return hot.isEmpty() ? fail("暂无数据") : ok(hot.get(0));
            }
            case "/poemApp/getStory.shtml":
                return byId("poems", p.get("id"));
            case "/poemApp/getQuestionList.shtml":
                return ok(page(filter(filter(comments, "sid", p.get("sid"), false), "pid", "", false), p));
            case "/poemApp/getAnswerList.shtml":
                return ok(page(filter(filter(comments, "sid", p.get("sid"), false), "pid", nonNull(p.get("pid")), false), p));
            case "/poemApp/addQuestion.shtml":
                return addComment(p, "");
            case "/poemApp/addAnswer.shtml":
                return addComment(p, nonNull(p.get("pid")));
            case "/sms/sendCode":
                return sendCode(p.get("phone"));
            case "/sms/auth":
                return p.get("code") != null && p.get("code").equals(smsCodes.get(p.get("phone"))) ? ok("ok") : fail("验证码错误");
            case "/userApp/signin.shtml":
                return signin(p.get("phone"));
            case "/shopApp/getShopDetail.shtml":
                return ok(data.get("shop"));
            case "/newsApp/getNewsDetail.shtml":
                return byId("news", p.get("id"));
            case "/opinionApp/insertOpinion.shtml":
                return insertOpinion(p);
            case "/appVersion/appVersion.shtml":
                return ok(data.get("version"));
            case "/appVersion/appSwitch.shtml":
                return ok(data.get("appSwitch"));
            case "/pagerApp/getPagers.shtml":
                return ok(data.get("pagers"));
            default:
                return null;
        }
    }

    private List<JsonObject> poems(Map<String, String> p) {
        List<JsonObject> result = filter(list("poems"), "name", p.get("name"), true);
        result = filter(result, "shiji", p.get("shiji"), false);
        result = filter(result, "poemer", p.get("poemer"), false);
        if ("1".equals(p.get("hot"))) {
            result = filter(result, "hot", "true", false);
        }
        if (p.get("lableId") != null) {
            List<JsonObject> labelled = new ArrayList<>();
            for (JsonObject poem : result) {
                if (poem.getAsJsonArray("lableIds").toString().contains("\"" + p.get("lableId") + "\"")) {
                    labelled.add(poem);
                }
            }
            result = labelled;
        }
        return result;
    }

    private Object addComment(Map<String, String> p, String pid) {
        JsonObject user = find(users, p.get("uid"));
        if (user == null || p.get("sid") == null || nonNull(p.get("content")).trim().isEmpty()) {
            return fail("参数错误");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(comments.size() + 1));
        comment.addProperty("sid", p.get("sid"));
        comment.addProperty("pid", pid);
        comment.addProperty("uid", p.get("uid"));
        comment.addProperty("username", user.get("workerName").getAsString());
        comment.addProperty("touxiang", user.get("headImage").getAsString());
        comment.addProperty("content", p.get("content"));
        comment.addProperty("times", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        comments.add(0, comment);
        return ok(null);
    }

    private Object sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("手机号格式错误");
        }
        // The code is texted to no phone and is only kept here, so getting it needs
        // lastCode(phone) or the console. random.nextInt(10000) gives 0 to 9999, and the %04d pad
        // makes, for example, 42 become "0042", so the code always has four digits.
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("[stub] SMS code for " + phone + ": " + code);
        return ok("ok");
    }

    private Object signin(String phone) {
        if (phone == null || !smsCodes.containsKey(phone) && findBy(users, "cellPhone", phone) == null) {
            return fail("请先获取验证码");
        }
        JsonObject user = findBy(users, "cellPhone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", String.valueOf(users.size() + 1));
            user.addProperty("workerName", "诗友" + phone.substring(phone.length() - 4));
            user.addProperty("headImage", "");
            user.addProperty("cellPhone", phone);
            users.add(user);
        }
        return ok(user);
    }

    private Object insertOpinion(Map<String, String> p) {
        if (find(users, p.get("userId")) == null || nonNull(p.get("simple")).trim().isEmpty()) {
            return fail("参数错误");
        }
        JsonObject opinion = new JsonObject();
        opinion.addProperty("id", String.valueOf(opinions.size() + 1));
        opinion.addProperty("name", p.get("name"));
        opinion.addProperty("content", p.get("simple"));
        opinion.addProperty("userId", p.get("userId"));
        opinions.add(opinion);
        return ok(opinion);
    }

    private Object byId(String key, String id) {
        JsonObject item = find(list(key), id);
        return item == null ? fail("不存在") : ok(item);
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            result.add(e.getAsJsonObject());
        }
        return result;
    }

    private static JsonObject find(List<JsonObject> items, String id) {
        return findBy(items, "id", id);
    }

    private static JsonObject findBy(List<JsonObject> items, String field, String value) {
        if (value == null) {
            return null;
        }
        List<JsonObject> found = filter(items, field, value, false);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Items whose field equals (or, with contains, holds) the value; a null value filters nothing. */
    private static List<JsonObject> filter(List<JsonObject> items, String field, String value, boolean contains) {
        if (value == null) {
            return items;
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : items) {
            String v = item.has(field) ? item.get(field).getAsString() : "";
            if (contains ? v.contains(value) : v.equals(value)) {
                result.add(item);
            }
        }
        return result;
    }

    /** One page as the app reads it: list and hasNextPage. */
    private static JsonObject page(List<JsonObject> items, Map<String, String> p) {
        int current = Math.max(1, parseInt(p.get("currentPage"), 1));
        int size = Math.max(1, parseInt(p.get("pageSize"), 10));
        int from = Math.min(items.size(), (current - 1) * size);
        int to = Math.min(items.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject item : items.subList(from, to)) {
            list.add(item);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNum", current);
        page.addProperty("pageSize", size);
        page.addProperty("total", items.size());
        page.addProperty("hasNextPage", to < items.size());
        return page;
    }

    private static JsonObject ok(Object value) {
        JsonObject response = new JsonObject();
        response.addProperty("code", 200);
        response.addProperty("msg", "成功");
        response.add("data", value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value));
        return response;
    }

    private static JsonObject fail(String msg) {
        JsonObject response = new JsonObject();
        response.addProperty("code", 500);
        response.addProperty("msg", msg);
        return response;
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!value.isEmpty()) {
                params.put(key, value);
            }
        }
        return params;
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
