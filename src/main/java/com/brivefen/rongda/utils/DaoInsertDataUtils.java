/*
 * Turns server JSON payloads and already parsed beans into local database entities and hands them
 * to one helper class per table. Most text fields that arrive empty or missing are stored as the
 * four-letter text "null", and the role lookups in this class search on that same text. Batch
 * methods collect entities inside their loops and write each list with one helper call after the
 * loop, so a parse failure part way through writes nothing from that call. Single-record methods
 * usually query by id first, then insert a new entity or update the first match. All methods are
 * static and share no fields.
 */
package com.brivefen.rongda.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.db.ChatFileMsgCacheInfo;
import com.brivefen.rongda.db.ChatMsgCacheInfo;
import com.brivefen.rongda.db.ExprojItemInfo;
import com.brivefen.rongda.db.FilePerms;
import com.brivefen.rongda.db.PorjectTeamCacheInfo;
import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.RoleInfo;
import com.brivefen.rongda.db.StaffInfo;
import com.brivefen.rongda.db.StaffInfoOnLineInfo;
import com.brivefen.rongda.db.SystemCacheInfo;
import com.brivefen.rongda.db.UserInfo;
import com.brivefen.rongda.db.help.ChatFileMsgInfoHelper;
import com.brivefen.rongda.db.help.ChatMsgInfoHelper;
import com.brivefen.rongda.db.help.ExprojItemInfoHelper;
import com.brivefen.rongda.db.help.FilePermsHelper;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.db.help.ProjectTeamCacheInfoHelper;
import com.brivefen.rongda.db.help.RoleInfoHelper;
import com.brivefen.rongda.db.help.StaffInfoHelper;
import com.brivefen.rongda.db.help.StaffInfoOnLineHelper;
import com.brivefen.rongda.db.help.SystemCacheInfoHelper;
import com.brivefen.rongda.db.help.UserInfoHelper;
import com.brivefen.rongda.domain.HomeMain.ExprojItemBean;
import com.brivefen.rongda.domain.HomeMain.FilePermsBean;
import com.brivefen.rongda.domain.HomeMain.HomeClientCacheBean;
import com.brivefen.rongda.domain.HomeMain.ProjItemPermsBean;
import com.brivefen.rongda.domain.HomeMain.ProjListBean;
import com.brivefen.rongda.domain.HomeMain.StaffListBean;
import com.brivefen.rongda.domain.HomeMain.Stafflist;
import com.brivefen.rongda.domain.HomeMain.UserBean;
import com.brivefen.rongda.domain.message.ChatMsgBean;
import com.brivefen.rongda.domain.projectMsg.ProjectInfoBean;
import com.brivefen.rongda.domain.projectTeamMsg.ProjectTeamNameBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 往数据库中插入数据工具类
 */

public class DaoInsertDataUtils {
    /**
     * 保存统一用户认证用户信息
     *
     * @param jsonObject
     */
    public static void saveUserInfoData(JSONObject jsonObject) {
        // The user array is read from the "datas_UsersInfo" key. With fastjson a missing key gives
        // null text, parseArray then yields null, and the guard below skips the whole save.
        String datas_UsersInfo = jsonObject.getString("datas_UsersInfo");
        // The raw list holds untyped elements; inside the loop each one is turned back into JSON
        // text with toString and bound to UserBean.
        List jsonArray = JSON.parseArray(datas_UsersInfo);
        // Entities are only collected here. Nothing reaches the database until every element has
        // been converted, so a failure on one element leaves the table untouched by this call.
        List<UserInfo> userInfoList = new ArrayList<>();
        if (jsonArray != null && !jsonArray.isEmpty()) {
            for (int i = 0; i < jsonArray.size(); i++) {
                UserInfo userInfo = new UserInfo();
                UserBean userBean = JSON.parseObject(jsonArray.get(i).toString(), UserBean.class);
                // An empty user id is stored as 0. Otherwise the text must be a decimal long:
                // "1024" becomes 1024L, while text such as "u1" throws NumberFormatException and
                // ends the method before the batch is saved.
                userInfo.setUser_id(TextUtils.isEmpty(userBean.getUser_id()) ? 0L : Long.parseLong(userBean.getUser_id()));
                // The same id text is kept as the account id, so "1024" ends up as 1024L in one
                // column and "1024" in the other; an empty id gives 0 and "null".
                userInfo.setAccount_id(TextUtils.isEmpty(userBean.getUser_id()) ? "null" : userBean.getUser_id());
                // TextUtils.isEmpty is true only for null or zero length, so a value of a single
                // space is stored as a space, not as "null".
                userInfo.setEmail(TextUtils.isEmpty(userBean.getEmail()) ? "null" : userBean.getEmail());
                userInfo.setPassword(TextUtils.isEmpty(userBean.getPassword()) ? "null" : userBean.getPassword());
                userInfo.setName(TextUtils.isEmpty(userBean.getName()) ? "null" : userBean.getName());
                userInfo.setSex(TextUtils.isEmpty(userBean.getSex()) ? "null" : userBean.getSex());
                // The phone value is cast to String before the empty test, so the payload must
                // hold text here; a value bound to another type makes the cast throw
                // ClassCastException.
                userInfo.setPhone(TextUtils.isEmpty((String) userBean.getPhone()) ? "null" : (String) userBean.getPhone());
                userInfo.setCompany(TextUtils.isEmpty(userBean.getCompany()) ? "null" : userBean.getCompany());
                userInfo.setDept(TextUtils.isEmpty(userBean.getDept()) ? "null" : userBean.getDept());
                userInfo.setJob(TextUtils.isEmpty(userBean.getJob()) ? "null" : userBean.getJob());
                userInfo.setValid_flag(TextUtils.isEmpty(userBean.getValid_flag()) ? "null" : userBean.getValid_flag());
                userInfo.setMd5(TextUtils.isEmpty(userBean.getMd5()) ? "null" : userBean.getMd5());
                userInfo.setUser_img(TextUtils.isEmpty(userBean.getUser_img()) ? "null" : userBean.getUser_img());
                // create_by gets the same cast-then-test treatment as phone, with the same
                // requirement that the bound value be text or null.
                userInfo.setCreate_by(TextUtils.isEmpty((String) userBean.getCreate_by()) ? "null" : (String) userBean.getCreate_by());
                userInfo.setCreate_date(TextUtils.isEmpty(userBean.getCreate_date()) ? "null" : userBean.getCreate_date());
                // Update_by, user_flag, pi_id and both dates are not read from the payload; they
                // are set to the text "null" for every user converted here.
                userInfo.setUpdate_by("null");
                userInfo.setRemarks(TextUtils.isEmpty(userBean.getRemarks()) ? "null" : userBean.getRemarks());
                userInfo.setDel_flag(TextUtils.isEmpty(userBean.getDel_flag()) ? "null" : userBean.getDel_flag());
                userInfo.setUser_flag("null");
                userInfo.setPi_id("null");
                userInfo.setStart_date("null");
                userInfo.setEnd_date("null");
                userInfoList.add(userInfo);
            }
            // One helper call writes the whole batch, and only when the array had at least one
            // element; an empty or missing array performs no write at all.
            UserInfoHelper.saveData(userInfoList);
        }
    }

