/*
 * Stand-in for the app's server, which can't be had: the guess methods (the banner, guess items by
 * status from the "guess" section of server-data.json, the user's own bets, placing a bet).
 */
package com.talreto.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class GuessActions {
    /** One bet of a user: the item, the chosen option and the LME staked. */
    public static class Bet {
        public final int guessId;
        public final int resultId;
        public final double betsNum;

        public Bet(int guessId, int resultId, double betsNum) {
            this.guessId = guessId;
            this.resultId = resultId;
            this.betsNum = betsNum;
        }
    }

    public static void register(final AppServer s) {
        final JsonObject guess = s.data.getAsJsonObject("guess");
        // The data file gives times in minutes from the moment this server starts.
        final long start = System.currentTimeMillis();

        s.add("getGuessItemBanner", req -> {
            req.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("banners", guess.get("banners"));
            return m;
        });
        // guessStatus 20 in progress, 30 awaiting settlement, 40 ended; 99 the user's bets, newest first.
        s.add("getGuessItemList", req -> {
            User u = req.user();
            String status = req.p("guessStatus");
            JsonArray list = new JsonArray();
            if ("99".equals(status)) {
                for (int i = u.bets.size() - 1; i >= 0; i--) {
                    Bet bet = u.bets.get(i);
                    JsonObject item = item(s, guess, start, bet.guessId);
                    JsonObject option = option(item, bet.resultId);
                    boolean settled = "40".equals(item.get("guessStatus").getAsString());
                    boolean won = settled && option.has("result") && "1".equals(option.get("result").getAsString());
                    item.addProperty("betsNum", AccountActions.num(bet.betsNum));
                    item.addProperty("isSettle", settled ? "1" : "0");
                    item.addProperty("isWin", won ? "1" : "0");
                    item.addProperty("winNum", won ? BigDecimal.valueOf(bet.betsNum)
                            .multiply(BigDecimal.valueOf(option.get("beiLv").getAsDouble()))
                            .stripTrailingZeros().toPlainString() : "0");
                    list.add(item);
                }
                return list;
            }
            for (JsonElement e : guess.getAsJsonArray("items")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("guessStatus").getAsString().equals(status)) list.add(item(s, guess, start, o.get("id").getAsInt()));
            }
            return list;
        });
        // Stakes betsNum LME of the paying user on option resultId of item guessId, while it takes bets.
        s.add("setGuess", req -> {
            User u = AccountActions.pay(req);
            JsonObject item = find(guess, req.i("guessId"));
            if (!"20".equals(item.get("guessStatus").getAsString())
                    || start + item.get("closeInMinutes").getAsLong() * 60000 <= System.currentTimeMillis())
                throw new Fail(0, "投注已结束");
            option(item, req.i("resultId"));
            double amount = req.d("betsNum");
            if (amount <= 0) throw new Fail(0, "请输入正确的投注数量");
            if (amount > u.convertCoin) throw new Fail(0, "LME余额不足");
            u.convertCoin = BigDecimal.valueOf(u.convertCoin).subtract(BigDecimal.valueOf(amount)).doubleValue();
            u.bets.add(new Bet(item.get("id").getAsInt(), req.i("resultId"), amount));
            return null;
        });
    }

    /**
     * A copy of the item as JCBean reads it: its times made from the minute offsets and the join
     * counts of its options (and its own) raised by every user's bets.
     */
    private static JsonObject item(AppServer s, JsonObject guess, long start, int id) {
        JsonObject item = find(guess, id).deepCopy();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        item.addProperty("eventStartTime", format.format(new Date(start + item.remove("startInMinutes").getAsLong() * 60000)));
        item.addProperty("guessCloseTime", format.format(new Date(start + item.remove("closeInMinutes").getAsLong() * 60000)));
        int total = 0;
        for (JsonElement r : item.getAsJsonArray("resultArr")) {
            JsonObject option = r.getAsJsonObject();
            int count = option.get("joinCount").getAsInt();
            for (User u : s.users.values()) {
                for (Bet bet : u.bets) {
                    if (bet.guessId == id && bet.resultId == option.get("id").getAsInt()) count++;
                }
            }
            option.addProperty("joinCount", count);
            total += count;
        }
        item.addProperty("joinCount", total);
        return item;
    }

    /** The item as the data file has it. */
    private static JsonObject find(JsonObject guess, int id) {
        for (JsonElement e : guess.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Fail(0, "竞猜不存在");
    }

    private static JsonObject option(JsonObject item, int resultId) {
        for (JsonElement r : item.getAsJsonArray("resultArr")) {
            if (r.getAsJsonObject().get("id").getAsInt() == resultId) return r.getAsJsonObject();
        }
        throw new Fail(0, "竞猜选项不存在");
    }
}
