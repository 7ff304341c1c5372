/*
 * Stand-in for the app's backend server, for local runs and tests only.
 * Every answer is built from the JSON data file and the in-memory state below;
 * nothing is persisted between runs.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

public class StandInBackend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Random RANDOM = new Random();

    /** A refused request: sent as {"code": code, "msg": msg, "data": {}}. */
    private static class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static class User {
        final String mobile;
        Long examId;                                   // current choice, null before one
        List<Integer> subjectIds = new ArrayList<>();
        final List<Long> history = new ArrayList<>();  // exam ids, newest first
        int vipLevel = 0;
        String vipEndTime = "";
        final Set<String> viewedMessages = new HashSet<>();
        final Set<String> viewedArticles = new HashSet<>();
        final Map<Integer, List<JsonObject>> purchases = new HashMap<>(); // subject id -> materials

        User(String mobile) {
            this.mobile = mobile;
        }
    }

    private final JsonObject data;
    private final Map<Long, JsonObject> examsById = new LinkedHashMap<>();
    private final Map<String, String> codesByMobile = new HashMap<>();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByWechatCode = new HashMap<>(); // nothing binds codes yet

    private StandInBackend(JsonObject data) {
        this.data = data;
        for (JsonElement group : data.getAsJsonArray("exam_groups")) {
            for (JsonElement exam : group.getAsJsonObject().getAsJsonArray("exam_list")) {
                JsonObject e = exam.getAsJsonObject();
                examsById.put(e.get("id").getAsLong(), e);
            }
        }
    }

    public static HttpServer start(int port, Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        StandInBackend backend = new StandInBackend(JsonParser.parseString(text).getAsJsonObject());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", backend::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataFile = Path.of(args.length > 1 ? args[1] : "stubs/backend/data.json");
        HttpServer server = start(port, dataFile);
        System.out.println("Stand-in backend listening on http://127.0.0.1:"
                + server.getAddress().getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String msg = "成功";
        JsonObject result = new JsonObject();
        try {
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                throw new ApiError(405, "只支持 POST 请求");
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            String token = exchange.getRequestHeaders().getFirst("token");
            result = dispatch(exchange.getRequestURI().getPath(), body, token);
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
        } catch (RuntimeException e) { // body not a JSON object, non-numeric ids and the like
            code = 400;
            msg = "请求参数错误: " + e.getMessage();
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", result);
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject dispatch(String path, JsonObject body, String token) throws ApiError {
        User user = token == null ? null : usersByToken.get(token);
        switch (path) {
            case "/user/sendCode": return sendCode(body);
            case "/user/login": return login(body);
            case "/user/loginByWechat": return loginByWechat(body);
            case "/user/getUserInfo": return userInfo(required(user));
            case "/user/setAppExamAndSubject": return setChoice(required(user), body);
            case "/exam/getAppExamSubjectList": return examList(user);
            case "/exam/getSubjectListByExamId": return examById(body);
            case "/main/index": return mainIndex(body);
            case "/product/getMaterialList": return materials(body);
            case "/product/getMaterialListPurchased": return purchased(user, body);
            case "/misc/getUnreadStatus": return unreadStatus(user);
            case "/misc/getArticleList": return listOf(data.getAsJsonArray("articles"));
            case "/misc/getPushList": return listOf(data.getAsJsonArray("messages"));
            case "/misc/objectView": return objectView(required(user), body);
            default: throw new ApiError(404, "接口不存在: " + path);
        }
    }

    // ---- users and login ----

    private JsonObject sendCode(JsonObject body) throws ApiError {
        String mobile = requireString(body, "mobile");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codesByMobile.put(mobile, code);
        System.out.println("code for " + mobile + ": " + code);
        return new JsonObject();
    }

    private JsonObject login(JsonObject body) throws ApiError {
        String mobile = requireString(body, "mobile");
        String code = optString(body, "code");
        if (code.isEmpty() || !code.equals(codesByMobile.get(mobile))) {
            throw new ApiError(400, "验证码错误");
        }
        codesByMobile.remove(mobile);
        return loginResult(usersByMobile.computeIfAbsent(mobile, User::new));
    }

    private JsonObject loginByWechat(JsonObject body) throws ApiError {
        String code = requireString(body, "code");
        JsonObject result = new JsonObject();
        User user = usersByWechatCode.get(code);
        if (user == null) {
            result.addProperty("type", "register");
            result.addProperty("token", randomId());
        } else {
            result.addProperty("type", "login");
            result.add("token", loginResult(user));
        }
        return result;
    }

    private JsonObject loginResult(User user) {
        String token = randomId();
        usersByToken.put(token, user);
        JsonObject info = new JsonObject();
        info.addProperty("mobile", user.mobile);
        JsonObject examInfo = new JsonObject();
        JsonArray subjects = new JsonArray();
        JsonObject exam = user.examId == null ? null : examsById.get(user.examId);
        if (exam != null) {
            examInfo.add("id", exam.get("id"));
            examInfo.add("name", exam.get("name"));
            examInfo.add("app_id", exam.get("app_id"));
            for (JsonElement s : exam.getAsJsonArray("subject_list")) {
                if (user.subjectIds.contains(s.getAsJsonObject().get("id").getAsInt())) {
                    subjects.add(s.deepCopy());
                }
            }
        }
        info.add("exam_info", examInfo);
        info.add("subject_list", subjects);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.add("user_info", info);
        return result;
    }

    private JsonObject userInfo(User user) {
        JsonObject vip = new JsonObject();
        vip.addProperty("level", user.vipLevel);
        vip.addProperty("end_time", user.vipEndTime);
        JsonObject result = single("user_info", single("mobile", new JsonPrimitive(user.mobile)));
        result.add("vip_info", vip);
        return result;
    }

    // ---- exams and subjects ----

    private JsonObject examList(User user) {
        JsonObject result = new JsonObject();
        result.add("all_exam_list", data.getAsJsonArray("exam_groups").deepCopy());
        JsonArray history = new JsonArray();
        if (user != null) {
            for (Long examId : user.history) {
                JsonObject exam = examsById.get(examId);
                JsonObject item = new JsonObject();
                item.add("exam_id", exam.get("id"));
                item.add("exam_name", exam.get("name"));
                item.add("app_id", exam.get("app_id"));
                history.add(item);
            }
        }
        result.add("my_history_list", history);
        return result;
    }

    private JsonObject examById(JsonObject body) throws ApiError {
        JsonArray list = new JsonArray();
        list.add(findExam(body).deepCopy());
        return single("list", list);
    }

    private JsonObject setChoice(User user, JsonObject body) throws ApiError {
        JsonObject exam = findExam(body);
        Set<Integer> allowed = new HashSet<>();
        for (JsonElement s : exam.getAsJsonArray("subject_list")) {
            allowed.add(s.getAsJsonObject().get("id").getAsInt());
        }
        List<Integer> chosen = new ArrayList<>();
        JsonElement raw = body.get("subject_id_list");
        for (JsonElement element : raw != null && raw.isJsonArray() ? raw.getAsJsonArray() : new JsonArray()) {
            int id = element.getAsInt();
            if (!allowed.contains(id)) {
                throw new ApiError(400, "科目 " + id + " 不属于该考试");
            }
            if (!chosen.contains(id)) {
                chosen.add(id);
            }
        }
        if (chosen.isEmpty()) {
            throw new ApiError(400, "请至少选择一个科目");
        }
        Long examId = exam.get("id").getAsLong();
        user.examId = examId;
        user.subjectIds = chosen;
        user.history.remove(examId);
        user.history.add(0, examId);
        return new JsonObject();
    }

    private JsonObject findExam(JsonObject body) throws ApiError {
        JsonObject exam = examsById.get(Long.parseLong(requireString(body, "exam_id")));
        if (exam == null) {
            throw new ApiError(400, "考试不存在");
        }
        return exam;
    }

    // ---- home page and materials ----

    private JsonObject mainIndex(JsonObject body) {
        JsonObject counters = data.getAsJsonObject("counters");
        JsonObject entry = counters.getAsJsonObject(optString(body, "subject_id"));
        JsonObject paper = (entry != null ? entry : counters.getAsJsonObject("default")).deepCopy();
        JsonObject banners = data.getAsJsonObject("banners");
        for (String key : banners.keySet()) {
            paper.add(key, banners.get(key).deepCopy());
        }
        return single("paper", paper);
    }

    private JsonObject materials(JsonObject body) {
        JsonArray list = data.getAsJsonObject("materials").getAsJsonArray(optString(body, "subject_id"));
        return listOf(list != null ? list : new JsonArray());
    }

    private JsonObject purchased(User user, JsonObject body) throws ApiError {
        JsonArray list = new JsonArray();
        if (user != null) {
            int subjectId = Integer.parseInt(requireString(body, "subject_id"));
            for (JsonObject item : user.purchases.getOrDefault(subjectId, List.of())) {
                list.add(item.deepCopy());
            }
        }
        return listOf(list);
    }

    // ---- messages and articles ----

    private JsonObject unreadStatus(User user) {
        boolean unread = anyUnviewed("messages", user == null ? Set.of() : user.viewedMessages)
                || anyUnviewed("articles", user == null ? Set.of() : user.viewedArticles);
        return single("unread_status", new JsonPrimitive(unread));
    }

    private boolean anyUnviewed(String listName, Set<String> viewed) {
        for (JsonElement item : data.getAsJsonArray(listName)) {
            if (!viewed.contains(item.getAsJsonObject().get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject objectView(User user, JsonObject body) throws ApiError {
        String objectId = requireString(body, "object_id");
        String type = requireString(body, "type");
        String listName = "1".equals(type) ? "messages" : "2".equals(type) ? "articles" : null;
        if (listName == null) {
            throw new ApiError(400, "未知的类型: " + type);
        }
        for (JsonElement item : data.getAsJsonArray(listName)) {
            if (objectId.equals(item.getAsJsonObject().get("id").getAsString())) {
                (listName.equals("messages") ? user.viewedMessages : user.viewedArticles).add(objectId);
                return new JsonObject();
            }
        }
        throw new ApiError(400, "对象不存在: " + objectId);
    }

    // ---- helpers ----

    private static User required(User user) throws ApiError {
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        return user;
    }

    private static JsonObject listOf(JsonArray items) {
        return single("list", items.deepCopy());
    }

    private static JsonObject single(String key, JsonElement value) {
        JsonObject result = new JsonObject();
        result.add(key, value);
        return result;
    }

    private static String optString(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString().trim();
    }

    private static String requireString(JsonObject body, String key) throws ApiError {
        String value = optString(body, key);
        if (value.isEmpty()) {
            throw new ApiError(400, "缺少参数: " + key);
        }
        return value;
    }

    private static String randomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
