package com.brivefen.rongda.mvp;

import static com.brivefen.rongda.TestBackend.loggedInAs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.TestBackend;
import com.brivefen.rongda.YunXZApplication;
import com.brivefen.rongda.mvp.domain.ProjectTeamNoticeBean;
import com.brivefen.rongda.mvp.factory.ExceptionErrorFactory;
import com.brivefen.rongda.mvp.interfaces.APIDoc;
import com.brivefen.rongda.mvp.params.AgreeJoinPiOrProjParams;
import com.brivefen.rongda.mvp.params.GetFileParentIdParams;
import com.brivefen.rongda.mvp.params.ProjectTeamNoticeParams;
import com.brivefen.rongda.mvp.params.UpdateAllMsgStatusParams;
import com.brivefen.rongda.mvp.params.UpdateMsgStatusParams;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class APIDocTest {
    private BackendServer backend;

    /** The answer's status turned into an error by the factory, or "" when there is none. */
    private static String error(JSONObject answer) {
        Throwable t = ExceptionErrorFactory.getInstance().getThrowable(answer.getString("status"), answer.getString("message"));
        return t == null ? "" : t.getMessage();
    }

    private String messageStatus(int msgId) {
        return backend.data().getJSONArray("messages").stream().map(o -> (JSONObject) o)
                .filter(m -> m.getIntValue("msg_id") == msgId).findFirst().get().getString("status");
    }

    @Test
    public void theFiveCallsReachTheServerWithTheirParams() throws Exception {
        backend = TestBackend.start();
        APIDoc api = YunXZApplication.getInstance().getRetrofit().create(APIDoc.class);

        loggedInAs("3", "tok-wangwu");
        JSONObject joined = JSON.parseObject(api.postAgreeJoinPiOrProjData(new AgreeJoinPiOrProjParams("100", "", "403",
                "sendId", "2", "3", "ProjectItemModel", "addPI").getAgreeJoinPiOrProjParams()).blockingFirst());
        assertEquals("", error(joined));
        assertEquals("agree", joined.getJSONObject("datas").getString("operateType"));
        assertEquals("100", joined.getJSONObject("datas").getJSONObject("piInfo").getString("pi_id"));

        loggedInAs("1", "tok-zhangsan");
        ProjectTeamNoticeBean notices = api.postProjectTeamNoticeData(
                new ProjectTeamNoticeParams("100", 1, "").getProjectTeamNoticeParams()).blockingFirst();
        assertEquals("200", notices.status);
        assertEquals(2, notices.datas.size());
        assertEquals("407", notices.datas.get(0).getMsg_id());
        assertEquals("407", notices.extend.pageId);

        JSONObject parent = JSON.parseObject(api.postFileParentIdData(
                new GetFileParentIdParams("100", "101", "304").getFileParentIdParams()).blockingFirst());
        assertEquals("设计图纸", parent.getJSONObject("datas").getString("parent_name"));

        JSONObject one = JSON.parseObject(api.postUpdateMsgStatusData(
                new UpdateMsgStatusParams("100", "101", "1", "406").getUpdateMsgStatusParams()).blockingFirst());
        assertEquals("", error(one));
        assertEquals("1", messageStatus(406));
        assertEquals("0", messageStatus(407));
        api.postUpdateAllMsgStatusData(new UpdateAllMsgStatusParams("100").getUpdateAllMsgStatusParams()).blockingFirst();
        assertEquals("1", messageStatus(407));

        loggedInAs("1", "expired");
        assertEquals("206", error(JSON.parseObject(api.postUpdateAllMsgStatusData(
                new UpdateAllMsgStatusParams("100").getUpdateAllMsgStatusParams()).blockingFirst())));
    }

    @Test
    public void statusesMapToErrors() {
        ExceptionErrorFactory factory = ExceptionErrorFactory.getInstance();
        assertNull(factory.getThrowable("200", "操作成功"));
        for (String code : new String[]{"201", "202", "206"}) {
            assertEquals(code, factory.getThrowable(code, "失败").getMessage());
        }
        assertEquals("服务异常", factory.getThrowable("500", "服务异常").getMessage());
    }
}
