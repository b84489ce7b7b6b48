/*
 * Opens the rongda.db database with DaoMaster's DevOpenHelper and keeps the one DaoSession built
 * on its writable handle, which getSession returns to every caller.
 */
package com.brivefen.rongda.db.greendaomanager;

import com.brivefen.rongda.YunXZApplication;
import com.brivefen.rongda.db.greendao.DaoMaster;
import com.brivefen.rongda.db.greendao.DaoSession;

/**
 * 打开应用的数据库并持有唯一的DaoSession，首次使用时创建，任何线程都可调用
 */
public class GreenDaoManager {
    private static final String DB_NAME = "rongda.db";
    private final DaoSession mDaoSession;

    public static GreenDaoManager getInstance() {
        return GreenDaoManagerHelper.INSTANCE;
    }

    /**
     * The holder class is initialized, running the constructor, only when getInstance first reads
     * INSTANCE; the JVM performs that initialization once.
     */
    private static class GreenDaoManagerHelper {
        private static final GreenDaoManager INSTANCE = new GreenDaoManager();
    }

    private GreenDaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(YunXZApplication.getContext(), DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
