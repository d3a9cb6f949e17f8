/*
 * Stand-in for the app's server, which can't be had: the found methods (the discover tab's
 * banners and dapp menus, from the "found" section of server-data.json).
 */
package com.talreto.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class FoundActions {
    public static void register(final AppServer s) {
        // Banners and dapp menus with their items, as FindNewRes reads them; signed-in users only.
        s.add("getMenuList", req -> {
            req.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("banners", s.data.getAsJsonObject("found").get("banners"));
            m.put("dapps", s.data.getAsJsonObject("found").get("dapps"));
            return m;
        });
    }
}
