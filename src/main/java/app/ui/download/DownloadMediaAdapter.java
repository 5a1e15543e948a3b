/*
 * Shows a list of downloadable media as a header row followed by one row per item, and each row
 * holds a flexbox of tappable variant chips. For each video variant, onBindViewHolder builds a
 * Retrofit request against the variant's host. When the variant's size is not known,
 * VariantSizeFetcher runs that request on a background coroutine. It then posts the reported
 * content length back to the chip on the main thread, or shows a network error alert on connection
 * failures. Taps on chips go through the variant click listeners to downloadItemClickListener.
 */
package app.ui.download;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.ConnectivityInterceptor;
import app.download.DownloadListener;
import app.download.NoInternetException;

import app.model.DownloadItem;
import app.model.DownloadItem2;

import app.ui.ApiService;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.lanrimex.video.gif.twitter.save.twittermonkey.R;

import java.net.ConnectException;
import java.net.URL;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class DownloadMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Closed by ShowNetworkError, if it is showing, just before the network error alert opens.
     */
    public final AlertDialog dialog;
    /**
     * Used to inflate rows, to build ConnectivityInterceptor, and as the parent of the network
     * error alert.
     */
    public final Context context;
    /**
     * Held as passed in, not copied, so changes to the caller's list reach the rows once the
     * adapter is notified.
     */
    public final ArrayList<DownloadItem> downloadFileItems;
    /**
     * View type for media rows; the header uses 0, so this value must stay non-zero.
     */
    public final int viewTypeItem = 1;
    /**
     * Receives chip taps; the click listeners read it at tap time, so it must be assigned before
     * any chip is tapped.
     */
    public DownloadListener downloadItemClickListener;

    public DownloadMediaAdapter(AlertDialog dialog, Context context, ArrayList<DownloadItem> downloadFileItems) {
        this.dialog = dialog;
        this.context = context;
        this.downloadFileItems = downloadFileItems;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, added only when there are items: 3 items give 4 rows,
        // while an empty list gives 0 rows and no header.
        return (this.downloadFileItems.size() > 0 ? 1 : 0) + this.downloadFileItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position maps to a media row.
        return position == 0 ? 0 : this.viewTypeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than 0 gets a media row, matching getItemViewType.
        if (viewType == 0) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.download_item_header_view, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.media_download_item, parent, false);
            holder = new MediaViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Header holders get no binding; only media rows are filled in.
            if (holder instanceof MediaViewHolder) {
                // Position 0 is the header, so items are shifted by one.
                DownloadItem downloadItem = this.downloadFileItems.get(position - 1);
                ImageView thumbnailView = (ImageView) holder.itemView.findViewById(R.id.media_download_thumbnail);
                String thumbnail = downloadItem.getThumbnail();
                Glide.with(thumbnailView).load(thumbnail).centerCrop().into(thumbnailView);
                ImageView mediaTypeView = (ImageView) holder.itemView.findViewById(R.id.media_download_media_type);
                // The type badge is set only for "video" and "animated_gif"; any other type leaves
                // the image view as it was.
                if (Intrinsics.areEqual(downloadItem.getMediaType(), "video")) {
                    Glide.with(mediaTypeView).load(R.drawable.ic_type_video).centerCrop().into(mediaTypeView);
                } else if (Intrinsics.areEqual(downloadItem.getMediaType(), "animated_gif")) {
                    Glide.with(mediaTypeView).load(R.drawable.ic_type_gif).centerCrop().into(mediaTypeView);
                }
                ((TextView) holder.itemView.findViewById(R.id.media_download_full_text)).setText(downloadItem.getFullText());
                ImageView profileView = (ImageView) holder.itemView.findViewById(R.id.media_download_profile);
                Glide.with(profileView).load(downloadItem.getProfileImage()).circleCrop().into(profileView);
                ((TextView) holder.itemView.findViewById(R.id.media_download_name)).setText(downloadItem.getName());
                FlexboxLayout flexboxLayout = (FlexboxLayout) holder.itemView.findViewById(R.id.media_download_options_layout);
                // Rows are recycled, so chips added for an earlier item must be cleared here, or
                // they would pile up next to this item's chips.
                if (flexboxLayout.getChildCount() > 0) {
                    flexboxLayout.removeAllViews();
                }
                // Video items get video chips with quality, resolution and a size that may be
                // fetched; the return after the loop keeps the GIF loop below for non-video types
                // only.
                if (Intrinsics.areEqual(downloadItem.getMediaType(), "video")) {
                    for (final DownloadItem2 variant : downloadItem.getVariants()) {
                        View variantView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.media_download_variant_item_video, flexboxLayout, false);
                        variantView.setOnClickListener(new VideoVariantClickListener(variant, this, downloadItem));
                        // Each video variant builds its own OkHttp client with
                        // ConnectivityInterceptor and its own Retrofit instance pointed at the
                        // variant's host.
                        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                        okHttpClientBuilder.addInterceptor(new ConnectivityInterceptor(this.context));
                        StringBuilder sb = new StringBuilder();
                        // A malformed URL throws a checked exception here, which leaves through
                        // the catch below unwrapped. Only protocol and host (with its port) form the
                        // base URL; the query string is dropped, and the path is requested against
                        // that base.
                        URL url = new URL(variant.getUrl());
                        sb.append(url.getProtocol());
                        sb.append("://");
                        sb.append(url.getAuthority());
                        String baseUrl = sb.toString();
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                        retrofitBuilder.baseUrl(baseUrl);
                        retrofitBuilder.client(okHttpClientBuilder.build());
                        // The request carries the variant's content type and URL path; it is
                        // executed only on the unknown-size branch below.
                        Call<ResponseBody> call = retrofitBuilder.build().create(ApiService.class).downloadFile(variant.getContentType(), url.getPath());
                        // A positive size is shown directly; zero or a negative size counts as
                        // unknown and is fetched in the background.
                        if (variant.getSize() > 0) {
                            ((TextView) variantView.findViewById(R.id.video_variant_media_size)).setText(AppUtils.formatFileSize(variant.getSize()));
                        } else {
                            // GlobalScope with an empty context adds no dispatcher, so this runs
                            // on Dispatchers.Default and the blocking request stays off the main
                            // thread.
                            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VariantSizeFetcher(call, variantView, this, null));
                        }
                        ((TextView) variantView.findViewById(R.id.video_variant_quality)).setText(variant.getQuality());
                        ((TextView) variantView.findViewById(R.id.video_variant_media_resolution)).setText(variant.getResolution());
                        flexboxLayout.addView(variantView);
                    }
                    return;
                }
                // Every non-video type, not only "animated_gif", gets GIF chips showing just the
                // size, formatted even when it is 0.
                for (final DownloadItem2 variant : downloadItem.getVariants()) {
                    View variantView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.media_download_variant_item_gif, flexboxLayout, false);
                    variantView.setOnClickListener(new GifVariantClickListener(variant, this, downloadItem));
                    ((TextView) variantView.findViewById(R.id.gif_variant_media_size)).setText(AppUtils.formatFileSize(variant.getSize()));
                    flexboxLayout.addView(variantView);
                }
            }
        } catch (Throwable throwable) {
            // rethrow never returns; the throw only tells the compiler that this path ends here.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so no throws
        // clause is needed and nothing is checked at run time.
        throw (T) thrown;
    }

    // Requests the variant's file and shows its size, or a network error dialog.
    @DebugMetadata(c = "com.lanrimex.video.gif.twitter.save.twittermonkey.ui.home.adapters.DownloadMediaRecyclerAdapter$onBindViewHolder$2", f = "DownloadMediaRecyclerAdapter.kt", l = {}, m = "invokeSuspend")
    public static final class VariantSizeFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
        // Set in create to the CoroutineScope the coroutine was launched in; the follow-up
        // launches on the main dispatcher are children of it.
        public Object scope;
        // Request prepared in onBindViewHolder for one video variant.
        public final Call<ResponseBody> $call;
        // Chip view whose size text gets updated.
        public final View $downloadVariantItem;
        public final DownloadMediaAdapter this$0;

        public VariantSizeFetcher(Call<ResponseBody> call, View downloadVariantItem, DownloadMediaAdapter adapter, Continuation<? super VariantSizeFetcher> completion) {
            // Arity 2 matches Function2: the scope and the continuation.
            super(2, (Continuation) completion);
            this.$call = call;
            this.$downloadVariantItem = downloadVariantItem;
            this.this$0 = adapter;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // launch calls create with the scope as value, and the new instance keeps that scope
            // and continuation for its own run.
            VariantSizeFetcher fetcher = new VariantSizeFetcher(this.$call, this.$downloadVariantItem, this.this$0, (Continuation) completion);
            fetcher.scope = value;
            return (Continuation<Unit>) (Continuation) fetcher;
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            // Builds a fresh instance and runs its body at once, passing Unit as the starting
            // result.
            return ((VariantSizeFetcher) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the result passed in is a failure.
            ResultKt.throwOnFailure(result);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            try {
                // execute blocks until the response arrives, which is why this runs on a
                // background dispatcher.
                ResponseBody body = this.$call.execute().body();
                long fileSize = body.contentLength();
                // The body is closed right after its length is read, so the file content itself is
                // not read.
                body.close();
                // Views may only be changed on the main thread, so the size is handed to a child
                // coroutine on Dispatchers.getMain().
                BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowFileSize(this.$downloadVariantItem, fileSize, null));
            } catch (Exception e) {
                // Only ConnectException and NoInternetException lead to the alert; any other
                // exception is dropped and the chip keeps its current size text.
                if (e instanceof ConnectException || e instanceof NoInternetException) {
                    BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowNetworkError(this.this$0, null));
                }
            }
            return Unit.INSTANCE;
        }

        @DebugMetadata(c = "com.lanrimex.video.gif.twitter.save.twittermonkey.ui.home.adapters.DownloadMediaRecyclerAdapter$onBindViewHolder$2$1", f = "DownloadMediaRecyclerAdapter.kt", l = {}, m = "invokeSuspend")
        public static final class ShowFileSize extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View $downloadVariantItem;
            // Content length from the response, passed unchanged to formatFileSize.
            public final long $fileSize;

            public ShowFileSize(View downloadVariantItem, long fileSize, Continuation<? super ShowFileSize> completion) {
                super(2, (Continuation) completion);
                this.$downloadVariantItem = downloadVariantItem;
                this.$fileSize = fileSize;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ShowFileSize(this.$downloadVariantItem, this.$fileSize, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((ShowFileSize) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                ((TextView) this.$downloadVariantItem.findViewById(R.id.video_variant_media_size)).setText(AppUtils.formatFileSize(this.$fileSize));
                return Unit.INSTANCE;
            }
        }

        @DebugMetadata(c = "com.lanrimex.video.gif.twitter.save.twittermonkey.ui.home.adapters.DownloadMediaRecyclerAdapter$onBindViewHolder$2$2", f = "DownloadMediaRecyclerAdapter.kt", l = {}, m = "invokeSuspend")
        public static final class ShowNetworkError extends SuspendLambda implements Function2<Object, Object, Object> {
            public final DownloadMediaAdapter this$0;

            public ShowNetworkError(DownloadMediaAdapter adapter, Continuation<? super ShowNetworkError> completion) {
                super(2, (Continuation) completion);
                this.this$0 = adapter;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // The host dialog is closed before the alert opens; the isShowing check skips a
                // dialog that is already closed.
                if (this.this$0.dialog.isShowing()) {
                    this.this$0.dialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.this$0.context);
                builder.setTitle("Network Error");
                builder.setMessage("Check your network or internet data connection...");
                builder.setCancelable(true);
                builder.setPositiveButton("Dismiss", new DismissDialogListener());
                // Each request that fails this way opens its own alert.
                builder.show();
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ShowNetworkError(this.this$0, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((ShowNetworkError) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            // Handler for the positive button; it only closes the alert.
            public static final class DismissDialogListener implements DialogInterface.OnClickListener {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            }
        }
    }

    /**
     * Holds the header layout with no binding; onBindViewHolder tells holders apart by their
     * class.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds a media row; its views are looked up by id on every bind.
     */
    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public MediaViewHolder(View view) {
            super(view);
        }
    }
}
