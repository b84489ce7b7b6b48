/*
 * Classifies the active network as none, WiFi or a mobile generation, using Contacts constants.
 */
package com.brivefen.rongda.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.brivefen.rongda.contact.Contacts;

/**
 * 当前网络：0无网络，1 WIFI，2/3/4为2G/3G/4G（同Contacts.NETWORK_*）
 */
public class NetworkUtil {

    public static int getNetWorkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or a network that is not yet connected, counts as no network.
        if (info == null || !info.isConnected()) {
            return Contacts.NETWORK_CLASS_UNKNOWN;
        }
        // WiFi is checked first, because the subtype switch below classifies mobile connections.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return Contacts.NETWORK_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return Contacts.NETWORK_CLASS_2_G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return Contacts.NETWORK_CLASS_4_G;
            default:
                // Every mobile subtype not listed above, such as UMTS or HSPA, is reported as 3G.
                return Contacts.NETWORK_CLASS_3_G;
        }
    }
}
