/*
 * Tests that DaoInsertDataUtils turns parsed server JSON into GreenDao cache rows, and that the
 * db.help query helpers read those rows back with the values, order and counts the app relies on.
 * Every test runs under Robolectric, so a real SQLite database backs the session. clearTables
 * empties every table first, so each count below covers only what that test inserted. The HOME
 * fixture is shared by three tests: two teams, their roles, one project with its own role and one
 * file permission.
 */
package com.brivefen.rongda.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.db.ChatMsgCacheInfo;
import com.brivefen.rongda.db.ExprojItemInfo;
import com.brivefen.rongda.db.FilePerms;
import com.brivefen.rongda.db.StaffInfo;
import com.brivefen.rongda.db.StaffInfoOnLineInfo;
import com.brivefen.rongda.db.UserInfo;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;
import com.brivefen.rongda.db.help.ChatFileMsgInfoHelper;
import com.brivefen.rongda.db.help.ChatMsgInfoAndUserInfoHelper;
import com.brivefen.rongda.db.help.ChatMsgInfoHelper;
import com.brivefen.rongda.db.help.ExprojItemInfoHelper;
import com.brivefen.rongda.db.help.FilePermsHelper;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.db.help.RoleInfoHelper;
import com.brivefen.rongda.db.help.StaffInfoHelper;
import com.brivefen.rongda.db.help.StaffInfoOnLineHelper;
import com.brivefen.rongda.db.help.UserInfoHelper;
import com.brivefen.rongda.domain.message.ChatMsgBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Server JSON turned into cache rows, on the database GreenDaoManager opens. */
@RunWith(RobolectricTestRunner.class)
public class DaoInsertDataUtilsTest {
    // Two teams: 11 with its role, project 21 (own role) and a file permission; 12 with a role only.
    private static final String HOME = "{'datas_ProjItemList':["
            + "{'pi_id':'11','pi_name':'团队一','user_id':'7','old_start_date':'2019-01-01','old_end_date':'2019-12-31','topdatetime':'2019-03-01 08:00:00'},"
            + "{'pi_id':'12','pi_name':'团队二','user_id':'8','old_start_date':'2020-01-01','old_end_date':'2020-06-30'}],"
            + "'datas_11_ProjItemPerms':{'role_id':'r1','pi_id':'11','role_name':'管理员','perm_type':'1'},"
            + "'datas_11_ProjList':[{'pi_id':'11','proj_id':'21','proj_name':'项目一','user_id':'7'}],"
            + "'datas_1121_MyProjPerm':{'role_id':'r2','pi_id':'11','proj_id':'21','perm_type':'2'},"
            + "'datas_11_FilePerms':[{'perms_id':'5','file_id':'f1','pi_id':'11','proj_id':'21','user_id':'7','perms_type':'3'}],"
            + "'datas_12_ProjItemPerms':{'role_id':'r3','pi_id':'12','perm_type':'3'}}";

    /**
     * Runs before each test, so rows a previous test left in the shared session's database cannot
     * raise the sizes asserted below.
     */
    @Before
    public void clearTables() {
        // getAllDaos spans every entity of the session, so a newly added table is emptied here
        // too.
        for (AbstractDao<?, ?> dao : GreenDaoManager.getInstance().getSession().getAllDaos()) {
            dao.deleteAll();
        }
    }

