/*
 * Defines the callbacks that return the results of the five APIDoc requests to the screen. Each
 * request has a success method and a NetWorkError method that takes a Throwable. The notice list
 * arrives as a ProjectTeamNoticeBean, and the other four arrive as a fastjson JSONObject.
 */
package com.brivefen.rongda.mvp.interfaces;

import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.mvp.base.BaseView;
import com.brivefen.rongda.mvp.domain.ProjectTeamNoticeBean;

public interface ProjectTeamNoticeView extends BaseView
{
    void agreeJoinPiOrProjNetWorkError(Throwable e);

    void agreeJoinPiOrProjDataNetSuccessData(JSONObject mJSONObject);

    void getPiMsgListNetSuccessData(ProjectTeamNoticeBean mProjectTeamNoticeBean);

    void getPiMsgListNetWorkError(Throwable e);

    void getPiFileParentNetWorkError(Throwable e);

    void getPiFileParentNetSuccessData(JSONObject mJSONObject);

    void updateAllMsgStatusNetSuccessData(JSONObject mJSONObject);

    void updateAllMsgStatusNetWorkError(Throwable e);

    void updateMsgStatusNetSuccessData(JSONObject mJSONObject);

    void updateMsgStatusNetWorkError(Throwable e);

}
