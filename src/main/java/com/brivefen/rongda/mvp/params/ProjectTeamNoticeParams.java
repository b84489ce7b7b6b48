/*
 * Builds the form fields for one page of the personal message list, using MsgInfoModel
 * getPiHomeMsgList, to be sent through APIDoc.postProjectTeamNoticeData. The page position comes
 * from pageIndex and pageId, and the current user is read from UserManager when the map is built.
 */
package com.brivefen.rongda.mvp.params;

import com.brivefen.rongda.mvp.base.BaseParams;
import com.brivefen.rongda.user.UserManager;

import java.util.LinkedHashMap;

/**
 * 功能：组建参数
 */
public class ProjectTeamNoticeParams
{
    private String piId;
    private int pageIndex;
    private String pageId;

    /**
     * Arguments are piId, pageIndex, pageId in that order. Storing them in a different order does
     * not change which value goes where.
     */
    public ProjectTeamNoticeParams(String piId, int pageIndex, String pageId)
    {
        this.piId = piId;
        this.pageId = pageId;
        this.pageIndex = pageIndex;
    }

    public LinkedHashMap<String, String> getProjectTeamNoticeParams()
    {
        LinkedHashMap<String, String> baseParams = BaseParams.getBaseParams();
        LinkedHashMap<String, String> sortAccessTokenParams = new LinkedHashMap<String, String>();
        sortAccessTokenParams.putAll(baseParams);
        sortAccessTokenParams.put("user_id", UserManager.getInstance().getUserId());
        sortAccessTokenParams.put("rd_dms_name", "MsgInfoModel");
        sortAccessTokenParams.put("rd_dms_method", "getPiHomeMsgList");
        // A fixed comma-separated list sent as one string under "status"; UpdateMsgStatusParams
        // sends the same list.
        sortAccessTokenParams.put("status", "getReleteUserInfos,getCanSeeProjItem,getPermInfoFromPItemByUser,getProjByUserId,getMyProjPermission,getUserAllPerms");
        sortAccessTokenParams.put("pi_id", piId);
        sortAccessTokenParams.put("pageId", pageId);
        // The int is turned into text, so page 2 becomes "2"; a negative index is sent unchanged.
        sortAccessTokenParams.put("pageindex", pageIndex + "");
        sortAccessTokenParams.put("mesgtab", "personMesg");
        return sortAccessTokenParams;
    }
}
