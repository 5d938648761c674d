/*
 * Stand-in for the app's backend server, which can't be had: a loopback-only HTTP server answering
 * every ApiService call (POST /api/<name>, /sys/<name>) and serving the files the app downloads.
 * State is kept in memory, loaded from data.json (system property "backend.data"). No SMS gateway:
 * sendSMS prints the code and keeps it for lastSmsCode. Nothing here pays; tests use setMember.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final List<String> SYS = Arrays.asList("putApplicationInfo", "getAppUpdateInfo",
            "getQuestionInfo", "getAppMemberPlan", "getPayStatusInfo");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    private final Map<String, String> accounts = new HashMap<>(); // phone -> password MD5
    private final Map<String, String> tokens = new HashMap<>(); // token -> phone
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> vipUntil = new HashMap<>();
    private final Map<String, JsonObject> readingRecords = new HashMap<>();
    private final List<Map<String, String>> usageReports = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Set<String> failing = new HashSet<>();

    private BackendServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("backend stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8090).url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://localhost:" + port() + "/";
    }

    // Test hooks
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void setMember(String phone, boolean member) {
        if (member) vipUntil.put(phone, LocalDate.now().plusYears(1).toString());
        else vipUntil.remove(phone);
    }

    public synchronized List<Map<String, String>> usageReports() {
        return new ArrayList<>(usageReports);
    }

    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized void setUpdate(String versionName, String downloadUrlOrEmpty, String updateSwitch) {
        JsonObject u = data.getAsJsonObject("getAppUpdateInfo");
        u.addProperty("appVersionName", versionName);
        u.addProperty("appDownloadUrl", downloadUrlOrEmpty);
        u.addProperty("updateSwitch", updateSwitch);
    }

    /** The named call fails with a server error until reset, as when the server is down. */
    public synchronized void failing(String name) {
        failing.add(name);
    }

    public synchronized void setSwitches(boolean pay, boolean ads) {
        data.addProperty("paySwitch", pay ? "1" : "0");
        data.addProperty("advertisingSwitch", ads ? "1" : "0");
    }

    public synchronized void reset() {
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("backend.data", "stubs/backend/data.json")), UTF_8)) {
            data = GSON.fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map<?, ?> m : Arrays.asList(accounts, tokens, smsCodes, vipUntil, readingRecords)) m.clear();
        usageReports.clear();
        feedback.clear();
        failing.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] parts = path.split("/");
        try {
            if (path.startsWith("/files/") || path.startsWith("/page/")) {
                serveFile(ex, path);
                return;
            }
            JsonObject answer = null;
            if (parts.length == 3 && "POST".equals(ex.getRequestMethod())
                    && parts[1].equals(SYS.contains(parts[2]) ? "sys" : "api")) {
                Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), UTF_8));
                synchronized (this) {
                    answer = call(parts[2], form);
                }
            }
            if (answer == null) send(ex, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail(e.toString())).getBytes(UTF_8));
        }
    }

    private JsonObject call(String name, Map<String, String> f) {
        if (failing.contains(name)) throw new IllegalStateException(name + " is failing");
        String token = f.getOrDefault("app_sso_token", "");
        String user = tokens.get(token);
        String phone = f.getOrDefault("phonenumber", "");
        JsonObject chapter = find(data.getAsJsonArray("chapters"), "chapterId", f.get("chapterId"));
        if (name.startsWith("get") && data.has(name)) return ok(data.get(name)); // served as stored
        switch (name) {
            case "userRegistered":
                if (accounts.containsKey(phone)) return fail("该手机号已注册");
                if (!f.getOrDefault("password", "").equalsIgnoreCase(f.get("repassword"))) return fail("两次密码不一致");
                accounts.put(phone, f.get("password"));
                return ok(obj("phonenumber", phone));
            case "userLogin": {
                String password = accounts.get(phone);
                if (password == null || !password.equalsIgnoreCase(f.get("password"))) return fail("账号或密码错误");
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, phone);
                return ok(obj("app_sso_token", t, "phonenumber", phone));
            }
            case "userLoginCheck":
                return user == null ? unauthorized() : ok(obj("phonenumber", user));
            case "userLogout":
                if (user == null) return unauthorized();
                tokens.remove(token);
                return ok(null);
            case "userDestory":
                // The caller's token stays valid: the app logs out right after.
                if (user == null) return unauthorized();
                tokens.entrySet().removeIf(e -> e.getValue().equals(user) && !e.getKey().equals(token));
                accounts.remove(user);
                smsCodes.remove(user);
                vipUntil.remove(user);
                readingRecords.remove(user);
                return ok(null);
            case "sendSMS": {
                if (!accounts.containsKey(phone)) return fail("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[SMS to " + phone + "] 您的验证码是" + code + "，请勿泄露。");
                return ok(null);
            }
            case "forgetPassword":
                if (!f.getOrDefault("code", "").equals(smsCodes.get(phone))) return fail("验证码错误");
                smsCodes.remove(phone);
                accounts.put(phone, f.get("password"));
                return ok(null);
            case "getMemberInfo":
            case "getUserInformationInfo": {
                if (user == null) return unauthorized();
                String until = vipUntil.get(user);
                boolean member = until != null && !LocalDate.parse(until).isBefore(LocalDate.now());
                return ok(obj("phonenumber", user, "memberFlag", member ? 1 : 0, "vipExpirationTime", until == null ? "" : until));
            }
            case "getPayCountdown": // seconds left of today's offer
                return ok(obj("payCountdownSeconds", Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).getSeconds()));
            case "aliPay":
            case "wxPay":
                return user == null ? unauthorized() : order(name, f.get("planId"));
            case "getPayStatusInfo":
                return ok(obj("paySwitch", data.get("paySwitch"), "advertisingSwitch", data.get("advertisingSwitch")));
            case "putApplicationInfo":
                usageReports.add(f);
                return ok(null);
            case "getQuestionInfo":
                feedback.add(f);
                return ok(null);
            case "getOfficeHomeList":
            case "getPhotoTextList": {
                String scenes = f.getOrDefault("scenesAbbreviation", "");
                JsonArray items = new JsonArray();
                JsonArray stored = data.getAsJsonObject("courses").getAsJsonArray(scenes);
                if (stored != null) for (JsonElement e : stored) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.addProperty("materialContent", "files/video/" + scenes + item.get("sortNum") + ".mp4");
                    items.add(item);
                }
                return ok(items);
            }
            case "treeAppMaterialList":
                return ok(tree(data.getAsJsonArray("materials"), "id", "0"));
            case "getSysCustomerService":
                return ok(obj("wxQr", "files/wx_qr.png"));
            case "getChapterTree":
                return ok(tree(chapters(f.get("bookId")), "chapterId", "0"));
            case "getChapterList":
                return ok(chapters(f.get("bookId")));
            case "getChapterContent":
                return chapter == null ? fail("章节不存在") : ok(chapter);
            case "getAdjacentChapterContent": {
                if (chapter == null) return fail("章节不存在");
                List<JsonElement> readable = chapters(chapter.get("bookId").getAsString());
                readable.removeIf(e -> !e.getAsJsonObject().has("content"));
                int i = readable.indexOf(chapter) + ("prev".equals(f.get("direction")) ? -1 : 1);
                if (i < 0) return fail("已经是第一章");
                return i < readable.size() ? ok(readable.get(i)) : fail("已经是最后一章");
            }
            case "getReadingRecord":
                return user == null ? unauthorized() : ok(readingRecords.getOrDefault(user, new JsonObject()));
            case "addReadingRecord": {
                if (user == null) return unauthorized();
                if (chapter == null) return fail("章节不存在");
                JsonObject record = obj("bookId", chapter.get("bookId"), "chapterId", chapter.get("chapterId"),
                        "chapterName", chapter.get("chapterName"), "readTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                readingRecords.put(user, record);
                return ok(record);
            }
            default:
                return null;
        }
    }

    private JsonObject order(String name, String planId) {
        JsonObject plan = find(data.getAsJsonArray("getAppMemberPlan"), "planId", planId);
        if (plan == null) return fail("套餐不存在");
        JsonObject pay = data.getAsJsonObject("pay");
        String orderNo = System.currentTimeMillis() + String.format("%04d", random.nextInt(10000));
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        if (name.equals("aliPay")) {
            String biz = GSON.toJson(obj("out_trade_no", orderNo, "total_amount", plan.get("actualPrice"),
                    "subject", plan.get("planName"), "product_code", "QUICK_MSECURITY_PAY"));
            String body = "app_id=" + pay.get("aliAppId").getAsString() + "&biz_content=" + URLEncoder.encode(biz, UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + time + "&version=1.0";
            // The order string is signed here with an uppercase MD5 of the body plus the stored
            // key and carries no sign_type field, unlike Alipay's app-pay order strings, which are
            // signed with RSA or RSA2 and name their sign_type.
            return ok(obj("payBody", body + "&sign=" + md5(body + pay.get("key").getAsString())));
        }
        // The prepayid is built locally as "wx" plus the order number instead of coming from
        // WeChat Pay's unified order call, so no matching order exists on WeChat's side.
        JsonObject req = obj("appid", pay.get("wxAppId"), "noncestr", md5(orderNo + random.nextLong()),
                "package", "Sign=WXPay", "partnerid", pay.get("partnerid"), "prepayid", "wx" + orderNo, "timestamp", time);
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : req.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&');
        req.addProperty("sign", md5(signed + "key=" + pay.get("key").getAsString()));
        return ok(req);
    }

    private List<JsonElement> chapters(String bookId) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("chapters")) {
            if (e.getAsJsonObject().get("bookId").getAsString().equals(bookId)) out.add(e);
        }
        return out;
    }

    private static JsonArray tree(Iterable<JsonElement> flat, String idKey, String parentId) {
        JsonArray nodes = new JsonArray();
        for (JsonElement e : flat) {
            JsonObject node = e.getAsJsonObject();
            if (!node.get("parentId").getAsString().equals(parentId)) continue;
            node = node.deepCopy();
            node.add("children", tree(flat, idKey, node.get(idKey).getAsString()));
            nodes.add(node);
        }
        return nodes;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject ok(Object data) {
        JsonObject answer = obj("code", "200", "msg", "成功");
        if (data != null) answer.add("data", resolve(GSON.toJsonTree(data)));
        return answer;
    }

    private static JsonObject fail(String msg) {
        return obj("code", "500", "msg", msg);
    }

    private static JsonObject unauthorized() {
        return obj("code", "401", "msg", "登录已失效");
    }

    /** Copy of e with this server's paths ("files/...", "page/...") made absolute. */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("(files|page)/.*")) {
            return new JsonPrimitive(url() + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolve(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), resolve(x.getValue()));
            return o;
        }
        return e;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static String md5(String s) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serveFile(HttpExchange ex, String path) throws IOException {
        if (path.equals("/files/app-release.apk")) {
            byte[] apk = new byte[300 * 1024];
            new Random(path.hashCode()).nextBytes(apk);
            send(ex, 200, "application/vnd.android.package-archive", apk);
        } else if (path.matches("/files/\\w+\\.png")) {
            send(ex, 200, "image/png", qrPng(path));
        } else if (path.matches("/page/(user_agreement|privacy)\\.html")) {
            String title = path.contains("privacy") ? "隐私政策" : "用户协议";
            send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>公务员国考" + title + "。</p></body></html>").getBytes(UTF_8));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(UTF_8));
        }
    }

    /** A QR-like image: 25x25 random modules seeded by the name, 8 px each, in a white border. */
    private static byte[] qrPng(String name) throws IOException {
        int n = 27, s = 8;
        BufferedImage img = new BufferedImage(n * s, n * s, BufferedImage.TYPE_BYTE_GRAY);
        Random r = new Random(name.hashCode());
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                int[] module = new int[s];
                Arrays.fill(module, r.nextBoolean() && x % (n - 1) > 0 && y % (n - 1) > 0 ? 0xFF000000 : 0xFFFFFFFF);
                img.setRGB(x * s, y * s, s, s, module, 0, 0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
        ex.close();
    }
}
