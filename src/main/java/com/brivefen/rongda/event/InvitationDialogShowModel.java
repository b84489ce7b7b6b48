/*
 * Carries the team, project, sender, receiver and message ids, plus the title and body text, for
 * one invitation dialog.
 */
package com.brivefen.rongda.event;

/**
 * 显示邀请对话框（MainActivity调用showInvitationDialog）
 */
public class InvitationDialogShowModel {
    public String piId;
    public String projId;
    public String sendId;
    public String acceptId;
    public String msgId;
    public String titleContent;
    public String content;
}
