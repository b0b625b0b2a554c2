package com.velvolor.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** A dialog showing a drawable above a text while a request runs. */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, String text, int drawable) {
        super(context);
        TextView view = new TextView(context);
        view.setText(text);
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        setContentView(view);
    }
}
