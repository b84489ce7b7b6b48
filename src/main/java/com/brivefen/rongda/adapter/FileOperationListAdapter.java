/*
 * Lists file operation records, one row each, with the operation text and the time it happened.
 * The row layout is shared with the version list, and the size view that list uses is hidden here.
 * Each record's user id is looked up in the local user table so the acting user's name can be
 * quoted in front of the text.
 */
package com.brivefen.rongda.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivefen.rongda.R;
import com.brivefen.rongda.db.UserInfo;
import com.brivefen.rongda.db.help.UserInfoHelper;
import com.brivefen.rongda.domain.fileBean.FileOperationBean;
import com.brivefen.rongda.utils.LongToStringDates;

import java.util.List;

public class FileOperationListAdapter extends BaseAdapter {
    List<FileOperationBean> fileOperationList;

    public FileOperationListAdapter(List<FileOperationBean> fileOperationList) {
        this.fileOperationList = fileOperationList;
    }

    @Override
    public int getCount() {
        return fileOperationList.isEmpty() ? 0 : fileOperationList.size();
    }

    @Override
    public Object getItem(int position) {
        return fileOperationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.file_version_list_adapter, null);
            viewHolder = new ViewHolder();

            viewHolder.tvFileVersion = convertView.findViewById(R.id.tv_file_version);
            viewHolder.tvFileTime = convertView.findViewById(R.id.tv_file_time);
            viewHolder.tvFileSize = convertView.findViewById(R.id.tv_file_size);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Operation rows have no size, so the shared layout's size view is hidden on each bind.
        viewHolder.tvFileSize.setVisibility(View.GONE);
        FileOperationBean fileOperationBean = fileOperationList.get(position);
        String modifyUser = fileOperationBean.getUser_id();
        // A local query runs for each row as it is bound; with an empty result the row keeps the
        // plain content text set just below.
        List<UserInfo> query = UserInfoHelper.query(modifyUser);
        viewHolder.tvFileVersion.setText(fileOperationBean.getContent());
        // With a match, the first user's name is quoted before the content with no space. For
        // example, name A and content B show as "A"B.
        if (!query.isEmpty()) {
            UserInfo userInfo = query.get(0);
            String name = userInfo.getName();
            String content = fileOperationBean.getContent();
            viewHolder.tvFileVersion.setText("\"" + name + "\"" + content);
        }
        long modifyTime = fileOperationBean.getOpera_time();
        // Formatted with longToDates, not the longToDate used by the document and connection
        // lists.
        String stringTime = LongToStringDates.longToDates(modifyTime);
        viewHolder.tvFileTime.setText(stringTime);

        return convertView;
    }

    static class ViewHolder {
        TextView tvFileVersion, tvFileTime, tvFileSize;
    }
}
