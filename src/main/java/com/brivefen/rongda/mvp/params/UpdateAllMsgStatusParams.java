/*
 * Builds the form fields that mark all of a project's messages as read for the current user. It
 * uses MsgInfoModel updateMsgStatus with type "upPiMsg" and is sent through
 * APIDoc.postUpdateAllMsgStatusData.
 */
package com.brivefen.rongda.mvp.params;

import com.brivefen.rongda.mvp.base.BaseParams;
import com.brivefen.rongda.user.UserManager;

import java.util.LinkedHashMap;

/**
 * 功能：构造参数
 */
public class UpdateAllMsgStatusParams
{
    private String piId;

    public UpdateAllMsgStatusParams(String piId)
    {
        this.piId = piId;
    }

    public LinkedHashMap<String, String> getUpdateAllMsgStatusParams()
    {
        LinkedHashMap<String, String> baseParams = BaseParams.getBaseParams();
        LinkedHashMap<String, String> sortAccessTokenParams = new LinkedHashMap<String, String>();
        sortAccessTokenParams.putAll(baseParams);
        // accept_id and user_id both take the current user from UserManager, so only that user's
        // messages are named in the request.
        sortAccessTokenParams.put("accept_id", UserManager.getInstance().getUserId());
        sortAccessTokenParams.put("user_id", UserManager.getInstance().getUserId());
        sortAccessTokenParams.put("rd_dms_name", "MsgInfoModel");
        sortAccessTokenParams.put("rd_dms_method", "updateMsgStatus");
        sortAccessTokenParams.put("pi_id", piId);
        // "upPiMsg" marks the whole-project form of updateMsgStatus; UpdateMsgStatusParams calls
        // the same method with "upPersonOneMsg" for a single message.
        sortAccessTokenParams.put("type", "upPiMsg");
        return sortAccessTokenParams;
    }
}
