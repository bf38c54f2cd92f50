/*
 * Replaces the app's dynamic launcher shortcuts with one per usable item of a JSON array. Items
 * that are null or hidden, or that lack a display name or a link, are skipped, and no more than
 * the platform's per-activity limit are kept. Each shortcut opens MIHSplashScreenActivity with
 * ACTION_VIEW and the item's link under PUSH_DEEPLINK.
 */
package com.zaldevel.utilities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.text.TextUtils;

import com.zaldevel.frontend.activities.MIHSplashScreenActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the CMS menu's shortcut items (shortcut_menu.menu_items) on the launcher icon's long-press
 * menu. Each shortcut starts the app with the item's link, as a push does.
 */
public class AppShortcutMenuUtil {

    public static void AddShortcutMenu(Activity activity, String shortcutMenuJson) {
        // ShortcutManager exists only from API 25 (N_MR1), so on older devices the call does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
        if (shortcutManager == null) {
            return;
        }
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        try {
            JSONArray items = new JSONArray(shortcutMenuJson);
            // The size check ends the loop once the list holds the per-activity maximum, so later
            // items are never read.
            for (int i = 0; i < items.length() && shortcuts.size() < shortcutManager.getMaxShortcutCountPerActivity(); i++) {
                JSONObject item = items.optJSONObject(i);
                String url = AppUtils.getUrlFromMenuJsonObject(item);
                if (item == null || item.optBoolean("hide") || TextUtils.isEmpty(item.optString("display_name")) || TextUtils.isEmpty(url)) {
                    continue;
                }
                Intent intent = new Intent(activity, MIHSplashScreenActivity.class)
                        .setAction(Intent.ACTION_VIEW)
                        .putExtra(AppConstants.PUSH_DEEPLINK, url);
                // Ids come from the item's index in the array, not the shortcut's position. With
                // item 1 skipped, the ids are shortcut_0 and shortcut_2.
                shortcuts.add(new ShortcutInfo.Builder(activity, "shortcut_" + i)
                        .setShortLabel(item.optString("display_name"))
                        .setIntent(intent)
                        .build());
            }
            // Replaces the whole dynamic set, and if every item was skipped the set becomes empty.
            // If parsing throws, this line is never reached and the existing shortcuts stay as
            // they were.
            shortcutManager.setDynamicShortcuts(shortcuts);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
