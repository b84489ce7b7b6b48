package com.brivefen.rongda.db;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PartETag;
import com.brivefen.rongda.db.greendao.DaoSession;
import com.brivefen.rongda.db.greendao.FileTransportBeanDao;
import com.brivefen.rongda.db.greendao.OssPartETagDao;
import com.brivefen.rongda.utils.TimeUtils;
import com.brivefen.rongda.william.ParamsDatas;
import com.brivefen.rongda.william.tool.aliyun.OssPartETag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class FileTransportBean implements Parcelable,Cloneable {
    @Id(autoincrement = true)
    private Long id;
    /**
     * 文件版本id
     */
    @Property
    private String pi_id;
    /**
     * 该文件或文件夹上一级的目录的资源ID
     */
    @Property
    private String parent_id;
    /**
     * 文件或文件夹的名字
     */
    @Property
    private String file_name;
    /**
     * 该文件所在工程的id
     */
    @Property
    private String proj_id;
    /**
     * 该文件所在的工程名
     */
    @Property
    private String proj_name;

    @Property
    private String file_id;

    @Property
    private String create_time;

    @Property
    private String create_user;

    @Property
    private String size;

    @Property
    private String isSuccess;
    @Property
    private String type;
    @Property
    private String docType;
    @Property
    private String upload_time;

    @Property
    private String rev;

    @Property
    private String hashcode;
    /**
     * 本机文件路径
     */
    @Property
    private String path;
    /**
     * 选择下载和上传的文件，这俩值是表示是否下载还是上传
     */
    @Property
    private String isUploadOrDown;
    @Property
    private String userId;
    @Property
    private String parent_name;
    /**
     * 文件最后修改，人
     */
    @Property
    private String modify_user;
    /**
     * 文件最后修改，時間
     */
    @Property
    private String modify_time;
    /**
     * 删除标记为"1",恢复标记为"0"
     */
    @Property
    private String del_flag;
    /**
     * 删除标记为"1",恢复标记为"0"
     */
    @Property
    private String del_flag_node;

    @Property
    private String version;

    /**
     * 修改后最新的rev
     */
    @Property
    private String newVersion;

    @Property
    private String objectKey;//文件id

    @Property
    private String bucket;

    @Property
    private String uploadId;

    @Property
    private String newVersionRev;

    @Property
    private long rangeBegin = 0;

    /**本地存储路径*/
    @Property
    private String localPath;

    /**
     * 文件当前下载字节数
     */
    @Property
    private long currentByte;

    /**
     * 下载当前文件大小
     */
    @Property
    private long currentDownloadSize = 0;

    /**
     * 上传当前文件大小
     */
    @Property
    private long currentUploadSize = 0;

    @Property
    private int uploadedPartIndex = 1;//已上传分段索引(默认为1)

    /** OSS分段信息 */
    @ToMany(referencedJoinProperty = "fileTransportBeanId")
    private List<OssPartETag> ossPartETagList;

    /** 老方法创建的分段集合, 不持久化到数据库 */
    private ArrayList<PartETag> partETagArrayList;

    /**
     * 下载完成时间
     */
    @Property
    private String downLoadTime;

    @Convert(converter = TransferTypeConverter.class, columnType = Integer.class)
    @Property
    private ParamsDatas.TransferType transferType;

    @Convert(converter = OnTransferingTypeConverter.class, columnType = Integer.class)
    @Property
    private ParamsDatas.OnTransferingType onTransferingType;

    @Convert(converter = PauseTypeConverter.class, columnType = Integer.class)
    @Property
    private ParamsDatas.PauseType pauseType;

    /**
     * 任务在线程池中的位置
     */
    @Property
    private int taskIndex = -1;

    @Property
    private String erorInfo;// 错误信息

    private Future<Boolean> future;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FileTransportBeanDao myDao;

    @Generated(hash = 2074530809)
    public FileTransportBean(Long id, String pi_id, String proj_id,
            String proj_name, String parent_id, String file_name, String file_id,
            String create_time, String create_user, String size, String isSuccess,
            String type, String docType, String upload_time, String rev,
            String hashcode, String path, String isUploadOrDown, String userId,
            String parent_name, String modify_user, String modify_time,
            String del_flag, String del_flag_node, String version,
            String newVersion, String objectKey, String bucket, String uploadId,
            long rangeBegin, String localPath, long currentDownloadSize,
            long currentUploadSize, int uploadedPartIndex, String downLoadTime,
            ParamsDatas.TransferType transferType, ParamsDatas.OnTransferingType onTransferingType,
            ParamsDatas.PauseType pauseType, String erorInfo) {
        this.id = id;
        this.pi_id = pi_id;
        this.proj_id = proj_id;
        this.proj_name = proj_name;
        this.parent_id = parent_id;
        this.file_name = file_name;
        this.file_id = file_id;
        this.create_time = create_time;
        this.create_user = create_user;
        this.size = size;
        this.isSuccess = isSuccess;
        this.type = type;
        this.docType = docType;
        this.upload_time = upload_time;
        this.rev = rev;
        this.hashcode = hashcode;
        this.path = path;
        this.isUploadOrDown = isUploadOrDown;
        this.userId = userId;
        this.parent_name = parent_name;
        this.modify_user = modify_user;
        this.modify_time = modify_time;
        this.del_flag = del_flag;
        this.del_flag_node = del_flag_node;
        this.version = version;
        this.newVersion = newVersion;
        this.objectKey = objectKey;
        this.bucket = bucket;
        this.uploadId = uploadId;
        this.rangeBegin = rangeBegin;
        this.localPath = localPath;
        this.currentDownloadSize = currentDownloadSize;
        this.currentUploadSize = currentUploadSize;
        this.uploadedPartIndex = uploadedPartIndex;
        this.downLoadTime = downLoadTime;
        this.transferType = transferType;
        this.onTransferingType = onTransferingType;
        this.pauseType = pauseType;
        this.erorInfo = erorInfo;
    }

    @Generated(hash = 1645685639)
    public FileTransportBean() {
    }

    protected FileTransportBean(Parcel in) {
        pi_id = in.readString();
        proj_id = in.readString();
        proj_name = in.readString();
        parent_id = in.readString();
        file_name = in.readString();
        file_id = in.readString();
        create_time = in.readString();
        create_user = in.readString();
        size = in.readString();
        isSuccess = in.readString();
        type = in.readString();
        docType = in.readString();
        upload_time = in.readString();
        rev = in.readString();
        hashcode = in.readString();
        path = in.readString();
        isUploadOrDown = in.readString();
        userId = in.readString();
        parent_name = in.readString();
        modify_user = in.readString();
        modify_time = in.readString();
        del_flag = in.readString();
        del_flag_node = in.readString();
        version = in.readString();
        newVersion = in.readString();
        objectKey = in.readString();
        bucket = in.readString();
        uploadId = in.readString();
        localPath = in.readString();
        downLoadTime = in.readString();
    }

    @Override
    public FileTransportBean clone() throws CloneNotSupportedException {
        return (FileTransportBean) super.clone();
    }

    /**
     * 重置下载进度
     */
    public void reset() {
        currentDownloadSize = -1;
        rangeBegin = 0;
        downLoadTime = null;
    }

    public int getUploadedPartIndex() {
        return uploadedPartIndex;
    }

    public void setUploadedPartIndex(int uploadedPartIndex) {
        this.uploadedPartIndex = uploadedPartIndex;
    }

    public Future<Boolean> getFuture() {
        return future;
    }

    public void setFuture(Future<Boolean> future) {
        this.future = future;
    }

    public void setDeleted(boolean b) {
    }

    public long getCurrentByte() {
        return currentByte;
    }

    public void setCurrentByte(long currentByte) {
        this.currentByte = currentByte;
    }

    public int getTaskIndex() {
        return taskIndex;
    }

    public void setTaskIndex(int taskIndex) {
        this.taskIndex = taskIndex;
    }

    public long getCurrentUploadSize() {
        return currentUploadSize;
    }

    public void setCurrentUploadSize(long currentUploadSize) {
        this.currentUploadSize = currentUploadSize;
    }

    public static final Creator<FileTransportBean> CREATOR = new Creator<FileTransportBean>() {
        @Override
        public FileTransportBean createFromParcel(Parcel in) {
            return new FileTransportBean(in);
        }

        @Override
        public FileTransportBean[] newArray(int size) {
            return new FileTransportBean[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pi_id);
        dest.writeString(proj_id);
        dest.writeString(proj_name);
        dest.writeString(parent_id);
        dest.writeString(file_name);
        dest.writeString(file_id);
        dest.writeString(create_time);
        dest.writeString(create_user);
        dest.writeString(size);
        dest.writeString(isSuccess);
        dest.writeString(type);
        dest.writeString(docType);
        dest.writeString(upload_time);
        dest.writeString(rev);
        dest.writeString(hashcode);
        dest.writeString(path);
        dest.writeString(isUploadOrDown);
        dest.writeString(userId);
        dest.writeString(parent_name);
        dest.writeString(modify_user);
        dest.writeString(modify_time);
        dest.writeString(del_flag);
        dest.writeString(del_flag_node);
        dest.writeString(version);
        dest.writeString(newVersion);
        dest.writeString(objectKey);
        dest.writeString(bucket);
        dest.writeString(uploadId);
        dest.writeString(localPath);
        dest.writeString(downLoadTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getFile_name() {
        return this.file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_id() {
        return this.file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_user() {
        return this.create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getSize() {
        return this.size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getIsSuccess() {
        return this.isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDocType() {
        return this.docType;
    }

    public String getNewVersionRev() {
        return newVersionRev;
    }

    public void setNewVersionRev(String newVersionRev) {
        this.newVersionRev = newVersionRev;
    }

    public void setDocType() {
        if (!TextUtils.isEmpty(file_name) && file_name.contains(".")) {
            String[] split = file_name.split("\\.");
            this.docType = split[split.length - 1];
        }
    }

    public String getUpload_time() {
        return this.upload_time;
    }

    public void setUpload_time() {
        this.upload_time = TimeUtils.androidLogTime();
    }

    public String getRev() {
        return this.rev;
    }

    public void setRev(String rev) {
        this.rev = rev;
    }

    public String getHashcode() {
        return this.hashcode;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getIsUploadOrDown() {
        return this.isUploadOrDown;
    }

    public void setIsUploadOrDown(String isUploadOrDown) {
        this.isUploadOrDown = isUploadOrDown;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getParent_name() {
        return this.parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getModify_user() {
        return this.modify_user;
    }

    public void setModify_user(String modify_user) {
        this.modify_user = modify_user;
    }

    public String getModify_time() {
        return this.modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getDel_flag() {
        return this.del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getDel_flag_node() {
        return this.del_flag_node;
    }

    public void setDel_flag_node(String del_flag_node) {
        this.del_flag_node = del_flag_node;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNewVersion() {
        return this.newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public long getRangeBegin() {
        return rangeBegin;
    }

    public void setRangeBegin(long rangeBegin) {
        this.rangeBegin = rangeBegin;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getCurrentDownloadSize() {
        return currentDownloadSize;
    }

    public void setCurrentDownloadSize(long currentDownloadSize) {
        this.currentDownloadSize = currentDownloadSize;
    }

    public String getDownLoadTime() {
        return downLoadTime;
    }

    public void setDownLoadTime() {
        this.downLoadTime = TimeUtils.androidLogTime();
    }

    public String getErorInfo() {
        return erorInfo;
    }

    public void setErorInfo(String erorInfo) {
        this.erorInfo = erorInfo;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public ParamsDatas.TransferType getTransferType() {
        return transferType;
    }

    public void setTransferType(ParamsDatas.TransferType transferType) {
        this.transferType = transferType;
    }

    public ParamsDatas.OnTransferingType getOnTransferingType() {
        return onTransferingType;
    }

    public void setOnTransferingType(ParamsDatas.OnTransferingType onTransferingType) {
        this.onTransferingType = onTransferingType;
    }

    public ParamsDatas.PauseType getPauseType() {
        return pauseType;
    }

    public void setPauseType(ParamsDatas.PauseType pauseType) {
        this.pauseType = pauseType;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1876070534)
    public List<OssPartETag> getOssPartETagList() {
        if (ossPartETagList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OssPartETagDao targetDao = daoSession.getOssPartETagDao();
            List<OssPartETag> ossPartETagListNew = targetDao._queryFileTransportBean_OssPartETagList(id);
            synchronized (this) {
                if (ossPartETagList == null) {
                    ossPartETagList = ossPartETagListNew;
                }
            }
        }
        return ossPartETagList;
    }


    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public void setDownLoadTime(String downLoadTime) {
        this.downLoadTime = downLoadTime;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    @Generated(hash = 128553479)
    public synchronized void resetOssPartETagList() {
        ossPartETagList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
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
    @Generated(hash = 128553479)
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
    @Generated(hash = 128553479)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1369096055)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFileTransportBeanDao() : null;
    }

    @Override
    public String toString() {
        return "FileTransportBean{" +
                "id=" + id +
                ", pi_id='" + pi_id + '\'' +
                ", proj_id='" + proj_id + '\'' +
                ", proj_name='" + proj_name + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", file_name='" + file_name + '\'' +
                ", file_id='" + file_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", create_user='" + create_user + '\'' +
                ", size='" + size + '\'' +
                ", isSuccess='" + isSuccess + '\'' +
                ", type='" + type + '\'' +
                ", docType='" + docType + '\'' +
                ", upload_time='" + upload_time + '\'' +
                ", rev='" + rev + '\'' +
                ", hashcode='" + hashcode + '\'' +
                ", path='" + path + '\'' +
                ", isUploadOrDown='" + isUploadOrDown + '\'' +
                ", userId='" + userId + '\'' +
                ", parent_name='" + parent_name + '\'' +
                ", modify_user='" + modify_user + '\'' +
                ", modify_time='" + modify_time + '\'' +
                ", del_flag='" + del_flag + '\'' +
                ", del_flag_node='" + del_flag_node + '\'' +
                ", version='" + version + '\'' +
                ", newVersion='" + newVersion + '\'' +
                ", objectKey='" + objectKey + '\'' +
                ", bucket='" + bucket + '\'' +
                ", uploadId='" + uploadId + '\'' +
                ", rangeBegin=" + rangeBegin +
                ", localPath='" + localPath + '\'' +
                ", currentByte=" + currentByte +
                ", currentDownloadSize=" + currentDownloadSize +
                ", currentUploadSize=" + currentUploadSize +
                ", uploadedPartIndex=" + uploadedPartIndex +
                ", ossPartETagList=" + ossPartETagList +
                ", partETagArrayList=" + partETagArrayList +
                ", downLoadTime='" + downLoadTime + '\'' +
                ", newVersionRev='" + newVersionRev + '\'' +
                ", transferType=" + transferType +
                ", onTransferingType=" + onTransferingType +
                ", pauseType=" + pauseType +
                ", taskIndex=" + taskIndex +
                ", erorInfo='" + erorInfo + '\'' +
                ", future=" + future +
                '}';
    }

    public static class TransferTypeConverter
            implements PropertyConverter<ParamsDatas.TransferType, Integer> {

        @Override
        public ParamsDatas.TransferType convertToEntityProperty(Integer databaseValue) {
            if(null == databaseValue) {
                return null;
            }
            for(ParamsDatas.TransferType type : ParamsDatas.TransferType.values()) {
                if(type.getId() == databaseValue) {
                    return type;
                }
            }
            return null;
        }

        @Override
        public Integer convertToDatabaseValue(ParamsDatas.TransferType entityProperty) {
            return entityProperty == null ? null : entityProperty.getId();
        }
    }


    public static class OnTransferingTypeConverter
            implements PropertyConverter<ParamsDatas.OnTransferingType, Integer> {

        @Override
        public ParamsDatas.OnTransferingType convertToEntityProperty(Integer databaseValue) {
            if(null == databaseValue) {
                return null;
            }
            for(ParamsDatas.OnTransferingType type : ParamsDatas.OnTransferingType.values()) {
                if(type.getId()==databaseValue) {
                    return type;
                }
            }
            return null;
        }

        @Override
        public Integer convertToDatabaseValue(ParamsDatas.OnTransferingType entityProperty) {
            return entityProperty == null ? null : entityProperty.getId();
        }
    }


    public static class PauseTypeConverter
            implements PropertyConverter<ParamsDatas.PauseType, Integer> {

        @Override
        public ParamsDatas.PauseType convertToEntityProperty(Integer databaseValue) {
            if(null == databaseValue) {
                return null;
            }
            for(ParamsDatas.PauseType type : ParamsDatas.PauseType.values()) {
                if(type.getId()==databaseValue) {
                    return type;
                }
            }
            return null;
        }

        @Override
        public Integer convertToDatabaseValue(ParamsDatas.PauseType entityProperty) {
            return entityProperty == null ? null : entityProperty.getId();
        }
    }
}
