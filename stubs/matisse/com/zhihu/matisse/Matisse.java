// Stand-in for Matisse (com.zhihu.android:matisse): picking goes to the system's content picker; results are read back from its intent.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Entry point: {@code from(...).choose(types)...forResult(code)}. The result intent carries the
 * picked items as its data Uri or clip data; file paths come from {@link #EXTRA_RESULT_SELECTION_PATH}
 * when present, otherwise from picked {@code file:} Uris.
 */
public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The picked items' Uris. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    result.add(uri);
                }
            }
        } else if (data.getData() != null) {
            result.add(data.getData());
        }
        return result;
    }

    /** The picked items' file paths. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null) {
            return paths;
        }
        List<String> result = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
                result.add(uri.getPath());
            }
        }
        return result;
    }

    void startForResult(Intent intent, int requestCode) {
        Fragment f = fragment.get();
        if (f != null) {
            f.startActivityForResult(intent, requestCode);
            return;
        }
        Activity a = activity.get();
        if (a != null) {
            a.startActivityForResult(intent, requestCode);
        }
    }
}
