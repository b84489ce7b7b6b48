/*
 * Fills each row of a file list from FileBean items and picks an icon from the item's type. It
 * marks each row as locked, shared or correlated by matching the row's ids against three side
 * lists given at construction. Rows reuse their views through a ViewHolder kept as the row's tag,
 * so every view property set for one row must be set again for each bind. One row can be
 * highlighted by position through setSelectItem. Clicks on the row, the discuss icon and the
 * delete icon go to the CallBack, and each view is tagged with its position.
 */
package com.brivefen.rongda.adapter;

import android.content.Context;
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
import com.brivefen.rongda.domain.projectMsg.FileBean;
import com.brivefen.rongda.domain.projectMsg.ProjectFileConnListBean;
import com.brivefen.rongda.domain.projectMsg.ProjectFileListLockBean;
import com.brivefen.rongda.domain.projectMsg.ProjectFileUrlListBean;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.utils.LongToStringDates;

import java.util.List;

public class DocumentFragmentListViewAdapter extends BaseAdapter {

    /**
     * Rows of the list: its size is the row count and its order is the row order. The adapter
     * stores the caller's list reference, so changes to that list show once rows are bound again.
     */
    private List<FileBean> projectFileList;
    /**
     * These side lists are read only to set the lock, share and correlation icons. None may be
     * null, since getView calls isEmpty on each of them.
     */
    private List<ProjectFileListLockBean> projectFileLockList;
    private List<ProjectFileUrlListBean> projectFileUrlList;
    private List<ProjectFileConnListBean> projectFileConnList;

    private CallBack callBack;

    public DocumentFragmentListViewAdapter(List<FileBean> projectFileList, List<ProjectFileListLockBean> projectFileLockList,List<ProjectFileUrlListBean> projectFileUrlList,List<ProjectFileConnListBean> projectFileConnList,CallBack callBack) {
        this.projectFileList = projectFileList;
        this.projectFileLockList = projectFileLockList;
        this.projectFileUrlList = projectFileUrlList;
        this.projectFileConnList = projectFileConnList;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return projectFileList.isEmpty() ? 0 : projectFileList.size();
    }
    @Override
    public Object getItem(int position) {
        return projectFileList.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when items are inserted or removed.
        return position;
    }



    /**
     * Position drawn with the highlight color; -1 matches no position, so no row is highlighted
     * until one is set.
     */
    private int selectItem = -1;

