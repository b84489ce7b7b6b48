/*
 * Static wrappers around the greenDAO DAO for ChatFileMsgCacheInfo rows. Each call fetches the DAO
 * afresh from the session held by the GreenDaoManager singleton. Writes go straight to the DAO,
 * and the list versions run as one transaction. Reads build greenDAO queries over project,
 * operation and message-id fields, and one of them returns pages of public rows, newest first.
 */
package com.brivefen.rongda.db.help;

import android.text.TextUtils;

import com.brivefen.rongda.db.ChatFileMsgCacheInfo;
import com.brivefen.rongda.db.greendao.ChatFileMsgCacheInfoDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChatFileMsgInfoHelper {

    public static void insertData(ChatFileMsgCacheInfo chatMsgCacheInfo){
        getChatFileMsgCacheInfoDao().insert(chatMsgCacheInfo);
    }
    /**
     * Returns without touching the database on a null or empty list. Otherwise a row whose key
     * already exists is replaced rather than rejected, and the whole batch runs inside one
     * transaction.
     */
    public static void insertData(List<ChatFileMsgCacheInfo> list){
        if (list == null || list.isEmpty()){
            return;
        }
        getChatFileMsgCacheInfoDao().insertOrReplaceInTx(list);
    }
    /**
     * greenDAO's save inserts the entity when it has no key yet, and updates the existing row when
     * it does.
     */
    public static void saveData(ChatFileMsgCacheInfo chatMsgCacheInfo){
        getChatFileMsgCacheInfoDao().save(chatMsgCacheInfo);
    }
    public static void saveData(List<ChatFileMsgCacheInfo> chatMsgCacheInfoList){
        getChatFileMsgCacheInfoDao().saveInTx(chatMsgCacheInfoList);
    }
    public static void deleteData(ChatFileMsgCacheInfo chatMsgCacheInfo){
        getChatFileMsgCacheInfoDao().delete(chatMsgCacheInfo);
    }
    public static void deleteArrayData(List<ChatFileMsgCacheInfo> chatMsgCacheInfoList){
        getChatFileMsgCacheInfoDao().deleteInTx(chatMsgCacheInfoList);
    }
    public static void deleteByKeyData(long msgId){
        getChatFileMsgCacheInfoDao().deleteByKey(msgId);
    }
    public static void deleteAllData(){
        getChatFileMsgCacheInfoDao().deleteAll();
    }
    public static void updateData(ChatFileMsgCacheInfo chatMsgCacheInfo){
        getChatFileMsgCacheInfoDao().update(chatMsgCacheInfo);
    }
    /**
     * Pages backwards through public rows (is_pub "1") for one pi_id, proj_id and opera_id. With a
     * non-empty msg_id, only rows whose Msg_id is below it are kept, so passing the oldest id from
     * the previous page fetches the next page. An empty or null msg_id starts from the newest
     * rows. msg_id must parse as a long, or Long.valueOf throws NumberFormatException.
     */
    public static List<ChatFileMsgCacheInfo> queryChatFileMsgCacheInfoConditionList(String opera_id, String msg_id, String pi_id, String proj_id){
        QueryBuilder<ChatFileMsgCacheInfo> queryBuilder = getChatFileMsgCacheInfoDao().queryBuilder();
        if (!TextUtils.isEmpty(msg_id)){
            queryBuilder.where(
                    ChatFileMsgCacheInfoDao.Properties.Pi_id.eq(pi_id),
                    ChatFileMsgCacheInfoDao.Properties.Proj_id.eq(proj_id),
                    ChatFileMsgCacheInfoDao.Properties.Opera_id.eq(opera_id),
                    ChatFileMsgCacheInfoDao.Properties.Is_pub.eq("1"),
                    ChatFileMsgCacheInfoDao.Properties.Msg_id.lt(Long.valueOf(msg_id)));
        }else {
            queryBuilder.where(
                    ChatFileMsgCacheInfoDao.Properties.Pi_id.eq(pi_id),
                    ChatFileMsgCacheInfoDao.Properties.Proj_id.eq(proj_id),
                    ChatFileMsgCacheInfoDao.Properties.Opera_id.eq(opera_id),
                    ChatFileMsgCacheInfoDao.Properties.Is_pub.eq("1")
                   );
        }
        // Keeps at most 20 rows, ordered by Send_time descending. forCurrentThread gives the query
        // instance bound to the calling thread.
        queryBuilder
                .offset(0)
                .limit(20)
                .orderDesc(ChatFileMsgCacheInfoDao.Properties.Send_time);
        return queryBuilder.build().forCurrentThread().list();
    }

    /**
     * 根据项目id和消息id查询缓存消息
     * @param pi_id
     * @param msgId
     */
    public static List<ChatFileMsgCacheInfo> queryChatMsgCacheInfo(String pi_id,String msgId){
        QueryBuilder<ChatFileMsgCacheInfo> queryBuilder = getChatFileMsgCacheInfoDao().queryBuilder()
                .where(ChatFileMsgCacheInfoDao.Properties.Pi_id.eq(pi_id),
                        ChatFileMsgCacheInfoDao.Properties.Msg_id.eq(msgId));

        return queryBuilder.build().list();
    }

    public static List<ChatFileMsgCacheInfo> queryAll(){
        QueryBuilder<ChatFileMsgCacheInfo> queryBuilder = getChatFileMsgCacheInfoDao().queryBuilder();
        return queryBuilder.build().list();
    }

    private static ChatFileMsgCacheInfoDao getChatFileMsgCacheInfoDao(){
        return GreenDaoManager.getInstance().getSession().getChatFileMsgCacheInfoDao();
    }
}
