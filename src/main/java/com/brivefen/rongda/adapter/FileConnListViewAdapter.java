/*
 * Shows ProjectFileConnBean entries in the same row layout as the document list, with name,
 * connection time and size. The icon type comes from the extension found in the entry's path
 * rather than from a stored type. Image entries load a resized remote thumbnail, and others get a
 * fixed icon for their type. A row click goes to the CallBack through MyOnClickListener, with the
 * row position in the view's tag.
 */
package com.brivefen.rongda.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.orhanobut.logger.Logger;
import com.brivefen.rongda.R;
import com.brivefen.rongda.contact.ProtocolConstant;
import com.brivefen.rongda.domain.projectMsg.ProjectFileConnBean;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.utils.FileUtils;
import com.brivefen.rongda.utils.LongToStringDates;
import com.brivefen.rongda.utils.MyOnClickListener;

import java.util.List;

public class FileConnListViewAdapter extends BaseAdapter {
    CallBack callBack;
    /**
     * Rows of the list; it must not be null, as getCount calls isEmpty on it.
     */
    List<ProjectFileConnBean> projectFileConnBeen;

    public FileConnListViewAdapter(List<ProjectFileConnBean> projectFileConnBeen, CallBack callBack) {
        this.projectFileConnBeen = projectFileConnBeen;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return projectFileConnBeen.isEmpty()?0:projectFileConnBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return projectFileConnBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            viewHolder = new ViewHolder();
            // Reuses the document list's row layout. Only the views found below are bound here, so
            // the other views in that layout keep what the layout itself sets.
            convertView = View.inflate(parent.getContext(), R.layout.doc_list_item,null);

            viewHolder.rl_item = convertView.findViewById(R.id.rl_item);
            viewHolder.iv_file_logo = convertView.findViewById(R.id.iv_file_logo);
            viewHolder.iv_file_down = convertView.findViewById(R.id.iv_file_down);
            viewHolder.tv_file_name = convertView.findViewById(R.id.tv_file_name);
            viewHolder.tv_file_dates = convertView.findViewById(R.id.tv_file_dates);
            viewHolder.tv_file_size = convertView.findViewById(R.id.tv_file_size);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The position is stored as the tag so clickItem can find the row; the listener is
        // replaced on each bind.
        viewHolder.rl_item.setTag(position);
        // The click is delivered through onMultiClick of MyOnClickListener, not onClick.
        viewHolder.rl_item.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                callBack.clickItem(v);
            }
        });


        ProjectFileConnBean projectFileConnBean = projectFileConnBeen.get(position);
        String path = projectFileConnBean.getPath();

        // The path goes through getExtensionFileName and then getExtensionName. The result is both
        // the key for the resource type lookup and the extension used in the thumbnail URL.
        String extensionFileName = FileUtils.getExtensionFileName(path);
        Logger.d(extensionFileName);

        String extensionName = FileUtils.getExtensionName(extensionFileName);
        Logger.d(extensionName);

        String resourceTypeName = ProtocolConstant.getResourceTypeName(extensionName);
        if(TextUtils.equals(resourceTypeName, "imgtype")){
            // For example, path "p/q", version 2 and extension "jpg" give the OSS url +
            // "p/q/2.jpg?x-oss-process=image/resize,m_mfit,h_50,w_50". Here the version, not a
            // rev, names the stored image.
            String imgUrl = String.format("%s%s/%s.%s" + "?x-oss-process=image/resize,m_mfit,h_50,w_50", UserManager.getInstance().getKeyOssUrl(),projectFileConnBean.getPath(),projectFileConnBean.getVersion(),extensionName);
            Logger.d("该文件为图片：" + imgUrl);
            // Unlike the document list, no placeholder or error drawable is given for the
            // thumbnail.
            Glide.with(parent.getContext())
                    .load(imgUrl)
                    .into(viewHolder.iv_file_logo);
        } else {
            Glide.with(parent.getContext())
                    .load(ProtocolConstant.FileTypeMap.getResourceByFileType(resourceTypeName))
                    .into(viewHolder.iv_file_logo);
        }


        String name = projectFileConnBean.getName();
        viewHolder.tv_file_name.setText(name);

        // The date shown is the connection time, not a modify time.
        String stringTime = LongToStringDates.longToDate(projectFileConnBean.getConn_time());
        viewHolder.tv_file_dates.setText(stringTime);

        String stringFileSize = LongToStringDates.FormatFileSize(projectFileConnBean.getSize());
        viewHolder.tv_file_size.setText(stringFileSize);

        return convertView;
    }

    /**
     * Row views, found once per inflated row and kept as its tag.
     */
    static class ViewHolder {
        RelativeLayout rl_item;
        ImageView iv_file_logo;
        ImageView iv_file_down;
        EllipsizeTextView tv_file_name;
        TextView tv_file_dates,tv_file_size;
    }


    public interface CallBack {
        void clickItem(View view);
    }
}