    @Test
    public void homeDataBecomesTeamsRolesProjectsAndFilePerms() {
        // The project role sits under "datas_1121_MyProjPerm", which is team "11" and project "21"
        // run together; the assertion reading "2" for (11, 21) shows it lands on that pair.
        DaoInsertDataUtils.insertExprojItemInfoDatas(JSON.parseObject(HOME));

        List<ExprojItemInfo> teams = ExprojItemInfoHelper.querySelect();
        assertEquals(2, teams.size());
        assertEquals("11", teams.get(0).getPi_id()); // the pinned team comes first
        // Team 11's topdatetime "2019-03-01 08:00:00" is stored as a positive number, while team
        // 12 has none and sorts after it.
        assertTrue(teams.get(0).getTopTime() > 0);
        // old_end_date keeps the server's string as sent.
        assertEquals("2019-12-31", teams.get(0).getOld_end_date());
        assertEquals("项目一", ProjectInfoHelper.queryProj("11", "21").get(0).getProj_name());
        // the team's own role (proj_id "null") still reads after its project's role was stored
        assertEquals("1", RoleInfoHelper.queryPermType("11", "null"));
        // The one-argument form reads the team-level role, r1 with perm_type "1", and not project
        // 21's "2".
        assertEquals("1", RoleInfoHelper.queryPermType("11"));
        assertEquals("2", RoleInfoHelper.queryPermType("11", "21"));
        // Team 12's role has no role_name and is still stored and readable.
        assertEquals("3", RoleInfoHelper.queryPermType("12"));
        List<FilePerms> perms = FilePermsHelper.queryAll();
        assertEquals(1, perms.size());
        // perms_id arrives as the string '5' and reads back as the long 5.
        assertEquals(5L, perms.get(0).getPerms_id());
        assertEquals("3", perms.get(0).getPerms_type());
    }

    @Test
    public void everyTeamWriterKeepsTheOldEndDate() {
        // saveExprojItemInfoData is a second writer of the same HOME object and must store teams
        // and file permissions just as insertExprojItemInfoDatas does.
        DaoInsertDataUtils.saveExprojItemInfoData(JSON.parseObject(HOME));
        assertEquals("2020-06-30", ExprojItemInfoHelper.queryExprojItemInfoOne("12").getOld_end_date());
        // Exactly one row, because tables were emptied and HOME holds one file permission.
        assertEquals(1, FilePermsHelper.queryAll().size());

        // This writer takes a raw JSON string for a single team. Team 13 is not in HOME, so the
        // row can only come from this call.
        DaoInsertDataUtils.insertExprojItemInfoDate("{'pi_id':'13','old_start_date':'2021-01-01','old_end_date':'2021-02-01'}");
        assertEquals("2021-02-01", ExprojItemInfoHelper.queryExprojItemInfoOne("13").getOld_end_date());
    }

    @Test
    public void staffGroupsBecomeStaffRows() {
        // Each member becomes a row carrying its group's nodeid and nodename. Group 1 holds 101
        // and 102, and group 2 holds 103.
        DaoInsertDataUtils.insertStaffInfoData(JSON.parseObject("{'datas_StaffList':["
                + "{'nodeid':1,'nodename':'客服一组','stafflist':[{'id':101,'acct_id':'7','name':'张三','area_id':'a1'},{'id':102,'acct_id':'8','area_id':'a2'}]},"
                + "{'nodeid':2,'nodename':'客服二组','stafflist':[{'id':103,'acct_id':'9','area_id':'a1'}]}]}"));
        List<StaffInfo> group = StaffInfoHelper.queryNodeIDToService(1);
        assertEquals(2, group.size());
        assertEquals("客服一组", group.get(0).getNodeName());
        // Only member 102 has area a2 in group 1, so its acct_id "8" is returned.
        assertEquals("8", StaffInfoHelper.queryNodeIDAndAreaIdToService(1, "a2").get(0).getAcct_id());
        // queryUserIsService matches on acct_id: "9" is in group 2, and "10" is in no group.
        assertTrue(StaffInfoHelper.queryUserIsService("9"));
        assertFalse(StaffInfoHelper.queryUserIsService("10"));

        // the online list holds one row per member, also for a member listed in two groups
        DaoInsertDataUtils.insertStaffInfoOnlineData(JSON.parseObject("{'datas':["
                + "{'nodeid':1,'stafflist':[{'id':101,'acct_id':'7'}]},{'nodeid':2,'stafflist':[{'id':101,'acct_id':'7'}]}]}"));
        List<StaffInfoOnLineInfo> online = StaffInfoOnLineHelper.queryAll();
        assertEquals(1, online.size());
        // Member 101 appears under node 1 and then node 2, and the single row keeps node 2, the
        // later group.
        assertEquals(2, online.get(0).getNodeId());
    }

