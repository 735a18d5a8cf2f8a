/*
 * Stand-in for the app's backend server, which can't be had (see README): a small working
 * replacement on the JDK's HTTP server. It serves /public/index.php/index/<controller>/<action>
 * for the endpoints the app calls, keeping members, SMS codes, résumés, orders, collections,
 * wallets and invitations in memory, seeded from data.json; every answer is computed from that
 * state and the request. It also serves the pages and placeholder pictures its replies link to.
 * No order is ever marked paid here: WeChat pay can't complete on this machine.
 */
package com.lc.kaozhengtong.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.TIMStandIn;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ReplacementServer {

    public static final String API = "/public/index.php/index/";
    private static final int PAGE_SIZE = 10;
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final File dataFile;
    private JSONObject seed;

    private final Map<String, JSONObject> members = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> collections = new ArrayList<>();
    private final List<JSONObject> records = new ArrayList<>();
    private final List<JSONObject> cooperation = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId;

    public ReplacementServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        reset();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        ReplacementServer server = new ReplacementServer(port, data);
        System.out.println("Serving " + server.apiUrl());
    }

    public String host() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The base URL the app's setting kaozhengtong.server takes. */
    public String apiUrl() {
        return host() + API;
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed data: every member, order and record made since is dropped, and the chat service's state with them. */
    public synchronized void reset() throws IOException {
        try {
            seed = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
            members.clear();
            smsCodes.clear();
            orders.clear();
            collections.clear();
            records.clear();
            cooperation.clear();
            uploads.clear();
            nextId = 2001;
            JSONArray seeded = seed.getJSONArray("members");
            for (int i = 0; i < seeded.length(); i++) {
                JSONObject member = new JSONObject(seeded.getJSONObject(i).toString());
                JSONObject cv = member.optJSONObject("cv");
                if (cv != null) {
                    numberRecords(cv);
                }
                members.put(member.getString("id"), member);
            }
            Map<String, String[]> people = new HashMap<>();
            for (JSONObject member : members.values()) {
                people.put(member.getString("id"), new String[]{member.getString("nickname"), member.optString("head_pic")});
            }
            for (JSONObject agent : seedList("kefu", null)) {
                people.put(agent.getString("id"), new String[]{agent.getString("nickname"), img("kefu" + agent.getString("id"))});
            }
            TIMStandIn.reset(people);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The state a test may look at or change. */
    public synchronized JSONObject member(String id) {
        return members.get(id);
    }

    public synchronized List<JSONObject> orders() {
        return orders;
    }

    public synchronized String smsCode(String phone, String type) {
        return smsCodes.get(type + ":" + phone);
    }

    public synchronized List<JSONObject> cooperation() {
        return cooperation;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals(API + "member/agreement")) {
                send(exchange, 200, "text/html; charset=utf-8", page("agreement").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(API)) {
                Map<String, Object> params = params(exchange);
                JSONObject reply;
                synchronized (this) {
                    reply = api(path.substring(API.length()), params);
                }
                send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/public/img/")) {
                send(exchange, 200, "image/png", png(path.hashCode()));
            } else if (path.startsWith("/public/uploads/") && uploads.containsKey(path)) {
                send(exchange, 200, "image/png", uploads.get(path));
            } else if (path.startsWith("/public/page/") || path.startsWith("/public/video/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                send(exchange, 200, "text/html; charset=utf-8", page(name).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, Object> params(HttpExchange exchange) throws IOException {
        Map<String, Object> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, params);
        }
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body.toByteArray(), "--" + type.substring(type.indexOf("boundary=") + 9), params);
        } else if (body.size() > 0) {
            form(body.toString("UTF-8"), params);
        }
        return params;
    }

    private static void form(String text, Map<String, Object> params) throws IOException {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Text parts go in as strings, file parts as their bytes. */
    private static void multipart(byte[] body, String boundary, Map<String, Object> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headEnd < 0 || nameAt < 0 || nameAt > headEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headEnd + 4, part.length() - 2);
            if (part.substring(0, headEnd).contains("filename=")) {
                params.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ------------------------------------------------------------------ replies

    private static JSONObject ok(String message) throws JSONException {
        return new JSONObject().put("code", 200).put("message", message);
    }

    private static JSONObject fail(int code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("message", message);
    }

    private static String str(Map<String, Object> params, String name) {
        Object value = params.get(name);
        if (value == null || value instanceof byte[]) {
            return "";
        }
        String text = value.toString().trim();
        return text.equals("null") ? "" : text;
    }

    private static int num(Map<String, Object> params, String name) {
        try {
            return Integer.parseInt(str(params, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String img(String name) {
        return host() + "/public/img/" + name + ".png";
    }

    private String pageUrl(String name) {
        return host() + "/public/page/" + name;
    }

    private JSONObject pageOf(List<JSONObject> items, int page) throws JSONException {
        int last = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int current = Math.max(1, page);
        JSONArray data = new JSONArray();
        for (int i = (current - 1) * PAGE_SIZE; i < Math.min(items.size(), current * PAGE_SIZE); i++) {
            data.put(items.get(i));
        }
        return new JSONObject().put("current_page", current).put("last_page", last).put("data", data);
    }

    private List<JSONObject> seedList(String name, String catId) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = seed.getJSONArray(name);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            if (catId == null || catId.equals(item.optString("cat_id"))) {
                list.add(item);
            }
        }
        return list;
    }

    private JSONObject find(String name, String id) throws JSONException {
        for (JSONObject item : seedList(name, null)) {
            if (item.getString("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static String now() {
        return TIME.format(new Date());
    }

    /** 1 not started, 2 on air, 3 ended, from the times and the clock. */
    private static int broadcastStatus(JSONObject item) throws JSONException {
        try {
            Date now = new Date();
            if (now.before(TIME.parse(item.getString("start_time")))) {
                return 1;
            }
            return now.after(TIME.parse(item.getString("end_time"))) ? 3 : 2;
        } catch (java.text.ParseException e) {
            throw new JSONException(e.toString());
        }
    }

    private JSONObject api(String action, Map<String, Object> p) throws Exception {
        switch (action) {
            case "index/web":
                return ok("成功").put("fwxy", pageUrl("agreement")).put("yszc", pageUrl("privacy"));
            case "category/index":
                return categories();
            case "area/index":
                return areas(str(p, "area_parent_id"));
            case "index/index":
                return home(str(p, "cat_id"));
            case "news/index":
                return news(str(p, "cat_id"), num(p, "page"));
            case "enroll/index":
                return enroll();
            case "join_us/create":
                return joinUs(p);
            case "member/hot_search_words":
                return ok("成功").put("data", seed.getJSONArray("hot_words"));
            case "index/cjxx":
                return ok("成功").put("data", pageUrl("score"));
            case "index/check_update":
                return num(p, "varvalue") < seed.getJSONObject("settings").getInt("version_code")
                        ? ok("发现新版本") : fail(400, "已是最新版本");
            case "course/broadcast":
                return courses(str(p, "cat_id"), num(p, "page"), 1);
            case "course/free":
                return courses(str(p, "cat_id"), num(p, "page"), 0);
            case "course/pay":
                return courses(str(p, "cat_id"), num(p, "page"), 2);
            case "class_course/index":
                return classes(str(p, "cat_id"), num(p, "page"));
            case "course/view":
                return detail("courses", str(p, "id"), str(p, "member_id"), 2);
            case "class_course/view":
                return detail("classes", str(p, "id"), str(p, "member_id"), 1);
            case "concern_collection/create_cancel":
                return collect(p);
            case "question/index":
                return questions(str(p, "cat_id"));
            case "member/captcha":
                return captcha(str(p, "phone"), str(p, "type"));
            case "member/register":
                return register(p);
            case "member/login":
                return login(str(p, "username"), str(p, "password"));
            case "member/forget_password":
                return forgetPassword(p);
            case "member/update_password":
                return updatePassword(p);
            case "member/my":
                return my(str(p, "id"));
            case "member/update":
                return updateMember(p);
            case "member/head_pic":
                return headPic(str(p, "id"), p.get("head_pic"));
            case "member/study_centre_more":
                return studyCentre(str(p, "member_id"), str(p, "cat_id"));
            case "member/kefu":
                return kefu();
            case "member/invite_image":
                return invite(str(p, "id"));
            case "member/my_son":
                return friends(str(p, "id"), num(p, "page"));
            case "member/update_bind_bank":
                return bindBank(p);
            case "member/withdraw":
                return withdraw(str(p, "member_id"), str(p, "price"));
            case "consumption_records/index":
                return consumption(str(p, "member_id"), str(p, "type"), num(p, "page"));
            case "index/last_chatpers":
                return teacherLessons(str(p, "member_id"));
            case "member/push_url":
                return str(p, "streamName").isEmpty() ? fail(400, "缺少直播流名称")
                        : ok("成功").put("data", "rtmp://127.0.0.1/live/" + str(p, "streamName"));
            case "member/cv":
                return resumes(p);
            case "cv/index":
                return resume(num(p, "type"), str(p, "member_id"), str(p, "look_member_id"));
            case "cv/create":
                return createResume(p);
            case "cv/update":
                return updateResume(p);
            case "cv/update_create":
                return addResumeRecord(p);
            case "resumes_number/index":
                return packages();
            case "order/create":
                return createOrder(p);
            case "order/my":
                return myOrders(str(p, "member_id"), num(p, "status"), num(p, "page"));
            case "order/cancel":
                return cancelOrder(str(p, "member_id"), str(p, "id"));
            case "order/delete":
                return deleteOrder(str(p, "member_id"), str(p, "id"));
            case "wechat/unifiedorder":
                return unifiedOrder(str(p, "out_trade_no"));
            default:
                return fail(404, "接口不存在");
        }
    }

    // ------------------------------------------------------------------ start, home, discovery

    private JSONObject categories() throws JSONException {
        JSONArray data = new JSONArray();
        JSONArray groups = seed.getJSONArray("categories");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            JSONArray son = new JSONArray();
            JSONArray sons = group.getJSONArray("son");
            for (int j = 0; j < sons.length(); j++) {
                JSONObject item = sons.getJSONObject(j);
                son.put(new JSONObject().put("id", item.getString("id")).put("title", item.getString("title"))
                        .put("pic_url", img("category" + item.getString("id"))));
            }
            data.put(new JSONObject().put("title", group.getString("title")).put("son", son));
        }
        return ok("成功").put("data", data);
    }

    private String categoryName(String catId) throws JSONException {
        JSONArray groups = seed.getJSONArray("categories");
        for (int i = 0; i < groups.length(); i++) {
            JSONArray sons = groups.getJSONObject(i).getJSONArray("son");
            for (int j = 0; j < sons.length(); j++) {
                if (sons.getJSONObject(j).getString("id").equals(catId)) {
                    return sons.getJSONObject(j).getString("title");
                }
            }
        }
        return "";
    }

    private JSONObject areas(String parentId) throws JSONException {
        JSONArray provinces = seed.getJSONArray("areas");
        JSONArray data = new JSONArray();
        for (int i = 0; i < provinces.length(); i++) {
            JSONObject province = provinces.getJSONObject(i);
            if (parentId.isEmpty() || parentId.equals("0")) {
                data.put(new JSONObject().put("area_id", province.getString("area_id")).put("area_name", province.getString("area_name")));
            } else if (province.getString("area_id").equals(parentId)) {
                data = province.getJSONArray("cities");
            }
        }
        return ok("成功").put("data", data);
    }

    private JSONObject courseItem(JSONObject course) throws JSONException {
        boolean today = course.getString("start_time").startsWith(now().substring(0, 10));
        return new JSONObject().put("id", course.getString("id")).put("title", course.getString("title"))
                .put("pic_url", img("course" + course.getString("id"))).put("price", course.getString("price"))
                .put("start_time", course.getString("start_time")).put("end_time", course.getString("end_time"))
                .put("course_hour", course.getString("course_hour")).put("talker", course.getString("talker"))
                .put("today", today ? "今天" : "").put("type", course.getInt("type"))
                .put("count", course.getString("course_hour")).put("content", course.getString("content"))
                .put("study_num", course.getInt("study_num"));
    }

    private JSONObject classItem(JSONObject item) throws JSONException {
        return new JSONObject().put("id", item.getString("id")).put("title", item.getString("title"))
                .put("pic_url", img("class" + item.getString("id"))).put("price", item.getString("price"))
                .put("collect_num", item.getString("collect_num"));
    }

    private JSONObject home(String catId) throws JSONException {
        JSONArray banners = new JSONArray();
        for (JSONObject banner : seedList("banners", catId)) {
            banners.put(new JSONObject().put("id", banner.getString("id")).put("title", banner.getString("title"))
                    .put("pic_url", img("banner" + banner.getString("id"))).put("jump_link", pageUrl("banner" + banner.getString("id"))));
        }
        JSONArray news = new JSONArray();
        for (JSONObject item : seedList("news", catId)) {
            news.put(new JSONObject().put("title", item.getString("title")));
        }
        JSONArray courses = new JSONArray();
        for (JSONObject course : seedList("courses", catId)) {
            courses.put(courseItem(course));
        }
        JSONArray classes = new JSONArray();
        for (JSONObject item : seedList("classes", catId)) {
            classes.put(classItem(item));
        }
        return ok("成功").put("data", new JSONObject().put("banner_list", banners).put("news_list", news)
                .put("couser_list", courses).put("class_couser_list", classes));
    }

    private JSONObject news(String catId, int page) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : seedList("news", catId)) {
            items.add(new JSONObject(item.toString()).put("pic_url", img("news" + item.getString("id")))
                    .put("jump_link", pageUrl("news" + item.getString("id"))));
        }
        return ok("成功").put("data", pageOf(items, page));
    }

    private JSONObject enroll() throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject item : seedList("enroll", null)) {
            data.put(new JSONObject(item.toString()).put("pic_url", img("enroll" + item.getString("id")))
                    .put("jump_link", pageUrl("enroll" + item.getString("id"))));
        }
        return ok("成功").put("data", data);
    }

    private JSONObject joinUs(Map<String, Object> p) throws JSONException {
        for (String name : new String[]{"company_name", "contact_tel", "contact_name", "remark"}) {
            if (str(p, name).isEmpty()) {
                return fail(400, "请填写完整信息");
            }
        }
        cooperation.add(new JSONObject().put("member_id", str(p, "member_id")).put("company_name", str(p, "company_name"))
                .put("contact_tel", str(p, "contact_tel")).put("contact_name", str(p, "contact_name")).put("remark", str(p, "remark")));
        return ok("提交成功，我们会尽快与您联系");
    }

    private JSONObject questions(String catId) throws JSONException {
        JSONArray free = new JSONArray();
        JSONArray pay = new JSONArray();
        for (JSONObject item : seedList("questions", catId)) {
            JSONObject set = new JSONObject().put("id", item.getString("id")).put("title", item.getString("title"))
                    .put("pic_url", img("question" + item.getString("id"))).put("jump_link", pageUrl("question" + item.getString("id")));
            (item.getBoolean("pay") ? pay : free).put(set);
        }
        return ok("成功").put("free", free).put("pay", pay);
    }

    // ------------------------------------------------------------------ courses and classes

    private JSONObject courses(String catId, int page, int kind) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject course : seedList("courses", catId)) {
            double price = Double.parseDouble(course.getString("price"));
            boolean take = kind == 1 ? course.getInt("type") == 1
                    : course.getInt("type") != 1 && (kind == 0 ? price <= 0 : price > 0);
            if (take) {
                items.add(courseItem(course));
            }
        }
        return ok("成功").put("data", pageOf(items, page));
    }

    private JSONObject classes(String catId, int page) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : seedList("classes", catId)) {
            items.add(classItem(item));
        }
        return ok("成功").put("data", pageOf(items, page));
    }

    private boolean paid(String memberId, int type, String id) throws JSONException {
        for (JSONObject order : orders) {
            if (order.getString("member_id").equals(memberId) && order.getInt("type") == type
                    && order.getString("classorcourse_id").equals(id) && order.getInt("status") == 2) {
                return true;
            }
        }
        return false;
    }

    private JSONObject collection(String memberId, String id) throws JSONException {
        for (JSONObject item : collections) {
            if (item.getString("member_id").equals(memberId) && item.getString("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private JSONObject detail(String kind, String id, String memberId, int orderType) throws JSONException {
        JSONObject item = find(kind, id);
        if (item == null) {
            return fail(400, "内容不存在");
        }
        JSONArray chapters = new JSONArray();
        JSONArray seedChapters = item.getJSONArray("chapters");
        for (int i = 0; i < seedChapters.length(); i++) {
            JSONObject chapter = seedChapters.getJSONObject(i);
            JSONArray son = new JSONArray();
            JSONArray lessons = chapter.getJSONArray("lessons");
            for (int j = 0; j < lessons.length(); j++) {
                JSONObject lesson = lessons.getJSONObject(j);
                JSONObject teacher = members.get(item.getString("teacher_id"));
                boolean live = lesson.getString("type").equals("1");
                son.put(new JSONObject().put("id", lesson.getString("id")).put("parent_id", chapter.getString("id"))
                        .put("title", lesson.getString("title")).put("type", lesson.getString("type")).put("course_id", id)
                        .put("video_link", live ? "rtmp://127.0.0.1/live/" + lesson.getString("id")
                                : lesson.getString("video_link").isEmpty() ? "" : host() + "/public/video/" + lesson.getString("video_link"))
                        .put("start_time", lesson.optString("start_time")).put("end_time", lesson.optString("end_time"))
                        .put("course_hour", "1").put("broadcast_status", live ? broadcastStatus(lesson) : 3)
                        .put("teacher_info", new JSONObject().put("id", teacher.getString("id")).put("username", teacher.getString("username"))
                                .put("nickname", teacher.getString("nickname")).put("head_pic", teacher.optString("head_pic"))));
            }
            chapters.put(new JSONObject().put("id", chapter.getString("id")).put("parent_id", "0").put("title", chapter.getString("title"))
                    .put("video_link", "").put("start_time", "").put("end_time", "").put("course_hour", String.valueOf(lessons.length()))
                    .put("type", "0").put("course_id", id).put("son", son));
        }
        JSONObject data = new JSONObject().put("id", id).put("title", item.getString("title"))
                .put("pic_url", img(kind + id)).put("price", item.getString("price")).put("jump_link", pageUrl("intro" + id))
                .put("is_buy", paid(memberId, orderType, id) ? 2 : 1)
                .put("pic_arr", new JSONArray().put(img(kind + id))).put("chapters", chapters);
        if (orderType == 2) {
            data.put("type", item.getInt("type")).put("is_concern_collection", collection(memberId, id) != null ? 1 : 0);
        }
        return ok("成功").put("data", data);
    }

    private JSONObject collect(Map<String, Object> p) throws JSONException {
        String memberId = str(p, "member_id");
        String id = str(p, "classorcourseid").isEmpty() ? str(p, "classorcourse_id") : str(p, "classorcourseid");
        if (!members.containsKey(memberId)) {
            return fail(401, "请先登录");
        }
        if (find("courses", id) == null) {
            return fail(400, "课程不存在");
        }
        JSONObject existing = collection(memberId, id);
        if (existing != null) {
            collections.remove(existing);
            return ok("已取消收藏").put("data", "0");
        }
        collections.add(new JSONObject().put("member_id", memberId).put("id", id).put("type", num(p, "type")));
        return ok(num(p, "type") == 1 ? "关注成功" : "收藏成功").put("data", "1");
    }

    // ------------------------------------------------------------------ account

    private JSONObject memberByPhone(String phone) throws JSONException {
        for (JSONObject member : members.values()) {
            if (member.getString("username").equals(phone)) {
                return member;
            }
        }
        return null;
    }

    private static boolean isPhone(String phone) {
        return phone.matches("^1[3-9]\\d{9}$");
    }

    private static String token() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }

    private JSONObject captcha(String phone, String type) throws JSONException {
        if (!isPhone(phone)) {
            return fail(400, "请输入正确的手机号");
        }
        if (type.equals("register") && memberByPhone(phone) != null) {
            return fail(400, "该手机号已注册");
        }
        if (type.equals("forget_password") && memberByPhone(phone) == null) {
            return fail(400, "该手机号未注册");
        }
        if (!type.equals("register") && !type.equals("forget_password")) {
            return fail(400, "验证码类型错误");
        }
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        smsCodes.put(type + ":" + phone, code);
        System.out.println("(SMS to " + phone + ": " + code + ")");
        return ok("验证码已发送").put("data", new JSONObject().put("code", code));
    }

    private boolean codeMatches(String phone, String type, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(type + ":" + phone));
    }

    private static boolean passwordOk(String password) {
        return password.length() >= 6 && password.length() <= 16;
    }

    private JSONObject register(Map<String, Object> p) throws JSONException {
        String phone = str(p, "username");
        String password = str(p, "password");
        if (!isPhone(phone)) {
            return fail(400, "请输入正确的手机号");
        }
        if (memberByPhone(phone) != null) {
            return fail(400, "该手机号已注册");
        }
        if (!codeMatches(phone, "register", str(p, "captcha"))) {
            return fail(400, "验证码错误");
        }
        if (!passwordOk(password)) {
            return fail(400, "密码为6-16位");
        }
        String parent = "";
        if (!str(p, "invite_code").isEmpty()) {
            if (!members.containsKey(str(p, "invite_code"))) {
                return fail(400, "邀请码不存在");
            }
            parent = str(p, "invite_code");
        }
        String id = String.valueOf(nextId++);
        String sig = token();
        members.put(id, new JSONObject().put("id", id).put("username", phone).put("password", password)
                .put("nickname", "用户" + phone.substring(7)).put("is_teacher", 1).put("balance", "0.00")
                .put("parent_id", parent).put("device_number", str(p, "device_number")).put("sig", sig).put("create_time", now()));
        smsCodes.remove("register:" + phone);
        return ok("注册成功").put("member_id", id).put("sig", sig);
    }

    private JSONObject login(String phone, String password) throws JSONException {
        JSONObject member = memberByPhone(phone);
        if (member == null) {
            return fail(400, "该手机号未注册");
        }
        if (!member.getString("password").equals(password)) {
            return fail(401, "密码错误");
        }
        String sig = token();
        member.put("sig", sig);
        String catId = member.optString("cat_id");
        return ok("登录成功").put("member_id", member.getString("id")).put("sig", sig).put("nickname", member.getString("nickname"))
                .put("cat_id", catId).put("cat_name", categoryName(catId));
    }

    private JSONObject forgetPassword(Map<String, Object> p) throws JSONException {
        String phone = str(p, "username");
        JSONObject member = memberByPhone(phone);
        if (member == null) {
            return fail(400, "该手机号未注册");
        }
        if (!codeMatches(phone, "forget_password", str(p, "code"))) {
            return fail(400, "验证码错误");
        }
        if (!passwordOk(str(p, "password"))) {
            return fail(400, "密码为6-16位");
        }
        if (!str(p, "password").equals(str(p, "confirm_password"))) {
            return fail(400, "两次密码不一致");
        }
        member.put("password", str(p, "password"));
        smsCodes.remove("forget_password:" + phone);
        return ok("密码重置成功").put("member_id", member.getString("id")).put("cat_id", member.optString("cat_id"))
                .put("cat_name", categoryName(member.optString("cat_id")));
    }

    private JSONObject updatePassword(Map<String, Object> p) throws JSONException {
        JSONObject member = members.get(str(p, "id"));
        if (member == null) {
            return fail(401, "请先登录");
        }
        if (!member.getString("password").equals(str(p, "old_password"))) {
            return fail(400, "原密码错误");
        }
        if (!passwordOk(str(p, "password"))) {
            return fail(400, "密码为6-16位");
        }
        if (!str(p, "password").equals(str(p, "confirm_password"))) {
            return fail(400, "两次密码不一致");
        }
        member.put("password", str(p, "password"));
        return ok("密码修改成功");
    }

    /** Résumé views bought with paid packages, less the résumés already opened. */
    private int viewsLeft(JSONObject member) throws JSONException {
        int views = 0;
        for (JSONObject order : orders) {
            if (order.getString("member_id").equals(member.getString("id")) && order.getInt("type") == 3 && order.getInt("status") == 2) {
                views += findPackage(order.getString("classorcourse_id")).getInt("number");
            }
        }
        JSONArray opened = member.optJSONArray("bought_cv");
        return views - (opened == null ? 0 : opened.length());
    }

    private JSONObject my(String id) throws JSONException {
        JSONObject member = members.get(id);
        if (member == null) {
            return fail(400, "用户不存在");
        }
        JSONObject settings = seed.getJSONObject("settings");
        return ok("成功").put("data", new JSONObject().put("nickname", member.getString("nickname"))
                .put("head_pic", member.optString("head_pic")).put("sign_name", member.optString("sign_name"))
                .put("balance", member.getString("balance")).put("bind_bank_card", member.optString("bind_bank_card"))
                .put("bank_carder", member.optString("bank_carder")).put("bank_from", member.optString("bank_from"))
                .put("lowest_withdraw_money", settings.getString("lowest_withdraw_money"))
                .put("is_teacher", member.getInt("is_teacher")).put("jianli_num", viewsLeft(member))
                .put("is_create_cv", member.has("cv") ? 2 : 1).put("username", member.getString("username")));
    }

    private JSONObject updateMember(Map<String, Object> p) throws JSONException {
        JSONObject member = members.get(str(p, "id"));
        if (member == null) {
            return fail(401, "请先登录");
        }
        String nickname = str(p, "nickname");
        String signName = str(p, "sign_name");
        if (nickname.isEmpty() && signName.isEmpty()) {
            return fail(400, "没有要修改的内容");
        }
        if (!nickname.isEmpty()) {
            if (nickname.length() < 4 || nickname.length() > 20) {
                return fail(400, "昵称为4-20个字符");
            }
            member.put("nickname", nickname);
        }
        if (!signName.isEmpty()) {
            member.put("sign_name", signName);
        }
        return ok("修改成功");
    }

    private JSONObject headPic(String id, Object file) throws JSONException {
        JSONObject member = members.get(id);
        if (member == null) {
            return fail(401, "请先登录");
        }
        if (!(file instanceof byte[]) || ((byte[]) file).length == 0) {
            return fail(400, "请选择头像");
        }
        String path = "/public/uploads/" + id + "_" + System.nanoTime() + ".png";
        uploads.put(path, (byte[]) file);
        member.put("head_pic", host() + path);
        return ok("头像修改成功").put("pic_url", host() + path);
    }

    // ------------------------------------------------------------------ study centre, messages, invitations

    private JSONObject studyCentre(String memberId, String catId) throws JSONException {
        if (!members.containsKey(memberId)) {
            return fail(401, "请先登录");
        }
        JSONArray payClass = new JSONArray();
        JSONArray payCourse = new JSONArray();
        for (JSONObject order : orders) {
            if (order.getString("member_id").equals(memberId) && order.getInt("status") == 2 && order.getInt("type") != 3) {
                String id = order.getString("classorcourse_id");
                boolean isClass = order.getInt("type") == 1;
                JSONObject item = find(isClass ? "classes" : "courses", id);
                (isClass ? payClass : payCourse).put(new JSONObject().put("id", id).put("title", item.getString("title"))
                        .put("pic_url", img((isClass ? "classes" : "courses") + id)));
            }
        }
        JSONArray exams = new JSONArray();
        for (JSONObject exam : seedList("exams", catId)) {
            exams.put(new JSONObject().put("id", exam.getString("id")).put("title", exam.getString("title")).put("parent_id", catId)
                    .put("pic_url", img("exam" + exam.getString("id"))).put("jump_link", pageUrl("exam" + exam.getString("id"))));
        }
        JSONArray concern = new JSONArray();
        JSONArray collection = new JSONArray();
        for (JSONObject item : collections) {
            if (item.getString("member_id").equals(memberId)) {
                JSONObject course = find("courses", item.getString("id"));
                JSONObject entry = new JSONObject().put("id", course.getString("id")).put("title", course.getString("title"))
                        .put("pic_url", img("courses" + course.getString("id")));
                if (course.getInt("type") == 1) {
                    concern.put(entry.put("broadcast_status", broadcastStatus(course)));
                } else {
                    collection.put(entry);
                }
            }
        }
        return ok("成功").put("data", new JSONObject().put("pay_class_course", payClass).put("pay_course", payCourse)
                .put("fenlei", exams).put("concern", concern).put("collection", collection));
    }

    private JSONObject kefu() throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject agent : seedList("kefu", null)) {
            data.put(new JSONObject(agent.toString()).put("head_pic", img("kefu" + agent.getString("id"))));
        }
        return ok("成功").put("data", data);
    }

    private JSONObject invite(String id) throws JSONException {
        if (!members.containsKey(id)) {
            return fail(401, "请先登录");
        }
        return ok("成功").put("data", img("invite" + id)).put("title", "邀请你一起学习考证")
                .put("describe", "注册时填写邀请码 " + id).put("url", pageUrl("invite" + id));
    }

    private JSONObject friends(String id, int page) throws JSONException {
        JSONObject parent = members.get(id);
        if (parent == null) {
            return fail(401, "请先登录");
        }
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject member : members.values()) {
            if (id.equals(member.optString("parent_id"))) {
                items.add(new JSONObject().put("id", member.getString("id")).put("head_pic", member.optString("head_pic"))
                        .put("username", member.getString("username")).put("nickname", member.getString("nickname"))
                        .put("create_time", member.optString("create_time")).put("parent_id", id)
                        .put("parent_username", parent.getString("username")));
            }
        }
        return ok("成功").put("data", pageOf(items, page));
    }

    // ------------------------------------------------------------------ wallet

    private JSONObject bindBank(Map<String, Object> p) throws JSONException {
        JSONObject member = members.get(str(p, "id"));
        if (member == null) {
            return fail(401, "请先登录");
        }
        String card = str(p, "bind_bank_card");
        if (str(p, "bank_carder").isEmpty() || !card.matches("\\d{12,19}")) {
            return fail(400, "请输入正确的持卡人和卡号");
        }
        String bank = card.startsWith("62") ? "中国银联" : "储蓄卡";
        member.put("bank_carder", str(p, "bank_carder")).put("bind_bank_card", card).put("bank_from", bank);
        return ok("绑定成功").put("data", new JSONObject().put("showapi_res_body",
                new JSONObject().put("belong", new JSONObject().put("bankName", bank).put("cardNum", card))));
    }

    private JSONObject withdraw(String memberId, String price) throws JSONException {
        JSONObject member = members.get(memberId);
        if (member == null) {
            return fail(401, "请先登录");
        }
        if (member.optString("bind_bank_card").isEmpty()) {
            return fail(400, "请先绑定银行卡");
        }
        double amount;
        try {
            amount = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return fail(400, "请输入正确的金额");
        }
        double balance = Double.parseDouble(member.getString("balance"));
        if (amount < Double.parseDouble(seed.getJSONObject("settings").getString("lowest_withdraw_money"))) {
            return fail(400, "低于最低提现金额");
        }
        if (amount > balance) {
            return fail(400, "余额不足");
        }
        String left = String.format("%.2f", balance - amount);
        member.put("balance", left);
        records.add(new JSONObject().put("member_id", memberId).put("type", 2).put("price", String.format("%.2f", amount))
                .put("balance", left).put("create_time", now()));
        return ok("提现申请已提交");
    }

    private JSONObject consumption(String memberId, String type, int page) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            JSONObject record = records.get(i);
            if (record.getString("member_id").equals(memberId) && (type.isEmpty() || type.equals(String.valueOf(record.getInt("type"))))) {
                items.add(record);
            }
        }
        return ok("成功").put("data", pageOf(items, page));
    }

    // ------------------------------------------------------------------ live

    private JSONObject teacherLessons(String memberId) throws JSONException {
        JSONObject member = members.get(memberId);
        if (member == null || member.getInt("is_teacher") != 2) {
            return fail(400, "您还不是讲师");
        }
        JSONArray data = new JSONArray();
        for (String kind : new String[]{"courses", "classes"}) {
            for (JSONObject item : seedList(kind, null)) {
                if (!item.getString("teacher_id").equals(memberId)) {
                    continue;
                }
                JSONArray chapters = item.getJSONArray("chapters");
                for (int i = 0; i < chapters.length(); i++) {
                    JSONArray lessons = chapters.getJSONObject(i).getJSONArray("lessons");
                    for (int j = 0; j < lessons.length(); j++) {
                        JSONObject lesson = lessons.getJSONObject(j);
                        if (lesson.getString("type").equals("1") && broadcastStatus(lesson) != 3) {
                            data.put(new JSONObject().put("id", lesson.getString("id")).put("title", lesson.getString("title"))
                                    .put("parent_id", chapters.getJSONObject(i).getString("id"))
                                    .put("broadcast_status", broadcastStatus(lesson)).put("type", 1));
                        }
                    }
                }
            }
        }
        return ok("成功").put("data", data);
    }

    // ------------------------------------------------------------------ résumés

    private void numberRecords(JSONObject cv) throws JSONException {
        JSONObject base = cv.getJSONObject("cv_base");
        if (!base.has("id")) {
            base.put("id", "b" + nextId++).put("create_time", now());
        }
        for (String table : new String[]{"cv_education", "cv_work_experience", "cv_objective"}) {
            JSONArray rows = cv.getJSONArray(table);
            for (int i = 0; i < rows.length(); i++) {
                if (!rows.getJSONObject(i).has("id")) {
                    rows.getJSONObject(i).put("id", "r" + nextId++).put("create_time", now());
                }
            }
        }
    }

    private static int age(String birthday) {
        try {
            int year = Integer.parseInt(birthday.substring(0, 4));
            return Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - year;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private boolean bought(JSONObject viewer, String ownerId) {
        JSONArray list = viewer == null ? null : viewer.optJSONArray("bought_cv");
        for (int i = 0; list != null && i < list.length(); i++) {
            if (ownerId.equals(list.optString(i))) {
                return true;
            }
        }
        return false;
    }

    private JSONObject resumes(Map<String, Object> p) throws JSONException {
        String viewerId = str(p, "member_id");
        JSONObject viewer = members.get(viewerId);
        String catId = str(p, "cat_id");
        String city = str(p, "address_city");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject member : members.values()) {
            JSONObject cv = member.optJSONObject("cv");
            if (cv == null || member.getString("id").equals(viewerId)) {
                continue;
            }
            JSONObject base = cv.getJSONObject("cv_base");
            JSONArray objectives = cv.getJSONArray("cv_objective");
            JSONObject objective = objectives.length() > 0 ? objectives.getJSONObject(0) : new JSONObject();
            JSONArray education = cv.getJSONArray("cv_education");
            boolean isBought = bought(viewer, member.getString("id"));
            if ((!catId.isEmpty() && !catId.equals(objective.optString("cat_id")))
                    || (!city.isEmpty() && !city.equals(objective.optString("address_city")) && !city.equals(base.optString("place_city")))
                    || (num(p, "is_buy") == 2 && !isBought)) {
                continue;
            }
            String startWork = base.optString("start_work");
            items.add(new JSONObject().put("id", member.getString("id")).put("head_pic", member.optString("head_pic"))
                    .put("sex", base.optString("sex")).put("age", String.valueOf(age(base.optString("birthday"))))
                    .put("name", base.optString("name")).put("o_position", objective.optString("o_position"))
                    .put("birthday", base.optString("birthday"))
                    .put("educational_background", education.length() > 0 ? education.getJSONObject(0).optString("educational_background") : "")
                    .put("work_age", startWork.isEmpty() ? "0" : String.valueOf(age(startWork)))
                    .put("is_buy", isBought ? 1 : 0));
        }
        return ok("成功").put("data", pageOf(items, num(p, "page")));
    }

    private JSONObject resume(int type, String memberId, String lookMemberId) throws JSONException {
        JSONObject owner = members.get(memberId);
        if (owner == null) {
            return fail(400, "用户不存在");
        }
        if (type == 2) {
            JSONObject viewer = members.get(lookMemberId);
            if (viewer == null) {
                return fail(401, "请先登录");
            }
            if (!bought(viewer, memberId)) {
                if (viewsLeft(viewer) <= 0) {
                    return fail(400, "查看简历次数不足，请先购买");
                }
                JSONArray list = viewer.optJSONArray("bought_cv");
                viewer.put("bought_cv", (list == null ? new JSONArray() : list).put(memberId));
            }
        }
        JSONObject cv = owner.optJSONObject("cv");
        JSONObject data = new JSONObject().put("members", new JSONObject().put("head_pic", owner.optString("head_pic")));
        if (cv == null) {
            data.put("cv_base", new JSONObject()).put("cv_education", new JSONArray()).put("cv_work_experience", new JSONArray())
                    .put("cv_objective", new JSONArray()).put("cv_education_certificate_name", new JSONArray());
            return ok("成功").put("data", data);
        }
        JSONObject base = new JSONObject(cv.getJSONObject("cv_base").toString());
        base.put("age", String.valueOf(age(base.optString("birthday"))));
        JSONArray certificates = new JSONArray();
        JSONArray education = cv.getJSONArray("cv_education");
        for (int i = 0; i < education.length(); i++) {
            certificates.put(education.getJSONObject(i).optString("certificate_name"));
        }
        JSONArray objectives = new JSONArray();
        JSONArray seedObjectives = cv.getJSONArray("cv_objective");
        for (int i = 0; i < seedObjectives.length(); i++) {
            JSONObject objective = new JSONObject(seedObjectives.getJSONObject(i).toString());
            objectives.put(objective.put("cat_name", categoryName(objective.optString("cat_id"))));
        }
        data.put("cv_base", base).put("cv_education", education).put("cv_education_certificate_name", certificates)
                .put("cv_work_experience", cv.getJSONArray("cv_work_experience")).put("cv_objective", objectives);
        return ok("成功").put("data", data);
    }

    private static final String[] BASE = {"name", "sex", "place_province", "place_city", "birthday", "start_work", "tel"};
    private static final String[] EDUCATION = {"school", "educational_background", "start_school", "end_school", "major", "certificate_name"};
    private static final String[] WORK = {"company", "start_time", "end_time", "we_position", "descri"};
    private static final String[] OBJECTIVE = {"address_province", "address_city", "o_position", "salary_type", "salary_expectation", "profession", "cat_id"};

    private static String[] fieldsOf(String table) {
        switch (table) {
            case "cv_base":
                return BASE;
            case "cv_education":
                return EDUCATION;
            case "cv_work_experience":
                return WORK;
            case "cv_objective":
                return OBJECTIVE;
            default:
                return null;
        }
    }

    /** Copies the non-empty fields; false when a required one is missing. */
    private static boolean copy(Map<String, Object> p, String[] fields, JSONObject to, boolean all) throws JSONException {
        for (String field : fields) {
            if (!str(p, field).isEmpty()) {
                to.put(field, str(p, field));
            } else if (all && !field.equals("certificate_name")) {
                return false;
            }
        }
        return true;
    }

    private JSONObject createResume(Map<String, Object> p) throws JSONException {
        JSONObject member = members.get(str(p, "member_id"));
        if (member == null) {
            return fail(401, "请先登录");
        }
        if (member.has("cv")) {
            return fail(400, "您已创建过简历");
        }
        JSONObject base = new JSONObject();
        JSONObject education = new JSONObject();
        JSONObject work = new JSONObject();
        JSONObject objective = new JSONObject();
        if (!copy(p, BASE, base, true) || !copy(p, EDUCATION, education, true) || !copy(p, WORK, work, true)
                || !copy(p, OBJECTIVE, objective, true)) {
            return fail(400, "请填写完整的简历信息");
        }
        JSONObject cv = new JSONObject().put("cv_base", base).put("cv_education", new JSONArray().put(education))
                .put("cv_work_experience", new JSONArray().put(work)).put("cv_objective", new JSONArray().put(objective));
        numberRecords(cv);
        member.put("cv", cv);
        return ok("简历创建成功");
    }

    private JSONObject updateResume(Map<String, Object> p) throws JSONException {
        JSONObject member = members.get(str(p, "member_id"));
        String table = str(p, "table");
        String[] fields = fieldsOf(table);
        if (member == null || !member.has("cv")) {
            return fail(400, "请先创建简历");
        }
        if (fields == null) {
            return fail(400, "参数错误");
        }
        JSONObject cv = member.getJSONObject("cv");
        JSONObject row = null;
        if (table.equals("cv_base")) {
            row = cv.getJSONObject("cv_base");
        } else {
            JSONArray rows = cv.getJSONArray(table);
            for (int i = 0; i < rows.length(); i++) {
                if (rows.getJSONObject(i).getString("id").equals(str(p, "id"))) {
                    row = rows.getJSONObject(i);
                }
            }
        }
        if (row == null || !row.getString("id").equals(str(p, "id"))) {
            return fail(400, "记录不存在");
        }
        copy(p, fields, row, false);
        return ok("修改成功");
    }

    private JSONObject addResumeRecord(Map<String, Object> p) throws JSONException {
        JSONObject member = members.get(str(p, "member_id"));
        String table = str(p, "table");
        if (member == null || !member.has("cv")) {
            return fail(400, "请先创建简历");
        }
        if (!table.equals("cv_education") && !table.equals("cv_work_experience")) {
            return fail(400, "参数错误");
        }
        JSONObject row = new JSONObject();
        if (!copy(p, fieldsOf(table), row, true)) {
            return fail(400, "请填写完整信息");
        }
        member.getJSONObject("cv").getJSONArray(table).put(row);
        numberRecords(member.getJSONObject("cv"));
        return ok("添加成功");
    }

    private JSONObject packages() throws JSONException {
        return ok("成功").put("data", seed.getJSONArray("resume_packages"));
    }

    // ------------------------------------------------------------------ orders

    private JSONObject createOrder(Map<String, Object> p) throws JSONException {
        String memberId = str(p, "member_id");
        int type = num(p, "type");
        String id = str(p, "classorcourse_id");
        if (!members.containsKey(memberId)) {
            return fail(401, "请先登录");
        }
        JSONObject item = type == 1 ? find("classes", id) : type == 2 ? find("courses", id) : type == 3 ? findPackage(id) : null;
        if (item == null) {
            return fail(400, "商品不存在");
        }
        if (type != 3 && paid(memberId, type, id)) {
            return fail(400, "您已购买过");
        }
        String title = type == 3 ? "简历查看 " + item.getString("number") + " 份" : item.getString("title");
        String number = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + RANDOM.nextInt(9000));
        orders.add(new JSONObject().put("id", String.valueOf(nextId++)).put("order_number", number).put("member_id", memberId)
                .put("type", type).put("classorcourse_id", id).put("classorcourse_title", title)
                .put("classorcourse_picurl", img((type == 1 ? "classes" : type == 2 ? "courses" : "package") + id))
                .put("price", item.getString("price")).put("status", 1).put("area_info", str(p, "area_info"))
                .put("pay_type", 0).put("pay_time", "").put("create_time", now()));
        return ok("下单成功").put("order_number", number);
    }

    private JSONObject findPackage(String id) throws JSONException {
        JSONArray list = seed.getJSONArray("resume_packages");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("id").equals(id)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject order(String memberId, String id) throws JSONException {
        for (JSONObject order : orders) {
            if (order.getString("id").equals(id) && order.getString("member_id").equals(memberId)) {
                return order;
            }
        }
        return null;
    }

    private JSONObject myOrders(String memberId, int status, int page) throws JSONException {
        if (!members.containsKey(memberId)) {
            return fail(401, "请先登录");
        }
        List<JSONObject> items = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject order = orders.get(i);
            if (order.getString("member_id").equals(memberId) && (status == 0 || order.getInt("status") == status)) {
                items.add(order);
            }
        }
        return ok("成功").put("data", pageOf(items, page));
    }

    private JSONObject cancelOrder(String memberId, String id) throws JSONException {
        JSONObject order = order(memberId, id);
        if (order == null) {
            return fail(400, "订单不存在");
        }
        if (order.getInt("status") != 1) {
            return fail(400, "只能取消待支付的订单");
        }
        order.put("status", 3);
        return ok("订单已取消");
    }

    private JSONObject deleteOrder(String memberId, String id) throws JSONException {
        JSONObject order = order(memberId, id);
        if (order == null) {
            return fail(400, "订单不存在");
        }
        if (order.getInt("status") != 3) {
            return fail(400, "只能删除已关闭的订单");
        }
        orders.remove(order);
        return ok("订单已删除");
    }

    private JSONObject unifiedOrder(String orderNumber) throws Exception {
        for (JSONObject order : orders) {
            if (order.getString("order_number").equals(orderNumber)) {
                if (order.getInt("status") != 1) {
                    return fail(400, "订单状态不可支付");
                }
                String prepayId = "wx" + token();
                String nonce = token();
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                // Unlike WeChat Pay, whose MD5 signature also takes the merchant's API key after
                // the sorted fields, the digest here covers the fields alone, with an app id,
                // merchant id and prepay id made up by this server.
                String text = "appid=wx_app&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid=" + prepayId + "&timestamp=" + timestamp;
                StringBuilder sign = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                    sign.append(String.format("%02X", b));
                }
                return ok("成功").put("data", new JSONObject().put("appid", "wx_app").put("partnerid", "1900000000")
                        .put("prepayid", prepayId).put("noncestr", nonce).put("timestamp", timestamp).put("sign", sign.toString()));
            }
        }
        return fail(400, "订单不存在");
    }

    // ------------------------------------------------------------------ pages and pictures

    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("agreement", "用户协议");
        PAGES.put("privacy", "隐私政策");
        PAGES.put("score", "成绩查询");
    }

    private static String page(String name) {
        String title = PAGES.containsKey(name) ? PAGES.get(name) : name;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + title + "的内容。</p></body></html>";
    }

    /** A 32×32 picture of one colour, picked from the name. */
    private static byte[] png(int seed) throws IOException {
        int rgb = 0x404040 | (seed & 0xBFBFBF);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 32; y++) {
            raw.write(0);
            for (int x = 0; x < 32; x++) {
                raw.write(rgb >> 16 & 0xFF);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[8192];
        int length = deflater.deflate(buffer);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 32, 0, 0, 0, 32, 8, 2, 0, 0, 0});
        byte[] idat = new byte[length];
        System.arraycopy(buffer, 0, idat, 0, length);
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        long value = crc.getValue();
        out.write(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }
}
