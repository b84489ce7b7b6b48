/*
 * Converts dp to px, rounded to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, so 28.
 */
package com.brivefen.rongda.utils;

import android.content.Context;

/**
 * dp转px
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
