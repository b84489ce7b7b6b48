package com.brivefen.rongda.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivefen.rongda.dialog.MyDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

@NBSInstrumented
final class ProjectInfoPictureDialogAlbumClickListener implements View.OnClickListener{
    private final ProjectInfoActivity activity;
    private final MyDialog dialog;
    private final RxPermissions permissions;
    ProjectInfoPictureDialogAlbumClickListener(ProjectInfoActivity activity,MyDialog dialog,RxPermissions permissions){
        this.activity = activity;
        this.dialog = dialog;
        this.permissions = permissions;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        // Mirrors the first picture-dialog listener but calls onPictureDialogAlbumClick; built
        // with the same arguments, both listeners share one dialog and one RxPermissions instance.
        this.activity.onPictureDialogAlbumClick(dialog,permissions,v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
