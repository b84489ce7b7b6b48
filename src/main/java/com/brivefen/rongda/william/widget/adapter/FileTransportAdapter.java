/*
 * Shows a list of file transfer records, each a download or upload that is waiting, moving,
 * paused, finished or failed, and sends row taps back to a listener. Each record's transfer type
 * id serves as the view type, so onCreateViewHolder asks the factory for the matching holder and
 * onBindViewHolder switches on that holder's type and casts it to the subclass that owns the right
 * views. The adapter binds straight from the list reference it was given, so callers change that
 * list and then notify the adapter. Every position-based callback carries adapterId so one
 * listener can serve several such lists.
 */
package com.brivefen.rongda.william.widget.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.brivefen.rongda.R;
import com.brivefen.rongda.db.FileTransportBean;
import com.brivefen.rongda.william.tool.CacheTool;
import com.brivefen.rongda.william.tool.FileLogoTool;
import com.brivefen.rongda.william.widget.adapter.viewHolder.FileViewHolderFactory;

import java.util.ArrayList;

public class FileTransportAdapter extends RecyclerView.Adapter<FileViewHolderFactory.FileTransportViewHolder>{
    private Context context;
    /**
     * Shared with the caller, not copied; getItemViewType, onBindViewHolder and getItemCount all
     * read it live.
     */
    private ArrayList<FileTransportBean> datas=null;
    private FileViewHolderFactory factory=new FileViewHolderFactory();
    /**
     * Handed back unchanged in each position-based callback so the listener can tell which list a
     * tap came from.
     */
    private int adapterId;
    private OnItemEventListener onItemEventListener;
    public FileTransportAdapter(Context context, int adapterId, ArrayList<FileTransportBean> datas, OnItemEventListener onItemEventListener) {
        this.context=context;
        this.adapterId=adapterId;
        this.datas=datas;
        this.onItemEventListener=onItemEventListener;
    }

