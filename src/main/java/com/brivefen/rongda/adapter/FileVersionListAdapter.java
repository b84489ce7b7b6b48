/*
 * Lists the versions of a file, one row each, with a version label, the modify time and the size.
 * The label gives the version number. When the modify user is found in the local user table, that
 * user's quoted name goes in front of the label. It shares its row layout with the operation list
 * and shows the size view that list hides.
 */
package com.brivefen.rongda.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivefen.rongda.R;
import com.brivefen.rongda.db.UserInfo;
import com.brivefen.rongda.db.help.UserInfoHelper;
import com.brivefen.rongda.domain.fileBean.FileVersionBean;
import com.brivefen.rongda.utils.LongToStringDates;

import java.util.List;

public class FileVersionListAdapter extends BaseAdapter {
    List<FileVersionBean> fileVersionList;

    public FileVersionListAdapter(List<FileVersionBean> fileVersionList) {
        this.fileVersionList = fileVersionList;
    }

    @Override
    public int getCount() {
        return fileVersionList.isEmpty()?0:fileVersionList.size();
    }

    @Override
    public Object getItem(int position) {
        return fileVersionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            convertView = View.inflate(parent.getContext(), R.layout.file_version_list_adapter,null);
            viewHolder = new ViewHolder();

            viewHolder.tvFileVersion = convertView.findViewById(R.id.tv_file_version);
            viewHolder.tvFileTime = convertView.findViewById(R.id.tv_file_time);
            viewHolder.tvFileSize = convertView.findViewById(R.id.tv_file_size);

            convertView.setTag(viewHolder);
        } else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Set visible on each bind so the shared layout's size view shows for every version row.
        viewHolder.tvFileSize.setVisibility(View.VISIBLE);
        FileVersionBean fileVersionBean = fileVersionList.get(position);
        String modifyUser = fileVersionBean.getModify_user();
        // Looked up for each bound row; with an empty result the label keeps the form without a
        // name set just below.
        List<UserInfo> query = UserInfoHelper.query(modifyUser);
        // For example, version 4 gives a label with "V4" in brackets. When a user is found, the
        // next branch replaces it with the same label led by the quoted name.
        viewHolder.tvFileVersion.setText("生成[ V"+fileVersionBean.getVersion()+" ]");
        if(!query.isEmpty()){
            UserInfo userInfo = query.get(0);
            String name = userInfo.getName();
            int version = fileVersionBean.getVersion();
            viewHolder.tvFileVersion.setText("\""+name+"\"生成[ V"+version+" ]");
        }
        long modifyTime = fileVersionBean.getModify_time();
        String stringTime = LongToStringDates.longToDates(modifyTime);
        viewHolder.tvFileTime.setText(stringTime);

        // The size is an int here and goes to the same FormatFileSize used by the other lists.
        int size = fileVersionBean.getSize();
        String stringFileSize = LongToStringDates.FormatFileSize(size);
        viewHolder.tvFileSize.setText(stringFileSize);
        return convertView;
    }

    static class ViewHolder {
        TextView tvFileVersion,tvFileTime,tvFileSize;
    }
}