    /**
     * 保存首页初始化中项目信息及项目中消息、角色权限和文件中的权限
     *
     * @param jsonObject
     */
    public static void saveExprojItemInfoData(JSONObject jsonObject) {
        // The project items come from "datas_ProjItemList". Every other payload this method reads
        // is found through keys built from each item's pi_id, so the whole response object must be
        // passed in, not only the list.
        String datas_ExprojItemInfo = jsonObject.getString("datas_ProjItemList");
        // The four lists below are filled across all items and written only after the loop, in the
        // order items, roles, groups, file permissions.
        List jsonArray = JSON.parseArray(datas_ExprojItemInfo);
        //构造角色Bean类
        List<RoleInfo> roleInfoList = new ArrayList<>();
        //构造项目信息Bean类
        List<ExprojItemInfo> exprojItemInfoList = new ArrayList<>();
        //项目信息Bean类
        List<ProjectInfo> projectInfoList = new ArrayList<>();
        //文件信息Bean类
        List<FilePerms> filePermsList = new ArrayList<>();
        // With no item list, none of the four tables is touched and no helper is called.
        if (jsonArray != null && !jsonArray.isEmpty()) {
            // Each pass handles one project item: its item entity, its own role, each of its
            // groups with an optional group role, and its file permissions.
            for (int i = 0; i < jsonArray.size(); i++) {
                //ExprojItemInfo表记录
                ExprojItemInfo exprojItemInfo = new ExprojItemInfo();
                String exprojItemInfoJsonStr = jsonArray.get(i).toString();
                // Each element is reserialized to text and bound to ExprojItemBean, the same
                // two-step pattern used for users.
                ExprojItemBean exprojItemBean = JSON.parseObject(exprojItemInfoJsonStr, ExprojItemBean.class);
                //ExprojItemInfo记录赋值
                exprojItemInfo.setPi_id(TextUtils.isEmpty(exprojItemBean.getPi_id()) ? null : exprojItemBean.getPi_id());
                // Each copied field follows one rule: an empty or missing value becomes the text
                // "null", anything else is copied as is, so both "" and null from the server are
                // stored as "null".
                exprojItemInfo.setPi_number(TextUtils.isEmpty(exprojItemBean.getPi_number()) ? "null" : exprojItemBean.getPi_number());
                exprojItemInfo.setPi_name(TextUtils.isEmpty(exprojItemBean.getPi_name()) ? "null" : exprojItemBean.getPi_name());
                exprojItemInfo.setPi_company(TextUtils.isEmpty(exprojItemBean.getPi_company()) ? "null" : exprojItemBean.getPi_company());
                exprojItemInfo.setUser_id(TextUtils.isEmpty(exprojItemBean.getUser_id()) ? "null" : exprojItemBean.getUser_id());
                exprojItemInfo.setLogo(TextUtils.isEmpty(exprojItemBean.getLogo()) ? "null" : exprojItemBean.getLogo());
                exprojItemInfo.setCreate_time(TextUtils.isEmpty(exprojItemBean.getCreate_time()) ? "null" : exprojItemBean.getCreate_time());
                exprojItemInfo.setPi_info(TextUtils.isEmpty(exprojItemBean.getPi_info()) ? "null" : exprojItemBean.getPi_info());
                // The audit fields, remarks, del_flag and now_date are not in the payload; they
                // are set to "null" for every item.
                exprojItemInfo.setCreate_by("null");
                exprojItemInfo.setCreate_date("null");
                exprojItemInfo.setUpdate_by("null");
                exprojItemInfo.setUpdate_date("null");
                exprojItemInfo.setRemarks("null");
                exprojItemInfo.setTip_flag(TextUtils.isEmpty(exprojItemBean.getTip_flag()) ? "null" : exprojItemBean.getTip_flag());
                exprojItemInfo.setDel_flag("null");
                exprojItemInfo.setStore_type(TextUtils.isEmpty(exprojItemBean.getStore_type()) ? "null" : exprojItemBean.getStore_type());
                exprojItemInfo.setPay_flag(TextUtils.isEmpty(exprojItemBean.getPay_flag()) ? "null" : exprojItemBean.getPay_flag());
                exprojItemInfo.setStart_date(TextUtils.isEmpty(exprojItemBean.getStart_date()) ? "null" : exprojItemBean.getStart_date());
                exprojItemInfo.setEnd_date(TextUtils.isEmpty(exprojItemBean.getEnd_date()) ? "null" : exprojItemBean.getEnd_date());
                exprojItemInfo.setNow_date("null");
                exprojItemInfo.setOld_start_date(TextUtils.isEmpty(exprojItemBean.getOld_start_date()) ? "null" : exprojItemBean.getOld_start_date());
                exprojItemInfo.setOld_end_date(TextUtils.isEmpty(exprojItemBean.getOld_end_date()) ? "null" : exprojItemBean.getOld_end_date());
                exprojItemInfo.setOld_user_space(TextUtils.isEmpty(exprojItemBean.getOld_user_space()) ? "null" : exprojItemBean.getOld_user_space());
                exprojItemInfo.setOld_user_number(TextUtils.isEmpty(exprojItemBean.getOld_user_number()) ? "null" : exprojItemBean.getOld_user_number());
                exprojItemInfo.setPre_start_date(TextUtils.isEmpty(exprojItemBean.getPre_start_date()) ? "null" : exprojItemBean.getPre_start_date());
                exprojItemInfo.setPre_end_date(TextUtils.isEmpty(exprojItemBean.getPre_end_date()) ? "null" : exprojItemBean.getPre_end_date());
                exprojItemInfo.setPre_user_space(TextUtils.isEmpty(exprojItemBean.getPre_user_space()) ? "null" : exprojItemBean.getPre_user_space());
                exprojItemInfo.setPre_user_number(TextUtils.isEmpty(exprojItemBean.getPre_user_number()) ? "null" : exprojItemBean.getPre_user_number());
                // The item entity is queued before its permissions are read, so an item is saved
                // even when it has no groups or file permissions.
                exprojItemInfoList.add(exprojItemInfo);
                //获取FilePerms参数的pi_id
                String pi_id = exprojItemBean.getPi_id();
                //ProjItemPermsBean信息保存
                String datas_ProjItemPerms = jsonObject.getString("datas_" + pi_id + "_ProjItemPerms");
                // The item's own role is read from "datas_" + pi_id + "_ProjItemPerms", so pi_id
                // "12" gives "datas_12_ProjItemPerms". The bean's fields are read right away, so
                // the response must contain this key for every listed item.
                ProjItemPermsBean projItemPermsBean = JSON.parseObject(datas_ProjItemPerms, ProjItemPermsBean.class);
                RoleInfo roleInfo = new RoleInfo();
                roleInfo.setRole_id(TextUtils.isEmpty(projItemPermsBean.getRole_id()) ? "null" : projItemPermsBean.getRole_id());
                roleInfo.setPi_id(TextUtils.isEmpty(projItemPermsBean.getPi_id()) ? "null" : projItemPermsBean.getPi_id());
                roleInfo.setProj_id(TextUtils.isEmpty(projItemPermsBean.getProj_id()) ? "null" : projItemPermsBean.getProj_id());
                roleInfo.setRole_name(TextUtils.isEmpty(projItemPermsBean.getRole_name()) ? "null" : projItemPermsBean.getRole_name());
                roleInfo.setPerm_type(TextUtils.isEmpty(projItemPermsBean.getPerm_type()) ? "null" : projItemPermsBean.getPerm_type());
                roleInfo.setType(TextUtils.isEmpty(projItemPermsBean.getType()) ? "null" : projItemPermsBean.getType());

                // Role entities from this item and from its groups share one list. An item-level
                // role without proj_id is stored with proj_id "null", the text that
                // insertRoleInfos and insertFilePermsData search for.
                roleInfoList.add(roleInfo);

                //ProjListBean信息保存
                String datas_ProjList = jsonObject.getString("datas_" + pi_id + "_ProjList");
                // The item's groups sit under "datas_" + pi_id + "_ProjList", so pi_id "12" gives
                // "datas_12_ProjList"; a missing or empty list skips the group and group-role
                // steps.
                List projList = JSON.parseArray(datas_ProjList);
                if (projList != null && !projList.isEmpty()) {
                    // Each group element is bound to ProjListBean in the same text round trip as
                    // the items.
                    for (int j = 0; j < projList.size(); j++) {
                        String projListJsonStr = projList.get(j).toString();
                        ProjListBean projListBean = JSON.parseObject(projListJsonStr, ProjListBean.class);
                        String proj_id = projListBean.getProj_id();
                        //ProjectInfo Bean项目小组 信息保存
                        insertProjectInfoData(projListBean, projectInfoList);
                        if (!TextUtils.isEmpty(proj_id)) {
                            //role_name 只有一条信息
                            String datas_MyProjPerm = jsonObject.getString("datas_" + pi_id + proj_id + "_MyProjPerm");
                            if (!TextUtils.isEmpty(datas_MyProjPerm)) {
                                ProjItemPermsBean myProjPermBean = JSON.parseObject(datas_MyProjPerm, ProjItemPermsBean.class);
                                // A null bean adds no role, so a group can have a ProjectInfo
                                // entity but no entry in the role table.
                                if (myProjPermBean != null) {
                                    RoleInfo myProjRoleInfo = new RoleInfo();
                                    myProjRoleInfo.setRole_id(TextUtils.isEmpty(myProjPermBean.getRole_id()) ? "null" : myProjPermBean.getRole_id());
                                    myProjRoleInfo.setPi_id(TextUtils.isEmpty(myProjPermBean.getPi_id()) ? "null" : myProjPermBean.getPi_id());
                                    myProjRoleInfo.setProj_id(TextUtils.isEmpty(myProjPermBean.getProj_id()) ? "null" : myProjPermBean.getProj_id());
                                    myProjRoleInfo.setRole_name(TextUtils.isEmpty(myProjPermBean.getRole_name()) ? "null" : myProjPermBean.getRole_name());
                                    myProjRoleInfo.setPerm_type(TextUtils.isEmpty(myProjPermBean.getPerm_type()) ? "null" : myProjPermBean.getPerm_type());
                                    myProjRoleInfo.setType(TextUtils.isEmpty(myProjPermBean.getType()) ? "null" : myProjPermBean.getType());
                                    // Group roles go into the same list as item roles, so the
                                    // later batch call writes both kinds together.
                                    roleInfoList.add(myProjRoleInfo);
                                }
                            }
                        }
                    }
                }
                //FilePermsBean信息保存
                //插入文件信息
                insertFilePermsData(jsonObject, exprojItemBean.getPi_id(), filePermsList);
            }
            //保存ExprojItemInfo信息
            ExprojItemInfoHelper.saveData(exprojItemInfoList);
            //RoleInfo信息保存
            RoleInfoHelper.saveData(roleInfoList);
            //ProjectInfo信息保存
            ProjectInfoHelper.saveData(projectInfoList);
            //FilePerms信息保存
            FilePermsHelper.saveData(filePermsList);
        }
    }

