/*
 * Passes a click on a group chat title to GroupChatTitleViewProvider. The position and context
 * captured at construction go with the clicked view, between NBSEventTraceEngine enter and exit
 * calls.
 */
package com.brivefen.rongda.activity;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class TitleViewClickListener implements View.OnClickListener{
    private final GroupChatTitleViewProvider provider;
    /**
     * Set once per listener, so each title view needs its own instance carrying its own index.
     */
    private final int position;
    private final Context context;
    TitleViewClickListener(GroupChatTitleViewProvider provider,int position,Context context){
        this.provider = provider;
        this.position = position;
        this.context = context;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        this.provider.onTitleViewClicked(position,context,v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
