/*
 * Builds the form fields that mark one message as read, using MsgInfoModel updateMsgStatus with
 * type "upPersonOneMsg". It is sent through APIDoc.postUpdateMsgStatusData. Unlike the
 * whole-project variant, all user and message ids come from the constructor rather than
 * UserManager.
 */
package com.brivefen.rongda.mvp.params;

import com.brivefen.rongda.mvp.base.BaseParams;

import java.util.LinkedHashMap;

/**
 * 功能：构造参数
 */
public class UpdateMsgStatusParams
{
    private String piId;
    private String projId;
    private String accept_id;
    private String msg_id;

    /**
     * Arguments are piId, projId, accept_id, msg_id in that order; accept_id becomes both user_id
     * and accept_id in the request.
     */
    public UpdateMsgStatusParams(String piId, String projId, String accept_id, String msg_id)
    {
        this.piId = piId;
        this.projId = projId;
        this.accept_id = accept_id;
        this.msg_id = msg_id;
    }

    public LinkedHashMap<String, String> getUpdateMsgStatusParams()
    {
        LinkedHashMap<String, String> baseParams = BaseParams.getBaseParams();
        LinkedHashMap<String, String> sortAccessTokenParams = new LinkedHashMap<String, String>();
        sortAccessTokenParams.putAll(baseParams);
        // The user comes from the caller's accept_id, not from UserManager, so the request acts
        // for whoever received the message.
        sortAccessTokenParams.put("user_id", accept_id);
        sortAccessTokenParams.put("rd_dms_name", "MsgInfoModel");
        sortAccessTokenParams.put("rd_dms_method", "updateMsgStatus");
        sortAccessTokenParams.put("status", "getReleteUserInfos,getCanSeeProjItem,getPermInfoFromPItemByUser,getProjByUserId,getMyProjPermission,getUserAllPerms");
        sortAccessTokenParams.put("accept_id", accept_id);
        sortAccessTokenParams.put("pi_id", piId);
        sortAccessTokenParams.put("proj_id", projId);
        sortAccessTokenParams.put("msg_id", msg_id);
        // The same value is sent under both "allMsg" and "type" to select the single-message
        // update.
        sortAccessTokenParams.put("allMsg", "upPersonOneMsg");
        sortAccessTokenParams.put("type", "upPersonOneMsg");
        return sortAccessTokenParams;
    }
}
