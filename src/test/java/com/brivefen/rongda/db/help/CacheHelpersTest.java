/*
 * Tests table-specific queries in db/help against the database that GreenDaoManager opens. The
 * cases cover team ordering, reading one team among rows that share a pi_id, raising the message
 * centre's red dot and choosing which transfers to resume. clearTables empties every DAO in the
 * session before each test, so each test sees only the rows it inserts.
 */
package com.brivefen.rongda.db.help;

import static org.junit.Assert.assertEquals;

import com.brivefen.rongda.db.ExprojItemInfo;
import com.brivefen.rongda.db.FileTransportBean;
import com.brivefen.rongda.db.HomeListMsgCacheInfo;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;
import com.brivefen.rongda.william.ParamsDatas;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules in db/help's table-specific queries, on the database GreenDaoManager opens. */
@RunWith(RobolectricTestRunner.class)
public class CacheHelpersTest {
    @Before
    public void clearTables() {
        // Looping over getAllDaos clears every table, including ones a test never touches, so no
        // rows carry over from one test to the next.
        for (AbstractDao<?, ?> dao : GreenDaoManager.getInstance().getSession().getAllDaos()) {
            dao.deleteAll();
        }
    }

    /**
     * Builds a team row with only its pi_id, user_id, top time and creation time set.
     */
    private static ExprojItemInfo team(String piId, String userId, long topTime, String createTime) {
        ExprojItemInfo info = new ExprojItemInfo();
        info.setPi_id(piId);
        info.setUser_id(userId);
        info.setTopTime(topTime);
        info.setCreate_time(createTime);
        return info;
    }

    @Test
    public void teamsAreOrderedByTopTimeThenCreation() {
        ExprojItemInfoHelper.insertData(team("1", "7", 0, "2019-01-02"));
        ExprojItemInfoHelper.insertData(team("2", "7", 0, "2019-01-01"));
        // Team 3 has top time 5 while the others have 0, so it sorts first even though it was
        // created last. Of the other two, team 2 has the earlier date and comes second.
        ExprojItemInfoHelper.insertData(team("3", "8", 5, "2019-01-03"));
        List<ExprojItemInfo> sorted = ExprojItemInfoHelper.querySelect();
        assertEquals("3", sorted.get(0).getPi_id());
        assertEquals("2", sorted.get(1).getPi_id());
    }

    @Test
    public void oneTeamIsReadAmongRowsSharingItsPiId() {
        ExprojItemInfoHelper.insertData(team("1", "7", 0, "2019-01-01"));
        ExprojItemInfoHelper.insertData(team("1", "8", 0, "2019-01-01"));
        // Two rows share pi_id 1, and the lookup returns user 7's row, the first one inserted.
        assertEquals("7", ExprojItemInfoHelper.queryExprojItemInfoOne("1").getUser_id());
    }

    @Test
    public void theMessageCentresRedDotGoesUpByOne() {
        HomeListMsgCacheInfo center = new HomeListMsgCacheInfo();
        center.setMsgCenter("msgCenter");
        center.setRedDotNumber(3);
        HomeListMsgInfoHelper.insertData(center);
        // The helper finds the "msgCenter" row and raises its count from 3 to 4.
        HomeListMsgInfoHelper.queryAndIncreaseMsgCenterRedDot();
        // refresh() reloads the entity from the database, so the assertion sees the helper's write
        // instead of the in-memory 3.
        center.refresh();
        assertEquals(4, center.getRedDotNumber());
    }

    @Test
    public void onlyTransfersRunningOrPausedByTheNetworkAreResumed() {
        FileTransportBean done = new FileTransportBean();
        // A finished download must not be picked for resuming.
        done.setTransferType(ParamsDatas.TransferType.下载成功);
        FileUploadOSSInfoHelper.insertData(done);
        FileTransportBean running = new FileTransportBean();
        running.setTransferType(ParamsDatas.TransferType.正在上传);
        // A running upload paused because the network dropped is the case that gets resumed.
        running.setOnTransferingType(ParamsDatas.OnTransferingType.传输暂停);
        running.setPauseType(ParamsDatas.PauseType.断网);
        FileUploadOSSInfoHelper.insertData(running);
        List<FileTransportBean> resumed = FileUploadOSSInfoHelper.queryKilledAndNetChanged();
        assertEquals(1, resumed.size());
        // Ids are assigned on insert, which lets the returned row be matched to the running
        // upload.
        assertEquals(running.getId(), resumed.get(0).getId());
    }
}
