/*
 * Stand-in for the driver app's backend (SunshineApis): its in-memory state (accounts, SMS codes,
 * tokens, pallets, orders with their track steps, photos, pictures, money, routes, notices), loaded
 * from the starting data file backend-data.json. Backend serves it over HTTP.
 */
package com.velmemex.driver.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velmemex.driver.model.bean.RegionItemBean;
import com.velmemex.driver.model.bean.find.CallItemBean;
import com.velmemex.driver.model.bean.find.PalletItemBean;
import com.velmemex.driver.model.bean.money.WithdrawRecordItemBean;
import com.velmemex.driver.model.bean.personal.NoticeItemBean;
import com.velmemex.driver.model.bean.personal.RunningRouteItemBean;
import com.velmemex.driver.model.http.bean.ApiPersonalInfoFill;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class State {
    static final long DAY = 24L * 3600 * 1000;
    final Gson gson = new Gson();
    JsonObject data;
    final Map<String, Account> accounts = new LinkedHashMap<>(); // by mobile
    final Map<String, String> tokens = new HashMap<>();          // token -> mobile
    final Map<String, String> codes = new HashMap<>();           // mobile -> SMS code
    List<PalletItemBean> pallets;
    final List<JsonObject> orders = new ArrayList<>();
    final Map<String, Object> photos = new HashMap<>();          // photo bean id -> bean
    final Map<String, byte[]> images = new HashMap<>();          // relative path -> bytes
    final Map<String, List<RegionItemBean>> regions = new HashMap<>(); // parentId ("" = top) -> children
    int seq;

    static final class Account {
        String id, mobile, password, bank, bankAccount, bankMobile, accountName;
        int driverType, verificationStatus;
        double balance; // starting balance; income and withdrawals are added to it
        ApiPersonalInfoFill info;
        List<RunningRouteItemBean> routes = new ArrayList<>();
        List<NoticeItemBean> notices;
        List<CallItemBean> calls = new ArrayList<>();
        List<WithdrawRecordItemBean> withdrawals = new ArrayList<>();
    }

    void load() {
        data = gson.fromJson(new InputStreamReader(State.class.getResourceAsStream("/backend-data.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        accounts.clear(); tokens.clear(); codes.clear(); orders.clear(); photos.clear(); images.clear(); regions.clear();
        seq = 10000;
        for (Account a : list(data.get("accounts"), Account.class)) {
            a.notices = list(data.get("notices"), NoticeItemBean.class);
            accounts.put(a.mobile, a);
        }
        pallets = list(data.get("pallets"), PalletItemBean.class);
        long start = now();
        for (int i = 0; i < pallets.size(); i++) {
            PalletItemBean p = pallets.get(i);
            p.createDate = start - data.getAsJsonArray("pallets").get(i).getAsJsonObject().get("daysAgo").getAsLong() * DAY;
            p.createDateStr = fmt(p.createDate);
            p.loadDate = p.createDate + 3 * DAY;
        }
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            orders.add(fillOrder(o, start - o.get("daysAgo").getAsLong() * DAY));
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("images").entrySet()) {
            images.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        }
        addRegions(data.getAsJsonArray("regions"), "", "", "", 1);
    }

    <T> List<T> list(JsonElement e, Class<T> c) {
        return gson.fromJson(e, TypeToken.getParameterized(List.class, c).getType());
    }

    private void addRegions(JsonArray arr, String parentId, String parentIds, String prefix, int level) {
        List<RegionItemBean> list = new ArrayList<>();
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            RegionItemBean r = gson.fromJson(o, RegionItemBean.class);
            r.code = r.id;
            r.level = level;
            r.isShow = 1;
            r.parentIds = parentIds;
            r.fullAddress = prefix + r.name;
            list.add(r);
            addRegions(o.has("children") ? o.getAsJsonArray("children") : new JsonArray(), r.id,
                    parentIds + r.id + ",", r.fullAddress, level + 1);
        }
        regions.put(parentId, list);
    }

    /** Completes an order: times from t, defaults, and its track steps (all done once complete). */
    JsonObject fillOrder(JsonObject o, long t) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("orderDefaults").entrySet()) {
            if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue().deepCopy());
        }
        o.addProperty("orderDate", t);
        o.addProperty("orderDateStr", fmt(t));
        if (!o.has("loadDate")) o.addProperty("loadDate", fmt(t + DAY));
        if (!o.has("receiveDate")) o.addProperty("receiveDate", fmt(t + 2 * DAY));
        String st = str(o, "acceptStatus");
        if ("3".equals(st) || "4".equals(st)) setTime(o, "send", t);
        if ("4".equals(st)) setTime(o, "finish", t);
        if (!o.has("trackStepBos")) {
            JsonArray steps = data.getAsJsonObject("trackSteps").getAsJsonArray(stepKind(o)).deepCopy();
            for (JsonElement s : steps) s.getAsJsonObject().addProperty("status", "4".equals(st));
            o.add("trackStepBos", steps);
        }
        return o;
    }

    void setTime(JsonObject o, String name, long t) {
        o.addProperty(name + "Ms", t);
        o.addProperty("send".equals(name) ? "sendTime" : "payDate", fmt(t));
    }

    static String stepKind(JsonObject o) {
        if (o.get("type").getAsInt() == 0) return "land";
        return "1".equals(str(o, "sendType")) ? "destination" : "shipment";
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    /** The server's own clock (real time: Robolectric's paused clock only replaces direct System calls). */
    static long now() {
        return new Date().getTime();
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(t));
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    Account byToken(String token) {
        String mobile = token == null ? null : tokens.get(token);
        return mobile == null ? null : accounts.get(mobile);
    }

    List<JsonObject> ordersOf(Account a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) if (a.id.equals(str(o, "driverId"))) list.add(o);
        return list;
    }

    JsonObject order(Account a, String key, String value) {
        for (JsonObject o : ordersOf(a)) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    PalletItemBean pallet(String id) {
        for (PalletItemBean p : pallets) if (id != null && id.equals(p.palletId)) return p;
        return null;
    }

    /** Finished orders of a within the last days days. */
    List<JsonObject> finished(Account a, int days) {
        List<JsonObject> list = new ArrayList<>();
        long from = now() - days * DAY;
        for (JsonObject o : ordersOf(a)) {
            if ("4".equals(str(o, "acceptStatus")) && o.get("finishMs").getAsLong() >= from) list.add(o);
        }
        return list;
    }

    static double sum(List<JsonObject> list) {
        double d = 0;
        for (JsonObject o : list) d += num(str(o, "totalOut"));
        return d;
    }

    /** Balance = starting balance + income of every finished order - withdrawals; all of it can be withdrawn. */
    double balance(Account a) {
        double d = a.balance + sum(finished(a, 100000));
        for (WithdrawRecordItemBean w : a.withdrawals) d -= num(w.amount);
        return d;
    }

    int unread(Account a) {
        int n = 0;
        for (NoticeItemBean b : a.notices) if (b.readStatus == 0) n++;
        return n;
    }

    String dictLabel(String type, String value) {
        JsonArray arr = data.getAsJsonObject("dict").getAsJsonArray(type);
        for (JsonElement e : arr) {
            if (value != null && value.equals(str(e.getAsJsonObject(), "value"))) return str(e.getAsJsonObject(), "label");
        }
        return null;
    }
}
