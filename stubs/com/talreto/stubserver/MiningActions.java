/*
 * Stand-in for the app's server, which can't be had: the mining methods (crystal bubbles, settling
 * on the star, power ranking and ledger, crystal ledger, crystals to LME, ad clicks). Rules from the
 * "mining" section of server-data.json: each user's mine makes one bubble of baseCrystal, raised 1%
 * per power point, every periodMinutes, up to maxPending uncollected (a mine first seen is full);
 * crystalsPerLme crystals buy one LME, at most dailyLmeQuota LME a day.
 */
package com.talreto.stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MiningActions {
    public static void register(final AppServer s) {
        final JsonObject conf = s.data.getAsJsonObject("mining");
        final Map<User, List<Map<String, Object>>> pending = new HashMap<>();
        final Map<User, Long> minedUntil = new HashMap<>();
        final Map<User, List<Map<String, Object>>> crystalRecords = new HashMap<>();
        final Map<User, List<Map<String, Object>>> powerRecords = new HashMap<>();
        /** LME exchanged, by mobile + "/" + day */
        final Map<String, Double> exchanged = new HashMap<>();
        final List<String> adClicks = new ArrayList<>();

        s.add("getWorldCrystalMining", req -> {
            User u = req.user();
            List<Map<String, Object>> bubbles = pending.computeIfAbsent(u, k -> new ArrayList<>());
            long period = conf.get("periodMinutes").getAsLong() * 60000;
            int max = conf.get("maxPending").getAsInt();
            long now = System.currentTimeMillis();
            long from = minedUntil.getOrDefault(u, now - max * period);
            for (; from + period <= now; from += period) {
                if (bubbles.size() == max) continue;
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("id", s.nextId());
                b.put("crystal", round(conf.get("baseCrystal").getAsDouble() * (1 + u.power / 100)));
                b.put("detail", conf.get("detail").getAsString());
                bubbles.add(b);
            }
            minedUntil.put(u, from);
            int residents = 0;
            for (User o : s.users.values()) {
                if ("20".equals(o.usercode) || "30".equals(o.usercode)) residents++;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalCrystal", u.crystals);
            m.put("starUserCount", residents);
            m.put("list", bubbles);
            return m;
        });
        s.add("receiveWorldCrystal", req -> {
            User u = req.user();
            List<Map<String, Object>> bubbles = pending.computeIfAbsent(u, k -> new ArrayList<>());
            for (Map<String, Object> b : bubbles) {
                if (b.get("id").equals(req.i("id"))) {
                    bubbles.remove(b);
                    collect(u, (Double) b.get("crystal"), (String) b.get("detail"), crystalRecords);
                    return null;
                }
            }
            throw new Fail(0, "界晶已领取");
        });
        s.add("onekeyReceiveWorldCrystal", req -> {
            User u = req.user();
            List<Map<String, Object>> bubbles = pending.computeIfAbsent(u, k -> new ArrayList<>());
            if (bubbles.isEmpty()) throw new Fail(0, "暂无可领取的界晶");
            double sum = 0;
            for (Map<String, Object> b : bubbles) sum += (Double) b.get("crystal");
            bubbles.clear();
            collect(u, round(sum), "一键获取", crystalRecords);
            return null;
        });
        // Settles the user on the star: power for them and for whoever invited them.
        s.add("enterStar", req -> {
            User u = req.user();
            if ("20".equals(u.usercode) || "30".equals(u.usercode)) throw new Fail(0, "已入驻");
            u.usercode = "20";
            addPower(u, conf.get("settlePower").getAsInt(), "入驻星球", null, powerRecords);
            User inviter = u.inviter == null ? null : s.users.get(u.inviter);
            if (inviter != null) addPower(inviter, conf.get("invitePower").getAsInt(), "邀请入驻", u.mobile, powerRecords);
            return null;
        });
        s.add("getWorldPowerRanking", req -> {
            req.user();
            List<User> all = new ArrayList<>(s.users.values());
            all.sort((a, b) -> Double.compare(b.power, a.power));
            int size = conf.get("rankingPageSize").getAsInt();
            int from = (Math.max(req.i("currentPage"), 1) - 1) * size;
            List<Map<String, Object>> list = new ArrayList<>();
            for (User o : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("headImage", o.headImage);
                m.put("nickName", o.nickName);
                m.put("power", AccountActions.num(o.power));
                list.add(m);
            }
            return list;
        });
        s.add("getWorldPowerDetail", req -> {
            User u = req.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalPower", (long) u.power);
            m.put("list", powerRecords.getOrDefault(u, new ArrayList<>()));
            return m;
        });
        s.add("worldCrystaIncomeAndExpenditurel", req -> {
            User u = req.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalCrystal", u.crystals);
            m.put("list", crystalRecords.getOrDefault(u, new ArrayList<>()));
            return m;
        });
        s.add("worldCrystaExchangeLMEParam", req -> {
            User u = req.user();
            double quota = conf.get("dailyLmeQuota").getAsDouble();
            double today = exchanged.getOrDefault(u.mobile + "/" + LocalDate.now(), 0.0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userWorldCrystal", u.crystals);
            m.put("exchangeLmeQuotaFlag", today < quota ? "0" : "1");
            m.put("exchangeLmeRatio", conf.get("crystalsPerLme").getAsInt() + ":1");
            m.put("exchangeLmeQuota", AccountActions.num(quota));
            m.put("todayExchangeLmeSum", today);
            return m;
        });
        s.add("worldCrystaExchangeLME", req -> {
            User u = req.user();
            double crystal = req.d("crystal");
            if (crystal <= 0) throw new Fail(0, "请输入正确的兑换数量");
            if (crystal > u.crystals) throw new Fail(0, "界晶不足");
            String key = u.mobile + "/" + LocalDate.now();
            double lme = round(crystal / conf.get("crystalsPerLme").getAsDouble());
            double today = round(exchanged.getOrDefault(key, 0.0) + lme);
            if (today > conf.get("dailyLmeQuota").getAsDouble()) throw new Fail(0, "超出今日兑换额度");
            exchanged.put(key, today);
            u.convertCoin = round(u.convertCoin + lme);
            collect(u, -crystal, "兑换龙猫币", crystalRecords);
            return null;
        });
        s.add("clickAD", req -> {
            adClicks.add(req.p("addressid"));
            return null;
        });
    }

    /** Crystals in or out of the user's balance, with a record, newest first. */
    private static void collect(User u, double crystal, String detail, Map<User, List<Map<String, Object>>> records) {
        u.crystals = round(u.crystals + crystal);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("createDate", now());
        r.put("detail", detail);
        r.put("crystal", crystal);
        records.computeIfAbsent(u, k -> new ArrayList<>()).add(0, r);
    }

    private static void addPower(User u, int power, String busiType, String mobile, Map<User, List<Map<String, Object>>> records) {
        u.power += power;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("createDate", now());
        r.put("busiType", busiType);
        r.put("mobile", mobile);
        r.put("power", power);
        records.computeIfAbsent(u, k -> new ArrayList<>()).add(0, r);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Four decimals, so sums of crystals stay clean. */
    private static double round(double v) {
        return Math.round(v * 10000) / 10000.0;
    }
}