    /**
     * Only stores the position; the new highlight appears when rows are next bound, such as after
     * notifyDataSetChanged.
     */
    public void setSelectItem(int selectItem)
    {
        this.selectItem = selectItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ViewHolder viewHolder;
        // A recycled row already holds its ViewHolder as its tag, so the findViewById lookups run
        // once per inflated row.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.doc_list_item, null);
            viewHolder.rl_item = convertView.findViewById(R.id.rl_item);
            viewHolder.iv_file_logo = convertView.findViewById(R.id.iv_file_logo);
            viewHolder.iv_file_down = convertView.findViewById(R.id.iv_file_down);
            viewHolder.tv_file_name = convertView.findViewById(R.id.tv_file_name);
            viewHolder.iv_file_is_lock = convertView.findViewById(R.id.iv_file_is_lock);
            viewHolder.iv_file_is_share = convertView.findViewById(R.id.iv_file_is_share);
            viewHolder.iv_file_is_correlation = convertView.findViewById(R.id.iv_file_is_correlation);

            viewHolder.tv_file_dates = convertView.findViewById(R.id.tv_file_dates);
            viewHolder.tv_file_size = convertView.findViewById(R.id.tv_file_size);
            viewHolder.iv_icon_discuss = convertView.findViewById(R.id.iv_icon_discuss);
            viewHolder.iv_delete_file = convertView.findViewById(R.id.iv_delete_file);

            viewHolder.tv_file_version = convertView.findViewById(R.id.tv_file_version);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.iv_icon_discuss.setVisibility(View.VISIBLE);
        viewHolder.iv_delete_file.setVisibility(View.VISIBLE);

        // Both branches set a color, so a recycled row that was highlighted for another position
        // goes back to white.
        if (selectItem == position)
        {
            //被选中时改变颜色
            int color = context.getResources().getColor(R.color.item_message_color);
            viewHolder.rl_item.setBackgroundColor(color);
        } else {  //其他item状态
            int color = context.getResources().getColor(R.color.white);
            viewHolder.rl_item.setBackgroundColor(color);
        }

        FileBean fileBean = projectFileList.get(position);
        String pi_id = fileBean.getPi_id();
        String proj_id = fileBean.getProj_id();
        String file_id = fileBean.getFile_id();
        String type = fileBean.getType();
        String doc_type = fileBean.getDoc_type();

        // Type "0" marks a folder: size and version are hidden and the folder icon is drawn. Any
        // other type is treated as a file whose icon comes from its doc_type.
        if(TextUtils.equals(type, "0")){
            viewHolder.tv_file_size.setVisibility(View.GONE);
            viewHolder.tv_file_version.setVisibility(View.GONE);
            //是目录
            Glide.with(parent.getContext())
                    .load(ProtocolConstant.FileTypeMap.getResourceByFileType("foldertype"))
                    .into(viewHolder.iv_file_logo);
        } else {
            // Maps doc_type to a resource type name; "imgtype" loads a remote thumbnail instead of
            // a fixed icon.
            String resourceTypeName = ProtocolConstant.getResourceTypeName(doc_type);
            viewHolder.tv_file_version.setVisibility(View.VISIBLE);
            // For example, version 3 shows as "V3".
            viewHolder.tv_file_version.setText("V"+fileBean.getVersion());
            //是文件
            if(TextUtils.equals(resourceTypeName, "imgtype")){
                // Builds a thumbnail URL from the image service, resized to fit 50x50. For
                // example, path "p/q", rev "7" and doc_type "png" give the OSS url +
                // "p/q/7.png?x-oss-process=image/resize,m_mfit,h_50,w_50".
                String imgUrl = String.format("%s%s/%s.%s" + "?x-oss-process=image/resize,m_mfit,h_50,w_50", UserManager.getInstance().getKeyOssUrl(),fileBean.getPath(),fileBean.getRev(),fileBean.getDoc_type());
                Logger.d("该文件为图片：" + imgUrl);
                Glide.with(parent.getContext())
                        .load(imgUrl)
                        .placeholder(R.drawable.imgtype)
                        .error(R.drawable.imgtype)
                        .into(viewHolder.iv_file_logo);
            } else {
                Glide.with(parent.getContext())
                        .load(ProtocolConstant.FileTypeMap.getResourceByFileType(resourceTypeName))
                        .into(viewHolder.iv_file_logo);
            }
            // Shown again here because a recycled folder row may have hidden it.
            viewHolder.tv_file_size.setVisibility(View.VISIBLE);
        }

        //文件是否下载判断
        if (fileBean.getDownloaded()){
            viewHolder.iv_file_down.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_file_down.setVisibility(View.GONE);
        }

        //文件名
        String fileName = fileBean.getName();
        viewHolder.tv_file_name.setText(fileName);

        //是否锁定文件判断
        if (!projectFileLockList.isEmpty()){
            // Linear scan for a lock entry that matches pi_id, proj_id and file_id together. Each
            // mismatch before a match hides the icon, and the first match shows it and stops. So
            // the icon ends visible only if some entry matches: with entries A and B and the row
            // matching B, A hides it and B shows it.
            for(int i=0;i<projectFileLockList.size();i++){
                ProjectFileListLockBean projectFileListLockBean = projectFileLockList.get(i);
                String pi_idLock = projectFileListLockBean.getPi_id();
                String proj_idLock = projectFileListLockBean.getProj_id();
                String file_idLock = projectFileListLockBean.getFile_id();
                if(TextUtils.equals(pi_idLock, pi_id) && TextUtils.equals(proj_idLock, proj_id) && TextUtils.equals(file_idLock, file_id)){
                    viewHolder.iv_file_is_lock.setVisibility(View.VISIBLE);
                    break;
                } else {
                    viewHolder.iv_file_is_lock.setVisibility(View.GONE);
                }
            }
        } else {
            // With an empty list the loop would not run, so the icon is hidden here to clear any
            // state left on a recycled row.
            viewHolder.iv_file_is_lock.setVisibility(View.GONE);
        }

        //是否分享文件判断
        if (!projectFileUrlList.isEmpty()){
            // Same three-id match as the lock scan, this time against the share entries.
            for(int i=0;i<projectFileUrlList.size();i++){
                ProjectFileUrlListBean projectFileUrlListBean = projectFileUrlList.get(i);
                String pi_idUrl = projectFileUrlListBean.getPi_id();
                String proj_idUrl = projectFileUrlListBean.getProj_id();
                String file_idUrl = projectFileUrlListBean.getFile_id();
                if(TextUtils.equals(pi_idUrl, pi_id) && TextUtils.equals(proj_idUrl, proj_id) && TextUtils.equals(file_idUrl, file_id)){
                    viewHolder.iv_file_is_share.setVisibility(View.VISIBLE);
                    break;
                } else {
                    viewHolder.iv_file_is_share.setVisibility(View.GONE);
                }
            }
        } else {
            viewHolder.iv_file_is_share.setVisibility(View.GONE);
        }

        if (!projectFileConnList.isEmpty()){
            // Correlation entries match on file_id alone, so an entry with that file_id under any
            // pi_id or proj_id shows the icon.
            for(int i=0;i<projectFileConnList.size();i++){
                ProjectFileConnListBean projectFileConnListBean = projectFileConnList.get(i);
                String file_idConn = projectFileConnListBean.getFile_id();

                if(TextUtils.equals(file_idConn, file_id)){
                    viewHolder.iv_file_is_correlation.setVisibility(View.VISIBLE);
                    break;
                } else {
                    viewHolder.iv_file_is_correlation.setVisibility(View.GONE);
                }
            }
        } else {
            viewHolder.iv_file_is_correlation.setVisibility(View.GONE);
        }

        // Each clickable view carries its position as its tag so the CallBack can find the row
        // from the view; a new listener replaces the old one on every bind.
        viewHolder.rl_item.setTag(position);
        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                callBack.clickItem(view);
            }
        });

        viewHolder.iv_icon_discuss.setTag(position);
        viewHolder.iv_icon_discuss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                callBack.clickChat(view);
            }
        });

        viewHolder.iv_delete_file.setTag(position);
        viewHolder.iv_delete_file.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The delete icon reports through clickFileAdmin.
                callBack.clickFileAdmin(view);
            }
        });


        //时间转换
        String stringTime = LongToStringDates.longToDate(fileBean.getModify_time());
        viewHolder.tv_file_dates.setText(stringTime);

        //文件大小转换
        String stringFileSize = LongToStringDates.FormatFileSize(fileBean.getSize());

        // Size text is set for folders too, though the view is hidden for them.
        viewHolder.tv_file_size.setText(stringFileSize);
        return convertView;
    }

    /**
     * Views of one row, found once when the row is inflated and stored as its tag.
     */
    static class ViewHolder {
        RelativeLayout rl_item;
        ImageView iv_file_logo;
        ImageView iv_file_down,iv_file_is_share,iv_file_is_lock, iv_file_is_correlation;
        EllipsizeTextView tv_file_name;
        TextView tv_file_dates,tv_file_size;
        ImageView iv_icon_discuss;
        ImageView iv_delete_file;
        TextView tv_file_version;
    }

    /**
     * Handlers for the three clickable views; each receives the clicked view, whose tag holds the
     * row position.
     */
    public interface CallBack {
        void clickItem(View view);

        void clickChat(View view);

        void clickFileAdmin(View view);
    }
}
