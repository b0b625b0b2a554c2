package com.velvolor.utils;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in: sign-in is not rebuilt here, so this only says that the login has expired. */
public class DialogLoginUtil {

    public static void initShow(Context context) {
        new AlertDialog.Builder(context).setMessage("登录已过期，请重新登录").setPositiveButton("确定", null).show();
    }
}