    @Test
    public void chatPagesAreCachedAndReadBackWithSenderNames() {
        // Only user 7 gets a name; sender 8 has no user_info row.
        DaoInsertDataUtils.insertUserInfoData(JSON.parseObject("{'datas_UsersInfo':[{'user_id':'7','name':'张三'}]}"));
        // Messages 301 and 302 are public and point at file f1; 303 has is_pub '0' and no
        // opera_id.
        List<ChatMsgBean> page = JSON.parseArray("["
                + "{'msg_id':301,'pi_id':'11','proj_id':'21','is_pub':'1','send_id':'7','send_time':'2019-03-01 10:00:00','opera_id':'f1'},"
                + "{'msg_id':302,'pi_id':'11','proj_id':'21','is_pub':'1','send_id':'8','send_time':'2019-03-01 10:05:00','opera_id':'f1'},"
                + "{'msg_id':303,'pi_id':'11','proj_id':'21','is_pub':'0','send_id':'7','send_time':'2019-03-01 10:06:00'}]", ChatMsgBean.class);
        // The same page goes to both writers, the message cache and the file-message cache.
        DaoInsertDataUtils.insertChatMsgCacheInfoListData(page);
        DaoInsertDataUtils.insertChatFileMsgCacheInfoListData(page);

        List<ChatMsgCacheInfo> latest = ChatMsgInfoHelper.queryChatMsgCacheInfoConditionList("", "11", "21");
        // Only two of the three rows come back, and 303, the newest by send_time, is not among
        // them. 302 leads 301, so the list runs newest first.
        assertEquals(2, latest.size());
        assertEquals(302L, latest.get(0).getMsg_id());
        // With "302" as the first argument, the list starts at the message before it, 301.
        assertEquals(301L, ChatMsgInfoHelper.queryChatMsgCacheInfoConditionList("302", "11", "21").get(0).getMsg_id());
        // Both messages with opera_id "f1" are listed under that file.
        assertEquals(2, ChatFileMsgInfoHelper.queryChatFileMsgCacheInfoConditionList("f1", "", "11", "21").size());

        List<ChatMsgCacheInfo> named = ChatMsgInfoAndUserInfoHelper.getChatList("11", "21");
        assertEquals(2, named.size());
        assertNull(named.get(0).getSend_name()); // sender 8 is not in user_info
        // The join fills send_name from user_info, so 301, sent by 7, gets 张三.
        assertEquals("张三", named.get(1).getSend_name());
        assertEquals(2, ChatMsgInfoAndUserInfoHelper.getFileList("11", "21", "f1").size());
    }

    @Test
    public void oneUserIsInsertedThenUpdated() {
        // The first object carries a phone, and the second, for the same user_id, does not.
        DaoInsertDataUtils.insertUserInfoOneData(JSON.parseObject("{'datas':{'user_id':'7','name':'张三','username_phone':'13800000000'}}"));
        DaoInsertDataUtils.insertUserInfoOneData(JSON.parseObject("{'datas':{'user_id':'7','name':'张三丰'}}"));
        List<UserInfo> users = UserInfoHelper.query("7");
        assertEquals(1, users.size());
        assertEquals("张三丰", users.get(0).getName());
        // The second call rewrites the whole row: the phone becomes the string "null" rather than
        // keeping the first value.
        assertEquals("null", users.get(0).getPhone());

        // a user without id is stored under 0, as the method's own branch says
        DaoInsertDataUtils.insertUserInfoOneData(JSON.parseObject("{'datas':{'name':'无名'}}"));
        // The id is queried as the string "0".
        assertEquals("无名", UserInfoHelper.query("0").get(0).getName());
    }

    @Test
    public void filePermsRoleWithoutProjectReplacesTheTeamRole() {
        DaoInsertDataUtils.insertExprojItemInfoDatas(JSON.parseObject(HOME));
        // The role has no proj_id, so it goes under proj_id "null" and replaces team 11's r1
        // instead of adding a row.
        DaoInsertDataUtils.insertFilePermsData("{'role_id':'r9','pi_id':'11','perm_type':'9'}");
        assertEquals("9", RoleInfoHelper.queryPermType("11"));
        assertEquals(1, RoleInfoHelper.query("11", "null").size());
    }
}
