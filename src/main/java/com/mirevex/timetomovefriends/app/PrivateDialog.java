/*
 * Builds the consent dialog from one shared instance: the chained setters store the texts and the
 * listener on it, and create then inflates the layout, fills it, wires each click to the listener
 * and shows it. Because the instance is static, settings from an earlier use stay until they are
 * set again, while each create call makes a fresh Dialog.
 */
package com.mirevex.timetomovefriends.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mirevex.timetomovefriends.R;

/**
 * The consent dialog: the agreement text with its two links and the two buttons, each handed on
 * to the listener.
 */
public class PrivateDialog {
    private static PrivateDialog instance;
    private String message, sure, cancle;
    private OnTipItemClickListener listener;

    public interface OnTipItemClickListener {
        void cancleClick();

        void sureClick();

        void userClick();

        void termsClick();
    }

    /**
     * Every call returns the same object, which is created on first use.
     */
    public static PrivateDialog getInstace() {
        if (instance == null) {
            instance = new PrivateDialog();
        }
        return instance;
    }

    public PrivateDialog message(String message) {
        this.message = message;
        return this;
    }

    public PrivateDialog sure(String sure) {
        this.sure = sure;
        return this;
    }

    public PrivateDialog cancle(String cancle) {
        this.cancle = cancle;
        return this;
    }

    public PrivateDialog setOnTipItemClickListener(OnTipItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog create(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.qd_dialog_private);
        // Back presses and taps outside cannot dismiss it, so the user leaves it through one of
        // the two buttons.
        dialog.setCancelable(false);
        //message 为空时保留布局里的说明文字
        if (!message.isEmpty()) {
            ((TextView) dialog.findViewById(R.id.qd_neirong)).setText(message);
        }
        TextView tongyi = dialog.findViewById(R.id.qd_tongyi);
        TextView tuichu = dialog.findViewById(R.id.qd_tuichu);
        tongyi.setText(sure);
        tuichu.setText(cancle);
        // Both buttons dismiss the dialog before reporting, so the listener runs with the dialog
        // already closed.
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.sureClick();
            }
        });
        tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.cancleClick();
            }
        });
        // The two links report to the listener but leave the dialog open, so the user comes back
        // to it afterwards.
        dialog.findViewById(R.id.qd_yinsi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.userClick();
            }
        });
        dialog.findViewById(R.id.qd_xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.termsClick();
            }
        });
        // The dialog is already showing when it is returned.
        dialog.show();
        return dialog;
    }
}
