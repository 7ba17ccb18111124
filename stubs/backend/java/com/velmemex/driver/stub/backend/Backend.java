/*
 * Stand-in for the driver app's backend (SunshineApis): a small in-memory server on the JDK's
 * HttpServer, bound to 127.0.0.1 on a free port. It answers every endpoint the app calls (all POST
 * under jianfeng/app/) with the envelope {code, message, data}: 0 success, 2 token missing or unknown,
 * 101 pallet already grabbed, 1 any other refusal. Uploaded pictures and banners are served back by
 * GET at their relative paths. Starting data: backend-data.json (see State).
 */
package com.velmemex.driver.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velmemex.driver.model.bean.BannerItemBean;
import com.velmemex.driver.model.bean.BizCountBean;
import com.velmemex.driver.model.bean.CommonListBean;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.bean.LoginBean;
import com.velmemex.driver.model.bean.depart.DepartAbnormalPhotoBean;
import com.velmemex.driver.model.bean.depart.DepartArrivalPortPhotoBean;
import com.velmemex.driver.model.bean.depart.DepartFeeItem;
import com.velmemex.driver.model.bean.depart.DepartLoadingPhotoBean;
import com.velmemex.driver.model.bean.depart.DepartReceiptPhotoBean;
import com.velmemex.driver.model.bean.depart.DepartRecordItemBean;
import com.velmemex.driver.model.bean.depart.DepartSuitcasePhotoBean;
import com.velmemex.driver.model.bean.depart.DepartUnloadPhotoBean;
import com.velmemex.driver.model.bean.depart.OrderDetailBean;
import com.velmemex.driver.model.bean.find.CallItemBean;
import com.velmemex.driver.model.bean.find.PalletItemBean;
import com.velmemex.driver.model.bean.money.IncomeRecordItemBean;
import com.velmemex.driver.model.bean.money.IncomeStatisticsBean;
import com.velmemex.driver.model.bean.money.WithdrawRecordItemBean;
import com.velmemex.driver.model.bean.order.OrderItemBean;
import com.velmemex.driver.model.bean.order.OrderListBean;
import com.velmemex.driver.model.bean.personal.CompanyItemBean;
import com.velmemex.driver.model.bean.personal.NoticeItemBean;
import com.velmemex.driver.model.bean.personal.RunningRouteItemBean;
import com.velmemex.driver.model.bean.personal.UserInfoBean;
import com.velmemex.driver.model.http.bean.ApiLogin;
import com.velmemex.driver.model.http.bean.ApiOrderList;
import com.velmemex.driver.model.http.bean.ApiPalletFeeList;
import com.velmemex.driver.model.http.bean.ApiPalletList;
import com.velmemex.driver.model.http.bean.ApiPersonalInfoFill;
import com.velmemex.driver.model.http.bean.ApiPhoto;
import com.velmemex.driver.model.http.bean.ApiSendReceipt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    private static Backend instance;
    private static final Pattern TRACK = Pattern.compile("(land|sea)/track/(get)?(\\w+)");
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "auth/login", "auth/register", "auth/forgetPassword", "auth/getMobileCode", "basic/ad"));
    private static final Map<String, Class<?>> PHOTOS = new HashMap<>();

    static {
        PHOTOS.put("Load", DepartLoadingPhotoBean.class);
        PHOTOS.put("Unload", DepartUnloadPhotoBean.class);
        PHOTOS.put("Receipt", DepartReceiptPhotoBean.class);
        PHOTOS.put("Exception", DepartAbnormalPhotoBean.class);
        PHOTOS.put("Enter", DepartArrivalPortPhotoBean.class);
        PHOTOS.put("Extract", DepartSuitcasePhotoBean.class);
    }

    private final HttpServer server;
    private final String url;
    private final State s = new State();
    private final Gson gson = s.gson;
    private final Random random = new Random();
    private final Map<String, Route> routes = new HashMap<>();

    private interface Route {
        Object run(Req r);
    }

    private final class Req {
        final Map<String, String> q = new HashMap<>();
        byte[] body;
        String contentType;
        State.Account me;
        String msg = "操作成功";

        <T> T body(Class<T> c) {
            T t = gson.fromJson(body.length == 0 ? "{}" : new String(body, StandardCharsets.UTF_8), c);
            return t != null ? t : gson.fromJson("{}", c);
        }

        int num(String k, int def) {
            return q.get(k) == null ? def : Integer.parseInt(q.get(k));
        }
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    /** Starts the server once per class loader and points the app's server setting at it. */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("driver.server", instance.url);
        return instance;
    }

    /** Back to the starting data (tokens and SMS codes are dropped too). */
    public void reset() {
        synchronized (s) {
            s.load();
        }
    }

    /** Base URL, e.g. "http://127.0.0.1:PORT/". */
    public String url() {
        return url;
    }

    /** The last SMS code sent to mobile (the stand-in's SMS inbox), or null. */
    public String smsCode(String mobile) {
        synchronized (s) {
            return s.codes.get(mobile);
        }
    }

    private Backend() throws IOException {
        s.load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        Thread starter = new Thread(server::start); // a daemon starter makes the server's thread a daemon too
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        accountRoutes();
        cargoRoutes();
        moneyRoutes();
        profileRoutes();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] in = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().toString().replaceAll("\\?.*", ""); // getPath() takes "//x" for a host
            path = decode(path).replaceAll("^/+", "").replaceAll("//+", "/");
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] img;
                synchronized (s) {
                    img = s.images.get(path);
                }
                if (img == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg", img);
                }
                return;
            }
            Req r = new Req();
            r.body = in;
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String kv : query.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) r.q.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                }
            }
            Map<String, Object> env = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (s) {
                    data = dispatch(path.startsWith("jianfeng/app/") ? path.substring(13) : path, r,
                            ex.getRequestHeaders().getFirst("token"));
                }
                env.put("code", 0);
                env.put("message", r.msg);
                env.put("data", data);
            } catch (Fail f) {
                env.put("code", f.code);
                env.put("message", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                env.put("code", 500);
                env.put("message", "服务器内部错误：" + e);
            }
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object dispatch(String path, Req r, String token) {
        Route route = routes.get(path);
        Matcher m = TRACK.matcher(path);
        if (route == null && !(m.matches() && PHOTOS.containsKey(cap(m.group(3))))) throw new Fail(404, "接口不存在：" + path);
        if (!OPEN.contains(path)) {
            r.me = s.byToken(token);
            if (r.me == null) throw new Fail(2, "登录已过期，请重新登录");
        }
        return route != null ? route.run(r) : track(r, m.group(1), m.group(2) != null, cap(m.group(3)));
    }

    private static String cap(String s) {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static <T> CommonListBean<T> page(List<T> all, Req r) {
        CommonListBean<T> b = new CommonListBean<>();
        b.pageNo = r.num("pageNo", 1);
        b.pageSize = r.num("pageSize", 20);
        b.count = all.size();
        int from = Math.min(all.size(), Math.max(0, (b.pageNo - 1) * b.pageSize));
        b.list = new ArrayList<>(all.subList(from, Math.min(all.size(), from + b.pageSize)));
        return b;
    }

    private <T> List<T> as(List<JsonObject> list, Class<T> c) {
        List<T> out = new ArrayList<>();
        for (JsonObject o : list) out.add(gson.fromJson(o, c));
        return out;
    }

    // ---- accounts ----

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(s.codes.get(mobile))) throw fail("验证码错误");
    }

    private void accountRoutes() {
        routes.put("auth/getMobileCode", r -> {
            String mobile = r.q.get("mobile");
            if (empty(mobile)) throw fail("手机号不能为空");
            String code = String.valueOf(100000 + random.nextInt(900000));
            s.codes.put(mobile, code);
            System.out.println("[backend] 短信验证码 " + mobile + "：" + code);
            r.msg = "验证码已发送";
            return r.msg;
        });
        routes.put("auth/register", r -> {
            ApiLogin b = r.body(ApiLogin.class);
            checkCode(b.mobile, b.code);
            if (s.accounts.containsKey(b.mobile)) throw fail("该手机号已注册");
            State.Account a = new State.Account();
            a.id = s.nextId("D");
            a.mobile = b.mobile;
            a.password = b.password;
            a.driverType = s.data.get("newDriverType").getAsInt();
            a.notices = s.list(s.data.get("notices"), NoticeItemBean.class);
            s.accounts.put(a.mobile, a);
            s.codes.remove(b.mobile);
            r.msg = "注册成功";
            return r.msg;
        });
        routes.put("auth/forgetPassword", r -> {
            ApiLogin b = r.body(ApiLogin.class);
            State.Account a = s.accounts.get(b.mobile);
            if (a == null) throw fail("该手机号未注册");
            checkCode(b.mobile, b.code);
            a.password = b.password;
            s.codes.remove(b.mobile);
            r.msg = "密码已重置";
            return r.msg;
        });
        routes.put("auth/login", r -> {
            ApiLogin b = r.body(ApiLogin.class);
            State.Account a = s.accounts.get(b.mobile);
            if (a == null || !a.password.equals(b.password)) throw fail("手机号或密码错误");
            LoginBean l = new LoginBean();
            l.token = UUID.randomUUID().toString().replace("-", "");
            s.tokens.put(l.token, a.mobile);
            l.id = a.id;
            l.mobile = a.mobile;
            l.driverType = a.driverType;
            l.verificationStatus = a.verificationStatus;
            r.msg = "登录成功";
            return l;
        });
        routes.put("user/updatePassword", r -> {
            ApiLogin b = r.body(ApiLogin.class);
            if (!r.me.mobile.equals(b.mobile)) throw fail("手机号与当前账号不一致");
            checkCode(b.mobile, b.code);
            r.me.password = b.password;
            s.codes.remove(b.mobile);
            r.msg = "密码修改成功";
            return r.msg;
        });
        routes.put("user/info", r -> {
            State.Account a = r.me;
            UserInfoBean u = new UserInfoBean();
            u.id = a.id;
            u.mobile = a.mobile;
            u.driverType = a.driverType;
            u.verificationStatus = a.verificationStatus;
            u.balance = State.money(s.balance(a));
            u.withdraw = u.balance;
            u.bankAccount = a.bankAccount;
            if (a.info != null) {
                u.realName = a.info.realName;
                u.plateNo = a.info.truckBo == null ? null : a.info.truckBo.plateNo;
            }
            int grabs = 0;
            for (JsonObject o : s.ordersOf(a)) {
                if (o.get("isGrab").getAsInt() > 0 && !"2".equals(State.str(o, "acceptStatus"))) grabs++;
            }
            List<JsonObject> income = new ArrayList<>();
            for (JsonObject o : s.finished(a, 100000)) if (o.get("isGrab").getAsInt() > 0) income.add(o);
            u.grabNum = String.valueOf(grabs);
            u.grabIncome = State.money(State.sum(income));
            u.mesNum = s.unread(a);
            return u;
        });
        routes.put("user/setBaseInfo", r -> {
            ApiPersonalInfoFill b = r.body(ApiPersonalInfoFill.class);
            if (b.truckBo != null) {
                b.truckBo.truckTypeName = s.dictLabel("model_management", b.truckBo.truckType);
                b.truckBo.truckLengthName = s.dictLabel("captain_management", b.truckBo.length);
            }
            r.me.info = b;
            r.me.verificationStatus = s.data.get("reviewStatus").getAsInt();
            r.msg = "提交成功";
            return r.msg;
        });
        routes.put("user/getBaseInfo", r -> r.me.info != null ? r.me.info : new ApiPersonalInfoFill());
    }

    // ---- cargo: pallets, orders, track photos ----

    private static boolean matches(String value, String filter) {
        return empty(filter) || "-1".equals(filter) || (value != null && value.replace("-", "").startsWith(filter));
    }

    private List<PalletItemBean> pallets(Req r, int palletType) {
        ApiPalletList f = r.body(ApiPalletList.class);
        List<PalletItemBean> list = new ArrayList<>();
        for (PalletItemBean p : s.pallets) {
            if (p.palletType == palletType && (palletType == 0 || p.surplusNum > 0) && matches(p.addr, f.addr)
                    && matches(p.desAddr, f.desAddr) && matches(p.truckLength, f.truckLength) && matches(p.truckType, f.truckType)) {
                list.add(p);
            }
        }
        return list;
    }

    private JsonObject myOrder(Req r) {
        JsonObject o = s.order(r.me, "acceptId", r.q.get("acceptId"));
        if (o == null) throw fail("订单不存在");
        return o;
    }

    private void move(JsonObject o, String from, String to, String msg, Req r) {
        if (!from.equals(State.str(o, "acceptStatus"))) throw fail("订单状态已变更，请刷新");
        o.addProperty("acceptStatus", to);
        r.msg = msg;
    }

    private void giveBack(JsonObject o) {
        PalletItemBean p = s.pallet(State.str(o, "palletId"));
        if (p != null && o.get("orderSource").getAsInt() == 1) {
            p.grabNum--;
            p.surplusNum++;
        }
    }

    private static JsonObject address(String addr, String contact, String mobile, String time) {
        JsonObject a = new JsonObject();
        a.addProperty("fullAddr", addr == null ? "" : addr.replaceAll("(省|市)(?=.)", "$1-"));
        a.addProperty("detail", "");
        a.addProperty("contractPerson", contact);
        a.addProperty("mobile", mobile);
        a.addProperty("time", time);
        return a;
    }

    private void cargoRoutes() {
        routes.put("pallet/land/find", r -> page(pallets(r, 0), r));
        routes.put("grab/getGrabList", r -> page(pallets(r, 1), r));
        routes.put("pallet/call", r -> {
            PalletItemBean p = s.pallet(r.body(ApiPalletList.class).palletId);
            if (p == null) throw fail("货单不存在");
            CallItemBean c = gson.fromJson(gson.toJsonTree(p), CallItemBean.class);
            c.telTimeStr = State.fmt(State.now());
            r.me.calls.add(0, c);
            r.msg = "已记录呼叫";
            return r.msg;
        });
        routes.put("pallet/getCallList", r -> page(r.me.calls, r).list);
        routes.put("grab/grabPallet", r -> {
            PalletItemBean p = s.pallet(r.q.get("palletId"));
            if (p == null || p.palletType != 1) throw fail("货单不存在");
            for (JsonObject o : s.ordersOf(r.me)) {
                if (p.palletId.equals(State.str(o, "palletId")) && !"2".equals(State.str(o, "acceptStatus"))) {
                    throw new Fail(101, "您已抢过该货单");
                }
            }
            if (p.surplusNum <= 0) throw new Fail(101, "该货单已被抢完");
            p.grabNum++;
            p.surplusNum--;
            long now = State.now();
            JsonObject o = new JsonObject();
            o.addProperty("acceptId", s.nextId("A"));
            o.addProperty("trackId", s.nextId("T"));
            o.addProperty("orderNo", "DD" + s.nextId(""));
            o.addProperty("driverId", r.me.id);
            o.addProperty("palletId", p.palletId);
            o.addProperty("palletNo", p.palletNo);
            o.addProperty("type", 0);
            o.addProperty("sendType", "0");
            o.addProperty("acceptStatus", "0");
            o.addProperty("orderSource", 1);
            o.addProperty("isGrab", 1);
            o.addProperty("commodityName", p.commodityName);
            o.addProperty("totalWeight", p.totalWeight);
            o.addProperty("unitprice", p.unitprice);
            o.addProperty("totalOut", State.money(State.num(p.unitprice) * State.num(p.totalWeight)));
            o.addProperty("remark", p.remark);
            o.addProperty("loadDate", State.fmt(p.loadDate));
            JsonArray load = new JsonArray();
            load.add(address(p.addr, "发货人", p.callPhone, State.fmt(p.loadDate)));
            JsonArray receive = new JsonArray();
            receive.add(address(p.desAddr, "收货人", p.callPhone, ""));
            o.add("loadAddrBos", load);
            o.add("receiveAddrBos", receive);
            s.orders.add(s.fillOrder(o, now));
            r.msg = "抢单成功";
            return r.msg;
        });
        routes.put("grab/cancelGrab", r -> {
            JsonObject o = myOrder(r);
            String st = State.str(o, "acceptStatus");
            if (o.get("orderSource").getAsInt() != 1 || !("0".equals(st) || "1".equals(st))) throw fail("该订单不能取消");
            giveBack(o);
            s.orders.remove(o);
            r.msg = "已取消抢单";
            return r.msg;
        });
        routes.put("pallet/findAccept", r -> {
            String status = r.body(ApiOrderList.class).status;
            final String by = r.q.get("orderBy") == null ? "orderDate" : r.q.get("orderBy");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.ordersOf(r.me)) {
                if (empty(status) || status.equals(State.str(o, "acceptStatus"))) list.add(o);
            }
            Comparator<JsonObject> c = "totalOut".equals(by)
                    ? Comparator.comparingDouble((JsonObject o) -> State.num(State.str(o, by)))
                    : Comparator.comparing((JsonObject o) -> String.valueOf(State.str(o, by)));
            list.sort(c.reversed());
            CommonListBean<OrderItemBean> p = page(as(list, OrderItemBean.class), r);
            OrderListBean b = new OrderListBean();
            b.count = p.count;
            b.pageNo = p.pageNo;
            b.pageSize = p.pageSize;
            b.list = p.list;
            return b;
        });
        routes.put("pallet/detail", r -> gson.fromJson(myOrder(r), OrderDetailBean.class));
        routes.put("pallet/accept", r -> {
            move(myOrder(r), "0", "1", "接单成功", r);
            return r.msg;
        });
        routes.put("pallet/refuse", r -> {
            JsonObject o = myOrder(r);
            move(o, "0", "2", "已拒绝接单", r);
            o.addProperty("refuseRemark", r.q.get("remark"));
            giveBack(o);
            return r.msg;
        });
        routes.put("pallet/drive", r -> {
            JsonObject o = myOrder(r);
            move(o, "1", "3", "发车成功", r);
            s.setTime(o, "send", State.now());
            return r.msg;
        });
        routes.put("pallet/finish", r -> {
            JsonObject o = myOrder(r);
            move(o, "3", "4", "订单已完成", r);
            s.setTime(o, "finish", State.now());
            return r.msg;
        });
        routes.put("pallet/bizCount", r -> {
            BizCountBean b = new BizCountBean();
            for (JsonObject o : s.ordersOf(r.me)) {
                String st = State.str(o, "acceptStatus");
                if ("0".equals(st) || "1".equals(st)) b.acceptCount++;
            }
            for (PalletItemBean p : s.pallets) if (p.palletType == 1 && p.surplusNum > 0) b.grabCount++;
            return b;
        });
        routes.put("order/getFeeDetail", r -> {
            JsonObject o = s.order(r.me, "palletNo", r.body(ApiPalletFeeList.class).barcode);
            List<DepartFeeItem> fees = new ArrayList<>();
            if (o == null) return fees;
            if (o.has("fees")) {
                fees.addAll(s.list(o.get("fees"), DepartFeeItem.class));
            } else {
                DepartFeeItem f = new DepartFeeItem();
                f.feeName = "运费";
                f.amount = State.money(State.num(State.str(o, "totalOut")));
                fees.add(f);
            }
            for (DepartFeeItem f : fees) {
                f.orderNo = State.str(o, "orderNo");
                f.palletNo = State.str(o, "palletNo");
            }
            return fees;
        });
        routes.put("picture/upload", r -> {
            byte[] file = filePart(r);
            if (file == null) throw fail("请选择图片");
            String path = "upload/" + s.nextId("") + ".jpg";
            s.images.put(path, file);
            r.msg = "上传成功";
            return path;
        });
    }

    /** The bytes of the multipart part named "file", or null. */
    private static byte[] filePart(Req r) {
        if (r.contentType == null || !r.contentType.contains("boundary=")) return null;
        String boundary = r.contentType.substring(r.contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] sep = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(r.body, StandardCharsets.ISO_8859_1); // one char per byte
        for (int at = body.indexOf("--" + boundary); at >= 0; ) {
            int head = body.indexOf("\r\n\r\n", at);
            int end = body.indexOf(new String(sep, StandardCharsets.ISO_8859_1), head);
            if (head < 0 || end < 0) return null;
            if (body.substring(at, head).contains("name=\"file\"")) return Arrays.copyOfRange(r.body, head + 4, end);
            at = end + 2;
        }
        return null;
    }

    /** {land|sea}/track/get{Kind} returns what was stored (pre-filled before); {kind} stores it and ticks the step. */
    private Object track(Req r, String side, boolean get, String kind) {
        Class<?> cls = PHOTOS.get(kind);
        if (!get) {
            JsonObject b = gson.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
            if (b == null) throw fail("参数错误");
            String trackId = State.str(b, "trackId");
            String type = State.str(b, "type");
            JsonObject o = s.order(r.me, "trackId", trackId);
            if (o == null) throw fail("订单不存在");
            String id = State.str(b, "id") != null ? State.str(b, "id") : side + "-" + kind + "-" + trackId + "-" + type;
            s.photos.put(id, gson.fromJson(b, cls));
            String step = "Load".equals(kind) && "1".equals(type) ? "unboxing" : kind.toLowerCase();
            for (JsonElement e : o.getAsJsonArray("trackStepBos")) {
                if (step.equals(State.str(e.getAsJsonObject(), "code"))) e.getAsJsonObject().addProperty("status", true);
            }
            r.msg = "上传成功";
            return r.msg;
        }
        ApiPhoto p = r.body(ApiPhoto.class);
        JsonObject o = s.order(r.me, "trackId", p.orderId);
        if (o == null) throw fail("订单不存在");
        boolean many = "Load".equals(kind) || "Unload".equals(kind);
        String list = "Load".equals(kind) && !"1".equals(p.portFlag) ? "loadAddrBos" : "receiveAddrBos";
        JsonArray addrs = many ? o.getAsJsonArray(list) : new JsonArray();
        if (!many) addrs.add(new JsonObject());
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < addrs.size(); i++) {
            String id = side + "-" + kind + "-" + p.orderId + "-" + p.portFlag + (many ? "-" + i : "");
            Object stored = s.photos.get(id);
            if (stored == null) {
                JsonObject a = addrs.get(i).getAsJsonObject();
                JsonObject b = new JsonObject();
                b.addProperty("id", id);
                b.addProperty("trackId", p.orderId);
                b.addProperty("type", p.portFlag);
                if (many) {
                    String where = State.str(a, "fullAddr").replace("-", "") + (a.has("detail") ? State.str(a, "detail") : "");
                    b.addProperty("loadAddr", where);
                    b.addProperty("unloadAddr", where);
                }
                b.addProperty("enterPort", State.str(o, "enterPort"));
                b.addProperty("containerYard", State.str(o, "containerYard"));
                b.addProperty("boxNo", State.str(o, "boxNo"));
                b.addProperty("banNo", State.str(o, "banNo"));
                stored = gson.fromJson(b, cls);
            }
            out.add(stored);
        }
        return many ? out : out.get(0);
    }

    // ---- records and money ----

    private static final int[] INCOME_DAYS = {7, 30, 90, 365};

    private void moneyRoutes() {
        routes.put("order/driveList", r -> {
            String receipt = r.body(ApiOrderList.class).receiptStatus;
            long from = State.now() - (r.num("terms", 0) == 0 ? 7 : 90) * State.DAY;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.ordersOf(r.me)) {
                if (o.has("sendMs") && o.get("sendMs").getAsLong() >= from
                        && (receipt == null || receipt.equals(State.str(o, "receiptStatus")))) list.add(o);
            }
            list.sort(Comparator.comparingLong((JsonObject o) -> o.get("sendMs").getAsLong()).reversed());
            return page(as(list, DepartRecordItemBean.class), r);
        });
        routes.put("order/receipt", r -> {
            ApiSendReceipt b = r.body(ApiSendReceipt.class);
            JsonObject o = s.order(r.me, "orderNo", b.orderNo);
            if (o == null) throw fail("订单不存在");
            o.addProperty("expressName", b.expressName);
            o.addProperty("expressNo", b.expressNo);
            o.addProperty("expressImg", b.expressImg);
            r.msg = "回单已寄送";
            return r.msg;
        });
        routes.put("order/income/list", r -> {
            List<JsonObject> list = s.finished(r.me, INCOME_DAYS[Math.min(3, Math.max(0, r.num("terms", 3)))]);
            list.sort(Comparator.comparingLong((JsonObject o) -> o.get("finishMs").getAsLong()).reversed());
            List<IncomeRecordItemBean> items = as(list, IncomeRecordItemBean.class);
            for (IncomeRecordItemBean i : items) {
                i.payAmount = i.totalOut;
                i.prepayAmount = "0.00";
            }
            return page(items, r);
        });
        routes.put("order/incomeSt", r -> {
            IncomeStatisticsBean b = new IncomeStatisticsBean();
            String[] v = new String[8];
            for (int i = 0; i < 4; i++) {
                List<JsonObject> list = s.finished(r.me, INCOME_DAYS[i]);
                v[2 * i] = String.valueOf(list.size());
                v[2 * i + 1] = State.money(State.sum(list));
            }
            b.weekNum = v[0]; b.weekAmount = v[1]; b.monthNum = v[2]; b.monthAmount = v[3];
            b.seasonNum = v[4]; b.seasonAmount = v[5]; b.yearNum = v[6]; b.yearAmount = v[7];
            return b;
        });
        routes.put("user/bindBank", r -> {
            if (empty(r.q.get("bankAccount"))) throw fail("请填写银行卡号");
            r.me.bank = r.q.get("bank");
            r.me.bankAccount = r.q.get("bankAccount");
            r.me.bankMobile = r.q.get("bankMobile");
            r.me.accountName = r.q.get("accountName");
            r.msg = "绑定成功";
            return r.msg;
        });
        routes.put("user/applyWithdraw", r -> {
            double amount = State.num(r.q.get("amount"));
            if (empty(r.me.bankAccount)) throw fail("请先绑定银行卡");
            if (amount <= 0) throw fail("请输入正确的提现金额");
            if (amount > s.balance(r.me) + 1e-9) throw fail("提现金额超出可提现余额");
            WithdrawRecordItemBean w = new WithdrawRecordItemBean();
            w.id = s.nextId("W");
            w.eventTime = State.now();
            w.amount = State.money(amount);
            w.commission = "0.00";
            r.me.withdrawals.add(0, w);
            r.msg = "提现申请已提交";
            return r.msg;
        });
        routes.put("user/withdrawDetail", r -> {
            long from = State.now() - INCOME_DAYS[Math.min(3, Math.max(0, r.num("terms", 3)))] * State.DAY;
            List<WithdrawRecordItemBean> list = new ArrayList<>();
            for (WithdrawRecordItemBean w : r.me.withdrawals) if (w.eventTime >= from) list.add(w);
            return page(list, r);
        });
    }

    // ---- profile data ----

    private void profileRoutes() {
        routes.put("dedicatedLine/list", r -> page(r.me.routes, r).list);
        routes.put("dedicatedLine/save", r -> {
            RunningRouteItemBean b = r.body(RunningRouteItemBean.class);
            if (b.id == null) {
                b.id = s.nextId("R");
                r.me.routes.add(b);
            } else {
                int i = indexOf(r.me.routes, b.id);
                if (i < 0) throw fail("线路不存在");
                r.me.routes.set(i, b);
            }
            r.msg = "保存成功";
            return r.msg;
        });
        routes.put("dedicatedLine/delete", r -> {
            int i = indexOf(r.me.routes, r.body(RunningRouteItemBean.class).id);
            if (i < 0) throw fail("线路不存在");
            r.me.routes.remove(i);
            r.msg = "删除成功";
            return r.msg;
        });
        routes.put("appNotice/notice/find", r -> page(r.me.notices, r));
        routes.put("appNotice/notice/save", r -> {
            notice(r).readStatus = r.num("readStatus", 1);
            return r.msg;
        });
        routes.put("appNotice/notice/deleted", r -> {
            r.me.notices.remove(notice(r));
            r.msg = "删除成功";
            return r.msg;
        });
        routes.put("appNotice/notice/noticeCount", r -> String.valueOf(s.unread(r.me)));
        routes.put("user/getDriverCompany", r -> s.list(s.data.get("companies"), CompanyItemBean.class));
        routes.put("basic/dict", r -> {
            String type = r.q.get("type");
            JsonArray arr = s.data.getAsJsonObject("dict").getAsJsonArray(type == null ? "" : type);
            List<DictionaryItem> list = arr == null ? new ArrayList<DictionaryItem>() : s.list(arr, DictionaryItem.class);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).type = type;
                list.get(i).id = type + "_" + i;
                list.get(i).sort = i;
            }
            return list;
        });
        routes.put("basic/place", r -> {
            String parent = r.q.get("parentId");
            List<?> list = s.regions.get(parent == null ? "" : parent);
            return list == null ? Collections.emptyList() : list;
        });
        routes.put("basic/ad", r -> {
            List<BannerItemBean> list = s.list(s.data.get("banners"), BannerItemBean.class);
            for (BannerItemBean b : list) b.pic = url + b.pic;
            return list;
        });
    }

    private static int indexOf(List<RunningRouteItemBean> list, String id) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).id.equals(id)) return i;
        return -1;
    }

    private NoticeItemBean notice(Req r) {
        for (NoticeItemBean n : r.me.notices) if (n.noticeId.equals(r.q.get("noticeId"))) return n;
        throw fail("通知不存在");
    }
}
