/*
 * Declares the Retrofit endpoints behind the project team notice screen. Each is a form-encoded
 * POST to the same "entrance" path. Which server operation runs is chosen by the rd_dms_name and
 * rd_dms_method fields that the params classes put into the field map, not by the URL. Only the
 * notice list is converted to a ProjectTeamNoticeBean.
 */
package com.brivefen.rongda.mvp.interfaces;

import com.brivefen.rongda.mvp.domain.ProjectTeamNoticeBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every method returns an RxJava Observable, so a request is sent only when something subscribes.
 * Apart from the notice list, each method returns the raw reply body as a String.
 */
public interface APIDoc
{
    /**
     * 功能：获取项目团队通知数据
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("entrance")
    Observable<ProjectTeamNoticeBean> postProjectTeamNoticeData(@FieldMap Map<String, String> params);

    /**
     * 功能：获取当前路径下的parentId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("entrance")
    Observable<String> postFileParentIdData(@FieldMap Map<String, String> params);

    /**
     * 功能：根据不同项目的不同消息类型继续接受或重新申请加入项目
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("entrance")
    Observable<String> postAgreeJoinPiOrProjData(@FieldMap Map<String, String> params);

    /**
     * 功能：一键已读
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("entrance")
    Observable<String> postUpdateAllMsgStatusData(@FieldMap Map<String, String> params);

    /**
     * 功能：标识已读
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("entrance")
    Observable<String> postUpdateMsgStatusData(@FieldMap Map<String, String> params);
}
