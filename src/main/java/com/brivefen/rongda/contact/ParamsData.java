/*
 * Gathers the string and int constants the app shares in one interface: response status codes,
 * cache and parameter keys, numeric type codes held as text, method-name strings, relative page
 * paths, format templates and fixed interface text. There are no methods, and every field is
 * implicitly public static final. Most values are literals that the compiler copies into each
 * class that reads them. USERID, lookImageUrl and rootdir instead call UserManager.getInstance(),
 * so they are computed once, when the interface is first initialized, and then keep that value.
 * Many constants share a value, so a value alone does not show which constant produced it.
 */
package com.brivefen.rongda.contact;

import com.brivefen.rongda.user.UserManager;

/**
 * Fields here are public, static and final even where the modifiers are not written, so none can
 * be reassigned. A field whose initializer uses only literals is a compile-time constant. Its text
 * is copied into every class that uses it, so changing the value means recompiling those classes.
 * Reading such a field does not run this interface's initializer.
 */
public interface ParamsData {
    /**
     * 状态码
     */
    public final static String STATUS_CODE_200 = "200";
    /**
     * The codes are strings, not ints, so a code read from a response must be compared with
     * equals, as in STATUS_CODE_200.equals(code). The == operator only matches when both sides are
     * the same interned string, and parsed text usually is not.
     */
    public final static String STATUS_CODE_400 = "400";
    public final static String STATUS_CODE_201 = "201";
    public final static String STATUS_CODE_202 = "202";
    public final static String STATUS_CODE_203 = "203";
    public final static String STATUS_CODE_204 = "204";
    public final static String STATUS_CODE_205 = "205";
    public final static String STATUS_CODE_206 = "206";

    /**
     * 缓存key值
     */
    public final static String FULLCACHEKEY = "FULLCACHEKEY";
    /**
     * Keys are case-sensitive and mix naming styles, for example FULLCACHEKEY in upper case and
     * homeMsgMap in camel case, so a stored entry is only found again through the same constant
     * and not through retyped text.
     */
    public final static String CLIENTCACHEMODEL = "ClientCacheModel";
    public final static String USERNAME_PHONE = "username_phone";
    public final static String CURRENTTIME = "CURRENTTIME";
    public final static String HOMEMSGMAP = "homeMsgMap";
    public final static String NOREADMESGMAP = "noReadMesgMap";
    public final static String FILEINFOMODEL = "FileInfoModel";

    public final static String RELOAD = "reload";
    public final static String SYSTEMMESSAGE = "SystemMessage";
    public final static String MSGCENTERMODEL = "MsgCenterModel";
    /**
     * 参数数据名称
     */
    public final static String AUDIT = "audit";
    public final static String ISPDF = "ispdf";
    public final static String REFUSE = "refuse";
    public final static String NOSEND = "noSend";
    public final static String AGREE = "agree";

    // 参数数据，分页符标记
    public final static String RIGHT_PAGEID = "right_pageid";
    /**
     * These keys hold right_pageid and right_pageindex. They differ in prefix or case from PAGEID
     * (pageId), PAGEINDEX (pageIndex), PAGE_INDEX (pageindex) and COM_PAGEID (com_pageId), so all
     * of these are separate keys and cannot be swapped for one another.
     */
    public final static String RIGHT_PAGEINDEX = "right_pageindex";

    public final static String FOLDERTYPE = "foldertype";

    // 参数数据，重命名
    public final static String RENAME = "reName";
    /**
     * The value is RENAME's text with _existPath appended, so it is a separate key and does not
     * overwrite the value stored under RENAME.
     */
    public final static String RENAME_EXISTPATH = "reName_existPath";

    // 文件流程节点名称
    public final static String NODENAME_PAI_BAN_SHE_JI = "排版设计";
    /**
     * These values are Chinese display text rather than codes, for example 排版设计 (layout design)
     * and 格式审核 (format review). A match against them only succeeds on the exact same characters,
     * with no surrounding spaces.
     */
    public final static String NODENAME_GE_SHI_SHEN_HE = "格式审核";
    public final static String NODENAME_ZHI_ZUO_GU_WEN = "制作顾问";
    public final static String NODENAME_SHEN_DU_ZI_XUN = "深度咨询";
    public final static String NODENAME_HE_TONG_ZHI_ZUO = "合同制作";
    public final static String NODENAME_KE_HU_JING_LI = "客户经理";
    public final static String NODENAME_ZHI_ZUO_YUAN = "制作员";

