package com.talreto.netBean.homebean;

/*
* 描述：
*     资讯标签 (getHome labels / getLabels)
* */
public class Label {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
