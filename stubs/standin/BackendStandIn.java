package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stands in for the vendor's backend (the hosts backend.example, speech.example,
 * meeting-server.example and push.server.example that the code names): one local server, state
 * in memory, answering the endpoints of app.api.ApiService, nq.com.ahlibrary (NQSpeechUtils,
 * NQRecongzerUtils) and the device licence with the shapes of the app's beans.
 *
 * Accounts are kept per pen MAC (a new MAC starts with nothing paid: no time, no balance); goods
 * and pay codes; orders placed and submitted (a pay address comes back, whose page leaves the
 * order unpaid); a WeChat order gets WeChat's app-pay request instead (signed for a merchant made
 * at each start), which only the WeChat app could pay; a Play purchase reported to the backend
 * credits the account and adds a recharge record; coupon codes, none built in: each is refused
 * as not valid unless test code registered it ({@link #addCoupon}), then it verifies once and is
 * listed; time credited by test code alone ({@link #credit(String, long)}); rooms with channels
 * and tokens; notices; offline
 * language packs with a real zip to download (two downloads of each per pen, two more for each
 * one bought through Play); consumption records from what the account uses.
 * Recognition, translation, synthesis, OCR and summaries are plain stand-ins derived from their
 * input. The device licence (/fe-api/device/auth) always refuses.
 *
 * Start it with {@link #start(int)} (0 picks a free port); point the app at the address it returns
 * with the system property app.network.ServerAddress.PROPERTY. Other stand-ins (websockets) add
 * their paths with {@link #route(String, Function)}; MockResponse.withWebSocketUpgrade answers
 * an upgrade on the same port.
 */
public final class BackendStandIn {
    /** Success code of the ApiBaseBean envelope; recognition and translation have their own. */
    public static final int OK = 0;
    public static final int ASR_OK = 10000000;
    public static final int TRANS_OK = 20000000;
    /** No translation minutes left (the app shows its VIP tip). */
    public static final int TRANS_NO_BALANCE = 90011;
    /** No recognition minutes left (the app shows its recharge dialog). */
    public static final int ASR_NO_BALANCE = 10000009;
    public static final int BAD_REQUEST = 40000;
    /** The codes UserCodeActivity tells apart for a refused coupon. */
    public static final int COUPON_INVALID = 2006000019;
    public static final int COUPON_USED = 2006000020;
    public static final int NOT_FOUND = 40400;
    public static final int UNAUTHORIZED = 40100;
    /** The pay code of WeChat's app pay. */
    static final int WX_APP = 2;

    private static MockWebServer server;
    private static String baseUrl;
    private static final Map<String, Function<RecordedRequest, MockResponse>> routes = new ConcurrentHashMap<>();
    private static final Gson gson = new Gson();

    // ---- state ----
    static final class Account {
        String mac;
        double giftAmount;
        double rechargeAmount;
        long transSeconds;
        long transcriptionSeconds;
        long videoSeconds;
        final List<JsonObject> consumptions = new ArrayList<>();
        final List<JsonObject> recharges = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
    }

    static final class Goods {
        final int id; final int type; final String name; final String productId; final int valuable;
        final double amount; final double amountUsd;
        Goods(int id, int type, String name, int valuable, double amount, double amountUsd) {
            this.id = id; this.type = type; this.name = name; this.productId = "stand_in_goods_" + id;
            this.valuable = valuable; this.amount = amount; this.amountUsd = amountUsd;
        }
    }

    static final class Order {
        int id; String mac; Goods goods; int payAppId; String paymentMethod;
    }

    static final class Room {
        int number; String mac; String rtc; String rtm; String uuid; int uid;
    }

    private static final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private static final List<Goods> goods = new ArrayList<>();
    private static final Map<Integer, Order> orders = new ConcurrentHashMap<>();
    /** Coupon code → goods it grants; a used code is removed and kept among the used ones. */
    private static final Map<String, Goods> coupons = new ConcurrentHashMap<>();
    private static final java.util.Set<String> usedCoupons = ConcurrentHashMap.newKeySet();
    private static final Map<Integer, Room> rooms = new ConcurrentHashMap<>();
    /** Offline language packs: id → { language "from-to", folder }. */
    private static final Map<Long, String[]> packs = new LinkedHashMap<>();
    /** "mac/pack id" → downloads of that pack the pen has left (two until it first downloads it). */
    private static final Map<String, Integer> downloads = new ConcurrentHashMap<>();
    private static int nextOrder = 1000;
    /** The WeChat merchant the stand-in signs pay requests for: app id, merchant id and API key. */
    private static String weChatAppId, weChatPartnerId, weChatKey;
    private static int nextRoom = 10000000; // room numbers have 8 digits, as JoinRoomActivity reads them
    private static String notice = "Welcome";

    private BackendStandIn() {
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free one) and returns its base address. */
    public static synchronized String start(int port) throws IOException {
        if (server != null) return baseUrl;
        reset();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    MockResponse response = BackendStandIn.dispatch(request);
                    // A HEAD answer is the headers alone: a body sent after it would be read as the
                    // next answer on the kept-alive connection.
                    if ("HEAD".equals(request.getMethod()) && response.getBody() != null) {
                        long length = response.getBody().size();
                        response.setBody(new Buffer()).setHeader("Content-Length", length);
                    }
                    return response;
                } catch (RuntimeException e) {
                    return envelope(BAD_REQUEST, e.toString(), null);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        baseUrl = "http://127.0.0.1:" + server.getPort();
        return baseUrl;
    }

    public static synchronized void stop() throws IOException {
        if (server != null) server.shutdown();
        server = null;
        baseUrl = null;
    }

    /** Adds (or replaces) the handler of a path, for other stand-ins sharing this server. */
    public static void route(String path, Function<RecordedRequest, MockResponse> handler) {
        routes.put(path, handler);
    }

    /** Sets the notice /fe-api/sys/getAnnouncement hands out. */
    public static void setNotice(String text) {
        notice = text;
    }

    /** For test code alone: registers a coupon code that grants the goods [goodsId] (of a type the coupon history knows, 1-5). */
    public static synchronized void addCoupon(String code, int goodsId) {
        if (goods(goodsId).type > 5) throw new IllegalArgumentException("the coupon history knows goods types 1-5");
        coupons.put(code, goods(goodsId));
    }

    /** For test code alone (no payment can be made here): credits a pen's account with seconds of translation, transcription and video time. */
    public static synchronized void credit(String mac, long seconds) {
        Account a = account(mac);
        a.transSeconds += seconds; a.transcriptionSeconds += seconds; a.videoSeconds += seconds;
    }

    static synchronized void reset() {
        accounts.clear(); goods.clear(); orders.clear(); coupons.clear(); usedCoupons.clear(); rooms.clear(); packs.clear(); downloads.clear();
        goods.add(new Goods(1, 1, "Translation 60 min", 3600, 68.0, 9.9));
        goods.add(new Goods(2, 2, "AI summary", 30, 35.0, 4.9));
        goods.add(new Goods(3, 3, "Photo translation", 100, 20.0, 2.9));
        goods.add(new Goods(6, 6, "Transcription 60 min", 3600, 68.0, 9.9));
        packs.put(1L, new String[]{"36-9", "zh_en"});
        packs.put(2L, new String[]{"36-22", "zh_ja"});
        String merchant = UUID.randomUUID().toString().replace("-", "");
        weChatAppId = "wx" + merchant.substring(0, 16);
        weChatPartnerId = String.valueOf(ThreadLocalRandom.current().nextLong(1_000_000_000L, 10_000_000_000L));
        weChatKey = UUID.randomUUID().toString().replace("-", "");
    }

    // ---- dispatch ----
    static MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        Function<RecordedRequest, MockResponse> extra = routes.get(path);
        if (extra != null) return extra.apply(request);
        String mac = url.queryParameter("mac");
        switch (path) {
            case "/fe-api/chat/assistant": return chat(json(request));
            case "/fe-api/sys/getAnnouncement": return announcement();
            case "/fe-api/nmt/blockTranslation": return blockTranslation(json(request));
            case "/fe-api/call/v2/getChannelInfo": return channelInfo(Integer.parseInt(url.queryParameter("channelNum")));
            case "/fe-api/call/v2/getChannel": return ok(room(account(mac)));
            case "/fe-api/call/v2/getRtcToken":
                return ok("rtc-" + url.queryParameter("channelName") + "-" + url.queryParameter("uid") + "-" + token(mac));
            case "/fe-api/call/v2/getRtmToken": return ok("rtm-" + url.queryParameter("uid") + "-" + token(mac));
            case "/fe-api/call/v2/getRoomLink": return ok(baseUrl + "/room/" + room(account(mac)).get("channelRtcNum").getAsInt());
            case "/fe-api/order/getSpu": return ok(goodsList());
            case "/fe-api/order/getPay": return ok(payCode());
            case "/fe-api/order/getSdkSpu": return offlineGoods(Long.parseLong(url.queryParameter("sdkId")));
            case "/fe-api/order/place": return place(json(request));
            case "/fe-api/order/submit": return submit(json(request));
            case "/fe-api/order/google-pay-notify": return googlePay(json(request));
            case "/app-api/pay/order/get-tariff": return ok(tariff());
            case "/fe-api/device/getAccount": return ok(assets2(account(mac)));
            case "/fe-api/device/getConsumerDetail": return consumption(json(request));
            case "/fe-api/device/getRechargeDetail": return recharges(json(request));
            case "/fe-api/language/get-code": return ok(offlineCodes(account(mac).mac));
            case "/fe-api/language/download-notify": return downloadNotify(Long.parseLong(url.queryParameter("id")), mac);
            case "/fe-api/pay/coupon/get-record": return ok(account(mac).coupons);
            case "/fe-api/pay/coupon/verify": return verifyCoupon(json(request));
            case "/fe-api/analysis/photo": return photo(request);
            case "/fe-api/recognize/asrSingle": return recognize(request, false);
            case "/fe-api/recognize/autoAsr": return recognize(request, true);
            case "/fe-api/nmt/autoTranslation":
            case "/fe-api/nmt/translation": return translation(request);
            case "/fe-api/synthesis/short": return synthesis(url);
            case "/fe-api/device/auth": return refuseLicence();
            default:
                if (path.startsWith("/app-api/ble/get-account/")) return ok(assets(account(path.substring(path.lastIndexOf('/') + 1))));
                if (path.startsWith("/pay/")) return pay(Integer.parseInt(path.substring(5)));
                if (path.startsWith("/offline/")) return packZip(Long.parseLong(path.substring(9, path.indexOf(".zip"))));
                return envelope(NOT_FOUND, "no such path: " + path, null);
        }
    }

    // ---- helpers ----
    static JsonObject json(RecordedRequest request) {
        return gson.fromJson(request.getBody().clone().readUtf8(), JsonObject.class);
    }

    static MockResponse ok(Object data) {
        return envelope(OK, "success", data);
    }

    static MockResponse envelope(int code, String msg, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.addProperty("isSuccess", code == OK);
        body.add("data", gson.toJsonTree(data));
        return jsonResponse(body);
    }

    static MockResponse jsonResponse(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    static synchronized Account account(String mac) {
        if (mac == null || mac.isEmpty()) throw new IllegalArgumentException("mac missing");
        return accounts.computeIfAbsent(mac, m -> {
            Account a = new Account();
            a.mac = m;
            return a;
        });
    }

    static String token(String mac) {
        return UUID.nameUUIDFromBytes((mac + System.nanoTime()).getBytes(StandardCharsets.UTF_8)).toString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String clock(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The stand-in translation: the text, marked with the language it was asked for. */
    static String translate(String text, String to) {
        return "[" + to + "] " + text;
    }

    /** callType as AllConsumptionAdapter labels it: 1 recognition and translation, 2 video call, 4 AI summary, 6 meeting transcription. */
    static synchronized void consume(Account account, int callType, long seconds, double amount, String message) {
        JsonObject record = new JsonObject();
        record.addProperty("modelName", "stand-in");
        record.addProperty("totalTokens", String.valueOf(message.split("\\s+").length));
        record.addProperty("callType", callType);
        record.addProperty("expenseTime", seconds);
        record.addProperty("expenseAmount", amount);
        record.addProperty("createTime", System.currentTimeMillis());
        record.addProperty("apiReceiveMsg", message);
        account.consumptions.add(0, record);
    }

    // ---- account, goods, orders ----
    static Map<String, Object> assets(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("giftAmount", a.giftAmount);
        m.put("rechargeAmount", a.rechargeAmount);
        return m;
    }

    /** Translation (the pen's own, "device"), transcription and video time, as DeviceFragment and the service screens read them. */
    static Map<String, Object> assets2(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("transcription", asset(a.transcriptionSeconds));
        m.put("virtual", asset(a.videoSeconds));
        m.put("device", asset(a.transSeconds));
        return m;
    }

    /** Type 0: time left (type 1, a plan of days, is what no goods here grants). */
    static Map<String, Object> asset(long seconds) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", 0);
        m.put("traffic", clock(seconds));
        return m;
    }

    static List<Map<String, Object>> goodsList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Goods g : goods) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id); m.put("spuName", g.name); m.put("productId", g.productId); m.put("valuable", g.valuable);
            m.put("amount", g.amount); m.put("amountUsd", g.amountUsd); m.put("type", g.type); m.put("sort", g.id);
            m.put("originalAmount", cents(g.amount * 1.5)); m.put("originalUsd", cents(g.amountUsd * 1.5));
            m.put("paypalAmount", g.amountUsd); m.put("paypalOriginalAmount", cents(g.amountUsd * 1.5));
            m.put("rusAmount", cents(g.amountUsd * 90)); m.put("rusOriginalAmount", cents(g.amountUsd * 135));
            list.add(m);
        }
        return list;
    }

    /** A price in whole cents, as a price list holds it. */
    static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    static Map<String, Object> payCode() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("alipay_app", 1); m.put("wx_app", WX_APP); m.put("google_app", 3);
        m.put("paypal_app", 4); m.put("dukpay_app", 5); m.put("iOS_app", 6);
        return m;
    }

    static Map<String, Object> tariff() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("asrTariff", 0.01f); m.put("meetingTariff", 0.02f); m.put("phoneTariff", 0.03f);
        m.put("transTariff", 0.01f); m.put("videoTariff", 0.05f);
        return m;
    }

    static Goods goods(int id) {
        for (Goods g : goods) if (g.id == id) return g;
        return null;
    }

    static synchronized MockResponse place(JsonObject req) {
        Goods g = goods(req.get("spuId").getAsInt());
        if (g == null) return envelope(NOT_FOUND, "no such goods", null);
        Order o = new Order();
        o.id = nextOrder++;
        o.mac = account(req.get("mac").getAsString()).mac;
        o.goods = g;
        o.payAppId = req.has("payAppId") ? req.get("payAppId").getAsInt() : 0;
        orders.put(o.id, o);
        return ok(o.id);
    }

    static synchronized MockResponse submit(JsonObject req) {
        Order o = orders.get(req.get("id").getAsInt());
        if (o == null || !o.mac.equals(req.get("mac").getAsString())) return envelope(NOT_FOUND, "no such order", null);
        o.payAppId = req.get("channelCode").getAsInt();
        o.paymentMethod = req.has("paymentMethod") ? req.get("paymentMethod").getAsString() : null;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orderStr", o.payAppId == WX_APP ? weChatPayRequest(o) : baseUrl + "/pay/" + o.id);
        return ok(info);
    }

    /**
     * WeChat's app-pay request for an order, in the fields of the app's WxDataBean: a prepay id
     * for the order, a nonce and the time, signed as WeChat signs one (MD5 of the sorted fields
     * and the merchant's key, upper case).
     */
    static String weChatPayRequest(Order o) {
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", weChatAppId);
        fields.put("partnerid", weChatPartnerId);
        fields.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id);
        fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        fields.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) text.append(field.getKey()).append('=').append(field.getValue()).append('&');
        text.append("key=").append(weChatKey);
        Map<String, String> request = new LinkedHashMap<>();
        request.put("appid", fields.get("appid"));
        request.put("partnerId", fields.get("partnerid"));
        request.put("prepayId", fields.get("prepayid"));
        request.put("noncestr", fields.get("noncestr"));
        request.put("timestamp", fields.get("timestamp"));
        request.put("packageValue", fields.get("package"));
        request.put("sign", md5(text.toString()));
        return gson.toJson(request);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An order's pay address: the payment service's page, where no one can pay; the order stays unpaid. */
    static synchronized MockResponse pay(int id) {
        Order o = orders.get(id);
        if (o == null) return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body>Order " + o.id + " (" + o.goods.name + ") is not paid</body></html>");
    }

    static synchronized MockResponse googlePay(JsonObject req) {
        for (Goods g : goods) {
            if (g.productId.equals(req.get("productId").getAsString())) {
                credit(account(req.get("mac").getAsString()), g, req.get("purchaseToken").getAsString(), g.amountUsd);
                return ok("success");
            }
        }
        return buyPack(req);
    }

    /** Time goods (valuable in seconds) add time, the others balance; the record's rechargeType is what RechargeDetailAdapter reads for it: 2 translation minutes, 6 transcription minutes, 1 a balance. */
    static void credit(Account a, Goods g, String orderId, double paid) {
        switch (g.type) {
            case 1: a.transSeconds += g.valuable; break;
            case 6: a.transcriptionSeconds += g.valuable; break;
            default: a.rechargeAmount += paid;
        }
        JsonObject r = new JsonObject();
        r.addProperty("createTime", System.currentTimeMillis());
        r.addProperty("amount", (float) paid);
        r.addProperty("paymentRemark", g.name);
        r.addProperty("paymentAmount", g.valuable);
        r.addProperty("orderId", orderId);
        r.addProperty("detailType", g.type);
        r.addProperty("rechargeAmount", g.valuable);
        r.addProperty("rechargeType", g.type == 1 ? 2 : g.type == 6 ? 6 : 1);
        r.addProperty("coinType", 2);
        a.recharges.add(0, r);
    }

    static synchronized MockResponse verifyCoupon(JsonObject req) {
        String code = req.get("couponCode").getAsString();
        Goods g = coupons.remove(code);
        if (g == null) return usedCoupons.contains(code) ? envelope(COUPON_USED, "coupon used: " + code, null)
                : envelope(COUPON_INVALID, "coupon invalid: " + code, null);
        usedCoupons.add(code);
        Account a = account(req.get("mac").getAsString());
        credit(a, g, code, 0);
        JsonObject c = new JsonObject();
        c.addProperty("spuId", g.id);
        c.addProperty("type", g.type);
        c.addProperty("couponCode", code);
        c.addProperty("spuName", g.name);
        c.addProperty("spuDesc", g.valuable + " " + g.name);
        c.addProperty("usedTime", String.valueOf(System.currentTimeMillis())); // CodeRecordAdapter reads millis
        c.addProperty("valuable", g.valuable);
        a.coupons.add(0, c);
        return ok(g.name);
    }

    /**
     * The code asks this path for two shapes: the per-service sums (a request that keeps the
     * bean's default page size of 10) and one page of records (any other page size).
     */
    static synchronized MockResponse consumption(JsonObject req) {
        Account a = account(req.get("mac").getAsString());
        int pageSize = req.get("pageSize").getAsInt();
        if (pageSize == 10) {
            Map<Integer, JsonObject> sums = new LinkedHashMap<>();
            for (JsonObject r : a.consumptions) {
                JsonObject s = sums.computeIfAbsent(r.get("callType").getAsInt(), t -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("expenseType", t);
                    o.addProperty("expenseTime", 0);
                    o.addProperty("paymentAmount", 0.0);
                    return o;
                });
                s.addProperty("expenseTime", s.get("expenseTime").getAsInt() + r.get("expenseTime").getAsInt());
                s.addProperty("expenseTimeStr", clock(s.get("expenseTime").getAsInt()));
                s.addProperty("paymentAmount", s.get("paymentAmount").getAsDouble() + r.get("expenseAmount").getAsDouble());
            }
            return ok(new ArrayList<>(sums.values()));
        }
        return ok(page(a.consumptions, req.get("pageNo").getAsInt(), pageSize));
    }

    static synchronized MockResponse recharges(JsonObject req) {
        Account a = account(req.get("mac").getAsString());
        return ok(page(a.recharges, req.get("pageNo").getAsInt(), req.get("pageSize").getAsInt()));
    }

    static Map<String, Object> page(List<JsonObject> all, int pageNo, int pageSize) {
        int from = Math.min(all.size(), Math.max(0, (pageNo - 1) * pageSize));
        int to = Math.min(all.size(), from + pageSize);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size());
        m.put("hasNext", to < all.size());
        m.put("list", new ArrayList<>(all.subList(from, to)));
        return m;
    }

    // ---- rooms, notices ----
    static synchronized JsonObject room(Account a) {
        Room room = null;
        for (Room r : rooms.values()) if (r.mac.equals(a.mac)) room = r;
        if (room == null) {
            room = new Room();
            room.number = nextRoom++;
            room.mac = a.mac;
            room.rtc = "rtc_" + room.number;
            room.rtm = "rtm_" + room.number;
            room.uuid = UUID.nameUUIDFromBytes(a.mac.getBytes(StandardCharsets.UTF_8)).toString();
            room.uid = Math.abs(a.mac.hashCode() % 100000) + 1;
            rooms.put(room.number, room);
        }
        return roomJson(room, room.uid);
    }

    static JsonObject roomJson(Room room, int uid) {
        JsonObject o = new JsonObject();
        o.addProperty("channelRtcName", room.rtc);
        o.addProperty("channelRtmName", room.rtm);
        o.addProperty("uuid", room.uuid);
        o.addProperty("uid", uid);
        o.addProperty("tempUid", uid + 1);
        o.addProperty("channelRtcNum", room.number);
        o.addProperty("channelRtmNum", room.number);
        return o;
    }

    /** A guest joining by number gets the room with a uid of its own. */
    static synchronized MockResponse channelInfo(int number) {
        Room room = rooms.get(number);
        if (room == null) return envelope(NOT_FOUND, "no such room: " + number, null);
        return ok(roomJson(room, room.uid + 1000));
    }

    static MockResponse announcement() {
        JsonObject content = new JsonObject();
        for (String lang : new String[]{"zh", "en", "ar", "de", "es", "fr", "yn", "it", "ja", "km", "ko", "lo", "ms", "my", "nl", "pt", "ru", "th", "tr", "vi", "hk", "tw"}) {
            content.addProperty(lang, notice);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", 1);
        m.put("title", "Notice");
        m.put("content", gson.toJson(content));
        return ok(m);
    }

    // ---- offline packs ----
    static synchronized List<Map<String, Object>> offlineCodes(String mac) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, String[]> e : packs.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.getKey());
            m.put("sdkName", "offline " + e.getValue()[0]);
            m.put("language", e.getValue()[0]);
            m.put("remarks", e.getValue()[1]);
            m.put("downloadCount", downloadsLeft(mac, e.getKey()));
            m.put("downloadUrl", baseUrl + "/offline/" + e.getKey() + ".zip");
            m.put("size", String.valueOf(packZipBytes(e.getKey()).length));
            list.add(m);
        }
        return list;
    }

    static synchronized MockResponse offlineGoods(long id) {
        String[] pack = packs.get(id);
        if (pack == null) return envelope(NOT_FOUND, "no such pack", null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("spuName", "offline " + pack[0]);
        m.put("productId", "stand_in_offline_" + id);
        m.put("amount", 28.0f); m.put("amountUsd", 3.9f); m.put("rusAmount", 350f); m.put("paypalAmount", 3.9f);
        return ok(m);
    }

    static int downloadsLeft(String mac, long id) {
        return downloads.getOrDefault(mac + "/" + id, 2);
    }

    /** Counts a finished download against the pen's downloads left and gives back the pack's id. */
    static synchronized MockResponse downloadNotify(long id, String mac) {
        if (!packs.containsKey(id)) return envelope(NOT_FOUND, "no such pack", null);
        String pen = account(mac).mac;
        int left = downloadsLeft(pen, id);
        if (left <= 0) return envelope(BAD_REQUEST, "no downloads left", null);
        downloads.put(pen + "/" + id, left - 1);
        return ok(id);
    }

    /** A Play purchase of a pack's product (as getSdkSpu names it) gives the pen two more downloads of it. */
    static synchronized MockResponse buyPack(JsonObject req) {
        String product = req.get("productId").getAsString();
        long id = product.startsWith("stand_in_offline_") ? Long.parseLong(product.substring(17)) : -1;
        if (!packs.containsKey(id)) return envelope(NOT_FOUND, "no such product", null);
        String mac = account(req.get("mac").getAsString()).mac;
        downloads.put(mac + "/" + id, downloadsLeft(mac, id) + 2);
        return ok("success");
    }

    static byte[] packZipBytes(long id) {
        String[] pack = packs.get(id);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String model : new String[]{"asr_model", "nmt_model", "tts_model"}) {
                zip.putNextEntry(new ZipEntry(model + "/"));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry(model + "/model.txt"));
                zip.write((model + " " + pack[0] + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static synchronized MockResponse packZip(long id) {
        if (!packs.containsKey(id)) return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", "application/zip").setBody(new Buffer().write(packZipBytes(id)));
    }

    // ---- speech, translation, OCR, summaries ----
    /** Recognition: the "text" tells how much audio came (16 kHz, 16-bit mono). */
    static synchronized MockResponse recognize(RecordedRequest request, boolean auto) {
        HttpUrl url = request.getRequestUrl();
        long bytes = request.getBodySize();
        double seconds = bytes / 32000.0;
        String text = String.format("%d bytes of speech, %.1f seconds", bytes, seconds);
        String mac = url.queryParameter("mac");
        JsonObject body = new JsonObject();
        if (mac != null) {
            Account a = account(mac);
            if (a.transSeconds <= 0) {
                body.addProperty("code", ASR_NO_BALANCE);
                body.addProperty("msg", "no recognition minutes left");
                return jsonResponse(body);
            }
            long used = (long) Math.ceil(seconds);
            a.transSeconds = Math.max(0, a.transSeconds - used);
            consume(a, 1, used, used * 0.01, text);
        }
        body.addProperty("code", ASR_OK);
        if (auto) {
            JsonObject data = new JsonObject();
            data.addProperty("text", text);
            body.add("data", data);
            body.addProperty("language", url.queryParameter("language"));
        } else {
            body.addProperty("data", text);
        }
        return jsonResponse(body);
    }

    /**
     * Translation: POST ?from&to&mac&pkgName&taskId with the text as the body; the answer has the
     * shape of NQTransBean (language = the target).
     */
    static synchronized MockResponse translation(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String text = request.getBody().clone().readUtf8();
        String to = url.queryParameter("to");
        JsonObject body = new JsonObject();
        Account a = account(url.queryParameter("mac"));
        if (a.transSeconds <= 0) {
            body.addProperty("code", TRANS_NO_BALANCE);
            body.addProperty("msg", "no translation minutes left");
            return jsonResponse(body);
        }
        String result = translate(text, to);
        consume(a, 1, 0, 0, result);
        body.addProperty("code", TRANS_OK);
        body.addProperty("language", Integer.parseInt(to));
        body.addProperty("engine", 0);
        body.addProperty("data", result);
        body.addProperty("msg", "");
        body.addProperty("content", text);
        return jsonResponse(body);
    }

    static MockResponse blockTranslation(JsonObject req) {
        String to = req.get("to").getAsString();
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("contents").entrySet()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                JsonObject r = new JsonObject();
                r.addProperty("trans", translate(item.getAsJsonObject().get("text").getAsString(), to));
                out.add(r);
            }
            data.add(e.getKey(), out);
        }
        return ok(data);
    }

    /** Speech synthesis: a WAV (16 kHz mono) with one short tone per character of the text. */
    static MockResponse synthesis(HttpUrl url) {
        String content = url.queryParameter("content");
        if (content == null || content.isEmpty()) return envelope(BAD_REQUEST, "content missing", null);
        int rate = 16000, perChar = rate / 12;
        byte[] pcm = new byte[content.length() * perChar * 2];
        for (int c = 0; c < content.length(); c++) {
            double freq = 200 + (content.charAt(c) % 64) * 10;
            for (int i = 0; i < perChar; i++) {
                short s = (short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000);
                int at = (c * perChar + i) * 2;
                pcm[at] = (byte) s;
                pcm[at + 1] = (byte) (s >> 8);
            }
        }
        Buffer wav = new Buffer();
        wav.writeUtf8("RIFF").writeIntLe(36 + pcm.length).writeUtf8("WAVEfmt ").writeIntLe(16).writeShortLe(1).writeShortLe(1)
                .writeIntLe(rate).writeIntLe(rate * 2).writeShortLe(2).writeShortLe(16).writeUtf8("data").writeIntLe(pcm.length).write(pcm);
        return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(wav);
    }

    /** OCR: the picture's size, and one line of text telling it, as OCRResult2. */
    static MockResponse photo(RecordedRequest request) {
        byte[] file = filePart(request);
        int width = 0, height = 0;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
            if (image != null) {
                width = image.getWidth();
                height = image.getHeight();
            }
        } catch (IOException ignored) {
            // not a picture: size 0
        }
        String text = "photo " + width + "x" + height + ", " + file.length + " bytes";
        JsonArray polygon = new JsonArray();
        for (int[] p : new int[][]{{0, 0}, {width, 0}, {width, height}, {0, height}}) {
            JsonObject point = new JsonObject();
            point.addProperty("x", p[0]);
            point.addProperty("y", p[1]);
            polygon.add(point);
        }
        JsonObject word = new JsonObject();
        word.addProperty("confidence", 0.9f);
        word.addProperty("text", text);
        word.add("boundingPolygon", polygon);
        JsonArray words = new JsonArray();
        words.add(word);
        JsonObject line = new JsonObject();
        line.addProperty("text", text);
        line.add("boundingPolygon", polygon);
        line.add("words", words);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject block = new JsonObject();
        block.add("lines", lines);
        JsonArray blocks = new JsonArray();
        blocks.add(block);
        JsonObject readResult = new JsonObject();
        readResult.add("blocks", blocks);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("width", width);
        metadata.addProperty("height", height);
        JsonObject caption = new JsonObject();
        caption.addProperty("confidence", 0.9f);
        caption.addProperty("text", text);
        JsonObject data = new JsonObject();
        data.add("captionResult", caption);
        data.add("metadata", metadata);
        data.addProperty("modelVersion", "stand-in");
        data.add("readResult", readResult);
        return ok(data);
    }

    /** The bytes of the multipart part named "file". */
    static byte[] filePart(RecordedRequest request) {
        byte[] body = request.getBody().clone().readByteArray();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String contentType = request.getHeader("Content-Type");
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        int part = text.indexOf("name=\"file\"");
        if (part < 0) return new byte[0];
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** AI assistant: a summary (first sentences) or a mind map (one branch per sentence). */
    static synchronized MockResponse chat(JsonObject req) {
        String prompt = req.get("prompt").getAsString().trim();
        String[] sentences = prompt.split("(?<=[.!?。！？])\\s*|\\n+");
        StringBuilder reply = new StringBuilder();
        if ("mind_map".equals(req.get("systemMessage").getAsString())) {
            reply.append("# ").append(sentences[0]).append('\n');
            for (String s : sentences) if (!s.isBlank()) reply.append("- ").append(s.trim()).append('\n');
        } else {
            reply.append("Summary: ");
            for (int i = 0; i < Math.min(2, sentences.length); i++) reply.append(sentences[i].trim()).append(' ');
        }
        String mac = req.get("mac").getAsString();
        if (!mac.isEmpty()) consume(account(mac), 4, 0, 0.01, reply.toString());
        return ok(reply.toString().trim());
    }

    /** The device licence server: it always refuses. */
    static MockResponse refuseLicence() {
        JsonObject body = new JsonObject();
        body.addProperty("code", UNAUTHORIZED);
        body.addProperty("msg", "device not licensed");
        body.addProperty("success", false);
        body.add("data", null);
        return jsonResponse(body);
    }
}
