/*
 * Carries out the personal tab's actions on the view's activity. Order codes map to web pages
 * opened with a view intent, and personal codes start PersonalPageActivity. Clearing the cache
 * empties the cache folder and shows the freed size. Sharing sends a text to a chooser, and the
 * update check compares the server's version code with the installed one.
 */
package com.pelrato.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.pelrato.shoppingguide.ui.activity.PersonalPageActivity;
import com.pelrato.shoppingguide.ui.fragment.view.ActivityImageView;
import com.pelrato.shoppingguide.util.PackageUtil;
import com.pelrato.shoppingguide.util.RequestUtil;

import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

/**
 * The personal tab's actions: the order pages on Taobao, the app's own pages, clearing the cache,
 * sharing the app and checking the server for a newer version.
 */
public class PersonalPresenterImpl implements PersonalPresenter {
    /** The order codes 30001 to 30004 index R.array.order_page_urls from this one. */
    private static final int FIRST_ORDER_CODE = 30001;
    /**
     * Every action reads the activity from this view at the moment it runs.
     */
    private final ActivityImageView view;

    public PersonalPresenterImpl(ActivityImageView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getImageView().setImageResource(R.drawable.ic_logo);
    }

    @Override
    public void jumpToOrderPage(int code) {
        Activity activity = view.getContextActivity();
        // Code 30003 reads index 2, the third URL; a code below 30001 or past the array's end
        // throws ArrayIndexOutOfBoundsException.
        open(activity.getResources().getStringArray(R.array.order_page_urls)[code - FIRST_ORDER_CODE]);
    }

    @Override
    public void jumpToPersonalPage(int code) {
        Activity activity = view.getContextActivity();
        // The code travels unchanged in EXTRA_CODE, and PersonalPageActivity picks its title and
        // text from it.
        activity.startActivity(new Intent(activity, PersonalPageActivity.class)
                .putExtra(PersonalPageActivity.EXTRA_CODE, code));
    }

    @Override
    public void clearCache() {
        Activity activity = view.getContextActivity();
        // The freed size sums the file sizes counted before deletion; files of 900 B and 1,500 B
        // show as 2.3 KB.
        long freed = deleteContents(activity.getCacheDir());
        Toast.makeText(activity, activity.getString(R.string.clear_cache_done, formatSize(freed)),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void share() {
        Activity activity = view.getContextActivity();
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text,
                        activity.getString(R.string.app_name), activity.getString(R.string.api_base_url)));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.personal_share)));
    }

    @Override
    public void checkUpdate() {
        final Activity activity = view.getContextActivity();
        RequestUtil.get(activity, "version", new RequestUtil.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                // Only a strictly greater versionCode counts as newer; a missing field reads as 0.
                if (result.optInt("versionCode") > PackageUtil.getOwnPackageInfo().versionCode) {
                    // Read here so that the dialog's button opens the address the server sent.
                    final String url = result.optString("url");
                    new AlertDialog.Builder(activity)
                            .setMessage(activity.getString(R.string.update_found, result.optString("versionName")))
                            .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    open(url);
                                }
                            })
                            .show();
                } else {
                    Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure() {
                // Shows the same message for every failure the callback reports.
                Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void open(String url) {
        // The system picks an app that can view the address.
        view.getContextActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Deletes everything inside the folder, sub-folders too, and keeps the folder itself.
     * Returns the bytes the deleted files held.
     */
    private static long deleteContents(File folder) {
        long freed = 0;
        // listFiles gives null when the path is not a readable folder, which counts as nothing
        // freed.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // Sub-folders are emptied first so that their own delete can succeed; a folder
                // holding two files of 100 B counts as 200 B.
                freed += file.isDirectory() ? deleteContents(file) : file.length();
                file.delete();
            }
        }
        return freed;
    }

    /** Like "512 B", "12.3 KB" or "4.0 MB". */
    private static String formatSize(long bytes) {
        // 512 bytes shows as 512 B, 1536 bytes as 1.5 KB and 5,242,880 bytes as 5.0 MB.
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            // Locale.US keeps the decimal point a dot whatever the device language.
            return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024));
    }
}
