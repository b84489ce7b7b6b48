package com.brivefen.rongda.db.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.sdk.android.oss.model.PartETag;
import com.brivefen.rongda.db.ExprojItemInfo;
import com.brivefen.rongda.db.FileHistoricalRecord;
import com.brivefen.rongda.db.FileListInfo;
import com.brivefen.rongda.db.FileTransportBean;
import com.brivefen.rongda.db.HomeListMsgCacheInfo;
import com.brivefen.rongda.db.HomeListRedDotInfo;
import com.brivefen.rongda.db.PorjectTeamCacheInfo;
import com.brivefen.rongda.db.RedDotInfo;
import com.brivefen.rongda.db.SystemCacheInfo;
import com.brivefen.rongda.db.greendao.DaoSession;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.william.ParamsDatas;
import com.brivefen.rongda.william.tool.aliyun.OssPartETag;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The table-specific queries of db/help, on the database GreenDaoManager opens. */
@RunWith(RobolectricTestRunner.class)
public class CacheHelpersTest {
    private DaoSession session;

    @Before
    public void clearTables() {
        session = GreenDaoManager.getInstance().getSession();
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            dao.deleteAll();
        }
    }

    private static ExprojItemInfo team(String piId, String userId, long topTime, String createTime) {
        ExprojItemInfo info = new ExprojItemInfo();
        info.setPi_id(piId);
        info.setUser_id(userId);
        info.setTopTime(topTime);
        info.setCreate_time(createTime);
        return info;
    }

    private static RedDotInfo redDot(String piId, String projId, String isProjOrSystem) {
        RedDotInfo info = new RedDotInfo();
        info.setPi_id(piId);
        info.setProj_id(projId);
        info.setIsProjOrSystem(isProjOrSystem);
        return info;
    }

    @Test
    public void teamsAndRedDots() {
        ExprojItemInfoHelper.insertData(team("1", "7", 0, "2019-01-02"));
        ExprojItemInfoHelper.insertData(team("2", "7", 0, "2019-01-01"));
        ExprojItemInfoHelper.insertData(team("3", "8", 5, "2019-01-03"));
        List<ExprojItemInfo> sorted = ExprojItemInfoHelper.querySelect();
        assertEquals("3", sorted.get(0).getPi_id());
        assertEquals("2", sorted.get(1).getPi_id());
        assertTrue(ExprojItemInfoHelper.queryExprojItemCreate("1", "7"));
        assertFalse(ExprojItemInfoHelper.queryExprojItemCreate("1", "8"));
        assertEquals("8", ExprojItemInfoHelper.queryExprojItemInfoUserId("3"));
        assertEquals("3", ExprojItemInfoHelper.queryExprojItem("8").getPi_id());

        RedDotInfoHelper.insertData(redDot("1", "null", "project"));
        RedDotInfoHelper.insertData(redDot("1", "11", "project"));
        RedDotInfoHelper.insertData(redDot("system", null, "system"));
        assertEquals(2, RedDotInfoHelper.query("project").size());
        assertEquals(1, RedDotInfoHelper.queryPi_IdAndProjId("1", "11").size());
        RedDotInfoHelper.deleteAllDataInPi("1");
        assertTrue(RedDotInfoHelper.queryPi_Id("1").isEmpty());
        assertEquals(1, RedDotInfoHelper.queryAll().size());

        HomeListRedDotInfo center = new HomeListRedDotInfo();
        center.setProj_id("msgCenter");
        center.setCount(4);
        HomeListRedDotInfo project = new HomeListRedDotInfo();
        project.setPi_id("1");
        project.setProj_id("11");
        project.setNumber(2);
        HomeListRedDotInfoHelper.insertData(center);
        HomeListRedDotInfoHelper.insertData(project);
        assertEquals(4, HomeListRedDotInfoHelper.queryHomeListRedDotInfo());
        assertEquals(2, HomeListRedDotInfoHelper.queryHomeListRedDotInfo("1", "11"));
    }

    @Test
    public void messageCaches() {
        HomeListMsgCacheInfo center = new HomeListMsgCacheInfo();
        center.setMsgCenter("msgCenter");
        center.setRedDotNumber(3);
        center.setDisturb_flag("");
        HomeListMsgInfoHelper.insertData(center);
        HomeListMsgInfoHelper.queryHomeListMsgCacheInfo();
        center.refresh();
        assertEquals(4, center.getRedDotNumber());
        assertEquals(1, HomeListMsgInfoHelper.queryDisturbFlagAll().size());

        SystemCacheInfo system = new SystemCacheInfo();
        system.setPi_id("system");
        system.setMsg_id("41");
        SystemCacheInfoHelper.insertData(system);
        assertEquals(1, SystemCacheInfoHelper.querySystemCacheInfo("system", "41").size());
        assertTrue(SystemCacheInfoHelper.querySystemCacheInfo("system", "42").isEmpty());

        PorjectTeamCacheInfo team = new PorjectTeamCacheInfo();
        team.setPi_id("1");
        team.setMsg_id("51");
        ProjectTeamCacheInfoHelper.insertData(team);
        assertEquals(1, ProjectTeamCacheInfoHelper.queryPorjectTeamCacheInfo("1", "51").size());

        assertNull(UserInfoHelper.query(""));
    }

    @Test
    public void fileListAndHistory() {
        FileListInfo file = new FileListInfo();
        file.setPi_id("1");
        file.setProj_id("11");
        file.setParent_id("0");
        file.setFile_id("f1");
        FileListInfoHelper.insertData(file);
        assertEquals(1, FileListInfoHelper.queryFileListItemInfo("f1").size());
        FileListInfoHelper.queryAndDeleteFile("1", "11", "0", "f1");
        assertTrue(FileListInfoHelper.queryAll().isEmpty());

        for (long time = 1; time <= 2; time++) {
            FileHistoricalRecord record = new FileHistoricalRecord();
            record.setName("a.doc");
            record.setCreateTime(time);
            record.setUserId("7");
            FileHistoricalRecordHelper.insertData(record);
        }
        assertEquals(Long.valueOf(2), FileHistoricalRecordHelper.queryAllOrderAsc().get(0).getCreateTime());
        assertEquals(1, FileHistoricalRecordHelper.queryFileHistoricalRecord("a.doc", 1L, "7").size());
        assertEquals(2, FileHistoricalRecordHelper.queryFileHistoricalRecord("a.doc", "7").size());
    }

    @Test
    public void transfersOfTheCurrentUser() {
        FileTransportBean done = new FileTransportBean();
        done.setPi_id("1");
        done.setProj_id("11");
        done.setBucket(UserManager.getInstance().getOSSBucketName());
        done.setTransferType(ParamsDatas.TransferType.下载成功);
        FileUploadOSSInfoHelper.insertData(done);
        FileTransportBean running = new FileTransportBean();
        running.setTransferType(ParamsDatas.TransferType.正在上传);
        running.setOnTransferingType(ParamsDatas.OnTransferingType.传输暂停);
        running.setPauseType(ParamsDatas.PauseType.断网);
        FileUploadOSSInfoHelper.insertData(running);

        assertEquals(UserManager.getInstance().getUserId(), done.getUserId());
        assertEquals(1, FileUploadOSSInfoHelper.querySpecifiedDatas("1", "11", ParamsDatas.TransferType.下载成功).size());
        assertEquals(1, FileUploadOSSInfoHelper.queryByTypeIdOrderDESC(ParamsDatas.TransferType.下载成功).size());
        assertEquals(1, FileUploadOSSInfoHelper.queryCountOfTransfering());
        assertEquals(running.getId(), FileUploadOSSInfoHelper.queryKilledAndNetChanged().get(0).getId());

        session.getOssPartETagDao().insert(new OssPartETag(running.getId(), new PartETag(1, "e1")));
        running.resetOssPartETagList();
        assertEquals("e1", running.getOssPartETagList().get(0).getETag());
    }
}