    /**
     * 首页初始化获取项目信息及信息人员
     *
     * @param jsonObject
     */
    public static void insertExprojItemInfoDatas(JSONObject jsonObject) {
        // The traversal matches saveExprojItemInfoData, with these differences: an empty item id
        // is stored as "null", remark_name, disturb_flag and a pinned time are also stored, and
        // items without a permissions entry are allowed. The batches go to the helpers' insertData
        // methods instead of saveData.
        String datas_ExprojItemInfo = jsonObject.getString("datas_ProjItemList");
        List jsonArray = JSON.parseArray(datas_ExprojItemInfo);
        //构造角色Bean类
        List<RoleInfo> roleInfoList = new ArrayList<>();
        //构造项目信息Bean类
        List<ExprojItemInfo> exprojItemInfoList = new ArrayList<>();
        //项目信息Bean类
        List<ProjectInfo> projectInfoList = new ArrayList<>();
        //文件信息Bean类
        List<FilePerms> filePermsList = new ArrayList<>();
        // A missing or empty item list means no entity is built and no helper is called.
        if (jsonArray != null && !jsonArray.isEmpty()) {
            for (int i = 0; i < jsonArray.size(); i++) {
                //ExprojItemInfo表记录
                ExprojItemInfo exprojItemInfo = new ExprojItemInfo();
                String exprojItemInfoJsonStr = jsonArray.get(i).toString();
                // The item bean is bound from the element's JSON text, and all item fields are
                // filled from it before any permission payload is read.
                ExprojItemBean exprojItemBean = JSON.parseObject(exprojItemInfoJsonStr, ExprojItemBean.class);
                //ExprojItemInfo记录赋值
                exprojItemInfo.setPi_id(TextUtils.isEmpty(exprojItemBean.getPi_id()) ? "null" : exprojItemBean.getPi_id());
                exprojItemInfo.setPi_number(TextUtils.isEmpty(exprojItemBean.getPi_number()) ? "null" : exprojItemBean.getPi_number());
                exprojItemInfo.setPi_name(TextUtils.isEmpty(exprojItemBean.getPi_name()) ? "null" : exprojItemBean.getPi_name());
                exprojItemInfo.setPi_company(TextUtils.isEmpty(exprojItemBean.getPi_company()) ? "null" : exprojItemBean.getPi_company());
                exprojItemInfo.setUser_id(TextUtils.isEmpty(exprojItemBean.getUser_id()) ? "null" : exprojItemBean.getUser_id());
                exprojItemInfo.setLogo(TextUtils.isEmpty(exprojItemBean.getLogo()) ? "null" : exprojItemBean.getLogo());
                exprojItemInfo.setCreate_time(TextUtils.isEmpty(exprojItemBean.getCreate_time()) ? "null" : exprojItemBean.getCreate_time());
                exprojItemInfo.setPi_info(TextUtils.isEmpty(exprojItemBean.getPi_info()) ? "null" : exprojItemBean.getPi_info());
                exprojItemInfo.setCreate_by("null");
                exprojItemInfo.setCreate_date("null");
                exprojItemInfo.setUpdate_by("null");
                exprojItemInfo.setUpdate_date("null");
                exprojItemInfo.setRemarks("null");
                exprojItemInfo.setTip_flag(TextUtils.isEmpty(exprojItemBean.getTip_flag()) ? "null" : exprojItemBean.getTip_flag());
                exprojItemInfo.setDel_flag("null");
                exprojItemInfo.setStore_type(TextUtils.isEmpty(exprojItemBean.getStore_type()) ? "null" : exprojItemBean.getStore_type());
                exprojItemInfo.setPay_flag(TextUtils.isEmpty(exprojItemBean.getPay_flag()) ? "null" : exprojItemBean.getPay_flag());
                // Remark name is copied without the empty check, so a missing value stays as the
                // bean holds it rather than becoming "null".
                exprojItemInfo.setRemark_name(exprojItemBean.getRemark_name());
                exprojItemInfo.setStart_date(TextUtils.isEmpty(exprojItemBean.getStart_date()) ? "null" : exprojItemBean.getStart_date());
                exprojItemInfo.setEnd_date(TextUtils.isEmpty(exprojItemBean.getEnd_date()) ? "null" : exprojItemBean.getEnd_date());
                exprojItemInfo.setNow_date("null");
                exprojItemInfo.setOld_start_date(TextUtils.isEmpty(exprojItemBean.getOld_start_date()) ? "null" : exprojItemBean.getOld_start_date());
                exprojItemInfo.setOld_end_date(TextUtils.isEmpty(exprojItemBean.getOld_end_date()) ? "null" : exprojItemBean.getOld_end_date());
                exprojItemInfo.setOld_user_space(TextUtils.isEmpty(exprojItemBean.getOld_user_space()) ? "null" : exprojItemBean.getOld_user_space());
                exprojItemInfo.setOld_user_number(TextUtils.isEmpty(exprojItemBean.getOld_user_number()) ? "null" : exprojItemBean.getOld_user_number());
                exprojItemInfo.setPre_start_date(TextUtils.isEmpty(exprojItemBean.getPre_start_date()) ? "null" : exprojItemBean.getPre_start_date());
                exprojItemInfo.setPre_end_date(TextUtils.isEmpty(exprojItemBean.getPre_end_date()) ? "null" : exprojItemBean.getPre_end_date());
                exprojItemInfo.setPre_user_space(TextUtils.isEmpty(exprojItemBean.getPre_user_space()) ? "null" : exprojItemBean.getPre_user_space());
                exprojItemInfo.setPre_user_number(TextUtils.isEmpty(exprojItemBean.getPre_user_number()) ? "null" : exprojItemBean.getPre_user_number());
                // Disturb flag is also copied directly from the bean with no default.
                exprojItemInfo.setDisturb_flag(exprojItemBean.getDisturb_flag());
                //置顶时间，解析失败时为0
                String topdatetime = exprojItemBean.getTopdatetime();
                long topTime = 0L;
                if (!TextUtils.isEmpty(topdatetime)) {
                    try {
                        // Text that does not fit the pattern throws ParseException. The exception
                        // is only printed, so topTime keeps its starting 0 and the item is still
                        // saved.
                        topTime = TimeUtils.stringToLong(topdatetime, "yyyy-MM-dd HH:mm:ss");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                exprojItemInfo.setTopTime(topTime);
                // The item is queued before the permissions check below, so it is stored even when
                // everything after that check is skipped.
                exprojItemInfoList.add(exprojItemInfo);
                //获取FilePerms参数的pi_id
                String pi_id = exprojItemBean.getPi_id();
                //ProjItemPermsBean信息保存
                String datas_ProjItemPerms = jsonObject.getString("datas_" + pi_id + "_ProjItemPerms");
                // An item without a "datas_<pi_id>_ProjItemPerms" entry keeps its ExprojItemInfo
                // entity, but its role, its groups, their roles and its file permissions are all
                // skipped, because the whole block below depends on this check.
                if (!TextUtils.isEmpty(datas_ProjItemPerms)) {
                    ProjItemPermsBean projItemPermsBean = JSON.parseObject(datas_ProjItemPerms, ProjItemPermsBean.class);
                    RoleInfo roleInfo = new RoleInfo();
                    roleInfo.setRole_id(TextUtils.isEmpty(projItemPermsBean.getRole_id()) ? "null" : projItemPermsBean.getRole_id());
                    roleInfo.setPi_id(TextUtils.isEmpty(projItemPermsBean.getPi_id()) ? "null" : projItemPermsBean.getPi_id());
                    roleInfo.setProj_id(TextUtils.isEmpty(projItemPermsBean.getProj_id()) ? "null" : projItemPermsBean.getProj_id());
                    roleInfo.setRole_name(TextUtils.isEmpty(projItemPermsBean.getRole_name()) ? "null" : projItemPermsBean.getRole_name());
                    roleInfo.setPerm_type(TextUtils.isEmpty(projItemPermsBean.getPerm_type()) ? "null" : projItemPermsBean.getPerm_type());
                    roleInfo.setType(TextUtils.isEmpty(projItemPermsBean.getType()) ? "null" : projItemPermsBean.getType());

                    // The item-level role is queued first, then one role per group that has a
                    // "_MyProjPerm" entry.
                    roleInfoList.add(roleInfo);
                    //ProjListBean信息保存
                    String datas_ProjList = jsonObject.getString("datas_" + pi_id + "_ProjList");
                    // Group list lookup uses the same "datas_<pi_id>_ProjList" key as
                    // saveExprojItemInfoData; null or empty lists add nothing.
                    List projList = JSON.parseArray(datas_ProjList);
                    if (projList != null && !projList.isEmpty()) {
                        for (int j = 0; j < projList.size(); j++) {
                            String projListJsonStr = projList.get(j).toString();
                            ProjListBean projListBean = JSON.parseObject(projListJsonStr, ProjListBean.class);
                            String proj_id = projListBean.getProj_id();
                            //ProjectInfo Bean项目小组 信息保存
                            insertProjectInfoData(projListBean, projectInfoList);
                            if (!TextUtils.isEmpty(proj_id)) {
                                //role_name 只有一条信息
                                String datas_MyProjPerm = jsonObject.getString("datas_" + pi_id + proj_id + "_MyProjPerm");
                                if (!TextUtils.isEmpty(datas_MyProjPerm)) {
                                    ProjItemPermsBean myProjPermBean = JSON.parseObject(datas_MyProjPerm, ProjItemPermsBean.class);
                                    if (myProjPermBean != null) {
                                        RoleInfo myProjRoleInfo = new RoleInfo();
                                        myProjRoleInfo.setRole_id(TextUtils.isEmpty(myProjPermBean.getRole_id()) ? "null" : myProjPermBean.getRole_id());
                                        myProjRoleInfo.setPi_id(TextUtils.isEmpty(myProjPermBean.getPi_id()) ? "null" : myProjPermBean.getPi_id());
                                        myProjRoleInfo.setProj_id(TextUtils.isEmpty(myProjPermBean.getProj_id()) ? "null" : myProjPermBean.getProj_id());
                                        myProjRoleInfo.setRole_name(TextUtils.isEmpty(myProjPermBean.getRole_name()) ? "null" : myProjPermBean.getRole_name());
                                        myProjRoleInfo.setPerm_type(TextUtils.isEmpty(myProjPermBean.getPerm_type()) ? "null" : myProjPermBean.getPerm_type());
                                        myProjRoleInfo.setType(TextUtils.isEmpty(myProjPermBean.getType()) ? "null" : myProjPermBean.getType());
                                        // The group role joins the shared role list and is
                                        // inserted with the item roles in one batch.
                                        roleInfoList.add(myProjRoleInfo);
                                    }
                                }
                            }
                        }
                    }
                    //FilePermsBean信息保存
                    //插入文件信息
                    insertFilePermsData(jsonObject, exprojItemBean.getPi_id(), filePermsList);
                }
            }
            //保存ExprojItemInfo信息
            ExprojItemInfoHelper.insertData(exprojItemInfoList);
            //RoleInfo信息保存
            RoleInfoHelper.insertData(roleInfoList);
            //ProjectInfo信息保存
            ProjectInfoHelper.insertData(projectInfoList);
            //FilePerms信息保存
            FilePermsHelper.insertData(filePermsList);
        }
    }

    /**
     * 首页数据初始化获取信息端 项目名称 图片 等信息，已存在时更新
     *
     * @param result
     */
    public static void insertExprojItemInfoData(ProjectTeamNameBean result) {
        // Stored items are looked up by pi_id. The helper's result is used directly with isEmpty,
        // so it must be a list and never null.
        String pi_id = result.getPi_id();
        List<ExprojItemInfo> exprojItemInfos = ExprojItemInfoHelper.queryExprojItemInfoList(pi_id);
        // With no stored item, a new entity is filled and inserted. Otherwise only the first match
        // is refilled and updated, so any further rows with the same pi_id keep their old values.
        if (exprojItemInfos.isEmpty()) {
            ExprojItemInfo exprojItemInfo = new ExprojItemInfo();
            // The insert and update branches fill the entity through the same method, so both end
            // with identical field values.
            setExprojItemData(result, pi_id, exprojItemInfo);
            ExprojItemInfoHelper.insertData(exprojItemInfo);
        }else{
            ExprojItemInfo exprojItemInfo = exprojItemInfos.get(0);
            // The stored entity is refilled in place before the update, so every field
            // setExprojItemData sets replaces the stored value.
            setExprojItemData(result, pi_id, exprojItemInfo);
            ExprojItemInfoHelper.updateData(exprojItemInfo);
        }
    }

    /**
     * 为项目赋值抽取方法
     * @param result
     * @param pi_id
     * @param exprojItemInfo
     */
    private static void setExprojItemData(ProjectTeamNameBean result, String pi_id, ExprojItemInfo exprojItemInfo) {
        // On the update path every field here overwrites what the stored row held, including the
        // fields forced to "null".
        exprojItemInfo.setPi_id(TextUtils.isEmpty(pi_id) ? "null" : pi_id);
        exprojItemInfo.setPi_number(TextUtils.isEmpty(result.getPi_number()) ? "null" : result.getPi_number());
        exprojItemInfo.setPi_name(TextUtils.isEmpty(result.getPi_name()) ? "null" : result.getPi_name());
        exprojItemInfo.setPi_company(TextUtils.isEmpty(result.getPi_company()) ? "null" : result.getPi_company());
        exprojItemInfo.setUser_id(TextUtils.isEmpty(result.getUser_id()) ? "null" : result.getUser_id());
        // Logo is checked only for null and then turned into text with toString. An empty logo is
        // therefore stored as "" rather than "null", and a non-text value is stored as its string
        // form.
        exprojItemInfo.setLogo(result.getLogo() == null ? "null" : result.getLogo().toString());
        exprojItemInfo.setCreate_time(TextUtils.isEmpty(result.getCreate_time()) ? "null" : result.getCreate_time());
        exprojItemInfo.setPi_info(TextUtils.isEmpty(result.getPi_info()) ? "null" : result.getPi_info());
        // The audit fields, remarks, del_flag and now_date are fixed to "null" whatever the source
        // bean holds.
        exprojItemInfo.setCreate_by("null");
        exprojItemInfo.setCreate_date("null");
        exprojItemInfo.setUpdate_by("null");
        exprojItemInfo.setUpdate_date("null");
        exprojItemInfo.setRemarks("null");
        exprojItemInfo.setTip_flag(TextUtils.isEmpty(result.getTip_flag()) ? "null" : result.getTip_flag());
        exprojItemInfo.setDel_flag("null");
        exprojItemInfo.setStore_type(TextUtils.isEmpty(result.getStore_type()) ? "null" : result.getStore_type());
        exprojItemInfo.setPay_flag(TextUtils.isEmpty(result.getPay_flag()) ? "null" : result.getPay_flag());
        exprojItemInfo.setStart_date(TextUtils.isEmpty(result.getStart_date()) ? "null" : result.getStart_date());
        exprojItemInfo.setEnd_date(TextUtils.isEmpty(result.getEnd_date()) ? "null" : result.getEnd_date());
        exprojItemInfo.setNow_date("null");
        // The old_* fields are reset to "null" on every call, while the pre_* fields below are
        // copied from the bean, so an update clears previously stored old_* values.
        exprojItemInfo.setOld_start_date("null");
        exprojItemInfo.setOld_end_date("null");
        exprojItemInfo.setOld_user_space("null");
        exprojItemInfo.setOld_user_number("null");
        // The pre_* fields follow the usual rule: an empty value becomes "null", any other value
        // is copied.
        exprojItemInfo.setPre_start_date(TextUtils.isEmpty(result.getPre_start_date()) ? "null" : result.getPre_start_date());
        exprojItemInfo.setPre_end_date(TextUtils.isEmpty(result.getPre_end_date()) ? "null" : result.getPre_end_date());
        exprojItemInfo.setPre_user_space(TextUtils.isEmpty(result.getPre_user_space()) ? "null" : result.getPre_user_space());
        exprojItemInfo.setPre_user_number(TextUtils.isEmpty(result.getPre_user_number()) ? "null" : result.getPre_user_number());
    }

    /**
     * 解析并保存ExprojItem信息
     *
     * @param datas
     */
    public static void insertExprojItemInfoDate(String datas) {
        // One item object is parsed from text and inserted directly, with no lookup for an
        // existing row with the same pi_id; the text must hold an item object.
        ExprojItemBean exprojItemBean = JSON.parseObject(datas, ExprojItemBean.class);
        // The entity gets the same field mapping as the batch item methods, but no topTime,
        // remark_name or disturb_flag.
        ExprojItemInfo exprojItemInfo = new ExprojItemInfo();
        //ExprojItemInfo表记录
        //ExprojItemInfo记录赋值
        exprojItemInfo.setPi_id(TextUtils.isEmpty(exprojItemBean.getPi_id()) ? "null" : exprojItemBean.getPi_id());
        exprojItemInfo.setPi_number(TextUtils.isEmpty(exprojItemBean.getPi_number()) ? "null" : exprojItemBean.getPi_number());
        exprojItemInfo.setPi_name(TextUtils.isEmpty(exprojItemBean.getPi_name()) ? "null" : exprojItemBean.getPi_name());
        exprojItemInfo.setPi_company(TextUtils.isEmpty(exprojItemBean.getPi_company()) ? "null" : exprojItemBean.getPi_company());
        exprojItemInfo.setUser_id(TextUtils.isEmpty(exprojItemBean.getUser_id()) ? "null" : exprojItemBean.getUser_id());
        exprojItemInfo.setLogo(TextUtils.isEmpty(exprojItemBean.getLogo()) ? "null" : exprojItemBean.getLogo());
        exprojItemInfo.setCreate_time(TextUtils.isEmpty(exprojItemBean.getCreate_time()) ? "null" : exprojItemBean.getCreate_time());
        exprojItemInfo.setPi_info(TextUtils.isEmpty(exprojItemBean.getPi_info()) ? "null" : exprojItemBean.getPi_info());
        // The audit and flag fields are fixed to "null" as in the other item conversions.
        exprojItemInfo.setCreate_by("null");
        exprojItemInfo.setCreate_date("null");
        exprojItemInfo.setUpdate_by("null");
        exprojItemInfo.setUpdate_date("null");
        exprojItemInfo.setRemarks("null");
        exprojItemInfo.setTip_flag(TextUtils.isEmpty(exprojItemBean.getTip_flag()) ? "null" : exprojItemBean.getTip_flag());
        exprojItemInfo.setDel_flag("null");
        exprojItemInfo.setStore_type(TextUtils.isEmpty(exprojItemBean.getStore_type()) ? "null" : exprojItemBean.getStore_type());
        exprojItemInfo.setPay_flag(TextUtils.isEmpty(exprojItemBean.getPay_flag()) ? "null" : exprojItemBean.getPay_flag());
        exprojItemInfo.setStart_date(TextUtils.isEmpty(exprojItemBean.getStart_date()) ? "null" : exprojItemBean.getStart_date());
        exprojItemInfo.setEnd_date(TextUtils.isEmpty(exprojItemBean.getEnd_date()) ? "null" : exprojItemBean.getEnd_date());
        exprojItemInfo.setNow_date("null");
        // Unlike setExprojItemData, the old_* fields are copied from the payload here instead of
        // being reset.
        exprojItemInfo.setOld_start_date(TextUtils.isEmpty(exprojItemBean.getOld_start_date()) ? "null" : exprojItemBean.getOld_start_date());
        exprojItemInfo.setOld_end_date(TextUtils.isEmpty(exprojItemBean.getOld_end_date()) ? "null" : exprojItemBean.getOld_end_date());
        exprojItemInfo.setOld_user_space(TextUtils.isEmpty(exprojItemBean.getOld_user_space()) ? "null" : exprojItemBean.getOld_user_space());
        exprojItemInfo.setOld_user_number(TextUtils.isEmpty(exprojItemBean.getOld_user_number()) ? "null" : exprojItemBean.getOld_user_number());
        exprojItemInfo.setPre_start_date(TextUtils.isEmpty(exprojItemBean.getPre_start_date()) ? "null" : exprojItemBean.getPre_start_date());
        exprojItemInfo.setPre_end_date(TextUtils.isEmpty(exprojItemBean.getPre_end_date()) ? "null" : exprojItemBean.getPre_end_date());
        exprojItemInfo.setPre_user_space(TextUtils.isEmpty(exprojItemBean.getPre_user_space()) ? "null" : exprojItemBean.getPre_user_space());
        exprojItemInfo.setPre_user_number(TextUtils.isEmpty(exprojItemBean.getPre_user_number()) ? "null" : exprojItemBean.getPre_user_number());
        //保存ExprojItemInfo信息
        ExprojItemInfoHelper.insertData(exprojItemInfo);
    }

    /**
     * 保存统一用户认证信息中 人员信息 json数组
     *
     * @param jsonObject
     */
    public static void insertUserInfoData(JSONObject jsonObject) {
        // The user conversion is the same as saveUserInfoData, field for field; only the final
        // helper call differs, insertData instead of saveData.
        String datas_UsersInfo = jsonObject.getString("datas_UsersInfo");
        List jsonArray = JSON.parseArray(datas_UsersInfo);
        List<UserInfo> userInfoList = new ArrayList<>();
        // An empty or missing array skips both the loop and the write.
        if (jsonArray != null && !jsonArray.isEmpty()) {
            for (int i = 0; i < jsonArray.size(); i++) {
                UserInfo userInfo = new UserInfo();
                UserBean userBean = JSON.parseObject(jsonArray.get(i).toString(), UserBean.class);
                // The same long-parsing rule applies: empty gives 0, and non-numeric text throws
                // NumberFormatException before the batch is written.
                userInfo.setUser_id(TextUtils.isEmpty(userBean.getUser_id()) ? 0L : Long.parseLong(userBean.getUser_id()));
                userInfo.setAccount_id(TextUtils.isEmpty(userBean.getUser_id()) ? "null" : userBean.getUser_id());
                userInfo.setEmail(TextUtils.isEmpty(userBean.getEmail()) ? "null" : userBean.getEmail());
                userInfo.setPassword(TextUtils.isEmpty(userBean.getPassword()) ? "null" : userBean.getPassword());
                userInfo.setName(TextUtils.isEmpty(userBean.getName()) ? "null" : userBean.getName());
                userInfo.setSex(TextUtils.isEmpty(userBean.getSex()) ? "null" : userBean.getSex());
                // The phone value must be text or null, because it is cast to String before the
                // check.
                userInfo.setPhone(TextUtils.isEmpty((String) userBean.getPhone()) ? "null" : (String) userBean.getPhone());
                userInfo.setCompany(TextUtils.isEmpty(userBean.getCompany()) ? "null" : userBean.getCompany());
                userInfo.setDept(TextUtils.isEmpty(userBean.getDept()) ? "null" : userBean.getDept());
                userInfo.setJob(TextUtils.isEmpty(userBean.getJob()) ? "null" : userBean.getJob());
                userInfo.setValid_flag(TextUtils.isEmpty(userBean.getValid_flag()) ? "null" : userBean.getValid_flag());
                userInfo.setMd5(TextUtils.isEmpty(userBean.getMd5()) ? "null" : userBean.getMd5());
                userInfo.setUser_img(TextUtils.isEmpty(userBean.getUser_img()) ? "null" : userBean.getUser_img());
                userInfo.setCreate_by(TextUtils.isEmpty((String) userBean.getCreate_by()) ? "null" : (String) userBean.getCreate_by());
                userInfo.setCreate_date(TextUtils.isEmpty(userBean.getCreate_date()) ? "null" : userBean.getCreate_date());
                userInfo.setUpdate_by("null");
                userInfo.setRemarks(TextUtils.isEmpty(userBean.getRemarks()) ? "null" : userBean.getRemarks());
                userInfo.setDel_flag(TextUtils.isEmpty(userBean.getDel_flag()) ? "null" : userBean.getDel_flag());
                userInfo.setUser_flag("null");
                userInfo.setPi_id("null");
                userInfo.setStart_date("null");
                userInfo.setEnd_date("null");
                userInfoList.add(userInfo);
            }
            // The batch is written once after all users are converted.
            UserInfoHelper.insertData(userInfoList);
        }
    }

    /**
     * 保存获取人员一条信息
     *
     * @param result
     */
    public static void insertUserInfoOneData(JSONObject result) {
        // The user object is read from "datas"; it must be present, because its fields are used
        // right away.
        String data = result.getString("datas");
        UserBean userBean = JSON.parseObject(data, UserBean.class);
        String user_id = userBean.getUser_id();
        // An existing row is looked up by the user id text. A null or empty result leads to
        // insert; otherwise the first returned row is overwritten and updated.
        List<UserInfo> userInfos = UserInfoHelper.query(user_id);
        if (userInfos == null || userInfos.isEmpty()) {
            UserInfo userInfo = new UserInfo();
            // An empty id gives 0; otherwise the text is parsed to a long, so "1024" becomes
            // 1024L. Non-numeric text throws before anything is written.
            userInfo.setUser_id(TextUtils.isEmpty(user_id) ? 0L : Long.parseLong(userBean.getUser_id()));
            userInfo.setAccount_id(TextUtils.isEmpty(userBean.getUser_id()) ? "null" : userBean.getUser_id());
            userInfo.setEmail(TextUtils.isEmpty(userBean.getEmail()) ? "null" : userBean.getEmail());
            userInfo.setPassword(TextUtils.isEmpty(userBean.getPassword()) ? "null" : userBean.getPassword());
            userInfo.setName(TextUtils.isEmpty(userBean.getName()) ? "null" : userBean.getName());
            userInfo.setSex(TextUtils.isEmpty(userBean.getSex()) ? "null" : userBean.getSex());
            // Phone is taken from username_phone here, whereas the batch user methods read the
            // phone field.
            userInfo.setPhone(TextUtils.isEmpty(userBean.getUsername_phone()) ? "null" : userBean.getUsername_phone());
            userInfo.setCompany(TextUtils.isEmpty(userBean.getCompany()) ? "null" : userBean.getCompany());
            userInfo.setDept(TextUtils.isEmpty(userBean.getDept()) ? "null" : userBean.getDept());
            userInfo.setJob(TextUtils.isEmpty(userBean.getJob()) ? "null" : userBean.getJob());
            userInfo.setValid_flag(TextUtils.isEmpty(userBean.getValid_flag()) ? "null" : userBean.getValid_flag());
            userInfo.setMd5(TextUtils.isEmpty(userBean.getMd5()) ? "null" : userBean.getMd5());
            userInfo.setUser_img(TextUtils.isEmpty(userBean.getUser_img()) ? "null" : userBean.getUser_img());
            userInfo.setCreate_by(TextUtils.isEmpty((String) userBean.getCreate_by()) ? "null" : (String) userBean.getCreate_by());
            userInfo.setCreate_date(TextUtils.isEmpty(userBean.getCreate_date()) ? "null" : userBean.getCreate_date());
            userInfo.setUpdate_by("null");
            userInfo.setRemarks(TextUtils.isEmpty(userBean.getRemarks()) ? "null" : userBean.getRemarks());
            userInfo.setDel_flag(TextUtils.isEmpty(userBean.getDel_flag()) ? "null" : userBean.getDel_flag());
            // user_flag, pi_id and the dates are set to "null" even when this method fills a new
            // row.
            userInfo.setUser_flag("null");
            userInfo.setPi_id("null");
            userInfo.setStart_date("null");
            userInfo.setEnd_date("null");
            // A new user is inserted as a single entity.
            UserInfoHelper.insertData(userInfo);
        } else {
            // Only the first matching row is updated. Every field is written again, including the
            // id, so the row ends with the same values the insert branch would give.
            UserInfo userInfo = userInfos.get(0);
            userInfo.setUser_id(TextUtils.isEmpty(user_id) ? 0L : Long.parseLong(userBean.getUser_id()));
            userInfo.setAccount_id(TextUtils.isEmpty(userBean.getUser_id()) ? "null" : userBean.getUser_id());
            userInfo.setEmail(TextUtils.isEmpty(userBean.getEmail()) ? "null" : userBean.getEmail());
            userInfo.setPassword(TextUtils.isEmpty(userBean.getPassword()) ? "null" : userBean.getPassword());
            userInfo.setName(TextUtils.isEmpty(userBean.getName()) ? "null" : userBean.getName());
            userInfo.setSex(TextUtils.isEmpty(userBean.getSex()) ? "null" : userBean.getSex());
            // The update path also reads phone from username_phone, so a stored phone is replaced
            // by "null" when that field is empty.
            userInfo.setPhone(TextUtils.isEmpty(userBean.getUsername_phone()) ? "null" : userBean.getUsername_phone());
            userInfo.setCompany(TextUtils.isEmpty(userBean.getCompany()) ? "null" : userBean.getCompany());
            userInfo.setDept(TextUtils.isEmpty(userBean.getDept()) ? "null" : userBean.getDept());
            userInfo.setJob(TextUtils.isEmpty(userBean.getJob()) ? "null" : userBean.getJob());
            userInfo.setValid_flag(TextUtils.isEmpty(userBean.getValid_flag()) ? "null" : userBean.getValid_flag());
            userInfo.setMd5(TextUtils.isEmpty(userBean.getMd5()) ? "null" : userBean.getMd5());
            userInfo.setUser_img(TextUtils.isEmpty(userBean.getUser_img()) ? "null" : userBean.getUser_img());
            userInfo.setCreate_by(TextUtils.isEmpty((String) userBean.getCreate_by()) ? "null" : (String) userBean.getCreate_by());
            userInfo.setCreate_date(TextUtils.isEmpty(userBean.getCreate_date()) ? "null" : userBean.getCreate_date());
            userInfo.setUpdate_by("null");
            userInfo.setRemarks(TextUtils.isEmpty(userBean.getRemarks()) ? "null" : userBean.getRemarks());
            userInfo.setDel_flag(TextUtils.isEmpty(userBean.getDel_flag()) ? "null" : userBean.getDel_flag());
            // On update, user_flag, pi_id and both dates are reset to "null", replacing any values
            // the stored row had.
            userInfo.setUser_flag("null");
            userInfo.setPi_id("null");
            userInfo.setStart_date("null");
            userInfo.setEnd_date("null");
            // The changed entity is passed back through the helper's updateData.
            UserInfoHelper.updateData(userInfo);
        }
    }

    /**
     * 保存项目信息
     *
     * @param datas
     */
    public static void insertProjectInfoDatas(ProjectInfoBean datas) {
        // One ProjectInfo is built from a project bean and inserted without checking for an
        // existing row with the same ids.
        ProjectInfo projectInfo = new ProjectInfo();
        projectInfo.setPi_id(TextUtils.isEmpty(datas.getPi_id()) ? "null" : datas.getPi_id());
        projectInfo.setProj_id(TextUtils.isEmpty(datas.getProj_id()) ? "null" : datas.getProj_id());
        projectInfo.setProj_number(TextUtils.isEmpty(datas.getProj_number()) ? "null" : datas.getProj_number());
        projectInfo.setProj_name(TextUtils.isEmpty(datas.getProj_name()) ? "null" : datas.getProj_name());
        projectInfo.setUser_id(TextUtils.isEmpty(datas.getUser_id()) ? "null" : datas.getUser_id());
        projectInfo.setLogo(TextUtils.isEmpty(datas.getLogo()) ? "null" : datas.getLogo());
        projectInfo.setCreate_time(TextUtils.isEmpty(datas.getCreate_time()) ? "null" : datas.getCreate_time());
        projectInfo.setProj_info(TextUtils.isEmpty(datas.getProj_info()) ? "null" : datas.getProj_info());
        // Status and the descriptive fields follow the usual rule: empty becomes "null".
        projectInfo.setStatus(TextUtils.isEmpty(datas.getStatus()) ? "null" : datas.getStatus());
        projectInfo.setCreate_by("null");
        projectInfo.setCreate_date("null");
        projectInfo.setUpdate_by("null");
        projectInfo.setUpdate_date("null");
        projectInfo.setRemarks("null");
        // Unlike insertProjectInfoData(ProjectInfoBean), an empty del_flag, top_flag or
        // msg_center_id becomes "null" here, not null or "".
        projectInfo.setDel_flag(TextUtils.isEmpty(datas.getDel_flag()) ? "null" : datas.getDel_flag());
        projectInfo.setProject_type(TextUtils.isEmpty(datas.getProject_type()) ? "null" : datas.getProject_type());
        projectInfo.setTop_flag(TextUtils.isEmpty(datas.getTop_flag()) ? "null" : datas.getTop_flag());
        projectInfo.setMsg_center_id(TextUtils.isEmpty(datas.getMsg_center_id()) ? "null" : datas.getMsg_center_id());
        // A single insert is made; a repeated call with the same bean inserts again.
        ProjectInfoHelper.insertData(projectInfo);
    }

    /**
     * 保存获取人员信息
     *
     * @param jsonObject
     */
    public static void insertStaffInfoData(JSONObject jsonObject) {
        // The node list is read from "datas_StaffList". A missing or empty value returns at once,
        // and no rows are removed beforehand, so this method only adds to the staff table.
        String datas_StaffList = jsonObject.getString("datas_StaffList");
        if (TextUtils.isEmpty(datas_StaffList)) {
            return;
        }
        // The escaped sequences backslash-r and backslash-n, as written inside the JSON text, are
        // removed before parsing, so a name written as "A\r\nB" in the payload becomes "AB".
        String replaceDatas = datas_StaffList.replace("\\r\\n", "");
        List jsonArray = JSON.parseArray(replaceDatas);
        List<StaffInfo> staffInfoDaoList = new ArrayList<>();
        if (jsonArray != null && !jsonArray.isEmpty()) {
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each top-level element is a node carrying its own staff array.
                StaffListBean staffListBean = JSON.parseObject(jsonArray.get(i).toString(), StaffListBean.class);
                List<Stafflist> stafflist = staffListBean.getStafflist();
                // Nodes whose staff list is null or empty are skipped without stopping the loop
                // over the remaining nodes.
                if (stafflist == null || stafflist.isEmpty()) {
                    continue;
                }
                for (int j = 0; j < stafflist.size(); j++) {
                    // Entities are made per person per node, so a person listed under two nodes
                    // produces two entities, each tagged with its own node.
                    StaffInfo staffInfo = new StaffInfo();
                    Stafflist staff = stafflist.get(j);
                    // The id is taken as given from the payload and widened to long; unlike the
                    // text fields, it has no default.
                    staffInfo.setId((long) staff.getId());
                    staffInfo.setAcct_id(TextUtils.isEmpty(staff.getAcct_id()) ? "null" : staff.getAcct_id());
                    staffInfo.setName(TextUtils.isEmpty(staff.getName()) ? "null" : staff.getName());
                    staffInfo.setUsername(TextUtils.isEmpty(staff.getUsername()) ? "null" : staff.getUsername());
                    staffInfo.setCompany(TextUtils.isEmpty(staff.getCompany()) ? "null" : staff.getCompany());
                    staffInfo.setSex(TextUtils.isEmpty(staff.getSex()) ? "null" : staff.getSex());
                    staffInfo.setUser_img(TextUtils.isEmpty(staff.getUser_img()) ? "null" : staff.getUser_img());
                    staffInfo.setArea_id(TextUtils.isEmpty(staff.getArea_id()) ? "null" : staff.getArea_id());
                    staffInfo.setOffline_status(TextUtils.isEmpty(staff.getOffline_status()) ? "null" : staff.getOffline_status());
                    staffInfo.setDel_flag(TextUtils.isEmpty(staff.getDel_flag()) ? "null" : staff.getDel_flag());
                    staffInfo.setPhone(TextUtils.isEmpty(staff.getPhone()) ? "null" : staff.getPhone());
                    // The node id is turned into text only to compare it with "0". A zero id
                    // stores 0, and any other id is stored unchanged, so 35 stays 35.
                    staffInfo.setNodeId(TextUtils.equals("" + staffListBean.getNodeid(), "0") ? 0 : staffListBean.getNodeid());
                    // An empty node name becomes "null", like the staff text fields.
                    staffInfo.setNodeName(TextUtils.isEmpty(staffListBean.getNodename()) ? "null" : staffListBean.getNodename());
                    staffInfoDaoList.add(staffInfo);
                }
            }
            // All nodes are written in one batch, and only when the node array was non-empty.
            StaffInfoHelper.insertData(staffInfoDaoList);
        }
    }

    /**
     * 更新获取人员信息
     *
     * @param jsonObject
     */
    public static void updateStaffInfoData(JSONObject jsonObject) {
        // The table is emptied before the payload is parsed, so this is a full replace, not a merge.
        // An empty array leaves no staff rows at all; an answer without "datas" keeps them.
        String datas_StaffList = jsonObject.getString("datas");
        // Only a missing key stops here. An empty string gets past this check, so the table is
        // cleared before parsing is attempted.
        if (datas_StaffList == null) {
            return;
        }
        // Clearing happens before parsing, so text that makes parseArray throw leaves the staff
        // table empty.
        StaffInfoHelper.deleteAllData();
        // The same escaped line-break removal as in insertStaffInfoData is applied before parsing.
        String replaceDatas = datas_StaffList.replace("\\r\\n", "");
        List jsonArray = JSON.parseArray(replaceDatas);
        List<StaffInfo> staffInfoDaoList = new ArrayList<>();
        if (jsonArray != null && !jsonArray.isEmpty()) {
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each node is bound to StaffListBean and contributes one entity per listed
                // person.
                StaffListBean staffListBean = JSON.parseObject(jsonArray.get(i).toString(), StaffListBean.class);
                List<Stafflist> stafflist = staffListBean.getStafflist();
                // Nodes with a null or empty staff list add nothing but do not stop the other
                // nodes.
                if (stafflist == null || stafflist.size() <= 0) {
                    continue;
                }
                for (int j = 0; j < stafflist.size(); j++) {
                    StaffInfo staffInfo = new StaffInfo();
                    Stafflist staff = stafflist.get(j);
                    // The id is copied as given and widened to long.
                    staffInfo.setId((long) staff.getId());
                    staffInfo.setAcct_id(TextUtils.isEmpty(staff.getAcct_id()) ? "null" : staff.getAcct_id());
                    staffInfo.setName(TextUtils.isEmpty(staff.getName()) ? "null" : staff.getName());
                    staffInfo.setUsername(TextUtils.isEmpty(staff.getUsername()) ? "null" : staff.getUsername());
                    staffInfo.setCompany(TextUtils.isEmpty(staff.getCompany()) ? "null" : staff.getCompany());
                    staffInfo.setSex(TextUtils.isEmpty(staff.getSex()) ? "null" : staff.getSex());
                    staffInfo.setUser_img(TextUtils.isEmpty(staff.getUser_img()) ? "null" : staff.getUser_img());
                    staffInfo.setArea_id(TextUtils.isEmpty(staff.getArea_id()) ? "null" : staff.getArea_id());
                    staffInfo.setOffline_status(TextUtils.isEmpty(staff.getOffline_status()) ? "null" : staff.getOffline_status());
                    staffInfo.setDel_flag(TextUtils.isEmpty(staff.getDel_flag()) ? "null" : staff.getDel_flag());
                    staffInfo.setPhone(TextUtils.isEmpty(staff.getPhone()) ? "null" : staff.getPhone());
                    // A node id of 0 stores 0; any other value is stored unchanged.
                    staffInfo.setNodeId(TextUtils.equals("" + staffListBean.getNodeid(), "0") ? 0 : staffListBean.getNodeid());
                    staffInfo.setNodeName(TextUtils.isEmpty(staffListBean.getNodename()) ? "null" : staffListBean.getNodename());
                    staffInfoDaoList.add(staffInfo);
                }
            }
            // The rebuilt set is inserted in one call. If the array was empty, the cleared table
            // stays empty.
            StaffInfoHelper.insertData(staffInfoDaoList);
        }
    }

