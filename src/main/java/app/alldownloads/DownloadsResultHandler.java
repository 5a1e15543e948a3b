/*
 * One-argument function that receives the list of stored downloads and updates the all-downloads
 * fragment's screen. A null list hides the progress bar and the list and shows the empty layout.
 * Otherwise, entries whose file no longer exists on disk are dropped. Whether any remain then
 * decides which of the list, the empty layout and, when the app's adType is 1, the ad frame are
 * shown. The fragment's adapter is created on the first non-null result and only refreshed on
 * later ones, and both cases work over the fragment's downloadedFileItems list.
 */
package app.alldownloads;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.DownloadItem;

import sb.VideoListAdapter;

public final class  DownloadsResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final AllDownloadsFragment fragment;

    @Override
    public final kotlin.Unit invoke(Object fileItems) {
        // Unchecked cast: the value is treated as a list of DownloadItem, and null is handled as
        // having no data.
        List<DownloadItem> it = (List<DownloadItem>) fileItems;
        if (it ==
                null) {
            // Each visibility change is guarded by the view's current state, so repeated calls
            // only touch views whose state differs.
            if (fragment.getAllDownloadsProgressBar().getVisibility()
                    == View.VISIBLE) {
                fragment.getAllDownloadsProgressBar().setVisibility(View.GONE);
            }

            if (fragment.getDownloadedRecyclerView().getVisibility() == View.VISIBLE) {
                fragment.getDownloadedRecyclerView().setVisibility(View.GONE);
            }

            if (fragment.getNoMediaLayout().getVisibility() == View.GONE) {
                fragment.getNoMediaLayout().setVisibility(View.VISIBLE);
            }

        } else {
            // The list is cleared and refilled in place rather than replaced. The adapter below is
            // constructed with this same list object, and later calls only ask it to refresh.
            fragment.downloadedFileItems.clear();

            // Keep only the downloads whose files are still on disk.
            for (DownloadItem fileItem : it) {
                String absPath = fileItem.absPath;
                // Each item needs a non-null absPath, because new File with a null path throws
                // NullPointerException.
                File file = new File(absPath);
                if (file.exists()) {
                    fragment.downloadedFileItems.add(fileItem);
                }
            }

            if (fragment.getAllDownloadsProgressBar().getVisibility() ==
                    View.VISIBLE) {
                fragment.getAllDownloadsProgressBar().setVisibility(View.GONE);
            }

            // Example: three stored rows whose files were all deleted leave the list empty, so the
            // empty layout shows and, for adType 1, the ad frame is hidden.
            if (fragment.downloadedFileItems.isEmpty()) {
                if (fragment.getDownloadedRecyclerView().getVisibility() == View.VISIBLE) {
                    fragment.getDownloadedRecyclerView().setVisibility(View.GONE);
                }

                if (fragment.getNoMediaLayout().getVisibility() == View.GONE) {
                    fragment.getNoMediaLayout().setVisibility(View.VISIBLE);
                }

                if ((fragment.getApp().adType == 1)){
                    if(fragment.getFrame().getVisibility() == View.VISIBLE){
                        fragment.getFrame().setVisibility(View.GONE);
                    }
                }
            } else {
                if (fragment.getNoMediaLayout().getVisibility() == View.VISIBLE) {
                    fragment.getNoMediaLayout().setVisibility(View.GONE);
                }

                if (this.fragment.getDownloadedRecyclerView().getVisibility() == View.GONE) {
                    fragment.getDownloadedRecyclerView().setVisibility(View.VISIBLE);
                }

                // A native ad is loaded into root only when adType is 1 and the app reports that
                // ads can be shown; this happens again on every non-empty result.
                if (fragment.getApp().adType == 1) {
                    if (fragment.getApp().canShowAds()) {
                        if(fragment.getFrame().getVisibility() == View.GONE){
                            fragment.getFrame().setVisibility(View.VISIBLE);
                        }

                        Context context = fragment.requireContext();
                        NestedScrollView root = fragment.root;
                        // root is a late-initialized field, and reading it while unset throws the
                        // uninitialized-property exception; the throw null line after it is never
                        // reached.
                        if (root == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("root");
                            throw null;
                        }
                        fragment.loadNativeAd(context, root);
                    }
                }
            }

            VideoListAdapter adapter = fragment.adapter;
            if (adapter == null) {
                // On the first result, the adapter is built over downloadedFileItems and attached
                // with a vertical linear layout manager.
                fragment.adapter = new VideoListAdapter(fragment.getApp(), fragment, fragment.requireActivity(), fragment.requireContext(),
                        fragment.downloadedFileItems);

                RecyclerView recyclerView = fragment.getDownloadedRecyclerView();
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                        RecyclerView adapterTarget = fragment.getDownloadedRecyclerView();
                        VideoListAdapter createdAdapter = fragment.adapter;
                        if (createdAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        adapterTarget.setAdapter(createdAdapter);
            } else {
                // Later results keep the existing adapter and only ask it to refresh.
                adapter.refresh();
            }
        }

        return Unit.INSTANCE;
    }

    public DownloadsResultHandler(AllDownloadsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
