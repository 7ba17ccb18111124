/*
 * Stand-in for the Baidu trace SDK's LBSTraceClient (uploads the track to the vendor's server). Plain
 * stand-in: it records nothing and answers each call with success (0, "成功") on the main thread, to
 * the listener passed in or else the one last set; with no listener there is no answer.
 */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.model.OnTraceListener;

public class LBSTraceClient {

    private static final String SUCCESS = "成功";

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnTraceListener listener;

    public LBSTraceClient(Context context) {
    }

    /** Gather and pack intervals, in seconds. */
    public void setInterval(int gatherInterval, int packInterval) {
    }

    public void setOnTraceListener(OnTraceListener listener) {
        this.listener = listener;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
        final OnTraceListener target = this.listener;
        if (target != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    target.onStartTraceCallback(0, SUCCESS);
                }
            });
        }
    }

    public void startGather(OnTraceListener listener) {
        final OnTraceListener target = listener != null ? listener : this.listener;
        if (target != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    target.onStartGatherCallback(0, SUCCESS);
                }
            });
        }
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        final OnTraceListener target = listener != null ? listener : this.listener;
        if (target != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    target.onStopTraceCallback(0, SUCCESS);
                }
            });
        }
    }
}
