/*
 * Reacts to broadcast actions by toggling a wake lock passed in from outside. Screen-off acquires
 * the lock, screen-on or user-present releases it, and the GPS status action is only logged. Other
 * actions are ignored.
 */
package com.velmemex.driver.module.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.velmemex.driver.util.LogUtil;

/**
 * 轨迹采集时的屏幕与GPS状态广播：熄屏时持有唤醒锁，亮屏或解锁后释放
 */
public class TrackReceiver extends BroadcastReceiver {

    /**
     * May be null when no PowerManager was available.
     */
    private PowerManager.WakeLock wakeLock;

    public TrackReceiver(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // The isHeld check stops a repeated screen-off from acquiring the lock a second time,
            // so a single release on screen-on or unlock frees it.
            if (null != wakeLock && !wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            if (null != wakeLock && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } else if ("com.baidu.trace.action.GPS_STATUS".equals(action)) {
            LogUtil.d("GPS状态变化: " + intent.getExtras());
        }
    }
}
