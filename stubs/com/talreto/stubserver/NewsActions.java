/*
 * Stand-in for the app's server, which can't be had: the news methods (home tabs, label lists,
 * my and followed posts, praise, comments, rewards, publishing). Labels and banners come from the
 * "news" section of server-data.json; posts are s.posts. Each post's page (h5ShowUrl) is a small
 * HTML file the stand-in serves under /files/, rewritten whenever the post is listed or commented.
 */
package com.talreto.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewsActions {
    static final int PAGE = 10;

    public static void register(final AppServer s) {
        // GetHomeRes: the labels and banners, and one page of the label's posts (all news posts for label "").
        s.add("getHome", req -> {
            User u = req.user();
            JsonObject news = s.data.getAsJsonObject("news");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("finds", rows(s, labelPosts(s, req.p("label")), req.i("currentPage"), u));
            m.put("labels", news.getAsJsonArray("labels"));
            m.put("banners", news.getAsJsonArray("banners"));
            return m;
        });
        s.add("getLabels", req -> {
            req.user();
            return s.data.getAsJsonObject("news").getAsJsonArray("labels");
        });
        s.add("getNews", req -> {
            User u = req.user();
            return rows(s, labelPosts(s, req.p("label")), req.i("currentPage"), u);
        });
        s.add("getMyNews", req -> {
            User u = req.user();
            List<Post> mine = new ArrayList<>();
            for (Post p : s.posts) if (p.author == u) mine.add(0, p);
            return rows(s, mine, req.i("currentPage"), u);
        });
        s.add("getMyConcernNews", req -> {
            User u = req.user();
            List<Post> praised = new ArrayList<>();
            for (Post p : s.posts) if (p.praisers.contains(u.mobile)) praised.add(0, p);
            return rows(s, praised, req.i("currentPage"), u);
        });
        s.add("setNewsConcern", req -> {
            User u = req.user();
            if (!post(s, req).praisers.add(u.mobile)) throw new Fail(0, "已点赞");
            return null;
        });
        s.add("setNewsConcernCancel", req -> {
            User u = req.user();
            if (!post(s, req).praisers.remove(u.mobile)) throw new Fail(0, "还没点赞");
            return null;
        });
        s.add("setNewsMsg", req -> {
            User u = req.user();
            Post p = post(s, req);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("nickName", u.nickName);
            c.put("content", req.p("content"));
            c.put("createTime", System.currentTimeMillis());
            p.comments.add(c);
            page(s, p);
            return null;
        });
        // LME from the rewarder to the author, paid with the certificate of checkUserPayPassword.
        s.add("setNewsReward", req -> {
            Post p = post(s, req);
            double amount = req.d("rewardLme");
            if (amount <= 0) throw new Fail(0, "打赏金额必须大于0");
            User u = AccountActions.pay(req);
            if (u.convertCoin < amount) throw new Fail(0, "LME余额不足");
            u.convertCoin -= amount;
            p.author.convertCoin += amount;
            p.rewards += amount;
            return null;
        });
        s.add("setNews", req -> {
            User u = req.user();
            if (isEmpty(req.p("title")) || isEmpty(req.p("content"))) throw new Fail(0, "标题和内容不能为空");
            Post p = new Post();
            p.id = s.nextId();
            p.author = u;
            p.title = req.p("title");
            p.content = req.p("content");
            p.label = req.p("label");
            p.communityId = req.i("communityId");
            if (!isEmpty(req.p("image"))) {
                for (JsonElement e : JsonParser.parseString(req.p("image")).getAsJsonArray()) {
                    p.images.add(e.getAsJsonObject().get("imageUrl").getAsString());
                }
            }
            s.posts.add(p);
            page(s, p);
            return findsBean(p, u);
        });
    }

    /** The post as FindsBean reads it, seen by u. */
    public static Map<String, Object> findsBean(Post p, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("title", p.title);
        m.put("realName", p.author.nickName);
        m.put("iconUrl", p.author.headImage);
        m.put("collectNum", p.praisers.size());
        m.put("isConcern", p.praisers.contains(u.mobile) ? 1 : 0);
        m.put("msgsNum", p.comments.size());
        m.put("h5ShowUrl", p.pageUrl);
        m.put("h5ShareUrl", p.pageUrl);
        return m;
    }

    /** Writes the post's page (title, author, text, images, comments) and sets its pageUrl. */
    static void page(AppServer s, Post p) {
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(esc(p.title))
                .append("</title></head><body><h3>").append(esc(p.title)).append("</h3><p>").append(esc(p.author.nickName))
                .append("</p><p>").append(esc(p.content)).append("</p>");
        for (String image : p.images) h.append("<img width=\"100%\" src=\"").append(esc(image)).append("\">");
        h.append("<h4>评论 ").append(p.comments.size()).append("</h4>");
        for (Map<String, Object> c : p.comments) {
            h.append("<p>").append(esc((String) c.get("nickName"))).append(": ").append(esc((String) c.get("content"))).append("</p>");
        }
        String name = "news-" + p.id + ".html";
        s.files.put(name, h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        p.pageUrl = s.url().replace("/app/index", "/files/" + name);
    }

    /** News posts (outside circles) of the label, all of them for an empty label; newest first. */
    private static List<Post> labelPosts(AppServer s, String label) {
        List<Post> list = new ArrayList<>();
        for (Post p : s.posts) {
            if (p.communityId == 0 && (isEmpty(label) || label.equals(p.label))) list.add(0, p);
        }
        return list;
    }

    private static List<Object> rows(AppServer s, List<Post> posts, int page, User u) {
        List<Object> rows = new ArrayList<>();
        for (int i = Math.max(page, 0) * PAGE; i < posts.size() && rows.size() < PAGE; i++) {
            Post p = posts.get(i);
            page(s, p);
            rows.add(findsBean(p, u));
        }
        return rows;
    }

    private static Post post(AppServer s, Req req) {
        int id = req.i("newsId");
        for (Post p : s.posts) if (p.id == id) return p;
        throw new Fail(0, "资讯不存在");
    }

    private static boolean isEmpty(String v) {
        return v == null || v.isEmpty();
    }

    private static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
