package com.talreto.utils;

import com.talreto.netBean.NameValuePair;
import com.talreto.utils.crypto.Signer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SignUtils {

    /**
     * Sorts the pairs by key, joins them as key=value with &amp; and returns the upper case MD5 of
     * that text.
     */
    public static String sign(List<NameValuePair> pairs) {
        List<NameValuePair> sorted = new ArrayList<NameValuePair>(pairs);
        Collections.sort(sorted, new Comparator<NameValuePair>() {
            @Override
            public int compare(NameValuePair a, NameValuePair b) {
                return a.getKey().compareTo(b.getKey());
            }
        });
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : sorted) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(pair.getKey()).append('=').append(pair.getValue());
        }
        return new Signer().sign(sb.toString(), true);
    }
}
