/*
 * Static wrappers around the greenDAO DAO for ChatMsgCacheInfo rows, fetching the DAO on each call
 * from the session held by the GreenDaoManager singleton. Single-entity and list writes pass
 * straight through, and the list forms run as one transaction. Queries filter by pi_id, proj_id
 * and message id, and one of them returns 20-row pages of public messages, newest first.
 */
package com.brivefen.rongda.db.help;

import android.text.TextUtils;

import com.brivefen.rongda.db.ChatMsgCacheInfo;
import com.brivefen.rongda.db.greendao.ChatMsgCacheInfoDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChatMsgInfoHelper {

    public static void insertData(ChatMsgCacheInfo chatMsgCacheInfo){
        getChatMsgCacheInfoDao().insert(chatMsgCacheInfo);
    }
    /**
     * A null or empty list returns at once. Otherwise rows with an existing key are overwritten,
     * all in one transaction.
     */
    public static void insertData(List<ChatMsgCacheInfo> list){
        if (list == null || list.isEmpty()){
            return;
        }
        getChatMsgCacheInfoDao().insertOrReplaceInTx(list);
    }
    public static void saveData(ChatMsgCacheInfo chatMsgCacheInfo){
        getChatMsgCacheInfoDao().save(chatMsgCacheInfo);
    }
    public static void saveData(List<ChatMsgCacheInfo> chatMsgCacheInfoList){
        getChatMsgCacheInfoDao().saveInTx(chatMsgCacheInfoList);
    }
    public static void deleteData(ChatMsgCacheInfo chatMsgCacheInfo){
        getChatMsgCacheInfoDao().delete(chatMsgCacheInfo);
    }
    public static void deleteArrayData(List<ChatMsgCacheInfo> chatMsgCacheInfoList){
        getChatMsgCacheInfoDao().deleteInTx(chatMsgCacheInfoList);
    }
    /**
     * deleteByKey removes the row whose primary key equals the given value; a key with no row
     * simply deletes nothing.
     */
    public static void deleteByKeyData(long msgId){
        getChatMsgCacheInfoDao().deleteByKey(msgId);
    }
    public static void deleteAllData(){
        getChatMsgCacheInfoDao().deleteAll();
    }
    public static void updateData(ChatMsgCacheInfo chatMsgCacheInfo){
        getChatMsgCacheInfoDao().update(chatMsgCacheInfo);
    }
    /**
     * Same paging as the file-message query but without an opera_id filter. A non-empty msg_id
     * keeps only rows with Msg_id strictly below it: msg_id "500" returns up to 20 public rows
     * with ids under 500, newest Send_time first. A value that is not a number makes Long.valueOf
     * throw.
     */
    public static List<ChatMsgCacheInfo> queryChatMsgCacheInfoConditionList(String msg_id, String pi_id, String proj_id){
        QueryBuilder<ChatMsgCacheInfo> queryBuilder = getChatMsgCacheInfoDao().queryBuilder();
        if (!TextUtils.isEmpty(msg_id)){
            queryBuilder.where(
                    ChatMsgCacheInfoDao.Properties.Pi_id.eq(pi_id),
                    ChatMsgCacheInfoDao.Properties.Proj_id.eq(proj_id),
                    ChatMsgCacheInfoDao.Properties.Is_pub.eq("1"),
                    ChatMsgCacheInfoDao.Properties.Msg_id.lt(Long.valueOf(msg_id)));
        }else {
            queryBuilder.where(
                    ChatMsgCacheInfoDao.Properties.Pi_id.eq(pi_id),
                    ChatMsgCacheInfoDao.Properties.Proj_id.eq(proj_id),
                    ChatMsgCacheInfoDao.Properties.Is_pub.eq("1")
                   );
        }
        queryBuilder
                .offset(0)
                .limit(20)
                .orderDesc(ChatMsgCacheInfoDao.Properties.Send_time);
        return queryBuilder.build().forCurrentThread().list();
    }

    /**
     * 根据项目id和消息id查询缓存消息
     * @param pi_id
     * @param msgId
     */
    public static List<ChatMsgCacheInfo> queryChatMsgCacheInfo(String pi_id,Long msgId){
        QueryBuilder<ChatMsgCacheInfo> queryBuilder = getChatMsgCacheInfoDao().queryBuilder()
                .where(ChatMsgCacheInfoDao.Properties.Pi_id.eq(pi_id),
                        ChatMsgCacheInfoDao.Properties.Msg_id.eq(msgId));

        return queryBuilder.build().list();
    }

    /**
     * Returns every row for the pi_id and proj_id pair, public or not, with no ordering set.
     */
    public static List<ChatMsgCacheInfo> queryAlls(String piId,String projId){
        QueryBuilder<ChatMsgCacheInfo> queryBuilder = getChatMsgCacheInfoDao().queryBuilder()
                .where(ChatMsgCacheInfoDao.Properties.Pi_id.eq(piId),
                        ChatMsgCacheInfoDao.Properties.Proj_id.eq(projId));
        return queryBuilder.build().list();
    }

    public static List<ChatMsgCacheInfo> queryAll(){
        QueryBuilder<ChatMsgCacheInfo> queryBuilder = getChatMsgCacheInfoDao().queryBuilder();
        return queryBuilder.build().list();
    }

    private static ChatMsgCacheInfoDao getChatMsgCacheInfoDao(){
        return GreenDaoManager.getInstance().getSession().getChatMsgCacheInfoDao();
    }
}