    // 参数数据，发送消息标记
    public final static String PUSHCONTENT = "pushcontent";
    public final static String PUSH_MESSAGE = "push_message";
    public final static String USERNAME = "userName";
    public final static String CREATE_USER = "create_user";
    public final static String TOP_USER_ID = "top_user_id";
    public final static String SYSTEM_MSG = "system_msg";
    public final static String USER_IDS = "user_ids";
    /**
     * The number-word constants are strings, so Integer.parseInt(TEN) gives 10 and
     * TEN.equals("10") is true, but TEN cannot be compared with an int directly.
     */
    public final static String TEN = "10";
    public final static String SEND_ID = "send_id";
    public final static String PHONE = "phone";
    public final static String TYPE = "type";
    public final static String USER_ID = "user_id";
    public final static String STATUS = "status";
    public final static String POINT_MSGID = "point_msgid";
    public final static String NINE = "9";
    public final static String FILE_ID = "file_id";
    public final static String FILE_NAME = "file_name";
    public final static String SEND_NAME = "sendname";
    public final static String EIGHT = "8";
    /**
     * ADD_UPDATE_TIP holds the same "8" as EIGHT. The pairs that follow share values in the same
     * way: SEVEN and SUB_FILE_USED, SIX and FILE_CANCLE_FAV, FIVE and FILE_FAV, FOUR and
     * FILE_CHANGE_READ. A received "8" therefore carries no sign of which constant was meant, and
     * the key or field it came with decides its meaning.
     */
    public final static String ADD_UPDATE_TIP = "8";// 添加或者修改提醒
    public final static String SEVEN = "7";
    public final static String SUB_FILE_USED = "7";// 子文件标志
    public final static String PROJ_ID = "proj_id";
    public final static String PROJ_NAME = "proj_name";
    public final static String IS_SERVER = "is_server";
    public final static String SIX = "6";
    public final static String FILE_CANCLE_FAV = "6";// 取消收藏
    public final static String FIVE = "5";
    public final static String FILE_FAV = "5";// 加入收藏
    public final static String FOUR = "4";
    public final static String FILE_CHANGE_READ = "4";// 更改状态为已读文档
    public final static String THREE = "3";
    public final static String FILE_CHANGETIP = "3";// 更改状态为提醒文档
    /**
     * LOGIN_CHANGE_PWD is a third constant holding "3", next to THREE and FILE_CHANGETIP. The
     * LOGIN_ codes (1, 2, 3) overlap the FILE_ codes by value, so the two sets can only be told
     * apart by the context they are read in.
     */
    public final static String LOGIN_CHANGE_PWD = "3";
    public final static String TWO = "2";
    public final static String FILE_FIXED_READ = "2";// 置顶的已读文档
    public final static String LOGIN_LOGOUT = "2";
    public final static String ONE = "1";
    public final static String LOGIN_LOGIN = "1";
    /**
     * Four constants hold "1": ONE, LOGIN_LOGIN, FILE_FIXED and, further down, NEWBIEGUIDEONE. A
     * switch on the text "1" has a single case for all four.
     */
    public final static String FILE_FIXED = "1";// 置顶
    /**
     * ZERO is the only string "0" here. VIEWTYPE_ZERO is the int 0, a different type, and
     * ZERO.equals(VIEWTYPE_ZERO) is false because of boxing.
     */
    public final static String ZERO = "0";
    /**
     * SENDID (sendId) and SENDNAME (sendName) are distinct keys from SEND_ID (send_id) and
     * SEND_NAME (sendname) above. A value put under one is not read back through the other.
     */
    public final static String SENDID = "sendId";
    public final static String SENDNAME = "sendName";
    public final static String CONTENT = "content";
    public final static String COUNT = "count";
    public final static String PROJ_IDS = "proj_ids";
    public final static String IDS = "ids";
    public final static String PROJ_INFO = "proj_info";
    public final static String TRADE_CODE = "trade_code";
    public final static String TWELVE = "12";
    public final static String OTHER_MSG_TYPE = "other_msg_type";
    public final static String PERM_MSG_TYPE = "perm_msg_type";
    public final static String PERM_TYPE = "perm_type";
    public final static String FILE_MSG_TYPE = "file_msg_type";
    public final static String ELEVEN = "11";
    public final static String USER_CENTER_MSG_TYPE = "user_center_msg_type";
    public final static String LOGIN_MSG_TYPE = "login_msg_type";
    public final static String USER_CENTER_DATAS = "user_center_datas";
    public final static String THIRTEEN = "13";
    public final static String FOURTEEN = "14";
    /**
     * OTHER_TIPRENEW is the only constant holding "15". The OTHER_ codes continue as "16" to "19"
     * further down, and "16" is shared with SIXTEEN.
     */
    public final static String OTHER_TIPRENEW = "15";
    public final static String SYSTEM_MSG_TYPE = "system_msg_type";
    public final static String PROJECT_TEAM_MSG = "project_team_msg";
    public final static String PI_INFO = "pi_info";
    public final static String PI_ID = "pi_id";
    public final static String PI_IDS = "pi_ids";
    public final static String PI_NAME = "pi_name";
    public final static String PI_NUMBER = "pi_number";
    public final static String PI_COMPANY = "pi_company";
    public final static String LIST_OBJ = "list_obj";
    public final static String OTHER_TIPADDSPACE = "16";
    public final static String IMG = "img";
    /**
     * USER_NAME holds username, the same text as the userName field at the end. USERNAME holds
     * userName with a capital N, which is a different key.
     */
    public final static String USER_NAME = "username";
    public final static String OTHER_PROJITEM_SETTOP = "17";
    public final static String OTHER_PROJITEM_DELTOP = "18";
    /**
     * SIXTEEN has the same "16" as OTHER_TIPADDSPACE, so the two compare equal.
     */
    public final static String SIXTEEN = "16";
    public final static String OTHER_UPDATE_REMARK_NAME = "19";
    public final static String TIP_FLAG = "tip_flag";
    public final static String DISTURB_FLAG = "disturb_flag";
    public final static String DEL_FLAG = "del_flag";
    public final static String COM_PAGEID = "com_pageId";
    /**
     * The value ends in an underscore, so appending an id gives one token. For example,
     * PROJ_ID_KEY + "12" is proj_id_HAHA_KEY_12.
     */
    public final static String PROJ_ID_KEY = "proj_id_HAHA_KEY_";
    public final static String PROJ_NAMES = "proj_names";
    /**
     * PROJ_nAME (proj_Name), PROJ_NAME (proj_name), PROJNAME (projName) and PROJECTNAME
     * (projectName) are four different keys that differ only in case and separators.
     */
    public final static String PROJ_nAME = "proj_Name";
    public final static String PROJ_NUMBER = "proj_number";
    public final static String MQ_MODULE = "mq_module";
    public final static String UserModel = "UserModel";
    public final static String PROJECT_TYPE = "project_type";
    /**
     * FILEVERSIONMODEL further down holds the same FileVersionModel text, so both constants name
     * one key.
     */
    public final static String FILE_VERSION_MODEL = "FileVersionModel";
    public final static String DOC_TYPE = "doc_type";
    public final static String VERSION = "version";
    public final static String LOOK_FILE_URL = "look_file_url";
    public final static String ISPITEMORPROJECT = "isPitemOrProject";
    public final static String NAME = "name";
    public final static String ACCT_TYPE = "acct_type";
    public final static String ACCT_ID = "acct_id";
    public final static String PATH = "path";
    public final static String STOREPATH = "storepath";
    public final static String PROJNUMBER = "projnumber";
    public final static String COMPANY = "company";
    public final static String SEARCH = "search";
    public final static String CHANNEL = "channel";
    public final static String PROJECTNAME = "projectName";
    public final static String LOCK_TYPE = "lock_type";
    public final static String ISFULL = "isFull";
    public final static String APP_TYPE = "app_type";
    public final static String APP_PUSH_TOKEN = "app_push_token";
    public final static String VALID_CODE = "valid_code";
    public final static String PASSWORD = "password";
    public final static String USER_IMG = "user_img";
    public final static String CHAT_OR_FILE = "chat_or_file";
    public final static String FILE_IDS = "file_ids";
    public final static String TITLE = "title";
    public final static String TITLECONTENT = "titlecontent";
    public final static String NOTICE = "notice";
    public final static String OPERATETYPE = "operateType";
    public final static String FILELOOK = "fileLook";
    public final static String ISVIEWASSOCIATEDFILE = "isViewAssociatedFile";
    public final static String FILEPATH = "filePath";
    public final static String PIINFO = "piInfo";
    public final static String SYSTEMMESG = "systemMesg";
    public final static String COMNOTICE = "comNotice";
    public final static String PERSONMESG = "personMesg";
    public final static String MESSAGE = "message";
    public final static String HASHCODE = "hashcode";
    public final static String INVALID = "invalid";
    /**
     * The value does not follow the constant's name. Any comparison sees the value,
     * getFileNewVersionCompareListV1_4, so renaming the constant changes nothing at runtime, but
     * editing the value does.
     */
    public final static String CHECK_FILE_UPDATE = "getFileNewVersionCompareListV1_4";
    public final static String UNDEFINED = "undefined";
    public final static String DATAS = "datas";
    public final static String SENDER = "sender";
    public final static String GETFILEURLBYPROJID = "getFileUrlByProjId";
    public final static String PROJECT = "project";
    public final static String FILE = "file";
    public final static String NODETYPE = "nodeType";
    public final static String NODENAME = "nodeName";
    public final static String NODEID = "nodeID";
    public final static String EXTEND = "extend";
    public final static String SEX = "sex";
    public final static String EXTRADATA = "extraData";
    public final static String YXZ_APP = "yxz_app";
    public final static String ROLE_NAME = "role_name";
    public final static String ROOT = "root";
    /**
     * The value ends in content=, so a payload is appended directly. It is appended exactly as
     * given, so text containing &, # or spaces has to be URL-encoded first to stay within the
     * parameter.
     */
    public final static String PUSH_HUAWEI_MESSAGE = "customscheme://com.brivefen.rongda/notify_detail?content=";
    public final static String MSG_ID = "msg_id";
    public final static String SEND_TIME = "send_time";
    public final static String SEEFILE = "SeeFile";
    public final static String GETFILEPARENT = "getFileParent";
    public final static String DELETEFILE = "deleteFile";
    public final static String YUNXZAPPLICATION = "YUNXZAPPLICATION";
    public final static String MODELMETHOD = "modelmethod";
    /**
     * This is one comma-separated string of six method names, not an array.
     * Arrays.asList(MODELMETHOD_TYPE.split(",")).contains("getProjByUserId") is true. A plain
     * MODELMETHOD_TYPE.contains("getProj") is also true, because contains matches any substring.
     */
    public final static String MODELMETHOD_TYPE = "getReleteUserInfos,getCanSeeProjItem,getPermInfoFromPItemByUser,getProjByUserId,getMyProjPermission,getUserAllPerms";
    public final static String MODELMETHODVALUE = "getMsgDatas";
    public final static String POSITION = "position";
    public final static String STAFFSTATUS = "staffStatus";
    /**
     * NEWBIEGUIDEONE and NEWBIEGUIDETWO hold "1" and "2", the same text as ONE and TWO.
     */
    public final static String NEWBIEGUIDEONE = "1";
    /**
     * Fixed Chinese interface text in three pairs of button label and title: 下一步 (next step) with
     * 账号验证 (account verification), 删除 (delete) with 验证身份并删除该项目 (verify identity and delete the
     * project), and 退出 (exit) with 验证身份并退出该项目 (verify identity and exit the project).
     */
    public final static String RIGHT_TRANSFER = "下一步";
    public final static String TITLE_TRANSFER = "账号验证";
    public final static String RIGHT_DELETE = "删除";
    public final static String TITLE_DELETE = "验证身份并删除该项目";
    public final static String RIGHT_OUT = "退出";
    public final static String TITLE_OUT = "验证身份并退出该项目";
    public final static String OSSSERVICEMODEL = "OssServiceModel";
    public final static String FILEURLMODEL = "FileUrlModel";
    public final static String FILELOCKMODEL = "FileLockModel";
    public final static String FILELOCKMODELDATAS = "FileLockModeldatas";
    public final static String FILEURLMODELDATAS = "FileUrlModeldatas";
    public final static String FILECONNMODEL = "FileConnModel";
    public final static String FILECONNMODELDATAS = "FileConnModeldatas";
    public final static String HANDLELOCK = "handleLock";
    // 锁定操作
    public final static String ADDFILELOCK = "addFileLock";
    public final static String REMOVEFILELOCK = "removeFileLock";
    public final static String GETUSERINFOBYEMAIL = "getUserInfoByEmail";
    public final static String SELECTORPINAME = "SELECTORPINAME";
    public final static String SELECTORPIID = "SELECTORPIID";
    public final static String EXISTSUSERINPROJITEM = "existsUserInProjItem";
    public final static String GETOSSINTERNALURL = "getOssInternalUrl";
    public final static String QUERYPROJUSERFORUSERID = "queryProjUserForUserId";
    public final static String PROJ_MEMBERLIST = "proj_memberList";
    public final static String KEY = "key";
    public final static String EMAIL = "email";
    public final static String ROLENAME = "roleName";
    public final static String ROLE_ID = "role_id";
    public final static String PI_MEMBERLIST = "pi_memberList";
    public final static String CREATEFILE = "createFile";
    public final static String OPERA_TYPE = "opera_type";
    /**
     * This joins GETPIHOMEMSGLIST and GETALLNOREADMYMESG (defined below) with a comma.
     * GETPIHOMENOMSGLIST.split(",") yields exactly those two strings, but the texts are typed
     * separately, so editing one does not update the other.
     */
    public final static String GETPIHOMENOMSGLIST = "getPiHomeMsgList,getAllNoReadMyMesg";
    /**
     * The app/...jsp values are relative paths with no leading slash. HELPURL, APLYURL and
     * INDEXURL below prepend Contacts.BASE_URL to the same text.
     */
    public final static String VIEO = "app/vieo.jsp";
    public final static String CREATEDIR = "createDir";
    public final static String GETFILEVERSIONLIST = "getFileVersionList";
    public final static String GETDIRLIST = "getDirList";
    public final static String GETLOCKLIST = "getLockList";
    public final static String SHAREFILE = "sharefile";
    public final static String NOOPERATION = "nooperation";
    public final static String ENTERGROUPCHAT = "EnterGroupChat";
    public final static String DELPORJMEMBER = "delPorjMember";
    public final static String SETTOPPROJITEMBYUSER = "setTopProjItemByUser";
    public final static String GETFILECONNLIST = "getFileConnList";
    public final static String GETFILEATTR = "getFileAttr";
    public final static String GETFILELOCKINFO = "getFileLockInfo";
    public final static String GETSIZEANDCOUNT = "getSizeAndCount";
    public final static String INV_JION = "inv_jion";
    public final static String APPLY_JION = "apply_jion";

