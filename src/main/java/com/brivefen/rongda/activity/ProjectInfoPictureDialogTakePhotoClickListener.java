/*
 * Handles the take-photo choice of ProjectInfoActivity's picture dialog. It forwards the activity,
 * the dialog and an RxPermissions instance, all set at construction, together with the clicked
 * view, to onPictureDialogTakePhotoClick inside trace markers.
 */
package com.brivefen.rongda.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivefen.rongda.dialog.MyDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

@NBSInstrumented
final class ProjectInfoPictureDialogTakePhotoClickListener implements View.OnClickListener{
    private final ProjectInfoActivity activity;
    private final MyDialog dialog;
    private final RxPermissions permissions;
    ProjectInfoPictureDialogTakePhotoClickListener(ProjectInfoActivity activity,MyDialog dialog,RxPermissions permission){
        this.activity = activity;
        this.dialog = dialog;
        // The constructor parameter is named permission, singular, but it is stored into the
        // permissions field.
        this.permissions = permission;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        this.activity.onPictureDialogTakePhotoClick(dialog,permissions,v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
