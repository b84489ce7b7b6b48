/*
 * Builds and holds the set of greenDAO DAOs that share one database connection. For each DAO
 * class, the constructor takes that class's DaoConfig from the supplied map, clones it and gives
 * the clone an identity scope of the requested type. It then constructs the DAO with this session
 * and registers it under its entity class, so the base session can route generic entity calls to
 * it. Eighteen DAOs are also kept in final fields behind typed getters; five others are only
 * registered and are reachable solely through the class-keyed registry.
 */
package com.brivefen.rongda.db.greendao;

import java.util.Map;

import com.brivefen.rongda.db.ChatFileMsgCacheInfo;
import com.brivefen.rongda.db.ChatMsgCacheInfo;
import com.brivefen.rongda.db.ExprojItemInfo;
import com.brivefen.rongda.db.FileDownload;
import com.brivefen.rongda.db.FileHistoricalRecord;
import com.brivefen.rongda.db.FileListInfo;
import com.brivefen.rongda.db.FilePerms;
import com.brivefen.rongda.db.FileTransLog;
import com.brivefen.rongda.db.FileTransportBean;
import com.brivefen.rongda.db.FileUpload;
import com.brivefen.rongda.db.HomeListMsgCacheInfo;
import com.brivefen.rongda.db.HomeListRedDotInfo;
import com.brivefen.rongda.db.PorjectTeamCacheInfo;
import com.brivefen.rongda.db.ProjItemMember;
import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.ProjectMember;
import com.brivefen.rongda.db.RedDotInfo;
import com.brivefen.rongda.db.RoleInfo;
import com.brivefen.rongda.db.StaffInfo;
import com.brivefen.rongda.db.StaffInfoOnLineInfo;
import com.brivefen.rongda.db.SystemCacheInfo;
import com.brivefen.rongda.db.UserInfo;
import com.brivefen.rongda.william.tool.aliyun.OssPartETag;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each field is assigned once in the constructor and never replaced, so every getter returns
     * the same DAO for the session's lifetime.
     */
    private final ChatFileMsgCacheInfoDao chatFileMsgCacheInfoDao;
    private final ChatMsgCacheInfoDao chatMsgCacheInfoDao;
    private final ExprojItemInfoDao exprojItemInfoDao;
    private final FileHistoricalRecordDao fileHistoricalRecordDao;
    private final FileListInfoDao fileListInfoDao;
    private final FilePermsDao filePermsDao;
    private final FileTransportBeanDao fileTransportBeanDao;
    private final HomeListMsgCacheInfoDao homeListMsgCacheInfoDao;
    private final HomeListRedDotInfoDao homeListRedDotInfoDao;
    private final PorjectTeamCacheInfoDao porjectTeamCacheInfoDao;
    private final ProjectInfoDao projectInfoDao;
    private final RedDotInfoDao redDotInfoDao;
    private final RoleInfoDao roleInfoDao;
    private final StaffInfoDao staffInfoDao;
    private final StaffInfoOnLineInfoDao staffInfoOnLineInfoDao;
    private final SystemCacheInfoDao systemCacheInfoDao;
    private final UserInfoDao userInfoDao;
    /**
     * This DAO serves an entity from a package outside db, but it is wired exactly like the
     * database entities.
     */
    private final OssPartETagDao ossPartETagDao;

    /**
     * The map must hold a DaoConfig for every DAO class used below. type decides whether entities
     * loaded by key are cached within this session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the Database so every DAO here works on one connection. Java
        // requires this call before any field is set.
        super(db);

        // Every entry follows the same pattern: build the DAO from a prepared config with this
        // session, then register it by entity class. Generic session calls such as insert(entity)
        // look the DAO up by that class.
        chatFileMsgCacheInfoDao = new ChatFileMsgCacheInfoDao(config(daoConfigMap, ChatFileMsgCacheInfoDao.class, type), this);
        registerDao(ChatFileMsgCacheInfo.class, chatFileMsgCacheInfoDao);
        chatMsgCacheInfoDao = new ChatMsgCacheInfoDao(config(daoConfigMap, ChatMsgCacheInfoDao.class, type), this);
        registerDao(ChatMsgCacheInfo.class, chatMsgCacheInfoDao);
        exprojItemInfoDao = new ExprojItemInfoDao(config(daoConfigMap, ExprojItemInfoDao.class, type), this);
        registerDao(ExprojItemInfo.class, exprojItemInfoDao);
        // Registered without a field, so no typed getter exists and code must fetch this DAO from
        // the session by entity class. FileTransLog, FileUpload, ProjectMember and ProjItemMember
        // are wired the same way.
        registerDao(FileDownload.class, new FileDownloadDao(config(daoConfigMap, FileDownloadDao.class, type), this));
        fileHistoricalRecordDao = new FileHistoricalRecordDao(config(daoConfigMap, FileHistoricalRecordDao.class, type), this);
        registerDao(FileHistoricalRecord.class, fileHistoricalRecordDao);
        fileListInfoDao = new FileListInfoDao(config(daoConfigMap, FileListInfoDao.class, type), this);
        registerDao(FileListInfo.class, fileListInfoDao);
        filePermsDao = new FilePermsDao(config(daoConfigMap, FilePermsDao.class, type), this);
        registerDao(FilePerms.class, filePermsDao);
        registerDao(FileTransLog.class, new FileTransLogDao(config(daoConfigMap, FileTransLogDao.class, type), this));
        fileTransportBeanDao = new FileTransportBeanDao(config(daoConfigMap, FileTransportBeanDao.class, type), this);
        registerDao(FileTransportBean.class, fileTransportBeanDao);
        registerDao(FileUpload.class, new FileUploadDao(config(daoConfigMap, FileUploadDao.class, type), this));
        homeListMsgCacheInfoDao = new HomeListMsgCacheInfoDao(config(daoConfigMap, HomeListMsgCacheInfoDao.class, type), this);
        registerDao(HomeListMsgCacheInfo.class, homeListMsgCacheInfoDao);
        homeListRedDotInfoDao = new HomeListRedDotInfoDao(config(daoConfigMap, HomeListRedDotInfoDao.class, type), this);
        registerDao(HomeListRedDotInfo.class, homeListRedDotInfoDao);
        porjectTeamCacheInfoDao = new PorjectTeamCacheInfoDao(config(daoConfigMap, PorjectTeamCacheInfoDao.class, type), this);
        registerDao(PorjectTeamCacheInfo.class, porjectTeamCacheInfoDao);
        projectInfoDao = new ProjectInfoDao(config(daoConfigMap, ProjectInfoDao.class, type), this);
        registerDao(ProjectInfo.class, projectInfoDao);
        registerDao(ProjectMember.class, new ProjectMemberDao(config(daoConfigMap, ProjectMemberDao.class, type), this));
        registerDao(ProjItemMember.class, new ProjItemMemberDao(config(daoConfigMap, ProjItemMemberDao.class, type), this));
        redDotInfoDao = new RedDotInfoDao(config(daoConfigMap, RedDotInfoDao.class, type), this);
        registerDao(RedDotInfo.class, redDotInfoDao);
        roleInfoDao = new RoleInfoDao(config(daoConfigMap, RoleInfoDao.class, type), this);
        registerDao(RoleInfo.class, roleInfoDao);
        staffInfoDao = new StaffInfoDao(config(daoConfigMap, StaffInfoDao.class, type), this);
        registerDao(StaffInfo.class, staffInfoDao);
        staffInfoOnLineInfoDao = new StaffInfoOnLineInfoDao(config(daoConfigMap, StaffInfoOnLineInfoDao.class, type), this);
        registerDao(StaffInfoOnLineInfo.class, staffInfoOnLineInfoDao);
        systemCacheInfoDao = new SystemCacheInfoDao(config(daoConfigMap, SystemCacheInfoDao.class, type), this);
        registerDao(SystemCacheInfo.class, systemCacheInfoDao);
        userInfoDao = new UserInfoDao(config(daoConfigMap, UserInfoDao.class, type), this);
        registerDao(UserInfo.class, userInfoDao);
        ossPartETagDao = new OssPartETagDao(config(daoConfigMap, OssPartETagDao.class, type), this);
        registerDao(OssPartETag.class, ossPartETagDao);
    }

    /** Each session gets its own copy of a DAO's config, with an identity scope of the given type. */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // A DAO class absent from the map makes get return null, so clone throws
        // NullPointerException and the session is never built.
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        // The scope is set only after cloning. Initialising it on the map's own config would carry
        // over to sessions built later from the same map.
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }

    /**
     * Getters only return instances built in the constructor; none of them creates a DAO lazily.
     */
    public ChatFileMsgCacheInfoDao getChatFileMsgCacheInfoDao() {
        return chatFileMsgCacheInfoDao;
    }

    public ChatMsgCacheInfoDao getChatMsgCacheInfoDao() {
        return chatMsgCacheInfoDao;
    }

    public ExprojItemInfoDao getExprojItemInfoDao() {
        return exprojItemInfoDao;
    }

    public FileHistoricalRecordDao getFileHistoricalRecordDao() {
        return fileHistoricalRecordDao;
    }

    public FileListInfoDao getFileListInfoDao() {
        return fileListInfoDao;
    }

    public FilePermsDao getFilePermsDao() {
        return filePermsDao;
    }

    public FileTransportBeanDao getFileTransportBeanDao() {
        return fileTransportBeanDao;
    }

    public HomeListMsgCacheInfoDao getHomeListMsgCacheInfoDao() {
        return homeListMsgCacheInfoDao;
    }

    public HomeListRedDotInfoDao getHomeListRedDotInfoDao() {
        return homeListRedDotInfoDao;
    }

    public PorjectTeamCacheInfoDao getPorjectTeamCacheInfoDao() {
        return porjectTeamCacheInfoDao;
    }

    public ProjectInfoDao getProjectInfoDao() {
        return projectInfoDao;
    }

    public RedDotInfoDao getRedDotInfoDao() {
        return redDotInfoDao;
    }

    public RoleInfoDao getRoleInfoDao() {
        return roleInfoDao;
    }

    public StaffInfoDao getStaffInfoDao() {
        return staffInfoDao;
    }

    public StaffInfoOnLineInfoDao getStaffInfoOnLineInfoDao() {
        return staffInfoOnLineInfoDao;
    }

    public SystemCacheInfoDao getSystemCacheInfoDao() {
        return systemCacheInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    /**
     * Last typed getter. The five DAOs that are only registered have no getter here.
     */
    public OssPartETagDao getOssPartETagDao() {
        return ossPartETagDao;
    }
}
