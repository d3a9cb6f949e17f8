/*
 * Stand-in for the app's server, which can't be had: the circle methods (banner, all circles,
 * the user's circles, a circle's posts, joining and creating). Circles live in this server's
 * memory, seeded from the "circles" section of server-data.json; a circle's posts are the
 * entries of s.posts carrying its id (published by setNews).
 */
package com.talreto.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CircleActions {
    /** rows per page of every circle list */
    static final int PAGE = 10;

    static class Circle {
        int id;
        String name;
        String detail;
        String image;
        /** mobiles of the members, the creator first */
        Set<String> members = new LinkedHashSet<>();
    }

    public static void register(final AppServer s) {
        // newest first
        final List<Circle> circles = new ArrayList<>();
        JsonObject data = s.data.getAsJsonObject("circles");
        for (JsonElement e : data.getAsJsonArray("seed")) {
            JsonObject o = e.getAsJsonObject();
            Circle c = new Circle();
            c.id = s.nextId();
            c.name = o.get("name").getAsString();
            c.detail = o.get("detail").getAsString();
            c.image = o.get("detailimage").getAsString();
            circles.add(0, c);
        }

        // CircleBannerRes is read from the reply's data, so the banners sit under data.data.
        s.add("getCommunityBanner", req -> {
            req.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", data.get("banners"));
            return m;
        });
        s.add("getCommunityList", req -> {
            User u = req.user();
            List<Object> rows = new ArrayList<>();
            for (Circle c : page(circles, req.i("currentPage"))) rows.add(bean(s, c, u));
            return rows;
        });
        s.add("getMyCommunityList", req -> {
            User u = req.user();
            List<Circle> mine = new ArrayList<>();
            for (Circle c : circles) if (c.members.contains(u.mobile)) mine.add(c);
            List<Object> rows = new ArrayList<>();
            for (Circle c : page(mine, req.i("currentPage"))) rows.add(bean(s, c, u));
            return rows;
        });
        // The circle's posts, newest first, as FindsBean rows with their pages (as the news lists).
        s.add("getCommunityNews", req -> {
            User u = req.user();
            Circle c = find(circles, req.i("communityid"));
            List<Post> posts = new ArrayList<>();
            for (Post p : s.posts) if (p.communityId == c.id) posts.add(0, p);
            List<Object> rows = new ArrayList<>();
            for (Post p : page(posts, req.i("currentPage"))) {
                NewsActions.page(s, p);
                rows.add(NewsActions.findsBean(p, u));
            }
            return rows;
        });
        s.add("joinCommunity", req -> {
            User u = req.user();
            Circle c = find(circles, req.i("comminityid"));
            if (!c.members.add(u.mobile)) throw new Fail(0, "已加入该圈子");
            return bean(s, c, u);
        });
        // The creator is its first member.
        s.add("addCommunity", req -> {
            User u = req.user();
            Circle c = new Circle();
            c.id = s.nextId();
            c.name = req.p("name");
            c.detail = req.p("detail");
            c.image = req.p("imageUrl");
            c.members.add(u.mobile);
            circles.add(0, c);
            return bean(s, c, u);
        });
    }

    private static Circle find(List<Circle> circles, int id) {
        for (Circle c : circles) if (c.id == id) return c;
        throw new Fail(0, "圈子不存在");
    }

    /** Page n (from 0) of the list. */
    private static <T> List<T> page(List<T> list, int n) {
        int from = Math.max(n, 0) * PAGE;
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(from + PAGE, list.size()));
    }

    /** The circle as CircleBean reads it, seen by u; hot counts members, posts, praises and comments. */
    private static Map<String, Object> bean(AppServer s, Circle c, User u) {
        int news = 0;
        int hot = c.members.size();
        for (Post p : s.posts) {
            if (p.communityId != c.id) continue;
            news++;
            hot += 1 + p.praisers.size() + p.comments.size();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("name", c.name);
        m.put("detail", c.detail);
        m.put("detailimage", c.image);
        m.put("usercount", c.members.size());
        m.put("newscount", news);
        m.put("hot", hot);
        m.put("isJoin", c.members.contains(u.mobile) ? 1 : 0);
        return m;
    }
}