    /**
     * The record's transfer type id becomes the view type, which RecyclerView passes to
     * onCreateViewHolder and uses to reuse only holders built for the same id, so the cast in
     * onBindViewHolder matches the record.
     */
    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getTransferType().getId();
    }

    @NonNull
    @Override
    public FileViewHolderFactory.FileTransportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The factory maps the transfer type id to a holder subclass; the holder later reports
        // that type through getType().
        return factory.getViewHolder(parent,viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FileViewHolderFactory.FileTransportViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final FileTransportBean bean=datas.get(position);
        // The logo model is typed Object so Glide can take whatever the tool returns for this file
        // kind; placeholder and error both fall back to the generic image drawable.
        Object res = FileLogoTool.getFileLogoRes(bean);
        // Size is stored as a string, so Long.parseLong throws NumberFormatException if it isn't a
        // whole number; totalSize is reused by the in-progress, paused and succeeded branches.
        final String totalSize=CacheTool.getFormatSize(Long.parseLong(bean.getSize()));
        // 用Glide加载文件类型图标
        Glide.with(holder.ivLogo.getContext())
                .load(res)
                .placeholder(R.drawable.imgtype)
                .dontAnimate()
                .error(R.drawable.imgtype)
                .into(holder.ivLogo);
        // Switching on the holder's own type is consistent with the record because both come from
        // the same transfer type id.
        switch (holder.getType()) {
            case 正在下载:
                final FileViewHolderFactory.DownloadingViewHolder downloadingViewHolder= (FileViewHolderFactory.DownloadingViewHolder) holder;
                downloadingViewHolder.tvFileName.setText(bean.getFile_name());
                // Only a network pause turns the left text red, so every other state restores it.
                downloadingViewHolder.tvLeft.setTextColor(ContextCompat.getColor(context, R.color.text_directory_color));
                final long currentOperSize =bean.getCurrentDownloadSize();
                final long allSize=Long.parseLong(bean.getSize());
                // Progress is a truncated percentage: 512 of 2048 bytes gives 0.25*100 = 25, and 1
                // of 3 gives 33.33, which the int cast cuts to 33. Dividing in double means a size
                // of 0 gives NaN or Infinity instead of throwing.
                int progress=(int) (((double)currentOperSize/(double)allSize)*100);
                downloadingViewHolder.qb.setVisibility(View.VISIBLE);
                downloadingViewHolder.qb.setProgress(progress);
                // The action button reports only the bound position; the icon chosen below, pause
                // while waiting, preparing or moving and download while paused, is the only cue of
                // what a tap means.
                downloadingViewHolder.ib.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        onItemEventListener.onItemBtnClick(adapterId,position);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Passes the row's swipe menu layout along with the position so the listener can
                // work on that row's menu.
                downloadingViewHolder.btnDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        onItemEventListener.onItemDeleteClick(adapterId,downloadingViewHolder.easySwipeMenuLayout,position);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Waiting and preparing show a label with a blank speed, transferring shows
                // done/total plus a per-second speed, and paused swaps the icon to download and
                // shows zero speed.
                switch (bean.getOnTransferingType()){
                    case 等待传输:
                        downloadingViewHolder.tvLeft.setText("正在等待...");
                        downloadingViewHolder.tvRight.setText("");
                        Glide.with(context).load(R.drawable.file_pause).into(downloadingViewHolder.ib);
                        break;
                    case 准备传输:
                        downloadingViewHolder.tvLeft.setText("准备下载");
                        downloadingViewHolder.tvRight.setText("");
                        Glide.with(context).load(R.drawable.file_pause).into(downloadingViewHolder.ib);
                        break;
                    case 传输中:
                        downloadingViewHolder.tvLeft.setText(CacheTool.getFormatSize(currentOperSize)+"/"+totalSize);
                        // getCurrentByte is formatted like a size and shown with a per-second
                        // suffix, so it is treated as the current rate.
                        String currentByte=CacheTool.getFormatSize(bean.getCurrentByte());
                        downloadingViewHolder.tvRight.setText(currentByte+"/S");
                        Glide.with(context).load(R.drawable.file_pause).into(downloadingViewHolder.ib);
                        break;
                    case 传输暂停:
                        Glide.with(context).load(R.drawable.file_download).into(downloadingViewHolder.ib);
                        downloadingViewHolder.tvRight.setText("0K/S");
                        // A network loss shows a red waiting-for-network label, while a manual
                        // pause keeps the done/total figure in the default color set above; any
                        // other pause type leaves tvLeft's text unchanged.
                        switch (bean.getPauseType()){
                            case 断网:
                                downloadingViewHolder.tvLeft.setText("等待网络...");
                                downloadingViewHolder.tvLeft.setTextColor(Color.RED);
                                break;
                            case 手动暂停:
                                downloadingViewHolder.tvLeft.setText(CacheTool.getFormatSize(currentOperSize)+"/"+totalSize);
                                break;
                        }
                        break;
                }
                break;
            case 正在上传:
                // Upload rows bind only the delete button in this branch, and a paused upload
                // shows the record's error text in red in place of a progress figure.
                final FileViewHolderFactory.UploadingViewHolder upLoadingViewHolder= (FileViewHolderFactory.UploadingViewHolder) holder;
                upLoadingViewHolder.tvFileName.setText(bean.getFile_name());
                // Only a pause turns the left text red, so every other state restores it.
                upLoadingViewHolder.tvLeft.setTextColor(ContextCompat.getColor(context, R.color.text_directory_color));
                final long currentUploadSize =bean.getCurrentUploadSize();
                final long uploadAllSize=Long.parseLong(bean.getSize());
                // Same truncated percentage as the download branch, computed over the uploaded
                // byte count.
                int uploadProgress=(int) (((double)currentUploadSize/(double)uploadAllSize)*100);
                upLoadingViewHolder.qb.setProgress(uploadProgress);
                upLoadingViewHolder.btnDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        onItemEventListener.onItemDeleteClick(adapterId,upLoadingViewHolder.easySwipeMenuLayout,position);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                switch (bean.getOnTransferingType()){
                    case 等待传输:
                        upLoadingViewHolder.tvLeft.setText("正在等待...");
                        upLoadingViewHolder.tvRight.setText("");
                        break;
                    case 准备传输:
                        upLoadingViewHolder.tvLeft.setText("准备上传");
                        upLoadingViewHolder.tvRight.setText("");
                        break;
                    case 传输中:
                        upLoadingViewHolder.tvLeft.setText(CacheTool.getFormatSize(currentUploadSize)+"/"+totalSize);
                        String currentUploadByte=CacheTool.getFormatSize(bean.getCurrentByte());
                        upLoadingViewHolder.tvRight.setText(currentUploadByte+"/S");
                        break;
                    case 传输暂停:
                        // getErorInfo supplies the paused upload's message, which the red color
                        // set on the next line marks as a problem.
                        upLoadingViewHolder.tvLeft.setText(bean.getErorInfo());
                        upLoadingViewHolder.tvLeft.setTextColor(Color.RED);
                        // The zero rate here has no K unit, unlike the paused download row.
                        upLoadingViewHolder.tvRight.setText("0/S");
                        break;
                }
                break;
            case 下载成功:
                // Finished downloads show when they were downloaded, the formatted total size and
                // the version prefixed with V.
                final FileViewHolderFactory.DownloadSucceedViewHolder downloadSucceedViewHolder= (FileViewHolderFactory.DownloadSucceedViewHolder) holder;
                downloadSucceedViewHolder.tvFileName.setText(bean.getFile_name());
                downloadSucceedViewHolder.tvLeft.setText(bean.getDownLoadTime());
                downloadSucceedViewHolder.tvRight.setText(totalSize);
                downloadSucceedViewHolder.tvVersion.setText("V"+bean.getVersion());
                downloadSucceedViewHolder.btnDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        onItemEventListener.onItemDeleteClick(adapterId,downloadSucceedViewHolder.easySwipeMenuLayout,position);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Tapping the row body reports the position through onItemClick, separate from the
                // swipe menu's delete button.
                downloadSucceedViewHolder.content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        onItemEventListener.onItemClick(adapterId,position);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Clears any listener left from an earlier binding of this reused holder, so only
                // rows that pass the check below get an update handler.
                downloadSucceedViewHolder.ibVersion.setOnClickListener(null);
                //有新版本并且版本号的rev字段不一致，才能做更新
                if(!TextUtils.isEmpty(bean.getNewVersionRev())&&!TextUtils.equals(bean.getRev(),bean.getNewVersionRev())){
                    // For example, rev a1 with new rev b2 shows the button, while a null or empty
                    // new rev, or one equal to rev, hides it; INVISIBLE keeps the button's space
                    // so the row layout doesn't shift.
                    downloadSucceedViewHolder.ibVersion.setVisibility(View.VISIBLE);
                    downloadSucceedViewHolder.ibVersion.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            // The update callback gets the record itself rather than adapterId and
                            // position.
                            onItemEventListener.onItemUpdateClick(bean);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                }else{
                    downloadSucceedViewHolder.ibVersion.setVisibility(View.INVISIBLE);
                }
                break;
            case 上传成功:
                // Finished uploads show upload time and total size, with no version row or update
                // button.
                final FileViewHolderFactory.UploadSucceedViewHolder uploadSucceedViewHolder= (FileViewHolderFactory.UploadSucceedViewHolder) holder;
                uploadSucceedViewHolder.tvFileName.setText(bean.getFile_name());
                uploadSucceedViewHolder.tvLeft.setText(bean.getUpload_time());
                uploadSucceedViewHolder.tvRight.setText(totalSize);
                uploadSucceedViewHolder.btnDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        onItemEventListener.onItemDeleteClick(adapterId,uploadSucceedViewHolder.easySwipeMenuLayout,position);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                uploadSucceedViewHolder.content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        onItemEventListener.onItemClick(adapterId,position);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                break;
            case 下载失败:
                // Both failure kinds share TransferFailedViewHolder and differ only in the action
                // icon; progress is reset to 0 and the error text shown in red.
                final FileViewHolderFactory.TransferFailedViewHolder downloadFailedViewHolder= (FileViewHolderFactory.TransferFailedViewHolder) holder;
                downloadFailedViewHolder.tvFileName.setText(bean.getFile_name());
                downloadFailedViewHolder.tvLeft.setText(bean.getErorInfo());
                downloadFailedViewHolder.tvLeft.setTextColor(Color.RED);
                downloadFailedViewHolder.qb.setProgress(0f);
                downloadFailedViewHolder.ib.setImageResource(R.drawable.file_download);
                // A failed row's action button reports through onItemBtnClick, the same callback
                // the downloading row's button uses.
                downloadFailedViewHolder.ib.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        onItemEventListener.onItemBtnClick(adapterId,position);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                downloadFailedViewHolder.btnDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        onItemEventListener.onItemDeleteClick(adapterId,downloadFailedViewHolder.easySwipeMenuLayout,position);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                break;
            case 上传失败:
                final FileViewHolderFactory.TransferFailedViewHolder uploadFailedViewHolder= (FileViewHolderFactory.TransferFailedViewHolder) holder;
                uploadFailedViewHolder.tvFileName.setText(bean.getFile_name());
                uploadFailedViewHolder.tvLeft.setText(bean.getErorInfo());
                uploadFailedViewHolder.tvLeft.setTextColor(Color.RED);
                uploadFailedViewHolder.qb.setProgress(0f);
                // Upload icon in place of the download icon; everything else matches the failed
                // download branch.
                uploadFailedViewHolder.ib.setImageResource(R.drawable.file_upload);
                uploadFailedViewHolder.ib.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        onItemEventListener.onItemBtnClick(adapterId,position);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                uploadFailedViewHolder.btnDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        onItemEventListener.onItemDeleteClick(adapterId,uploadFailedViewHolder.easySwipeMenuLayout,position);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                break;
        }
    }


    @Override
    public int getItemCount() {
        // Follows the shared list's current size, so callers must notify after adding or removing
        // records.
        return datas.size();
    }

    /**
     * Three callbacks take adapterId and the bound position; onItemUpdateClick takes only the
     * record.
     */
    public interface OnItemEventListener{
        void onItemBtnClick(int id,int position);
        void onItemDeleteClick(int id, EasySwipeMenuLayout menu, int position);
        void onItemUpdateClick(FileTransportBean fileTransportBean);
        void onItemClick(int id, int position);
    }
}
