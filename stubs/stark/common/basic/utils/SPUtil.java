package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Stand-in for the maker's preference helper: values live in the app's SharedPreferences; an
 * object is kept as Gson's JSON under the name of its type, so every caller of one type shares it.
 */
public class SPUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static <T> T getObject(Context context, Type type) {
        return new Gson().fromJson(sp(context).getString(type.toString(), null), type);
    }

    public static void putObject(Context context, Object object, Type type) {
        putString(context, type.toString(), new Gson().toJson(object, type));
    }
}
