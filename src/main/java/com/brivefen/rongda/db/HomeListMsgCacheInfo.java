package com.brivefen.rongda.db;

import com.brivefen.rongda.db.greendao.DaoSession;
import com.brivefen.rongda.db.greendao.HomeListMsgCacheInfoDao;
import com.brivefen.rongda.mvp.base.BaseModel;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * @Description : 首页消息列表
 */
@Entity
public class HomeListMsgCacheInfo implements BaseModel{
    @Id private Long id;
    private String content;
    private String disturb_flag;
    private String is_multi;
    private String is_pub;
    private String logo;
    private String msg_id;
    private String msg_pid;
    private String opera_id;
    private String pi_id;
    private String proj_id;
    private String proj_name;
    private String send_id;
    private String send_time;
    private String status;
    private String type;
    private String set_top;
    private String set_top_time;
    private String msgCenter;
    private String create_time;
    private String proj_temp_type;
    private String user_id;// 消息接收人id

    private String proj_info;//私聊 对方用户信息实体类 群聊多人组成
    private String proj_number;
    private String project_type;
    private String file_name;//文件名称 回显
    private int redDotNumber;

    private String userName;

    private String msg_center_id;

    @Generated(hash = 445351658)
    public HomeListMsgCacheInfo(Long id, String content, String disturb_flag, String is_multi,
                                String is_pub, String logo, String msg_id, String msg_pid, String opera_id,
                                String pi_id, String proj_id, String proj_name, String send_id, String send_time,
                                String status, String type, String set_top, String set_top_time, String msgCenter,
                                String create_time, String proj_temp_type, String user_id, String proj_info,
                                String proj_number, String project_type, String file_name, int redDotNumber,
                                String userName, String msg_center_id) {
        this.id = id;
        this.content = content;
        this.disturb_flag = disturb_flag;
        this.is_multi = is_multi;
        this.is_pub = is_pub;
        this.logo = logo;
        this.msg_id = msg_id;
        this.msg_pid = msg_pid;
        this.opera_id = opera_id;
        this.pi_id = pi_id;
        this.proj_id = proj_id;
        this.proj_name = proj_name;
        this.send_id = send_id;
        this.send_time = send_time;
        this.status = status;
        this.type = type;
        this.set_top = set_top;
        this.set_top_time = set_top_time;
        this.msgCenter = msgCenter;
        this.create_time = create_time;
        this.proj_temp_type = proj_temp_type;
        this.user_id = user_id;
        this.proj_info = proj_info;
        this.proj_number = proj_number;
        this.project_type = project_type;
        this.file_name = file_name;
        this.redDotNumber = redDotNumber;
        this.userName = userName;
        this.msg_center_id = msg_center_id;
    }

    @Generated(hash = 44117176)
    public HomeListMsgCacheInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDisturb_flag() {
        return this.disturb_flag;
    }

    public void setDisturb_flag(String disturb_flag) {
        this.disturb_flag = disturb_flag;
    }

    public String getIs_multi() {
        return this.is_multi;
    }

    public void setIs_multi(String is_multi) {
        this.is_multi = is_multi;
    }

    public String getIs_pub() {
        return this.is_pub;
    }

    public void setIs_pub(String is_pub) {
        this.is_pub = is_pub;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMsg_id() {
        return this.msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_pid() {
        return this.msg_pid;
    }

    public void setMsg_pid(String msg_pid) {
        this.msg_pid = msg_pid;
    }

    public String getOpera_id() {
        return this.opera_id;
    }

    public void setOpera_id(String opera_id) {
        this.opera_id = opera_id;
    }

    public String getPi_id() {
        return this.pi_id;
    }

    public void setPi_id(String pi_id) {
        this.pi_id = pi_id;
    }

    public String getProj_id() {
        return this.proj_id;
    }

    public void setProj_id(String proj_id) {
        this.proj_id = proj_id;
    }

    public String getProj_name() {
        return this.proj_name;
    }

    public void setProj_name(String proj_name) {
        this.proj_name = proj_name;
    }

    public String getSend_id() {
        return this.send_id;
    }

    public void setSend_id(String send_id) {
        this.send_id = send_id;
    }

    public String getSend_time() {
        return this.send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSet_top() {
        return this.set_top;
    }

    public void setSet_top(String set_top) {
        this.set_top = set_top;
    }

    public String getMsgCenter() {
        return this.msgCenter;
    }

    public void setMsgCenter(String msgCenter) {
        this.msgCenter = msgCenter;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getProj_temp_type() {
        return this.proj_temp_type;
    }

    public void setProj_temp_type(String proj_temp_type) {
        this.proj_temp_type = proj_temp_type;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getProj_info() {
        return this.proj_info;
    }

    public void setProj_info(String proj_info) {
        this.proj_info = proj_info;
    }

    public String getProj_number() {
        return this.proj_number;
    }

    public void setProj_number(String proj_number) {
        this.proj_number = proj_number;
    }

    public String getProject_type() {
        return this.project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public int getRedDotNumber() {
        return this.redDotNumber;
    }

    public void setRedDotNumber(int redDotNumber) {
        this.redDotNumber = redDotNumber;
    }

    public String getMsg_center_id() {
        return this.msg_center_id;
    }

    public void setMsg_center_id(String msg_center_id) {
        this.msg_center_id = msg_center_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getHomeListMsgCacheInfoDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Used for active entity operations.
     */
    private transient DaoSession daoSession;
    private transient HomeListMsgCacheInfoDao myDao;

    @Override
    public String toString() {
        return "HomeListMsgCacheInfo{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", disturb_flag='" + disturb_flag + '\'' +
                ", is_multi='" + is_multi + '\'' +
                ", is_pub='" + is_pub + '\'' +
                ", logo='" + logo + '\'' +
                ", msg_id='" + msg_id + '\'' +
                ", msg_pid='" + msg_pid + '\'' +
                ", opera_id='" + opera_id + '\'' +
                ", pi_id='" + pi_id + '\'' +
                ", proj_id='" + proj_id + '\'' +
                ", proj_name='" + proj_name + '\'' +
                ", send_id='" + send_id + '\'' +
                ", send_time='" + send_time + '\'' +
                ", status='" + status + '\'' +
                ", type='" + type + '\'' +
                ", set_top='" + set_top + '\'' +
                ", msgCenter='" + msgCenter + '\'' +
                ", create_time='" + create_time + '\'' +
                ", proj_temp_type='" + proj_temp_type + '\'' +
                ", user_id='" + user_id + '\'' +
                ", proj_info='" + proj_info + '\'' +
                ", proj_number='" + proj_number + '\'' +
                ", project_type='" + project_type + '\'' +
                ", redDotNumber=" + redDotNumber +
                ", msg_center_id='" + msg_center_id + '\'' +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getSet_top_time() {
        return set_top_time;
    }

    public void setSet_top_time(String set_top_time) {
        this.set_top_time = set_top_time;
    }

}
