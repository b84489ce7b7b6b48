/*
 * Adapter over a caller-owned list of SystemMessageBean rows, showing content, send time, an
 * unread dot and controls chosen by the message type. Listeners are attached once when a view is
 * inflated and forward to MessageCallBack; each getView then retags the row and its three buttons
 * with the current position, so a recycled view reports the row it now shows. A callback reads
 * that Integer tag to find the bean in the same list.
 */
package com.brivefen.rongda.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivefen.rongda.R;
import com.brivefen.rongda.domain.message.SystemMessageBean;
import com.brivefen.rongda.utils.LongToStringDates;

import java.util.List;

/**
 * 系统消息列表：未读红点、邀请/申请的同意与拒绝、处理结果、进入群聊。
 * 每个可点的控件以数据列表中的位置为tag交给MessageCallBack。
 */
public class MessageFragmentListAdapter extends BaseAdapter {
    private final List<SystemMessageBean> systemMessageBeanList;
    private final MessageCallBack messageCallBack;

    /**
     * Every method receives the clicked view, whose tag holds that row's position in the list.
     */
    public interface MessageCallBack {
        void clickItem(View view);

        void clickRefuse(View view);

        void clickAgree(View view);

        void clickEnterGroupChat(View view);
    }

    public MessageFragmentListAdapter(List<SystemMessageBean> systemMessageBeanList, MessageCallBack messageCallBack) {
        this.systemMessageBeanList = systemMessageBeanList;
        this.messageCallBack = messageCallBack;
    }

    @Override
    public int getCount() {
        return systemMessageBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return systemMessageBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_message_list, null);
            viewHolder = new ViewHolder();
            viewHolder.vUnread = convertView.findViewById(R.id.v_unread);
            viewHolder.tvContent = convertView.findViewById(R.id.tv_content);
            viewHolder.tvTime = convertView.findViewById(R.id.tv_time);
            viewHolder.tvRefuse = convertView.findViewById(R.id.tv_refuse);
            viewHolder.tvAgree = convertView.findViewById(R.id.tv_agree);
            viewHolder.tvState = convertView.findViewById(R.id.tv_state);
            viewHolder.tvEnterGroupChat = convertView.findViewById(R.id.tv_enter_group_chat);
            // Set only when a view is inflated; since the callback reads the tag at click time, a
            // reused view needs no new listeners.
            convertView.setOnClickListener(v -> messageCallBack.clickItem(v));
            viewHolder.tvRefuse.setOnClickListener(v -> messageCallBack.clickRefuse(v));
            viewHolder.tvAgree.setOnClickListener(v -> messageCallBack.clickAgree(v));
            viewHolder.tvEnterGroupChat.setOnClickListener(v -> messageCallBack.clickEnterGroupChat(v));
            // The holder is stored under the tv_content id key so the plain tag stays free for the
            // position set below.
            convertView.setTag(R.id.tv_content, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.tv_content);
        }
        SystemMessageBean bean = systemMessageBeanList.get(position);
        // Tags are refreshed on every bind; without this a recycled view would still report the
        // row it was first inflated for.
        convertView.setTag(position);
        viewHolder.tvRefuse.setTag(position);
        viewHolder.tvAgree.setTag(position);
        viewHolder.tvEnterGroupChat.setTag(position);
        // Status "0" shows the dot; any other status, null included, makes it INVISIBLE, which
        // keeps its space in the row.
        viewHolder.vUnread.setVisibility(TextUtils.equals("0", bean.getStatus()) ? View.VISIBLE : View.INVISIBLE);
        viewHolder.tvContent.setText(bean.content);
        viewHolder.tvTime.setText(LongToStringDates.longToDate(bean.send_time));
        String type = bean.getType();
        //邀请、申请未处理时显示同意与拒绝
        boolean pending = TextUtils.equals("inv_jion", type) || TextUtils.equals("apply_jion", type);
        viewHolder.tvRefuse.setVisibility(pending ? View.VISIBLE : View.GONE);
        viewHolder.tvAgree.setVisibility(pending ? View.VISIBLE : View.GONE);
        // stateText labels only agree, refuse, quit and invalid; for any other type, such as the
        // two pending ones, the label is hidden.
        String state = stateText(type);
        viewHolder.tvState.setVisibility(state == null ? View.GONE : View.VISIBLE);
        viewHolder.tvState.setText(state);
        // Only agreed messages offer the group chat, so a message of type agree shows both 已同意 and
        // this button.
        viewHolder.tvEnterGroupChat.setVisibility(TextUtils.equals("agree", type) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Maps a type to its result label with null-tolerant TextUtils.equals, returning null for null
     * or unlisted types, e.g. "refuse" gives 已拒绝 while "inv_jion" gives null.
     */
    private static String stateText(String type) {
        if (TextUtils.equals("agree", type)) {
            return "已同意";
        } else if (TextUtils.equals("refuse", type)) {
            return "已拒绝";
        } else if (TextUtils.equals("quit", type)) {
            return "已退出";
        } else if (TextUtils.equals("invalid", type)) {
            return "已失效";
        }
        return null;
    }

    static class ViewHolder {
        View vUnread;
        TextView tvContent;
        TextView tvTime;
        TextView tvRefuse;
        TextView tvAgree;
        TextView tvState;
        TextView tvEnterGroupChat;
    }
}
