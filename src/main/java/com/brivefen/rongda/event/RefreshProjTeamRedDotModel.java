package com.brivefen.rongda.event;

/**
 * 刷新项目团队红点
 */
public class RefreshProjTeamRedDotModel {
}
