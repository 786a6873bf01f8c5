/*
 * Builds and shows at once a cancelable alert with the given title, message and one button whose
 * listener does nothing, so a tap just closes the dialog.
 */
package com.dalnodor.dragonpack;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

class DialogHelper {
    void showAlertDialog(Context context, String title, String message, String button) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }
}
