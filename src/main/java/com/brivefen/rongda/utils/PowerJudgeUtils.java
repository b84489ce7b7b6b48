package com.brivefen.rongda.utils;

import com.brivefen.rongda.db.help.StaffInfoHelper;

/**
 * 权限判断
 */
public class PowerJudgeUtils {

    /**
     * 是否客服人员，"true"/"false"
     */
    public static String isServicePersonal(String userId) {
        return String.valueOf(StaffInfoHelper.queryUserIsService(userId));
    }
}
