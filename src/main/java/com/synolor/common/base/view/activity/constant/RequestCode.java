/*
 * Holds the int codes passed when starting activities for a result or asking for runtime
 * permissions, so the result handler can tell which request came back by matching the same
 * constant. Values sit in hex bands: 0x3E9 (1001) onward for photo and album flows, 0x7D1 (2001)
 * onward plus 0xBB9 and 0xBBA for permissions and push, 0x3FC onward for login, then personal
 * center, search, wrong questions, webview and h5. Every value is distinct and fits in 16 bits.
 */
package com.synolor.common.base.view.activity.constant;

/**
 * 活动跳转作用的请求code
 * */
public class RequestCode {
    //相机
    public final static int CODE_TAKE_PHOTO = 0x3E9;
    //相册
    public final static int CODE_ALBUM_SELECT = 0x3EA;
    //裁剪
    public final static int CODE_CROP = 0x3EB;
    //预览
    public final static int CODE_PREVIEW_ALBUM = 0x3EC;
    //相册文件夹
    public final static int CODE_ALBUM_FOLDER = 0x3ED;
    //作业裁剪
    public final static int CODE_HOMEWORK_CROP = 0x3EE;
    //相机权限请求
    public final static int PERMISSION_CODE_CAMERA = 0x7D1;
    //相册权限请求
    public final static int PERMISSION_CODE_ALBUM = 0x7D2;
    //录音权限请求
    public final static int PERMISSION_CODE_RECORD_AUDIO = 0x7D3;
    //位置权限
    public final static int PERMISSION_CODE_LOCATION = 0x7D4;
    /**
     * Storage permission request, next after location in the 0x7D1 band, decimal 2005.
     */
    public final static int PERMISSION_CODE_STORAGE = 0x7D5;
    //日历权限
    public final static int PERMISSION_CODE_CALENDAR= 0x7D6;
    //监听截屏权限
    public final static int PERMISSION_CODE_SCREEN_SHOT_LISTEN = 0x7D7;
    //推送权限
    public final static int CODE_PUSH = 0x0BBA;
    //阔乎乐学权限
    public final static int PERMISSION_CODE_KHLX = 0x0BB9;


    /**
     * Login page request, opening the login band that runs from 0x3FC (1020) to 0x405 (1029).
     */
    public final static int CODE_LOGIN=0x3FC;
    //密码登录
    public final static int CODE_INPUT_PASSWORD=0x3FD;
    //获取验证码
    public final static int CODE_INPUT_CAPTCHA=0x3FE;
    //输入手机号
    public final static int CODE_INPUT_PHONE=0x3FF;
    //选择学生
    public final static int CODE_LOGIN_CHOOSE_STUDENT=0x400;
    //完善资料
    public final static int CODE_CREATE_OR_BIND_STUDENT=0x401;
    /**
     * Login info page request, 0x402 (1026).
     */
    public final static int CODE_LOGIN_INFO=0x402;
    public final static int CODE_BIND_STUDENT=0x403;
    //人机验证
    public final static int CODE_HUMANVERIFICATION=0x404;
    /**
     * Registration tips page, the last login code at 0x405 (1029).
     */
    public final static int CODE_REGISTER_TIPS=0x405;

    //扫码学习单
    public final static int CODE_SCAN_QRCODE=0x4B1;
    /**
     * Studious detail request, 0x4B0, one below the scan code listed above it.
     */
    public final static int CODE_STUDIOUS_DETAIL=0x4B0;

    //个人中心
    //修改昵称
    public final static int CODE_MODIFY_NAME = 0x410;
    //修改性别
    public final static int CODE_MODIFY_GENDER = 0x411;
    /**
     * Province, city and district codes run consecutively from 0x412 to 0x414, right after gender.
     */
    public final static int CODE_MODIFY_PROVINCE = 0x412;
    public final static int CODE_MODIFY_CITY = 0x413;
    public final static int CODE_MODIFY_DISTRICT = 0x414;
    public final static int CODE_MODIFY_VERSION = 0x415;

    //搜题
    public final static int CODE_SEARCH_INPUT = 0x416;
    /**
     * Search result page request, 0x417, directly after search input.
     */
    public final static int CODE_SEARCH_RESULT = 0x417;

    //错题本相关
    //照相机拍照
    public final static int CODE_WRONGTITLE_CAMERA = 0x424;
    //错题编辑－修改学科
    public final static int CODE_WRONG_TITLE_EDIT_SUBJECT = 0x425;
    //错题编辑－章节
    public final static int CODE_WRONGTITLE_CHAPTER = 0x426;
    //错题编辑－版本
    public final static int CODE_WRONGTITLE_VERSION = 0x427;

    //webview选择文件
    public final static int CODE_WEBVIEW_FILE_CHOOSER = 0x456;

    //h5相关
    //分享界面出去二级页面回到分享界面
    public final static int CODE_H5_SHARE_COMMAND = 0x438;
    /**
     * H5 second-level page opened from the share page, 0x439, one above the share command code.
     */
    public final static int CODE_H5_SECOND_PAGE = 0x439;
}
