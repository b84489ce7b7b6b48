/*
 * Handles the cancel choice of ProjectInfoActivity's picture dialog. It forwards the dialog and
 * the clicked view to a static activity method between trace markers.
 */
package com.brivefen.rongda.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivefen.rongda.dialog.MyDialog;

@NBSInstrumented
final class ProjectInfoPictureDialogCancelClickListener implements View.OnClickListener{
    private final MyDialog dialog;
    ProjectInfoPictureDialogCancelClickListener(MyDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        // Static target, so only the dialog is stored.
        ProjectInfoActivity.onPictureDialogCancelClick(dialog,v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
