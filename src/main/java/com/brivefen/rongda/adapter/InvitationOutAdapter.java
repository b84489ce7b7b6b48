/*
 * Shows exactly one row for a found user, read from a string map with user_img, name, sex and
 * email keys, and passes taps on the row's invite button to CallBack. The same map backs every
 * position, so getItem returns it whatever position is asked for.
 */
package com.brivefen.rongda.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivefen.rongda.R;
import com.bumptech.glide.Glide;

import java.util.Map;

/**
 * 邀请外部成员：查找到的用户（一行），点击邀请回调CallBack
 */
public class InvitationOutAdapter extends BaseAdapter {
    private CallBack callBack;
    private Map<String, String> data;

    public InvitationOutAdapter(CallBack callBack, Map<String, String> data) {
        this.callBack = callBack;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Always one row, so the list never reports itself empty, even when the map holds no user.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return data;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitation_out, parent, false);
        }
        ImageView iv_head = convertView.findViewById(R.id.iv_invitation_head);
        // The avatar loads only when user_img isn't the literal text "null"; otherwise nothing is
        // loaded and the image view keeps whatever it already shows.
        if (!"null".equals(data.get("user_img"))) {
            Glide.with(parent.getContext()).load(data.get("user_img")).placeholder(R.drawable.invite_head).into(iv_head);
        }
        ((TextView) convertView.findViewById(R.id.tv_invitation_name)).setText(data.get("name") + "  " + data.get("sex"));
        ((TextView) convertView.findViewById(R.id.tv_invitation_email)).setText(data.get("email"));
        // A new listener is attached on every bind, replacing the previous one, and the tapped
        // view goes to the callback unchanged.
        convertView.findViewById(R.id.tv_invitation_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.click(v);
            }
        });
        return convertView;
    }

    public interface CallBack {
        void click(View v);
    }
}
