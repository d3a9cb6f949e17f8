/*
 * Stand-in for the app's server, which can't be had: the wallet methods. LME balance is
 * User.convertCoin, air-drop coin User.airCoin, coin balances User.coins; the coin wallets
 * (coin, title, image, price, statuses, deposit address) come from the "wallets" section of
 * server-data.json. Records are kept here, newest first.
 */
package com.talreto.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletActions {
    public static void register(final AppServer s) {
        // LME records by mobile, as WalletRes.CoinBean reads them
        final Map<String, List<Map<String, Object>>> lmeRecords = new HashMap<>();
        // coin records by mobile + "/" + coin name, as WalletDetailRes.ListEntity reads them
        final Map<String, List<Map<String, Object>>> coinRecords = new HashMap<>();

        s.add("getUserWallet", req -> {
            User u = req.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("convertCoin", u.convertCoin);
            m.put("list", records(lmeRecords, u.mobile));
            return m;
        });
        s.add("transAirdropToCirculation", req -> {
            User u = AccountActions.pay(req);
            double amount = amount(req, "convertCoin", u.airCoin, "空投币余额不足");
            u.airCoin -= amount;
            u.convertCoin += amount;
            lme(lmeRecords, u, "空投币转流通", amount);
            return null;
        });
        s.add("transferAccountsCirculation", req -> {
            User u = AccountActions.pay(req);
            User to = s.users.get(req.p("mobile"));
            if (to == null) throw new Fail(0, "收款账号不存在");
            double amount = amount(req, "convertCoin", u.convertCoin, "LME余额不足");
            u.convertCoin -= amount;
            to.convertCoin += amount;
            lme(lmeRecords, u, "转账给" + to.mobile, -amount);
            lme(lmeRecords, to, "收到" + u.mobile + "转账", amount);
            return null;
        });
        // An LME withdrawal to walletAddr, or (with "currency", as walletTransfer sends it) a coin
        // sent out to walletAddr.
        s.add("getUserWithdrawalsApply", req -> {
            User u = AccountActions.pay(req);
            String address = req.p("walletAddr");
            if (address == null || address.isEmpty()) throw new Fail(0, "钱包地址不能为空");
            String coin = req.p("currency");
            if (coin == null) {
                double amount = amount(req, "convertCoin", u.convertCoin, "LME余额不足");
                u.convertCoin -= amount;
                lme(lmeRecords, u, "提现到" + address, -amount);
            } else {
                coin(s, coin);
                double amount = amount(req, "convertCoin", balance(u, coin), coin + "余额不足");
                u.coins.put(coin, balance(u, coin) - amount);
                record(coinRecords, u, coin, "转出到" + address, -amount);
            }
            return null;
        });
        s.add("walletTransferId", req -> {
            User u = AccountActions.pay(req);
            // The app knows users by mobile only, so that is the user id here.
            User to = s.users.get(req.p("transferUserId"));
            if (to == null) throw new Fail(0, "收款账号不存在");
            String coin = req.p("currency");
            coin(s, coin);
            double amount = amount(req, "tradeAmount", balance(u, coin), coin + "余额不足");
            u.coins.put(coin, balance(u, coin) - amount);
            to.coins.put(coin, balance(to, coin) + amount);
            record(coinRecords, u, coin, "转账给" + to.mobile, -amount);
            record(coinRecords, to, coin, "收到" + u.mobile + "转账", amount);
            return null;
        });
        // LME brought in from an outside wallet address is credited at once.
        s.add("transCirculationInto", req -> {
            User u = req.user();
            String address = req.p("walletAddr");
            if (address == null || address.isEmpty()) throw new Fail(0, "钱包地址不能为空");
            double amount = amount(req, "convertCoin", Double.MAX_VALUE, "");
            u.convertCoin += amount;
            lme(lmeRecords, u, "从" + address + "转入", amount);
            return null;
        });
        s.add("getUserManyWallet", req -> {
            User u = req.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("wallets")) list.add(wallet(e.getAsJsonObject(), u));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", list);
            return m;
        });
        s.add("getUserManyWalletDetail", req -> {
            User u = req.user();
            JsonObject coin = null;
            for (JsonElement e : s.data.getAsJsonArray("wallets")) {
                if (String.valueOf(e.getAsJsonObject().get("coinId").getAsInt()).equals(req.p("coinId"))) coin = e.getAsJsonObject();
            }
            if (coin == null) throw new Fail(0, "币种不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("manyCoinInfo", wallet(coin, u));
            m.put("list", records(coinRecords, u.mobile + "/" + coin.get("coinName").getAsString()));
            return m;
        });
    }

    /** The coin wallet from the data file with the user's total. */
    private static JsonObject wallet(JsonObject coin, User u) {
        JsonObject w = coin.deepCopy();
        w.addProperty("totalCoin", balance(u, coin.get("coinName").getAsString()));
        return w;
    }

    private static void coin(AppServer s, String name) {
        for (JsonElement e : s.data.getAsJsonArray("wallets")) {
            if (e.getAsJsonObject().get("coinName").getAsString().equals(name)) return;
        }
        throw new Fail(0, "币种不存在");
    }

    private static double balance(User u, String coin) {
        Double b = u.coins.get(coin);
        return b == null ? 0 : b;
    }

    /** The amount param: above 0 and not above what the user holds. */
    private static double amount(Req req, String param, double held, String tooMuch) {
        double amount = req.d(param);
        if (amount <= 0) throw new Fail(0, "数量有误");
        if (amount > held) throw new Fail(0, tooMuch);
        return amount;
    }

    private static List<Map<String, Object>> records(Map<String, List<Map<String, Object>>> all, String key) {
        List<Map<String, Object>> list = all.get(key);
        if (list == null) all.put(key, list = new ArrayList<>());
        return list;
    }

    private static void lme(Map<String, List<Map<String, Object>>> all, User u, String type, double amount) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("busiType", type);
        r.put("createDate", now());
        r.put("reward", amount);
        records(all, u.mobile).add(0, r);
    }

    private static void record(Map<String, List<Map<String, Object>>> all, User u, String coin, String type, double amount) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("busiCode", type.startsWith("收到") ? "in" : "out");
        r.put("busiType", type);
        r.put("createDate", now());
        r.put("coinNum", amount);
        records(all, u.mobile + "/" + coin).add(0, r);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
