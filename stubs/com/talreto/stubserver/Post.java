/*
 * Stand-in for the app's server, which can't be had: one published post (setNews), in a label's
 * news or in a circle, with its praises, comments and rewards.
 */
package com.talreto.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Post {
    public int id;
    public User author;
    public String title;
    public String content;
    /** image URLs, from setNews's "image" JSON */
    public List<String> images = new ArrayList<>();
    /** the label param of setNews, as sent */
    public String label;
    /** the circle's id, or 0 for a post outside any circle */
    public int communityId;
    public long createTime = System.currentTimeMillis();
    /** mobiles of the users who praised (followed) it */
    public Set<String> praisers = new LinkedHashSet<>();
    public List<Map<String, Object>> comments = new ArrayList<>();
    public double rewards;
    /** its page (h5ShowUrl), served from the stand-in's files; set by NewsActions.page */
    public String pageUrl;
}