    public final static String IS_TOP = "is_top";
    public final static String LOGO = "logo";
    public final static String LOGIN_TYPE = "login_type";
    public final static String LOGIN_TYPE_APP = "android";

    public final static String PROJECT_ITME = "project_itme";
    public final static String GETNODEANDSTAFFDATAS = "getNodeAndStaffDatas";
    public static final String GETPIHOMEMSGLIST = "getPiHomeMsgList";
    public static final String GETCOMHOMEMSGLIST = "getComHomeMsgList";
    public static final String GETALLNOREADMYMESG = "getAllNoReadMyMesg";

    public final static String PROJ_TEMP_TYPE = "proj_temp_type";
    public final static String ONLINESERVEMODEL = "OnlineServeModel";
    public final static String APPLYJOINPROJECT = "applyJoinProject";
    public final static String AGREEORREFUSEADDPROJ = "agreeOrRefuseAddProj";
    public final static String CREATEPROJECT = "createProject";
    public static final String ADDITEM = "additem";

    // 新手指导 the newbie guide
    public final static String NEWBIEGUIDETWO = "2";
    public static final String ADDPI = "addPI";
    public final static String ACOUNT = "app/acount.jsp";
    public final static String SAFE = "app/safe.jsp";
    public final static String DEPT = "dept";
    public final static String GETPROJECTINFOBYPJID = "getProjectInfoByPjId";
    public final static String SORTNAME = "sortname";
    public final static String IS_PUB = "is_pub";
    /**
     * The VIEWTYPE_ values are ints 0 to 4, spread through the interface. They are distinct, so
     * each can be its own switch case label.
     */
    public final static int VIEWTYPE_FOUR = 4;
    public final static String ALERT = "Alert";
    public final static String PARENT_ID = "parent_id";
    public final static String MESGTAB = "mesgtab";
    public final static String PROJECTMODEL = "ProjectModel";
    public final static int VIEWTYPE_THREE = 3;
    public final static String TOPPROJITEM = "topProjItem";
    public final static String BASE_URL_PATH = "base_url_path";
    public static final String REV = "rev";
    public final static String GETUNREADMSG = "getUnReadMsg";
    public final static String JOB = "job";
    public final static String PROJECT_TAG = "project_tag";
    public final static String PROJNAME = "projName";
    public final static String UPDATEUSER = "updateUser";
    public final static String UPLOAD = "upload";
    public final static String GETUSERINFO = "getUserInfo";
    public final static String ADDSUCCESS = "addSuccess";
    public final static String VERIFYPSWDANDGETPRMBERLIST = "verifyPswdAndGetPrMberList";
    public final static String SENDEMAIL = "sendEmail";
    public final static String INDEX = "app/index.jsp";
    // 分享文件url
    public static final String shareFileUrl = Contacts.BASE_URL + "app/shareindex.jsp?type=app_project&pid=";
    /**
     * Computed once, when the interface is initialized by the first read of a field here that is
     * not a compile-time constant, and not on each read. A user id set or changed in UserManager
     * later is not reflected here, whereas calling UserManager.getInstance().getUserId() reads it
     * at the time of the call. If this initializer throws, the first access fails with
     * ExceptionInInitializerError and later accesses fail with NoClassDefFoundError.
     */
    public static final String USERID = UserManager.getInstance().getUserId();
    public final static String APLY = "app/aply.jsp";
    public final static String REMOVESUCCESSED = "removeSuccessed";
    public final static String HELP = "app/help1.jsp";
    public final static String INVAUDIT = "invAudit";
    public final static String MSGDISTURB = "msgDisturb";
    // 删除手机推送
    public final static String REMOVEPUSHTOKEN = "removePushToken";
    // 添加成员&&删除成员
    public static final String DELMEMBERFROMPIPR = "delMemberFromPiPr";
    public static final String ADDPROJMEMBERSANDSENDMSG = "addProjMembersAndSendMsg";
    public static final String GETOPERATIONLOG = "getOperationLog";
    public static final String oss_msg_image_package = "rd_msgimg";// 图片包名
    public static final String oss_user_image_package = "rduserimage";// 图片包名
    public static final String DOWNLOAD = "downLoad";
    // 获取新聊天消息的页面脚本
    public static final String GETNEWCHAT = "javascript:getNewChat('%s');";
    // 获取聊天消息的页面脚本
    public static final String GETCHATMSGFORAJAX = "javascript:getChatMsgForAjax('%s');";
    /**
     * The value ends in projnumber=, so the number is appended: SHARE_URL + "P01" ends with
     * app/addItem.jsp?projnumber=P01.
     */
    public final static String SHARE_URL = Contacts.BASE_URL + "app/addItem.jsp?projnumber=";
    // 压缩文件
    public final static String DATACOMPRESS = "dataCompress";
    public static final String accessKeyId = "YOUR_ACCESS_KEY_ID";
    public static final String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    public final static String PUBLIC = "app/public.jsp";
    public final static String IMGTYPE = "imgtype";
    public final static String ASC = "asc";
    // 图片地址格式
    public static final String IMGURLFORMATE = "%s%s/%s.%s?x-oss-process=image/resize,m_mfit,h_50,w_50";
    public final static String ACTOR = "app/actor.jsp";
    public final static String COMPAGEINDEX = "comPageindex";
    public final static String GETPERMSFROMPITEMBYUSER = "getPermsFromPItemByUser";
    /**
     * Each of these three copies its relative path as a separate literal. Changing HELP, APLY or
     * INDEX does not change the matching ...URL constant.
     */
    public final static String HELPURL = Contacts.BASE_URL + "app/help1.jsp";
    public final static String APLYURL = Contacts.BASE_URL + "app/aply.jsp";
    public final static String INDEXURL = Contacts.BASE_URL + "app/index.jsp";

