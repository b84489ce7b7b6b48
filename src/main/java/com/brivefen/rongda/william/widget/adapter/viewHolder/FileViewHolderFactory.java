/*
 * Builds the RecyclerView holders for the file transfer list. getViewHolder inflates the one
 * shared row layout, finds the TransferType whose id equals the view type, and picks a holder
 * subclass for that type. Each subclass only passes its type and the ids of the controls its state
 * does not use, and the base constructor hides those controls. Any matched type other than the
 * four in-progress and success states gets the failure holder, and a view type with no matching
 * TransferType throws.
 */
package com.brivefen.rongda.william.widget.adapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivefen.rongda.R;
import com.brivefen.rongda.william.ParamsDatas;
import com.brivefen.rongda.william.widget.FileProgressView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

/**
 * 按传输类型(TransferType的id)创建传输列表的行，各类型共用item_file_transport，隐藏用不到的控件
 */
public class FileViewHolderFactory {

    public FileTransportViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_transport, parent, false);
        // Linear search over the enum constants; the first one whose id matches wins, so a
        // duplicate id would resolve to the earlier constant.
        for (ParamsDatas.TransferType type : ParamsDatas.TransferType.values()) {
            if (type.getId() == viewType) {
                switch (type) {
                    case 正在下载:
                        return new DownloadingViewHolder(view);
                    case 正在上传:
                        return new UploadingViewHolder(view);
                    case 下载成功:
                        return new DownloadSucceedViewHolder(view);
                    case 上传成功:
                        return new UploadSucceedViewHolder(view);
                    // Any matched type not listed above lands here, and the holder keeps that
                    // exact type so getType() can tell which failure the row shows.
                    default:
                        return new TransferFailedViewHolder(view, type);
                }
            }
        }
        // Reached only when no TransferType has this id.
        throw new IllegalArgumentException("viewType " + viewType);
    }

    public static class FileTransportViewHolder extends RecyclerView.ViewHolder {
        /**
         * The state this row was built for, fixed at creation; RecyclerView reuses a holder only
         * for rows of the same view type, so the value stays valid.
         */
        private final ParamsDatas.TransferType type;
        public ImageView ivLogo;
        public TextView tvFileName;
        public TextView tvLeft;
        public TextView tvRight;
        public TextView tvVersion;
        public FileProgressView qb;
        public ImageView ib;
        public View ibVersion;
        public View btnDel;
        public View content;
        public EasySwipeMenuLayout easySwipeMenuLayout;

        /**
         * Every field is bound whether or not it is hidden, so binding code can set any of them
         * without null checks. Each id passed in unused must exist in item_file_transport, because
         * a null from findViewById would throw at setVisibility.
         */
        FileTransportViewHolder(View view, ParamsDatas.TransferType type, int... unused) {
            super(view);
            this.type = type;
            ivLogo = view.findViewById(R.id.iv_logo);
            tvFileName = view.findViewById(R.id.tv_file_name);
            tvLeft = view.findViewById(R.id.tv_left);
            tvRight = view.findViewById(R.id.tv_right);
            tvVersion = view.findViewById(R.id.tv_version);
            qb = view.findViewById(R.id.qb);
            ib = view.findViewById(R.id.ib);
            ibVersion = view.findViewById(R.id.ib_version);
            btnDel = view.findViewById(R.id.btn_del);
            content = view.findViewById(R.id.content);
            easySwipeMenuLayout = view.findViewById(R.id.easy_swipe_menu);
            // GONE rather than INVISIBLE, so hidden controls take no space in the row.
            for (int id : unused) {
                view.findViewById(id).setVisibility(View.GONE);
            }
        }

        public ParamsDatas.TransferType getType() {
            return type;
        }
    }

    public static class DownloadingViewHolder extends FileTransportViewHolder {
        DownloadingViewHolder(View view) {
            super(view, ParamsDatas.TransferType.正在下载, R.id.tv_version, R.id.ib_version);
        }
    }

    public static class UploadingViewHolder extends FileTransportViewHolder {
        UploadingViewHolder(View view) {
            // Unlike the downloading row, the uploading row also hides R.id.ib.
            super(view, ParamsDatas.TransferType.正在上传, R.id.tv_version, R.id.ib_version, R.id.ib);
        }
    }

    public static class DownloadSucceedViewHolder extends FileTransportViewHolder {
        DownloadSucceedViewHolder(View view) {
            // Success rows drop the FileProgressView qb, since a finished transfer has no progress
            // to show.
            super(view, ParamsDatas.TransferType.下载成功, R.id.qb, R.id.ib);
        }
    }

    public static class UploadSucceedViewHolder extends FileTransportViewHolder {
        UploadSucceedViewHolder(View view) {
            // The only state that hides all four optional controls: qb, ib and both version views.
            super(view, ParamsDatas.TransferType.上传成功, R.id.qb, R.id.ib, R.id.tv_version, R.id.ib_version);
        }
    }

    /** 下载失败和上传失败共用 */
    public static class TransferFailedViewHolder extends FileTransportViewHolder {
        TransferFailedViewHolder(View view, ParamsDatas.TransferType type) {
            // Failure rows keep the progress bar but hide tv_right and the version views.
            super(view, type, R.id.tv_right, R.id.tv_version, R.id.ib_version);
        }
    }
}
