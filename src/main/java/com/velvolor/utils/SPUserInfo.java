package com.velvolor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The session in SharedPreferences "user_info", stored by a login that is not part of this code. */
public class SPUserInfo {

    private final SharedPreferences sp;

    private SPUserInfo(Context context) {
        sp = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static SPUserInfo getInstance(Context context) {
        return new SPUserInfo(context);
    }

    public String get__vt_param__() {
        return sp.getString("__vt_param__", "");
    }
}