    public final static String ABOUTUS = "app/aboutus.jsp";
    public final static String ACCEPT_ID = "accept_id";
    public final static String ACCPETNAME = "accpetName";
    public final static String ADDMSGCENTERTOP = "addMsgCenterTop";
    public final static String ADDRESSLISTJSON = "addressListJson";
    public final static String ALLMSG = "allMsg";
    public final static String COMCOUNT = "comCount";
    public final static String CREATEDEFAULTPIPROJ = "createDefaultPiProj";
    public final static String DATETIME = "datetime";
    public final static String DELETEPIMEMBER = "deletePiMember";
    /**
     * DELETE_FILE holds the same "9" as NINE.
     */
    public final static String DELETE_FILE = "9";
    public final static String DELINVSATUSEPROJMEMBER = "delInvSatuseProjMember";
    public final static String DELMONGDBLINE = "delMongdbLine";
    public final static String DELMSGCENTERTOP = "delMsgCenterTop";
    public final static String DELPIMEMBER = "delpimember";
    public final static String DELPORJECT = "delPorject";
    public final static String DELPROJANDSYNC = "delProjAndSync";
    public final static String DELPROJMEMBER = "delProjMember";
    public final static String DELTOPPROJITEM = "delTopProjItem";
    public final static String DOWNURL = "downurl";
    public final static String EXITPRDELSYNC = "exitPrdelSync";
    /**
     * TRUE and FALSE are the strings true and false, not booleans. Boolean.parseBoolean(TRUE) is
     * true, and TRUE.equals(true) is false.
     */
    public final static String FALSE = "false";
    public final static String FILEVERSIONMODEL = "FileVersionModel";
    public final static String FROM_SYS = "from_sys";
    public final static String GETADDRESSLISTINFOVERSIONTWO = "getAddressListInfoVersiontwo";
    public final static String GETALLPROJLISTBYPIID = "getAllProjListByPiId";
    /**
     * As with CHECK_FILE_UPDATE, the value carries a suffix that the constant name lacks. Only the
     * value counts when it is compared.
     */
    public final static String GETCLIENTCACHEDATA = "getClientCacheDataV1_4_1";
    public final static String GETCONNLISTBYPROJID = "getConnListByProjId";
    public final static String GETDIRLISTSTATUS = "getDirListStatus";
    public final static String GETDIRORDOC = "getDirOrDoc";
    public final static String GETMONGDBLINE = "getMongdbLine";
    public final static String GETMSGCENTERLIST = "getMsgCenterList";
    public final static String GETMYPROJPERMISSION = "getMyProjPermission";
    public final static String GETNEWCHATMSGLIST = "getNewChatMsgList";
    public final static String GETOLDCHATMSGLIST = "getOldChatMsgList";
    public final static String GETPIMEMBERLIST = "getPIMemberList";
    public final static String GETPROJECTINFOANDTYPEBYPJID = "getProjectInfoAndTypeByPjIdV1_4_1";
    public final static String GETPROJITEM = "getProjItem";
    public final static String GETPROJITEMBYNUM = "getProjItemByNum";
    public final static String GETPROMBERANDGETPIALLMBER = "getProMberAndGetPiAllMber";
    public final static String GETRELETEUSERINFOS = "getReleteUserInfos";
    public final static String GETROLEANDPJMBIDANDALLPJMBLIST = "getRoleAndPjMbIdAndAllPjMbList";
    public final static String GETSEARCHCACHEDATA = "getSearchCacheData";
    public final static String GETSERVERLIST = "getServerList";
    public final static String IMGURL = "imgUrl";
    public final static String JOINTOPROJBYAPPLY = "joinToProjByApply";
    public final static String LOGINSYSTEM = "loginSystem";
    public final static String LOGMODEL = "LogModel";
    public final static String MAXRESULT = "maxresult";
    public final static String MSG = "msg";
    public final static String MSGINFOMODEL = "MsgInfoModel";
    public final static String MSG_CENTER_ID = "msg_center_id";
    public final static String OPERAOBJ_ID = "operaobj_id";
    public final static String OPERA_ID = "opera_id";
    public final static String PAGEID = "pageId";
    public final static String PAGEINDEX = "pageIndex";
    /**
     * PAGE_INDEX (pageindex) and PAGEINDEX (pageIndex) differ only in one letter's case and are
     * separate keys.
     */
    public final static String PAGE_INDEX = "pageindex";
    public final static String PROJECTITEM = "projectItem";
    public final static String PROJECTITEMMODEL = "ProjectItemModel";
    public final static String PROJIECT = "projiect";
    public final static String PROJINFO = "projInfo";
    public final static String PROJINVMEMBER = "projInvMember";
    /**
     * PROJNUMBERS holds projNumber, while PROJNUMBER holds projnumber and PROJ_NUMBER holds
     * proj_number, so there are three distinct keys.
     */
    public final static String PROJNUMBERS = "projNumber";
    public final static String PWD = "pwd";
    public final static String QUITPROJITEM = "quitprojitem";
    public final static String RD_DMS_METHOD = "rd_dms_method";
    public final static String RD_DMS_NAME = "rd_dms_name";
    public final static String RD_DMS_TOKEN = "rd_dms_token";
    public final static String RD_FUND_METHOD = "rd_fund_method";
    public final static String RD_FUND_NAME = "rd_fund_name";
    public final static String REMOVEPROMEMBERSTATUS = "removeProMemberStatus";
    public final static String RESULT_CODE = "result_code";
    public final static String RESULT_INFO = "result_info";
    public final static String RIGHT = "right";
    public final static String SEARCHFILE = "searchFile";
    public final static String SENDMSG = "sendMsg";
    public final static String SENDSMSFORPROJ = "sendSMSForProj";
    public final static String SERVFINISH = "servfinish";
    public final static String SERVFINISHED = "servfinished";
    public final static String SETPROJMANAGER = "setProjManager";
    public final static String SHARE = "app/share.jsp";
    public final static String SIZE = "size";
    public final static String SORTTYPE = "sorttype";
    public final static String SYSTEM = "system";
    public final static String SYS_EMUI = "huawei";
    public final static String SYS_MIUI = "xiaomi";
    public final static String TRUE = "true";
    public final static String TURNOVER = "turnOver";
    public final static String UPALLMSG = "upAllMsg";
    public final static String UPCOMMONONEMSG = "upCommonOneMsg";
    public final static String UPDATEMONGOMSGSTATUS = "updateMongoMsgStatus";
    public final static String UPDATEMSGSTATUS = "updateMsgStatus";
    public final static String UPDATEPIMEMBER = "updatePIMember";
    public final static String UPDATEPROJECT = "updateProject";
    public final static String UPDATEPROJITEM = "updateProjItem";
    public final static String UPDATEPROJMEMBER = "updateProjMember";
    public final static String UPDATE_PROJECT_MSG_DISTURB = "updateProjectMsgDisturb";
    public final static String UPPERSONONEMSG = "upPersonOneMsg";
    public final static String UPPIMSG = "upPiMsg";
    public final static String UPPROMSG = "upProMsg";
    public final static String VERIFYPASSWORD = "verifyPassword";
    /**
     * VIEWTYPE_ONE, TWO and ZERO complete the 0-to-4 set started by VIEWTYPE_FOUR and
     * VIEWTYPE_THREE.
     */
    public final static int VIEWTYPE_ONE = 1;
    public final static int VIEWTYPE_TWO = 2;
    public final static int VIEWTYPE_ZERO = 0;
    public final static String shareDownUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.brivefen.rongda";
    /**
     * Despite its lower-case name this is a constant. Its text, username, equals USER_NAME.
     */
    public final static String userName = "username";
    /**
     * The template takes two %s arguments, the object key and then the version.
     * String.format(lookAssociatedFileUrl, "k1", "3") ends with
     * viewdoc.jsp?objectkey=k1&version=3. The values are inserted without encoding, so a key
     * containing & or = would split the query unless encoded first.
     */
    public final static String lookAssociatedFileUrl = Contacts.BASE_URL + "viewdoc.jsp?objectkey=%s&version=%s";
    /**
     * Like USERID, this value and rootdir below are read from UserManager once, during interface
     * initialization, and never refreshed. rootdir omits final but is final anyway because it is
     * an interface field.
     */
    public final static String lookImageUrl = UserManager.getInstance().getKeyOssUrl();

    /**
     * 静态初始化变量
     */
    public static String rootdir = UserManager.getInstance().getKeyGlobalOssRootdir();

}
