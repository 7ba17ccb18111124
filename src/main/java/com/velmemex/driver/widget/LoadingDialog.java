/*
 * A centred loading dialog built from dialog_loading_progress, with the progress bar tinted
 * colorPrimary. All setup runs only when the layout contains loading_progress_bar. Without that
 * bar, no content view is set and the dialog stays cancelable.
 */
package com.velmemex.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.velmemex.driver.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        // Every public instance uses the LoadingDialog style.
        this(context, R.style.LoadingDialog);
    }

    private LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_progress, null);
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.loading_progress_bar);

        if (pb != null) {
            //API 14 - 20 使用自定义的圆形进度条
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < 21) {
                pb.setIndeterminateDrawable(
                        new CircularProgressDrawable(context.getResources().getColor(R.color.colorPrimary),  context.getResources().getDimension(R.dimen.loading_dialog_width))
                );
            }

            MDTintHelper.setTint(pb, context.getResources().getColor(R.color.colorPrimary));

            this.setContentView(view);

            Window dialogWindow = getWindow();
            if (dialogWindow != null) {
                dialogWindow.getAttributes().gravity = Gravity.CENTER;
            }

            // Neither outside touches nor the back key dismiss the dialog, so callers must call
            // dismiss() themselves.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
    }
}
