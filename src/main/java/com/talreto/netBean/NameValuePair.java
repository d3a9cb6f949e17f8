/*
 * Immutable key and value pair: both are fixed in the constructor, and there are no setters.
 */
package com.talreto.netBean;

/**
 * One signed request field.
 */
public class NameValuePair {
    private String key;
    private String value;

    public NameValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
