/*
 * Reads chat messages straight from SQLite with raw SQL. Each row of msg_cache_info is left-joined
 * to user_info on send_id = user_id, so the sender's name comes back with the message. Every
 * public method builds a query limited to public rows (is_pub '1') for one pi_id and proj_id,
 * newest send_time first, and hands it with its bind values to queryChatMsg. That method runs the
 * query on the greenDAO session's database and copies each row, column by column, into a new
 * ChatMsgCacheInfo. Each object is appended to the caller's list, so an empty list means nothing
 * matched.
 */
package com.brivefen.rongda.db.help;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.brivefen.rongda.db.ChatMsgCacheInfo;
import com.brivefen.rongda.db.greendao.DaoSession;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

@NBSInstrumented
public class ChatMsgInfoAndUserInfoHelper {
    /**
     * Latest page: LIMIT 0,40 returns at most the 40 newest public messages. Because of the left
     * join, a message whose sender has no user_info row still appears, with a null send_name.
     */
    public static List<ChatMsgCacheInfo> getChatList(String piId, String projId){
        List<ChatMsgCacheInfo>chatMsgCacheInfoList=new ArrayList<>();
        DaoSession daoSession = GreenDaoManager.getInstance().getSession();
        String sql = "SELECT chat.*, us.name FROM msg_cache_info as chat left join user_info as us on chat.send_id= us.user_id WHERE " +
                "chat.pi_id=? and chat.proj_id=?  and chat.is_pub= '1' "+
                "order by chat.send_time desc LIMIT 0,"+40;
        queryChatMsg(chatMsgCacheInfoList, daoSession, sql, piId, projId);
        return chatMsgCacheInfoList;
    }
    /**
     * Offset page of messages at or below msgId; the comparison is inclusive, unlike the < used in
     * the greenDAO helpers. index is concatenated into LIMIT as the number of rows to skip, so
     * index 40 with the fixed count of 40 yields the 41st to 80th matching rows.
     */
    public static List<ChatMsgCacheInfo> getChatList(String piId, String projId,String msgId,int index){
        List<ChatMsgCacheInfo>chatMsgCacheInfoList=new ArrayList<>();
        DaoSession daoSession = GreenDaoManager.getInstance().getSession();
        String sql = "SELECT chat.*, us.name FROM msg_cache_info as chat left join user_info as us on chat.send_id= us.user_id WHERE " +
                "chat.pi_id=? and chat.proj_id=? and chat.msg_id<=?  and chat.is_pub= '1' "+
                "order by chat.send_time desc LIMIT "+index+","+40;
        queryChatMsg(chatMsgCacheInfoList, daoSession, sql, piId, projId, msgId);
        return chatMsgCacheInfoList;
    }

    /**
     * There is no LIMIT here, so every public message whose opera_id equals fileId is returned,
     * newest first.
     */
    public static List<ChatMsgCacheInfo> getFileList(String piId, String projId,String fileId){
        List<ChatMsgCacheInfo> chatMsgCacheInfoList=new ArrayList<>();
        DaoSession daoSession = GreenDaoManager.getInstance().getSession();
        String sql = "SELECT chat.*, us.name FROM msg_cache_info as chat left join user_info as us on chat.send_id= us.user_id WHERE " +
                "chat.pi_id=? and chat.proj_id=? and chat.opera_id=?  and chat.is_pub= '1' "+
                "order by chat.send_time desc ";
        queryChatMsg(chatMsgCacheInfoList, daoSession, sql, piId, projId, fileId);
        return chatMsgCacheInfoList;
    }

    /**
     * Values in args bind to the ? placeholders in order. Callers must pass them in the same
     * sequence as the SQL: pi_id, proj_id, then the third filter if there is one.
     */
    private static void queryChatMsg(List<ChatMsgCacheInfo> chatMsgCacheInfoList, DaoSession daoSession, String sql, String... args) {
        // a null value never matches in SQL, so no rows can be found
        for (String arg : args) {
            if (arg == null) {
                return;
            }
        }
        Cursor cursor;
        Database database = daoSession.getDatabase();
        // The greenDAO Database is cast through Object to check whether it is a platform
        // SQLiteDatabase. If it is, the query runs through the instrumented rawQuery wrapper;
        // otherwise it runs directly on the Database. Both paths yield a Cursor over the same SQL
        // and arguments.
        if(!((Object) database instanceof SQLiteDatabase)) {
            cursor = database.rawQuery(sql, args);
        } else {
            cursor = NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) (Object) database, sql, args);
        }
        // Each row becomes a fresh ChatMsgCacheInfo, with columns located by name. NAME is the
        // joined user name rather than a message column, and it is stored as send_name.
        while (cursor.moveToNext()) {
            ChatMsgCacheInfo chatMsgCacheInfo=new ChatMsgCacheInfo();
            String accept_id =cursor.getString(cursor.getColumnIndex("ACCEPT_ID"));
            chatMsgCacheInfo.setAccept_id(accept_id);

            String content =cursor.getString(cursor.getColumnIndex("CONTENT"));
            chatMsgCacheInfo.setContent(content);

            String file_name =cursor.getString(cursor.getColumnIndex("FILE_NAME"));
            chatMsgCacheInfo.setFile_name(file_name);

            String is_multi =cursor.getString(cursor.getColumnIndex("IS_MULTI"));
            chatMsgCacheInfo.setIs_multi(is_multi);

            String is_pub =cursor.getString(cursor.getColumnIndex("IS_PUB"));
            chatMsgCacheInfo.setIs_pub(is_pub);

            long msg_id =cursor.getLong(cursor.getColumnIndex("MSG_ID"));
            chatMsgCacheInfo.setMsg_id(msg_id);

            String msg_pid =cursor.getString(cursor.getColumnIndex("MSG_PID"));
            chatMsgCacheInfo.setMsg_pid(msg_pid);

            String opera_id =cursor.getString(cursor.getColumnIndex("OPERA_ID"));
            chatMsgCacheInfo.setOpera_id(opera_id);

            String pi_id =cursor.getString(cursor.getColumnIndex("PI_ID"));
            chatMsgCacheInfo.setPi_id(pi_id);

            String proj_id =cursor.getString(cursor.getColumnIndex("PROJ_ID"));
            chatMsgCacheInfo.setProj_id(proj_id);

            String scontent =cursor.getString(cursor.getColumnIndex("SCONTENT"));
            chatMsgCacheInfo.setScontent(scontent);

            String send_id =cursor.getString(cursor.getColumnIndex("SEND_ID"));
            chatMsgCacheInfo.setSend_id(send_id);

            String send_time =cursor.getString(cursor.getColumnIndex("SEND_TIME"));
            chatMsgCacheInfo.setSend_time(send_time);

            String status = cursor.getString(cursor.getColumnIndex("STATUS"));
            chatMsgCacheInfo.setStatus(status);

            String type = cursor.getString(cursor.getColumnIndex("TYPE"));
            chatMsgCacheInfo.setType(type);

            String remark = cursor.getString(cursor.getColumnIndex("REMARK"));
            chatMsgCacheInfo.setRemark(remark);

            String send_name = cursor.getString(cursor.getColumnIndex("NAME"));
            chatMsgCacheInfo.setSend_name(send_name);

            chatMsgCacheInfoList.add(chatMsgCacheInfo);
        }
        cursor.close();
    }
}
