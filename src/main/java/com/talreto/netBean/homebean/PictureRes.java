package com.talreto.netBean.homebean;

/*
* 描述：
*     图片上传返回 (uploadHeadImage / uploadImage)；发布文章时作为 image JSON 数组的一项
* */
public class PictureRes {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
