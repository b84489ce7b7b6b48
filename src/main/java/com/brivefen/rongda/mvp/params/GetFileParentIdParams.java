/*
 * Builds the form fields that ask the FileInfoModel getFileParent operation for a file's parent,
 * to be sent through APIDoc.postFileParentIdData. The shared base parameters are copied first,
 * then the current user and the project and file ids are added.
 */
package com.brivefen.rongda.mvp.params;

import com.brivefen.rongda.mvp.base.BaseParams;
import com.brivefen.rongda.user.UserManager;

import java.util.LinkedHashMap;

/**
 * 功能：构造参数
 */
public class GetFileParentIdParams
{
    private String piId;
    private String projId;
    private String fileId;

    public GetFileParentIdParams(String piId, String projId, String fileId)
    {
        this.piId = piId;
        this.projId = projId;
        this.fileId = fileId;
    }

    /**
     * Each call builds a new map from the stored ids, so calling it again gives the same fields
     * and does not change earlier results.
     */
    public LinkedHashMap<String, String> getFileParentIdParams()
    {
        LinkedHashMap<String, String> baseParams = BaseParams.getBaseParams();
        LinkedHashMap<String, String> sortAccessTokenParams = new LinkedHashMap<String, String>();
        sortAccessTokenParams.putAll(baseParams);
        // The user comes from UserManager at the time of the call, not at construction, so a
        // change of user between the two affects the request.
        sortAccessTokenParams.put("user_id", UserManager.getInstance().getUserId());
        sortAccessTokenParams.put("rd_dms_name", "FileInfoModel");
        sortAccessTokenParams.put("rd_dms_method", "getFileParent");
        sortAccessTokenParams.put("pi_id", piId);
        sortAccessTokenParams.put("proj_id", projId);
        sortAccessTokenParams.put("file_id", fileId);
        return sortAccessTokenParams;
    }
}
