/*
 * Builds the form fields for agreeing to join a project, to be sent through
 * APIDoc.postAgreeJoinPiOrProjData. It copies the shared base parameters and then adds the
 * message, project and user ids, plus the fixed type "inv_jion" and operateType "agree".
 */
package com.brivefen.rongda.mvp.params;

import com.brivefen.rongda.mvp.base.BaseParams;

import java.util.LinkedHashMap;

public class AgreeJoinPiOrProjParams
{
    private String piId;
    private String projId;
    private String msgId;
    private String sendId;
    private String acceptId;
    private String sendIdKey;
    private String rd_dms_name;
    private String rd_dms_method;

    /**
     * sendIdKey comes before sendId in the argument list, so callers must not swap them. Otherwise
     * the key and the value are sent reversed.
     */
    public AgreeJoinPiOrProjParams(String piId, String projId, String msgId, String sendIdKey,String sendId, String acceptId, String rd_dms_name, String rd_dms_method)
    {
        this.piId = piId;
        this.projId = projId;
        this.msgId = msgId;
        this.sendIdKey = sendIdKey;
        this.sendId = sendId;
        this.acceptId = acceptId;
        this.rd_dms_name = rd_dms_name;
        this.rd_dms_method = rd_dms_method;
    }

    public LinkedHashMap<String, String> getAgreeJoinPiOrProjParams()
    {
        // Copying into a new map leaves the map from getBaseParams untouched. Any base key that is
        // put again below keeps its original position but takes the new value.
        LinkedHashMap<String, String> baseParams = BaseParams.getBaseParams();
        LinkedHashMap<String, String> sortAccessTokenParams = new LinkedHashMap<String, String>();
        sortAccessTokenParams.putAll(baseParams);
        // The accepting user is sent as user_id, not the current logged-in user.
        sortAccessTokenParams.put("user_id", acceptId);
        sortAccessTokenParams.put("rd_dms_name", rd_dms_name);
        sortAccessTokenParams.put("rd_dms_method", rd_dms_method);
        sortAccessTokenParams.put("pi_id", piId);
        sortAccessTokenParams.put("proj_id", projId);
        sortAccessTokenParams.put("msg_id", msgId);
        sortAccessTokenParams.put("is_server", "true");
        sortAccessTokenParams.put("type", "inv_jion");
        // The key name is chosen by the caller. For example, key "send_id" with "u1" adds
        // send_id=u1, but a key such as "pi_id" would overwrite the value written above.
        sortAccessTokenParams.put(sendIdKey, sendId);
        sortAccessTokenParams.put("operateType", "agree");
        return sortAccessTokenParams;
    }
}
