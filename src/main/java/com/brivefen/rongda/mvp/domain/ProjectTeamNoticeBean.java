/*
 * Holds the reply to the project team notice list request, which APIDoc.postProjectTeamNoticeData
 * returns and ProjectTeamNoticeView.getPiMsgListNetSuccessData hands to the screen. Status,
 * message and timing fields wrap a list of DatasBean notices and an ExtendBean of paging data.
 * Both the outer class and each notice implement MultiItemEntity with a fixed item type, so a
 * multi-type list adapter treats every one as the same kind of row.
 */
package com.brivefen.rongda.mvp.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brivefen.rongda.mvp.base.BaseModel;

import java.util.List;

/**
 * 功能：项目团队通知
 */
public class ProjectTeamNoticeBean implements BaseModel, MultiItemEntity
{
    public String type;
    /**
     * One entry per notice on the current page; code reading it should allow for null or empty,
     * because nothing here sets a default.
     */
    public List<DatasBean> datas;
    public String status;
    public String sys_time;
    public String FromServer;
    public String message;
    public ExtendBean extend;
    public String ParaValueIsNull;
    public long currenttime;
    public String executetime;

    /**
     * Always 0, so the adapter cannot tell this object apart from a DatasBean row by item type.
     */
    @Override
    public int getItemType()
    {
        return 0;
    }

    /**
     * A single notice; its public fields are also reachable through the getter and setter pairs
     * below.
     */
    public static class DatasBean implements BaseModel, MultiItemEntity
    {
        public String content;
        /**
         * A numeric value, unlike the other notice fields, which are strings.
         */
        public long send_time;
        public String opera_id;
        public String is_multi;
        public String pi_id;
        public String msg_pid;
        public String accept_id;
        public String status;
        public String msg_id;
        public String proj_id;
        public String file_name;
        public String type;
        public String send_id;


        public String getContent()
        {
            return content;
        }

        public void setContent(String content)
        {
            this.content = content;
        }

        public long getSend_time()
        {
            return send_time;
        }

        public void setSend_time(long send_time)
        {
            this.send_time = send_time;
        }

        public String getOpera_id()
        {
            return opera_id;
        }

        public void setOpera_id(String opera_id)
        {
            this.opera_id = opera_id;
        }

        public String getIs_multi()
        {
            return is_multi;
        }

        public void setIs_multi(String is_multi)
        {
            this.is_multi = is_multi;
        }

        public String getPi_id()
        {
            return pi_id;
        }

        public void setPi_id(String pi_id)
        {
            this.pi_id = pi_id;
        }

        public String getMsg_pid()
        {
            return msg_pid;
        }

        public void setMsg_pid(String msg_pid)
        {
            this.msg_pid = msg_pid;
        }

        public String getAccept_id()
        {
            return accept_id;
        }

        public void setAccept_id(String accept_id)
        {
            this.accept_id = accept_id;
        }

        public String getStatus()
        {
            return status;
        }

        public void setStatus(String status)
        {
            this.status = status;
        }

        public String getMsg_id()
        {
            return msg_id;
        }

        public void setMsg_id(String msg_id)
        {
            this.msg_id = msg_id;
        }

        public String getProj_id()
        {
            return proj_id;
        }

        public void setProj_id(String proj_id)
        {
            this.proj_id = proj_id;
        }

        public String getFile_name()
        {
            return file_name;
        }

        public void setFile_name(String file_name)
        {
            this.file_name = file_name;
        }

        public String getType()
        {
            return type;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public String getSend_id()
        {
            return send_id;
        }

        public void setSend_id(String send_id)
        {
            this.send_id = send_id;
        }

        /**
         * Every notice reports item type 0, so a list of these shows one row layout; a notice type
         * that needs its own layout must return a different value here.
         */
        @Override
        public int getItemType()
        {
            return 0;
        }
    }

    /**
     * Paging data for the list; pageindex and pageId use the same key names that
     * ProjectTeamNoticeParams sends with the request.
     */
    public static class ExtendBean implements BaseModel
    {
        /**
         * A string here, while ProjectTeamNoticeParams keeps its page index as an int and turns it
         * into text before sending.
         */
        public String pageindex;
        public int piListSize;
        public String serverMethod;
        public String pageId;
        public boolean piDBQueryStatus;
    }
}
