/*
 * Holds the root of the inflated fragment_all_downloads layout, a NestedScrollView. inflate always
 * inflates without attaching, so the parent is used only for layout parameters.
 */
package com.lanrimex.video.gif.twitter.save.twittermonkey.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.lanrimex.video.gif.twitter.save.twittermonkey.R;

/** View binding of fragment_all_downloads. */
public final class FragmentAllDownloadsBinding {
    public final NestedScrollView root;

    private FragmentAllDownloadsBinding(NestedScrollView root) {
        this.root = root;
    }

    public static FragmentAllDownloadsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        NestedScrollView root = (NestedScrollView) inflater.inflate(R.layout.fragment_all_downloads, parent, false);
        // Attaching is done by hand after inflation, so parent must not be null when
        // attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new FragmentAllDownloadsBinding(root);
    }
}