    /**
     * 解析并保存在线人员信息
     *
     * @param jsonObject
     */
    public static void insertStaffInfoOnlineData(JSONObject jsonObject) {
        // The online table is emptied before the payload is parsed, so after this call it holds
        // only the members in this payload. An empty array leaves it empty; an answer without
        // "datas" keeps it.
        String datas_StaffList = jsonObject.getString("datas");
        if (datas_StaffList == null) {
            return;
        }
        // As in updateStaffInfoData, the clear runs first, so a parse failure leaves the online
        // table empty.
        StaffInfoOnLineHelper.deleteAllData();
        // Escaped line breaks are removed from the text before parsing, as in the other staff
        // methods.
        String replaceDatas = datas_StaffList.replace("\\r\\n", "");
        List jsonArray = JSON.parseArray(replaceDatas);
        List<StaffInfoOnLineInfo> staffInfoDaoList = new ArrayList<>();
        if (jsonArray != null && !jsonArray.isEmpty()) {
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each node is bound to StaffListBean, and nodes without staff are skipped.
                StaffListBean staffListBean = JSON.parseObject(jsonArray.get(i).toString(), StaffListBean.class);
                List<Stafflist> stafflist = staffListBean.getStafflist();
                if (stafflist == null || stafflist.size() <= 0) {
                    continue;
                }
                for (int j = 0; j < stafflist.size(); j++) {
                    // The online entity gets exactly the same fields as StaffInfo, including node
                    // id and name, under the same empty-to-"null" rule.
                    StaffInfoOnLineInfo staffInfo = new StaffInfoOnLineInfo();
                    Stafflist staff = stafflist.get(j);
                    staffInfo.setId((long) staff.getId());
                    staffInfo.setAcct_id(TextUtils.isEmpty(staff.getAcct_id()) ? "null" : staff.getAcct_id());
                    staffInfo.setName(TextUtils.isEmpty(staff.getName()) ? "null" : staff.getName());
                    staffInfo.setUsername(TextUtils.isEmpty(staff.getUsername()) ? "null" : staff.getUsername());
                    staffInfo.setCompany(TextUtils.isEmpty(staff.getCompany()) ? "null" : staff.getCompany());
                    staffInfo.setSex(TextUtils.isEmpty(staff.getSex()) ? "null" : staff.getSex());
                    staffInfo.setUser_img(TextUtils.isEmpty(staff.getUser_img()) ? "null" : staff.getUser_img());
                    staffInfo.setArea_id(TextUtils.isEmpty(staff.getArea_id()) ? "null" : staff.getArea_id());
                    staffInfo.setOffline_status(TextUtils.isEmpty(staff.getOffline_status()) ? "null" : staff.getOffline_status());
                    staffInfo.setDel_flag(TextUtils.isEmpty(staff.getDel_flag()) ? "null" : staff.getDel_flag());
                    staffInfo.setPhone(TextUtils.isEmpty(staff.getPhone()) ? "null" : staff.getPhone());
                    // The node id follows the same rule as the staff table: 0 stays 0, and any
                    // other id is copied.
                    staffInfo.setNodeId(TextUtils.equals("" + staffListBean.getNodeid(), "0") ? 0 : staffListBean.getNodeid());
                    staffInfo.setNodeName(TextUtils.isEmpty(staffListBean.getNodename()) ? "null" : staffListBean.getNodename());
                    staffInfoDaoList.add(staffInfo);
                }
            }
            // The online rows are written in one batch after all nodes are converted.
            StaffInfoOnLineHelper.insertData(staffInfoDaoList);
        }
    }

    /**
     * 解析权限Datas中的文件权限
     *
     * @param jsonObject
     * @param pi_id
     */
    private static void insertFilePermsData(JSONObject jsonObject, String pi_id, List<FilePerms> filePermsList) {
        // File permissions for one item live under "datas_" + pi_id + "_FilePerms", so pi_id "12"
        // gives "datas_12_FilePerms"; a missing or empty value adds nothing.
        String datas_FilePerms = jsonObject.getString("datas_" + pi_id + "_FilePerms");
        if (TextUtils.isEmpty(datas_FilePerms)) {
            return;
        }
        // A text that parses to null or to an empty array also returns without adding entries.
        List jsonArray = JSON.parseArray(datas_FilePerms);
        if (jsonArray == null || jsonArray.isEmpty()) {
            return;
        }
        // Each parsed permission is appended to the caller's list. Nothing is written here; the
        // caller saves the list after its item loop.
        for (int j = 0; j < jsonArray.size(); j++) {
            FilePermsBean filePermsBean = JSON.parseObject(jsonArray.get(j).toString(), FilePermsBean.class);
            FilePerms filePerms = new FilePerms();
            // An empty perms_id becomes 0. Otherwise it must be decimal text, so "301" becomes
            // 301L, while other text throws NumberFormatException out of the caller's loop before
            // any batch is saved.
            filePerms.setPerms_id(TextUtils.isEmpty(filePermsBean.getPerms_id()) ? 0L : Long.parseLong(filePermsBean.getPerms_id()));
            // The file, item, group and user ids and the permission type use the empty-to-"null"
            // rule.
            filePerms.setFile_id(TextUtils.isEmpty(filePermsBean.getFile_id()) ? "null" : filePermsBean.getFile_id());
            filePerms.setPi_id(TextUtils.isEmpty(filePermsBean.getPi_id()) ? "null" : filePermsBean.getPi_id());
            filePerms.setProj_id(TextUtils.isEmpty(filePermsBean.getProj_id()) ? "null" : filePermsBean.getProj_id());
            filePerms.setUser_id(TextUtils.isEmpty(filePermsBean.getUser_id()) ? "null" : filePermsBean.getUser_id());
            filePerms.setPerms_type(TextUtils.isEmpty(filePermsBean.getPerms_type()) ? "null" : filePermsBean.getPerms_type());
            filePermsList.add(filePerms);
        }
    }

    /**
     * 保存项目小组信息
     *
     * @param projListBean
     * @param projectInfoList
     */
    private static void insertProjectInfoData(ProjListBean projListBean, List<ProjectInfo> projectInfoList) {
        // One group bean is converted and appended to the caller's list; writing is left to the
        // caller's batch call.
        ProjectInfo projectInfo = new ProjectInfo();
        projectInfo.setPi_id(TextUtils.isEmpty(projListBean.getPi_id()) ? "null" : projListBean.getPi_id());
        projectInfo.setProj_id(TextUtils.isEmpty(projListBean.getProj_id()) ? "null" : projListBean.getProj_id());
        projectInfo.setProj_number(TextUtils.isEmpty(projListBean.getProj_number()) ? "null" : projListBean.getProj_number());
        projectInfo.setProj_name(TextUtils.isEmpty(projListBean.getProj_name()) ? "null" : projListBean.getProj_name());
        projectInfo.setUser_id(TextUtils.isEmpty(projListBean.getUser_id()) ? "null" : projListBean.getUser_id());
        projectInfo.setLogo(TextUtils.isEmpty(projListBean.getLogo()) ? "null" : projListBean.getLogo());
        projectInfo.setCreate_time(TextUtils.isEmpty(projListBean.getCreate_time()) ? "null" : projListBean.getCreate_time());
        projectInfo.setProj_info(TextUtils.isEmpty(projListBean.getProj_info()) ? "null" : projListBean.getProj_info());
        // Status and the descriptive fields follow the empty-to-"null" rule.
        projectInfo.setStatus(TextUtils.isEmpty(projListBean.getStatus()) ? "null" : projListBean.getStatus());
        projectInfo.setCreate_by("null");
        projectInfo.setCreate_date("null");
        projectInfo.setUpdate_by("null");
        projectInfo.setUpdate_date("null");
        projectInfo.setRemarks("null");
        // For groups from the project list, del_flag is set to "null" whatever the bean holds.
        projectInfo.setDel_flag("null");
        projectInfo.setProject_type(TextUtils.isEmpty(projListBean.getProject_type()) ? "null" : projListBean.getProject_type());
        // Disturb flag is copied as is, without the empty check.
        projectInfo.setDisturb_flag(projListBean.getDisturb_flag());
        // An empty top_flag or msg_center_id becomes a real null here, not the text "null".
        projectInfo.setTop_flag(TextUtils.isEmpty(projListBean.getTop_flag()) ? null : projListBean.getTop_flag());
        projectInfo.setMsg_center_id(TextUtils.isEmpty(projListBean.getMsg_center_id()) ? null : projListBean.getMsg_center_id());
        projectInfoList.add(projectInfo);
    }

    /**
     * 获取角色信息并保存到数据库
     *
     * @param jsonObject
     */
    public static void insertRoleInfo(JSONObject jsonObject) {
        // The six role fields are read from the top level of the given object. A missing key gives
        // null, which the checks below store as "null".
        String role_id = jsonObject.getString("role_id");
        String pi_id = jsonObject.getString("pi_id");
        String proj_id = jsonObject.getString("proj_id");
        String role_name = jsonObject.getString("role_name");
        String perm_type = jsonObject.getString("perm_type");
        String type = jsonObject.getString("type");
        RoleInfoHelper.queryPermType(pi_id, proj_id);
        RoleInfo roleInfo = new RoleInfo();
        // Each of the six fields uses the empty-to-"null" rule, so an empty proj_id is stored as
        // "null", matching the role lookups elsewhere in this class.
        roleInfo.setRole_id(TextUtils.isEmpty(role_id) ? "null" : role_id);
        roleInfo.setPi_id(TextUtils.isEmpty(pi_id) ? "null" : pi_id);
        roleInfo.setProj_id(TextUtils.isEmpty(proj_id) ? "null" : proj_id);
        roleInfo.setRole_name(TextUtils.isEmpty(role_name) ? "null" : role_name);
        roleInfo.setPerm_type(TextUtils.isEmpty(perm_type) ? "null" : perm_type);
        roleInfo.setType(TextUtils.isEmpty(type) ? "null" : type);
        // Unlike insertRoleInfos, no lookup chooses between insert and update here; the built
        // entity goes to saveData as is.
        RoleInfoHelper.saveData(roleInfo);
    }

    /**
     * 获取角色信息并保存到数据库
     *
     * @param jsonObject
     */
    public static void insertRoleInfos(JSONObject jsonObject) {
        // The role fields are read from the top level of the object; the pi_id and proj_id pair
        // decides which stored role, if any, is replaced.
        String role_id = jsonObject.getString("role_id");
        String pi_id = jsonObject.getString("pi_id");
        String proj_id = jsonObject.getString("proj_id");
        String role_name = jsonObject.getString("role_name");
        String perm_type = jsonObject.getString("perm_type");
        String type = jsonObject.getString("type");
        // An empty proj_id is searched as the text "null", because every role written in this
        // class stores an empty proj_id that way. For example, an item-level role with pi_id "12"
        // is found by query("12", "null").
        if (TextUtils.isEmpty(proj_id)) {
            List<RoleInfo> roleInfos = RoleInfoHelper.query(pi_id, "null");
            saveOrInsert(role_id, pi_id, proj_id, role_name, perm_type, type, roleInfos);
        } else {
            // With a proj_id, the role is looked up by both ids as given.
            List<RoleInfo> roleInfos = RoleInfoHelper.query(pi_id, proj_id);
            saveOrInsert(role_id, pi_id, proj_id, role_name, perm_type, type, roleInfos);
        }
    }

    /**
     * 抽取出来的方法，保存或插入角色信息表
     *
     * @param role_id
     * @param pi_id
     * @param proj_id
     * @param role_name
     * @param perm_type
     * @param type
     * @param roleInfos
     */
    private static void saveOrInsert(String role_id, String pi_id, String proj_id, String role_name, String perm_type, String type, List<RoleInfo> roleInfos) {
        // With no matching row, a new role is inserted. Otherwise only the first match is
        // overwritten and updated, so extra rows for the same ids are left alone.
        if (roleInfos.isEmpty()) {
            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRole_id(TextUtils.isEmpty(role_id) ? "null" : role_id);
            roleInfo.setPi_id(TextUtils.isEmpty(pi_id) ? "null" : pi_id);
            roleInfo.setProj_id(TextUtils.isEmpty(proj_id) ? "null" : proj_id);
            roleInfo.setRole_name(TextUtils.isEmpty(role_name) ? "null" : role_name);
            roleInfo.setPerm_type(TextUtils.isEmpty(perm_type) ? "null" : perm_type);
            roleInfo.setType(TextUtils.isEmpty(type) ? "null" : type);
            RoleInfoHelper.insertData(roleInfo);
        } else {
            // The stored entity is refilled in place, using the same empty-to-"null" rule as the
            // insert branch, before updateData writes it.
            RoleInfo roleInfo = roleInfos.get(0);
            roleInfo.setRole_id(TextUtils.isEmpty(role_id) ? "null" : role_id);
            roleInfo.setPi_id(TextUtils.isEmpty(pi_id) ? "null" : pi_id);
            roleInfo.setProj_id(TextUtils.isEmpty(proj_id) ? "null" : proj_id);
            roleInfo.setRole_name(TextUtils.isEmpty(role_name) ? "null" : role_name);
            roleInfo.setPerm_type(TextUtils.isEmpty(perm_type) ? "null" : perm_type);
            roleInfo.setType(TextUtils.isEmpty(type) ? "null" : type);
            RoleInfoHelper.updateData(roleInfo);
        }

    }

    /**
     * 通过FilePerms中的PerType信息，获取角色权限
     * 保存到数据库
     *
     * @param content
     */
    public static void insertFilePermsData(String content) {
        // The role for one pi_id and proj_id pair is replaced: the first stored match is deleted,
        // then a fresh entity built from the content is inserted.
        ProjItemPermsBean projItemPermsBean = JSON.parseObject(content, ProjItemPermsBean.class);
        String piID = projItemPermsBean.getPi_id();
        String projID = projItemPermsBean.getProj_id();
        // An empty proj_id is turned into "null" so the lookup matches how roles are stored. The
        // new entity below applies the same default through its own check.
        if (TextUtils.isEmpty(projID)) {
            projID = "null";
        }
        List<RoleInfo> roleInfos = RoleInfoHelper.query(piID, projID);
        // Only the first match is deleted; if several rows share the ids, the rest remain next to
        // the new one.
        if (!roleInfos.isEmpty()) {
            RoleInfo roleInfo = roleInfos.get(0);
            RoleInfoHelper.deleteData(roleInfo);
        }
        // The insert runs whether or not a row was deleted, so the first call for a pair simply
        // adds its role.
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRole_id(TextUtils.isEmpty(projItemPermsBean.getRole_id()) ? "null" : projItemPermsBean.getRole_id());
        roleInfo.setPi_id(TextUtils.isEmpty(projItemPermsBean.getPi_id()) ? "null" : projItemPermsBean.getPi_id());
        roleInfo.setProj_id(TextUtils.isEmpty(projItemPermsBean.getProj_id()) ? "null" : projItemPermsBean.getProj_id());
        roleInfo.setRole_name(TextUtils.isEmpty(projItemPermsBean.getRole_name()) ? "null" : projItemPermsBean.getRole_name());
        roleInfo.setPerm_type(TextUtils.isEmpty(projItemPermsBean.getPerm_type()) ? "null" : projItemPermsBean.getPerm_type());
        roleInfo.setType(TextUtils.isEmpty(projItemPermsBean.getType()) ? "null" : projItemPermsBean.getType());
        // The new role is inserted as a single entity.
        RoleInfoHelper.insertData(roleInfo);

    }

    /**
     * ProjectInfo信息保存
     *
     * @param projectInfoBean
     */
    public static void insertProjectInfoData(ProjectInfoBean projectInfoBean) {
        // One ProjectInfo is built from a bean and inserted without a lookup. It matches
        // insertProjectInfoDatas except for the defaults used for empty flags.
        ProjectInfo projectInfo = new ProjectInfo();
        projectInfo.setPi_id(TextUtils.isEmpty(projectInfoBean.getPi_id()) ? "null" : projectInfoBean.getPi_id());
        projectInfo.setProj_id(TextUtils.isEmpty(projectInfoBean.getProj_id()) ? "null" : projectInfoBean.getProj_id());
        projectInfo.setProj_number(TextUtils.isEmpty(projectInfoBean.getProj_number()) ? "null" : projectInfoBean.getProj_number());
        projectInfo.setProj_name(TextUtils.isEmpty(projectInfoBean.getProj_name()) ? "null" : projectInfoBean.getProj_name());
        projectInfo.setUser_id(TextUtils.isEmpty(projectInfoBean.getUser_id()) ? "null" : projectInfoBean.getUser_id());
        projectInfo.setLogo(TextUtils.isEmpty(projectInfoBean.getLogo()) ? "null" : projectInfoBean.getLogo());
        projectInfo.setCreate_time(TextUtils.isEmpty(projectInfoBean.getCreate_time()) ? "null" : projectInfoBean.getCreate_time());
        projectInfo.setProj_info(TextUtils.isEmpty(projectInfoBean.getProj_info()) ? "null" : projectInfoBean.getProj_info());
        projectInfo.setStatus(TextUtils.isEmpty(projectInfoBean.getStatus()) ? "null" : projectInfoBean.getStatus());
        projectInfo.setCreate_by("null");
        projectInfo.setCreate_date("null");
        projectInfo.setUpdate_by("null");
        projectInfo.setUpdate_date("null");
        projectInfo.setRemarks("null");
        // Here an empty del_flag is stored as null and an empty top_flag or msg_center_id as "",
        // whereas insertProjectInfoDatas stores "null" for all three.
        projectInfo.setDel_flag(TextUtils.isEmpty(projectInfoBean.getDel_flag()) ? null : projectInfoBean.getDel_flag());
        projectInfo.setTop_flag(TextUtils.isEmpty(projectInfoBean.getTop_flag()) ? "" : projectInfoBean.getTop_flag());
        projectInfo.setMsg_center_id(TextUtils.isEmpty(projectInfoBean.getMsg_center_id()) ? "" : projectInfoBean.getMsg_center_id());
        projectInfo.setProject_type(TextUtils.isEmpty(projectInfoBean.getProject_type()) ? "null" : projectInfoBean.getProject_type());
        // A single insert is made; the helper receives the entity as built.
        ProjectInfoHelper.insertData(projectInfo);
    }

    /**
     * 更新ExprojItemInfo表中ExprojItemInfo信息
     *
     * @param jsonObject
     */
    public static void updateExprojItemInfo(JSONObject jsonObject) {
        // A partial edit is applied to a stored project item found by pi_id; if no row is found,
        // nothing happens.
        String pi_id = jsonObject.getString("pi_id");
        List<ExprojItemInfo> exprojItemInfoList = ExprojItemInfoHelper.queryExprojItemInfo(pi_id);
        if (!exprojItemInfoList.isEmpty()) {
            // Only the first match is edited when several rows share the pi_id.
            ExprojItemInfo exprojItemInfo = exprojItemInfoList.get(0);
            String pi_name = jsonObject.getString("pi_name");
            String pi_info = jsonObject.getString("pi_info");
            String logo = jsonObject.getString("logo");
            // Only non-empty values overwrite. For {"pi_id":"12","pi_name":"A"}, the name becomes
            // "A" while info and logo keep their stored values.
            if (!TextUtils.isEmpty(pi_name)) {
                exprojItemInfo.setPi_name(pi_name);
            }
            if (!TextUtils.isEmpty(pi_info)) {
                exprojItemInfo.setPi_info(pi_info);
            }
            if (!TextUtils.isEmpty(logo)) {
                exprojItemInfo.setLogo(logo);
            }
            // The update runs even if none of the three fields was present, writing the row back
            // unchanged.
            ExprojItemInfoHelper.updateData(exprojItemInfo);
        }
    }

    /**
     * 更新ProjectInfo表中Info信息
     *
     * @param jsonObject
     */
    public static void updateProjInfo(JSONObject jsonObject) {
        // Both ids are required; if either is missing or empty, the method returns before
        // querying.
        String pi_id = jsonObject.getString("pi_id");
        String proj_id = jsonObject.getString("proj_id");
        if (TextUtils.isEmpty(pi_id) || TextUtils.isEmpty(proj_id)) {
            return;
        }
        List<ProjectInfo> projectInfoList = ProjectInfoHelper.queryProj(pi_id, proj_id);
        // The partial-edit rule matches updateExprojItemInfo: the first matching group gets only
        // the non-empty name, info and logo.
        if (!projectInfoList.isEmpty()) {
            ProjectInfo projectInfo = projectInfoList.get(0);
            String proj_name = jsonObject.getString("proj_name");
            String proj_info = jsonObject.getString("proj_info");
            String logo = jsonObject.getString("logo");
            if (!TextUtils.isEmpty(proj_name)) {
                projectInfo.setProj_name(proj_name);
            }
            if (!TextUtils.isEmpty(proj_info)) {
                projectInfo.setProj_info(proj_info);
            }
            if (!TextUtils.isEmpty(logo)) {
                projectInfo.setLogo(logo);
            }
            // The edited group is written back through updateData.
            ProjectInfoHelper.updateData(projectInfo);
        }
    }

    /**
     * 保存客户端cache中的ChatMsgData对象
     *
     * @param chatMsgDatasBeanArrayList
     */
    public static void insertChatMsgInfoData(List<HomeClientCacheBean.ChatMsgData> chatMsgDatasBeanArrayList) {
        // The method returns on an empty list, so the list must not be null. Each element becomes
        // one ChatMsgCacheInfo, and all are written in a single batch.
        if (chatMsgDatasBeanArrayList.isEmpty()) {
            return;
        }
        List<ChatMsgCacheInfo> chatMsgCacheInfoList = new ArrayList<>();
        for (int i = 0; i < chatMsgDatasBeanArrayList.size(); i++) {
            HomeClientCacheBean.ChatMsgData chatMsgData = chatMsgDatasBeanArrayList.get(i);
            ChatMsgCacheInfo chatMsgCacheInfo = new ChatMsgCacheInfo();
            // Chat fields are copied raw, with no "null" defaults, so missing values stay null in
            // the entity.
            chatMsgCacheInfo.setAccept_id(chatMsgData.accept_id);
            chatMsgCacheInfo.setContent(chatMsgData.content);
            chatMsgCacheInfo.setFile_name(chatMsgData.file_name);
            chatMsgCacheInfo.setIs_multi(chatMsgData.is_multi);
            chatMsgCacheInfo.setIs_pub(chatMsgData.is_pub);
            // The msg_id text is parsed for the numeric id and also stored unchanged as msg_pid,
            // so "88" gives msg_id 88L and msg_pid "88". Non-numeric text throws
            // NumberFormatException before the batch is written.
            chatMsgCacheInfo.setMsg_id(Long.valueOf(chatMsgData.msg_id));
            chatMsgCacheInfo.setMsg_pid(chatMsgData.msg_id);
            chatMsgCacheInfo.setOpera_id(chatMsgData.opera_id);
            chatMsgCacheInfo.setPi_id(chatMsgData.pi_id);
            chatMsgCacheInfo.setProj_id(chatMsgData.proj_id);
            chatMsgCacheInfo.setScontent(chatMsgData.scontent);
            chatMsgCacheInfo.setSend_id(chatMsgData.send_id);
            chatMsgCacheInfo.setSend_time(chatMsgData.send_time);
            chatMsgCacheInfo.setStatus(chatMsgData.status);
            chatMsgCacheInfo.setType(chatMsgData.type);
            chatMsgCacheInfo.setRemark(chatMsgData.remark);
            chatMsgCacheInfoList.add(chatMsgCacheInfo);
        }
        // The converted messages are written once, after the loop.
        ChatMsgInfoHelper.insertData(chatMsgCacheInfoList);
    }

    /**
     * 保存客户端私信息到 ProjectTeamCacheInfo中
     *
     * @param personMsgDatasBeanArrayList
     */
    public static void insertPersonMsgInfoData(List<HomeClientCacheBean.PersonMsgData> personMsgDatasBeanArrayList) {
        // Private messages go to the project team cache table, with the same field copy as chat
        // messages and the same early return on an empty list.
        if (personMsgDatasBeanArrayList.isEmpty()) {
            return;
        }
        List<PorjectTeamCacheInfo> porjectTeamCacheInfoList = new ArrayList<>();
        for (int i = 0; i < personMsgDatasBeanArrayList.size(); i++) {
            HomeClientCacheBean.PersonMsgData personMsgData = personMsgDatasBeanArrayList.get(i);
            PorjectTeamCacheInfo porjectTeamCacheInfo = new PorjectTeamCacheInfo();
            porjectTeamCacheInfo.setAccept_id(personMsgData.accept_id);
            porjectTeamCacheInfo.setContent(personMsgData.content);
            porjectTeamCacheInfo.setFile_name(personMsgData.file_name);
            porjectTeamCacheInfo.setIs_multi(personMsgData.is_multi);
            porjectTeamCacheInfo.setIs_pub(personMsgData.is_pub);
            // msg_id is passed on as the bean holds it, and msg_pid repeats the same value.
            porjectTeamCacheInfo.setMsg_id(personMsgData.msg_id);
            porjectTeamCacheInfo.setMsg_pid(personMsgData.msg_id);
            porjectTeamCacheInfo.setOpera_id(personMsgData.opera_id);
            porjectTeamCacheInfo.setPi_id(personMsgData.pi_id);
            porjectTeamCacheInfo.setProj_id(personMsgData.proj_id);
            porjectTeamCacheInfo.setScontent(personMsgData.scontent);
            porjectTeamCacheInfo.setSend_id(personMsgData.send_id);
            porjectTeamCacheInfo.setSend_time(personMsgData.send_time);
            porjectTeamCacheInfo.setStatus(personMsgData.status);
            porjectTeamCacheInfo.setType(personMsgData.type);
            porjectTeamCacheInfo.setRemark(personMsgData.remark);
            porjectTeamCacheInfoList.add(porjectTeamCacheInfo);
        }
        // All private messages are written in one batch.
        ProjectTeamCacheInfoHelper.insertData(porjectTeamCacheInfoList);
    }

    /**
     * 通知消息
     * systemCacheInfo
     *
     * @param commonMsgDatasBeanArrayList
     */
    public static void insertCommonMsgInfoData(List<HomeClientCacheBean.CommonMsgData> commonMsgDatasBeanArrayList) {
        // Notification messages go to the system cache table in one batch. An empty list returns
        // early; the list must not be null.
        if (commonMsgDatasBeanArrayList.isEmpty()) {
            return;
        }
        List<SystemCacheInfo> systemCacheInfoList = new ArrayList<>();
        for (int i = 0; i < commonMsgDatasBeanArrayList.size(); i++) {
            HomeClientCacheBean.CommonMsgData commonMsgData = commonMsgDatasBeanArrayList.get(i);
            SystemCacheInfo systemCacheInfo = new SystemCacheInfo();
            systemCacheInfo.setAccept_id(commonMsgData.accept_id);
            systemCacheInfo.setContent(commonMsgData.content);
            systemCacheInfo.setFile_name(commonMsgData.file_name);
            systemCacheInfo.setIs_multi(commonMsgData.is_multi);
            systemCacheInfo.setIs_pub(commonMsgData.is_pub);
            // msg_pid is filled from msg_id, as for the other cached message types.
            systemCacheInfo.setMsg_id(commonMsgData.msg_id);
            systemCacheInfo.setMsg_pid(commonMsgData.msg_id);
            systemCacheInfo.setOpera_id(commonMsgData.opera_id);
            systemCacheInfo.setPi_id(commonMsgData.pi_id);
            systemCacheInfo.setProj_id(commonMsgData.proj_id);
            systemCacheInfo.setScontent(commonMsgData.scontent);
            systemCacheInfo.setSend_id(commonMsgData.send_id);
            systemCacheInfo.setSend_time(commonMsgData.send_time);
            systemCacheInfo.setStatus(commonMsgData.status);
            systemCacheInfo.setType(commonMsgData.type);
            systemCacheInfo.setRemark(commonMsgData.remark);
            systemCacheInfoList.add(systemCacheInfo);
        }
        // The notifications are written once, after every element is converted.
        SystemCacheInfoHelper.insertData(systemCacheInfoList);
    }

    /**
     * 插入聊天消息
     *
     * @param jsonObject
     */
    public static void insertChatMsgCacheInfoData(JSONObject jsonObject) {

        // One chat entity is built straight from the JSON keys. Missing keys give null for the
        // text fields, which are copied without defaults.
        ChatMsgCacheInfo chatMsgCacheInfo = new ChatMsgCacheInfo();
        chatMsgCacheInfo.setAccept_id(jsonObject.getString("accept_id"));
        chatMsgCacheInfo.setContent(jsonObject.getString("content"));
        chatMsgCacheInfo.setFile_name(jsonObject.getString("file_name"));
        chatMsgCacheInfo.setIs_multi(jsonObject.getString("is_multi"));
        chatMsgCacheInfo.setIs_pub(jsonObject.getString("is_pub"));
        // msg_id must be present and decimal text; a missing key makes Long.valueOf throw
        // NumberFormatException, so no row is inserted. Here msg_pid is read from its own key, not
        // copied from msg_id.
        chatMsgCacheInfo.setMsg_id(Long.valueOf(jsonObject.getString("msg_id")));
        chatMsgCacheInfo.setMsg_pid(jsonObject.getString("msg_pid"));
        chatMsgCacheInfo.setOpera_id(jsonObject.getString("opera_id"));
        chatMsgCacheInfo.setPi_id(jsonObject.getString("pi_id"));
        chatMsgCacheInfo.setProj_id(jsonObject.getString("proj_id"));
        chatMsgCacheInfo.setScontent(jsonObject.getString("scontent"));
        chatMsgCacheInfo.setSend_id(jsonObject.getString("send_id"));
        chatMsgCacheInfo.setSend_time(jsonObject.getString("send_time"));
        chatMsgCacheInfo.setStatus(jsonObject.getString("status"));
        chatMsgCacheInfo.setType(jsonObject.getString("type"));
        chatMsgCacheInfo.setRemark(jsonObject.getString("remark"));

        // The new message is inserted without checking for an existing row with the same msg_id.
        ChatMsgInfoHelper.insertData(chatMsgCacheInfo);

    }

    /**
     * 保存聊天消息
     *
     * @param: chatMsgCacheInfos
     */
    public static void insertChatMsgCacheInfoListData(List<ChatMsgBean> chatMsgCacheInfos) {

        // Already parsed chat beans are converted into cache entities and written in one batch. An
        // empty list still reaches the helper, as an empty batch.
        List<ChatMsgCacheInfo> chatMsgCacheInfoList = new ArrayList<>();
        for (int i = 0; i < chatMsgCacheInfos.size(); i++) {
            ChatMsgBean chatMsgBean = chatMsgCacheInfos.get(i);
            ChatMsgCacheInfo chatMsgCacheInfo = new ChatMsgCacheInfo();
            chatMsgCacheInfo.setAccept_id(chatMsgBean.accept_id);
            chatMsgCacheInfo.setContent(chatMsgBean.content);
            chatMsgCacheInfo.setFile_name(chatMsgBean.file_name);
            chatMsgCacheInfo.setIs_multi(chatMsgBean.is_multi);
            chatMsgCacheInfo.setIs_pub(chatMsgBean.is_pub);
            // msg_id is a numeric wrapper unboxed to long, so a bean without an id throws
            // NullPointerException and the batch is not written.
            chatMsgCacheInfo.setMsg_id(chatMsgBean.msg_id.longValue());
            // msg_pid comes from the bean's own field, not from msg_id as in
            // insertChatMsgInfoData.
            chatMsgCacheInfo.setMsg_pid(chatMsgBean.msg_pid);
            chatMsgCacheInfo.setOpera_id(chatMsgBean.opera_id);
            chatMsgCacheInfo.setPi_id(chatMsgBean.pi_id);
            chatMsgCacheInfo.setProj_id(chatMsgBean.proj_id);
            chatMsgCacheInfo.setScontent(chatMsgBean.scontent);
            chatMsgCacheInfo.setSend_id(chatMsgBean.send_id);
            chatMsgCacheInfo.setSend_time(chatMsgBean.send_time);
            chatMsgCacheInfo.setStatus(chatMsgBean.status);
            chatMsgCacheInfo.setType(chatMsgBean.type);
            chatMsgCacheInfo.setRemark(chatMsgBean.remark);
            chatMsgCacheInfoList.add(chatMsgCacheInfo);
        }
        // The whole list is written once, after the loop.
        ChatMsgInfoHelper.insertData(chatMsgCacheInfoList);

    }

    /**
     * 保存聊天文件消息
     *
     * @param: chatMsgCacheInfos
     */
    public static void insertChatFileMsgCacheInfoListData(List<ChatMsgBean> chatMsgCacheInfos) {

        // The conversion is the same as insertChatMsgCacheInfoListData, but the entities go into
        // the chat file table through its own helper.
        List<ChatFileMsgCacheInfo> chatMsgCacheInfoList = new ArrayList<>();
        for (int i = 0; i < chatMsgCacheInfos.size(); i++) {
            ChatMsgBean chatMsgBean = chatMsgCacheInfos.get(i);
            ChatFileMsgCacheInfo chatMsgCacheInfo = new ChatFileMsgCacheInfo();
            chatMsgCacheInfo.setAccept_id(chatMsgBean.accept_id);
            chatMsgCacheInfo.setContent(chatMsgBean.content);
            chatMsgCacheInfo.setFile_name(chatMsgBean.file_name);
            chatMsgCacheInfo.setIs_multi(chatMsgBean.is_multi);
            chatMsgCacheInfo.setIs_pub(chatMsgBean.is_pub);
            // The same unboxing applies: a null msg_id throws before anything is written.
            chatMsgCacheInfo.setMsg_id(chatMsgBean.msg_id.longValue());
            chatMsgCacheInfo.setMsg_pid(chatMsgBean.msg_pid);
            chatMsgCacheInfo.setOpera_id(chatMsgBean.opera_id);
            chatMsgCacheInfo.setPi_id(chatMsgBean.pi_id);
            chatMsgCacheInfo.setProj_id(chatMsgBean.proj_id);
            chatMsgCacheInfo.setScontent(chatMsgBean.scontent);
            chatMsgCacheInfo.setSend_id(chatMsgBean.send_id);
            chatMsgCacheInfo.setSend_time(chatMsgBean.send_time);
            chatMsgCacheInfo.setStatus(chatMsgBean.status);
            chatMsgCacheInfo.setType(chatMsgBean.type);
            chatMsgCacheInfo.setRemark(chatMsgBean.remark);
            chatMsgCacheInfoList.add(chatMsgCacheInfo);
        }
        // The file messages are written in one batch.
        ChatFileMsgInfoHelper.insertData(chatMsgCacheInfoList);

    }

    /**
     * 更新聊天消息
     *
     * @param chatMsgCacheInfo
     * @param jsonObject
     */
    public static void updateChatMsgCacheInfoData(ChatMsgCacheInfo chatMsgCacheInfo, JSONObject jsonObject) {
        // Every field of the given entity is overwritten from the JSON, with missing keys giving
        // null, and then the entity is updated. There is no partial-edit rule as in
        // updateExprojItemInfo.
        chatMsgCacheInfo.setAccept_id(jsonObject.getString("accept_id"));
        chatMsgCacheInfo.setContent(jsonObject.getString("content"));
        chatMsgCacheInfo.setFile_name(jsonObject.getString("file_name"));
        chatMsgCacheInfo.setIs_multi(jsonObject.getString("is_multi"));
        chatMsgCacheInfo.setIs_pub(jsonObject.getString("is_pub"));
        // If msg_id is missing or not decimal, Long.valueOf throws after the earlier setters have
        // already changed the entity in memory, and the update call is skipped.
        chatMsgCacheInfo.setMsg_id(Long.valueOf(jsonObject.getString("msg_id")));
        chatMsgCacheInfo.setMsg_pid(jsonObject.getString("msg_pid"));
        chatMsgCacheInfo.setOpera_id(jsonObject.getString("opera_id"));
        chatMsgCacheInfo.setPi_id(jsonObject.getString("pi_id"));
        chatMsgCacheInfo.setProj_id(jsonObject.getString("proj_id"));
        chatMsgCacheInfo.setScontent(jsonObject.getString("scontent"));
        chatMsgCacheInfo.setSend_id(jsonObject.getString("send_id"));
        chatMsgCacheInfo.setSend_time(jsonObject.getString("send_time"));
        chatMsgCacheInfo.setStatus(jsonObject.getString("status"));
        chatMsgCacheInfo.setType(jsonObject.getString("type"));
        chatMsgCacheInfo.setRemark(jsonObject.getString("remark"));

        // The caller's entity is written back; it must be one the helper can match to a stored
        // row.
        ChatMsgInfoHelper.updateData(chatMsgCacheInfo);

    }

    /**
     * 插入文件数据
     *
     * @param jsonObject
     */
    public static void insertChatFileMsgCacheInfoData(JSONObject jsonObject) {

        // File messages use the same key-by-key copy as insertChatMsgCacheInfoData, but are
        // written to the chat file table instead.
        ChatFileMsgCacheInfo chatFileMsgCacheInfo = new ChatFileMsgCacheInfo();
        chatFileMsgCacheInfo.setAccept_id(jsonObject.getString("accept_id"));
        chatFileMsgCacheInfo.setContent(jsonObject.getString("content"));
        chatFileMsgCacheInfo.setFile_name(jsonObject.getString("file_name"));
        chatFileMsgCacheInfo.setIs_multi(jsonObject.getString("is_multi"));
        chatFileMsgCacheInfo.setIs_pub(jsonObject.getString("is_pub"));
        // msg_id must be decimal text; otherwise NumberFormatException stops the insert.
        chatFileMsgCacheInfo.setMsg_id(Long.valueOf(jsonObject.getString("msg_id")));
        chatFileMsgCacheInfo.setMsg_pid(jsonObject.getString("msg_pid"));
        chatFileMsgCacheInfo.setOpera_id(jsonObject.getString("opera_id"));
        chatFileMsgCacheInfo.setPi_id(jsonObject.getString("pi_id"));
        chatFileMsgCacheInfo.setProj_id(jsonObject.getString("proj_id"));
        chatFileMsgCacheInfo.setScontent(jsonObject.getString("scontent"));
        chatFileMsgCacheInfo.setSend_id(jsonObject.getString("send_id"));
        chatFileMsgCacheInfo.setSend_time(jsonObject.getString("send_time"));
        chatFileMsgCacheInfo.setStatus(jsonObject.getString("status"));
        chatFileMsgCacheInfo.setType(jsonObject.getString("type"));
        chatFileMsgCacheInfo.setRemark(jsonObject.getString("remark"));

        // The entity is inserted without checking for an existing row.
        ChatFileMsgInfoHelper.insertData(chatFileMsgCacheInfo);

    }

    /**
     * 更新文件信息
     *
     * @param chatFileMsgCacheInfo
     * @param jsonObject
     */
    public static void updateChatFileMsgCacheInfoData(ChatFileMsgCacheInfo chatFileMsgCacheInfo, JSONObject jsonObject) {
        // This is the same full overwrite as updateChatMsgCacheInfoData, applied to a file message
        // entity.
        chatFileMsgCacheInfo.setAccept_id(jsonObject.getString("accept_id"));
        chatFileMsgCacheInfo.setContent(jsonObject.getString("content"));
        chatFileMsgCacheInfo.setFile_name(jsonObject.getString("file_name"));
        chatFileMsgCacheInfo.setIs_multi(jsonObject.getString("is_multi"));
        chatFileMsgCacheInfo.setIs_pub(jsonObject.getString("is_pub"));
        // A missing or non-decimal msg_id throws after the earlier fields are already changed, and
        // no update is made.
        chatFileMsgCacheInfo.setMsg_id(Long.valueOf(jsonObject.getString("msg_id")));
        chatFileMsgCacheInfo.setMsg_pid(jsonObject.getString("msg_pid"));
        chatFileMsgCacheInfo.setOpera_id(jsonObject.getString("opera_id"));
        chatFileMsgCacheInfo.setPi_id(jsonObject.getString("pi_id"));
        chatFileMsgCacheInfo.setProj_id(jsonObject.getString("proj_id"));
        chatFileMsgCacheInfo.setScontent(jsonObject.getString("scontent"));
        chatFileMsgCacheInfo.setSend_id(jsonObject.getString("send_id"));
        chatFileMsgCacheInfo.setSend_time(jsonObject.getString("send_time"));
        chatFileMsgCacheInfo.setStatus(jsonObject.getString("status"));
        chatFileMsgCacheInfo.setType(jsonObject.getString("type"));
        chatFileMsgCacheInfo.setRemark(jsonObject.getString("remark"));

        // The refilled file entity is passed to the file helper's updateData.
        ChatFileMsgInfoHelper.updateData(chatFileMsgCacheInfo);

    }
}
