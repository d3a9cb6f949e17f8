/*
 * Builds a post request with a token, title, content, a fixed mediaType of "h5", an optional image
 * list, a label and a communityId. The constructor stores the values, builds the name-value pairs
 * and then calls setSign; generateHttpParams puts the same keys into params. The image list is
 * sent as one JSON string rather than as a list.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

import java.util.ArrayList;

public class SetNewsReq extends RqUrl {
//    token: 用户token
//    title: 新闻发布标题
//    content: 新闻发布内容
//    mediaType: 媒体类型 h5
//    image: 图片JSON数组，json转义字符串
//    label: 自定义标签
//    communityId: 社区ID


    protected String mediaType = "h5";
    protected String title;
    protected String content;
    /**
     * Held as a list of PictureRes and turned into JSON text only when params and pairs are built.
     */
    protected ArrayList<PictureRes> image;
    protected String label;
    protected String communityId;

    public SetNewsReq(String token, String title, String content,ArrayList<PictureRes> image,String label,String communityId, String method) {
        super(method);
        this.setToken(token);
        this.title = title;
        this.content = content;
        this.image = image;
        this.label = label;
        this.communityId = communityId;

        // By this point mediaType holds "h5". Field initializers run after super(method)
        // returns, and before the rest of this constructor.
        generateNameValuePair();
        setSign();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("title", title);
        params.put("content", content);
        params.put("mediaType", mediaType);
        //        json转义字符串
        if (image != null && !image.isEmpty()){
            params.put("image", JsonUtils.toJson(image));
        }
        params.put("label", label);
        params.put("communityId", communityId);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();

        generatePair("title", title);
        generatePair("content", content);
        generatePair("mediaType", mediaType);
        if (image != null && !image.isEmpty()){
            generatePair("image", JsonUtils.toJson(image));
        }
        generatePair("label", label);
        generatePair("communityId", communityId);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
