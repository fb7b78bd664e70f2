/*
 * Appends image-resize query parameters to image URLs whose prefix marks them as resizable, and
 * returns other URLs unchanged. Both public builders delegate to one of two buildUrlArgument
 * overloads with the same structure. URLs under the two root API paths always get the resize
 * parameter, plus a time parameter when they have no query. URLs with one of the three CDN
 * prefixes get it only when they are not GIFs and are not already processed. GlideLoader treats an
 * unchanged result as meaning the URL cannot be resized.
 */
package com.synolor.common.glide;

import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.util.TimeUtil;

/**
 * 图片URL构造类
 */
public class ImageUrlBuilder {

    /**
     * A URL starting with any of these three prefixes can be resized in the second branch below.
     */
    public final static String CAN_CUT_IMAGE_PREIFX = "https://image-cdn.example";
    public final static String CAN_CUT_IMAGE_PREIFX_XIAO = "https://oss-alt.example";
    public final static String CAN_CUT_IMAGE_PREIFX_NEW = "https://cdn-new.example";

    /**
     * 构造图片缩放URL
     * @param originUrl 原始的图片url
     * @param longSide 最大宽或高
     * @return 构造好的图片缩放的URL，若是原URL域名不在特定列表或者参数为空，则直接返回原URL
     */
    public static String buildUrlWithLongSide(String originUrl,int longSide){
        return buildUrlArgument(originUrl, longSide);
    }

    /**
     * 构造图片缩放URL
     * @param originUrl 原始的图片url
     * @param width 最大宽度
     * @return 构造好的图片缩放的URL，若是原URL域名不在特定列表或者参数为空，则直接返回原URL
     */
    public static String buildUrlWithWidth(String originUrl,int width){
        // Height -1 adds no h_ part, so only the width is constrained.
        return buildUrlArgument(originUrl, width, -1);
    }

    /**
     * 构造缩放图片的URL
     * @param originUrl 原图URL
     * @param width 目标宽度
     * @param height 目标高度
     * @return 构造好的图片缩放的URL，若是原URL域名不在特定列表或者参数为空，则直接返回原URL
     */
    public static String buildUrlArgument(String originUrl, int width, int height) {
        if (originUrl == null){
            return null;
        }
        //针对根域名下接口的URL做调整
        if (originUrl.startsWith(RootUrls.getXiaoRootUrl() + "tequila")
                || originUrl.startsWith(RootUrls.getXiaoRootUrl() + "tea_api")) {
            // Example: rootUrl plus "tea_api/p.png" at width 200 becomes that URL plus
            // "?time=<stamp>&x-oss-process=image/resize,w_200". If the URL already has a query,
            // only the part starting with & is appended.
            StringBuilder builder = new StringBuilder(originUrl);
            //若没有query参数，则添加一个好刷新缓存
            if (!originUrl.contains("?")) {
                builder.append("?time=" + TimeUtil.getAvatarTimeStamp());
            }
            //添加其它缩放图片参数
            builder.append("&x-oss-process=image/resize");
            if (width > 0) {
                builder.append(",w_" + width);
            }
            if (height > 0) {
                builder.append(",h_" + height);
            }
            return builder.toString();
        } else if ((originUrl.startsWith(CAN_CUT_IMAGE_PREIFX) || originUrl.startsWith(CAN_CUT_IMAGE_PREIFX_XIAO) || originUrl.startsWith(CAN_CUT_IMAGE_PREIFX_NEW)) && !originUrl.endsWith(".gif") && !originUrl.contains("x-oss-process=image")) {
            StringBuilder builder = new StringBuilder(originUrl);
            //若没有query参数，则添加一个问号，否则用&连接
            if (!originUrl.contains("?")) {
                builder.append("?");
            } else if (!originUrl.endsWith("?") && !originUrl.endsWith("&")) {
                builder.append("&");
            }
            //添加其它缩放图片参数
            builder.append("x-oss-process=image/resize");
            // Example: CAN_CUT_IMAGE_PREIFX_NEW plus "/a.jpg" at width 800 gains
            // "?x-oss-process=image/resize,w_800", and "/a.jpg?v=1" gains
            // "&x-oss-process=image/resize,w_800". A width of zero or less leaves a bare resize
            // directive with no size.
            if (width > 0) {
                builder.append(",w_" + width);
            }
            if (height > 0) {
                builder.append(",h_" + height);
            }
            return builder.toString();
        } else {
            return originUrl;
        }
    }

    /**
     * 构造缩放图片的URL
     * @param originUrl 原图URL
     * @param longSide 最大边
     * @return 构造好的图片缩放的URL，若是原URL域名不在特定列表或者参数为空，则直接返回原URL
     */
    public static String buildUrlArgument(String originUrl, int longSide) {
        // Same branching as the width and height overload, but it writes a single l_ value:
        // longSide 1920 adds ",l_1920", and zero or less adds no size.
        if (originUrl == null){
            return null;
        }
        //针对根域名下接口的URL做调整
        if (originUrl.startsWith(RootUrls.getXiaoRootUrl() + "tequila")
                || originUrl.startsWith(RootUrls.getXiaoRootUrl() + "tea_api")) {
            StringBuilder builder = new StringBuilder(originUrl);
            //若没有query参数，则添加一个好刷新缓存
            if (!originUrl.contains("?")) {
                builder.append("?time=" + TimeUtil.getAvatarTimeStamp());
            }
            //添加其它缩放图片参数
            builder.append("&x-oss-process=image/resize");
            if (longSide > 0) {
                builder.append(",l_" + longSide);
            }
            return builder.toString();
        } else if ((originUrl.startsWith(CAN_CUT_IMAGE_PREIFX) || originUrl.startsWith(CAN_CUT_IMAGE_PREIFX_XIAO) || originUrl.startsWith(CAN_CUT_IMAGE_PREIFX_NEW)) && !originUrl.endsWith(".gif") && !originUrl.contains("x-oss-process=image")) {
            StringBuilder builder = new StringBuilder(originUrl);
            //若没有query参数，则添加一个问号，否则用&连接
            if (!originUrl.contains("?")) {
                builder.append("?");
            } else if (!originUrl.endsWith("?") && !originUrl.endsWith("&")) {
                builder.append("&");
            }
            //添加其它缩放图片参数
            builder.append("x-oss-process=image/resize");
            if (longSide > 0) {
                builder.append(",l_" + longSide);
            }
            return builder.toString();
        } else {
            return originUrl;
        }
    }
}
