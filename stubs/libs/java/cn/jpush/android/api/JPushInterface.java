/*
 * Stand-in for the JPush client's JPushInterface (push service with a vendor connection). Plain
 * stand-in: setAlias keeps the alias in the app's SharedPreferences ("jpush", key "alias").
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }
}
