/*
 * Holds the server base address and the relative endpoint paths that request classes name in their
 * HttpInlet annotations, such as class_course/view for ClassDetailPost and course/view for
 * CourseDetailPost. Every constant is a compile-time string except SERVICE, which is read once
 * when the class initializes.
 */
package com.lc.kaozhengtong.conn;

/**
 * Contains static constants only; nothing here joins SERVICE with a path.
 */
public class Conn {


    /**
     * Read from the system property kaozhengtong.server, with a fixed fallback, once at class
     * initialization, so setting the property afterwards does not change this value. The fallback
     * ends with a slash, which is why the paths below have no leading slash.
     */
    public static final String SERVICE = System.getProperty("kaozhengtong.server", "https://203.0.113.10/public/index.php/index/");

    public static final String HOT_SEARCH_WORDS = "member/hot_search_words";
    public static final String CATEGORY_INDEX = "category/index";
    public static final String AREA_INDEX = "area/index";
    public static final String INDEX_INDEX = "index/index";
    public static final String INDEX_CJXX = "index/cjxx";
    public static final String INDEX_WEB = "index/web";
    /**
     * The value is spelled last_chatpers; changing the spelling changes the requested path.
     */
    public static final String INDEX_LAST_CHATPERS = "index/last_chatpers";
    public static final String ENROLL_INDEX = "enroll/index";
    public static final String JOIN_US_CREATE = "join_us/create";
    public static final String QUESTION_INDEX = "question/index";
    public static final String COURSE_LIKE = "course/like";
    public static final String COURSE_VIEW = "course/view";
    public static final String COURSE_FREE = "course/free";
    public static final String COURSE_BROADCAST = "course/broadcast";
    public static final String COURSE_PAY = "course/pay";
    public static final String CV_INDEX = "cv/index";
    public static final String CV_CREATE = "cv/create";
    public static final String CV_UPDATE = "cv/update";
    public static final String CV_UPDATE_CREATE = "cv/update_create";
    public static final String ORDER_CREATE = "order/create";
    public static final String ORDER_CANCEL = "order/cancel";
    public static final String ORDER_DELETE = "order/delete";
    public static final String ORDER_MY = "order/my";
    public static final String MEMBER_MY = "member/my";
    public static final String MEMBER_LOGIN = "member/login";
    public static final String MEMBER_REGISTER = "member/register";
    public static final String MEMBER_FORGET_PASSWORD = "member/forget_password";
    /**
     * The constant MEMBER_STUDY_CENTRE maps to study_centre_more, not to study_centre.
     */
    public static final String MEMBER_STUDY_CENTRE = "member/study_centre_more";
    public static final String MEMBER_UPDATE = "member/update";
    public static final String MEMBER_PUSH_URL = "member/push_url";
    public static final String MEMBER_UPDATE_PASSWORD = "member/update_password";
    public static final String MEMBER_INVITE_IMAGE = "member/invite_image";
    public static final String MEMBER_AGREEMENT = "member/agreement";
    /**
     * This constant and WITH_DRAW leave out the MEMBER_ prefix, although both paths sit under
     * member/.
     */
    public static final String UPDATE_BIND_BANK = "member/update_bind_bank";
    public static final String MEMBER_HEAD_PIC = "member/head_pic";
    public static final String MEMBER_CV = "member/cv";
    public static final String WECHAT_UNIFIEDORDER = "wechat/unifiedorder";
    public static final String MEMBER_CAPTCHA = "member/captcha";
    public static final String WITH_DRAW = "member/withdraw";
    public static final String MEMBER_KEFU = "member/kefu";

    /**
     * One path serves both creating and cancelling a collection, and CollectPost is bound to it.
     */
    public static final String CONCERN_COLLECTION_CREATE_CANCEL = "concern_collection/create_cancel";
    public static final String CONSUMPTION_RECORDS = "consumption_records/index";
    public static final String CLASS_COURSE_VIEW = "class_course/view";
    public static final String CLASS_COURSE_INDEX = "class_course/index";
    public static final String NEWS_INDEX = "news/index";
    public static final String RESUMES_NUMBER = "resumes_number/index";

    public static final String MEMBER_MY_SON = "member/my_son";
    public static final String INDEX_CHECK_UPDATE = "index/check_update";
}
