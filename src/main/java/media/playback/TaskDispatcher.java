/*
 * Multi-role callback whose target and source take their meaning from the constructor used. They
 * can be a registry and completion source, an ad request manager with a fixed lookup string, or an
 * extension loader with a disable flag. They can also be viewport parameters with renderer
 * supports for video track selection, an application context with a session source, or a bitmap
 * pool with a delegate encoder. Each entry point casts target and source to its own types, so
 * calling one on an instance built for another can throw ClassCastException.
 */
package media.playback;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicBoolean;

import internal.AdRequestManager;
import internal.AdResponse;
import internal.ContextSession;
import internal.DefaultSessionSource;
import internal.FetchListener;
import internal.FormatInfo;
import internal.FormatOrdering;
import internal.ListBuilder;
import internal.LoadedResult;
import internal.PendingTaskRegistry;
import internal.RequestState;
import internal.ResultCallback;
import internal.ResultPayload;
import internal.Session;
import internal.SessionSource;
import internal.SettableResult;
import internal.TrackGroup;
import internal.TrackInfoFactory;
import internal.TrackInfoList;
import internal.TrackSelector;
import internal.VideoTrackInfo;
import internal.ViewportParameters;

public final class TaskDispatcher implements load.ResourceEncoder, ResultCallback, tasks.OnCompleteListener, SessionSource,
        FetchListener, TrackInfoFactory {

    /**
     * Read only by the switch in handleResult; the other entry points ignore it.
     */
    public final int kind;
    public Object target;
    public Object source;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void removeListener(tasks.Task task) {
        PendingTaskRegistry registry = (PendingTaskRegistry) this.target;
        tasks.TaskCompletionSource completionSource = (tasks.TaskCompletionSource) this.source;
        synchronized (registry.lock) {
            registry.pendingSources.remove(completionSource);
        }
    }

    @Override
    public void handleResult(Object result) {
        // only the type of the result is checked
        switch (kind) {
            case 7:
                // Both branches only cast: a result of another type throws ClassCastException, and
                // nothing else happens.
                ResultPayload payload = (ResultPayload) result;
                break;
            default:
                ResultPayload otherPayload = (ResultPayload) result;
                break;
        }
    }

    @Override
    public void onFetched(Object obj) {
        AdResponse response = (AdResponse) obj;
        RequestState state = ((AdRequestManager) source).state;
        synchronized (state) {
            state.response = response;
        }
        AdRequestManager manager = (AdRequestManager) source;
        RequestState currentState = manager.state;
        SettableResult pending = null;
        synchronized (currentState) {
            pending = currentState.pendingResult;
        }
        LoadedResult loaded = manager.findResult((String) target, true);
        // A pending result is completed with the entry found for the target string, or cancelled
        // without interrupting when none is found. With no pending result the lookup's outcome is
        // discarded.
        if (loaded != null && pending != null) {
            pending.set(loaded);
        } else if (pending != null) {
            pending.cancel(false);
        }
    }

    @Override
    public TrackInfoList chooseTrackSelection(int i, TrackGroup group,
                                    int[] supports) {
        ViewportParameters parameters = (ViewportParameters) target;
        int[] rendererSupports = (int[]) source;
        FormatOrdering ordering = TrackSelector.FORMAT_ORDERING;
        int rendererSupport = rendererSupports[i];
        // Ends as the smallest pixel count among formats that nearly fill the viewport. It stays
        // Integer.MAX_VALUE when the viewport is unbounded or no format qualifies.
        int maxPixels = Integer.MAX_VALUE;

        int viewportWidth = parameters.viewportWidth;
        int viewportHeight = parameters.viewportHeight;
        boolean orientationMayChange = parameters.viewportOrientationMayChange;
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            for (int index = 0; index < group.formats.length; index++) {
                FormatInfo format = group.formats[index];
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int maxWidth;
                        int maxHeight;
                        // When orientation may change and the format's landscape-ness differs from
                        // the viewport's, the viewport edges are swapped before fitting.
                        if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            maxHeight = viewportWidth;
                            maxWidth = viewportHeight;
                        } else {
                            maxWidth = viewportWidth;
                            maxHeight = viewportHeight;
                        }
                        int scaledWidth = width * maxHeight;
                        int scaledHeight = height * maxWidth;
                        Point point;
                        // Cross-multiplying compares aspect ratios without division: the
                        // relatively wider side takes the full viewport edge and the other is
                        // scaled and rounded up. For a 1920x1080 viewport, 1280x720 gives 1382400
                        // both ways, so the point is (1920, 1080).
                        if (scaledWidth >= scaledHeight) {
                            point = new Point(maxWidth, (scaledHeight + width - 1) / width);
                        } else {
                            point = new Point((scaledWidth + height - 1) / height, maxHeight);
                        }
                        int pixels = format.width * format.height;
                        // Both sides must reach the truncated 98% of the fitted size, here
                        // 1881x1058. So 1920x1080 qualifies and 1280x720 does not, and between
                        // 1920x1080 and 3840x2160 the smaller count, 2073600, is kept.
                        if (format.width >= ((int) (((float) point.x) * 0.98f)) && format.height >= ((int) (((float) point.y) * 0.98f)) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        }

        ListBuilder builder = new ListBuilder();
        for (int index = 0; index < group.formats.length; index++) {
            FormatInfo format = group.formats[index];
            int width = format.width;
            // Unknown dimensions leave pixelCount at -1, so such a format counts as within the
            // viewport only when no limit was found.
            int pixelCount = -1;
            if (!(width == -1 || format.height == -1)) {
                pixelCount = width * format.height;
            }
            // In the example, 1280x720 and 1920x1080 are flagged true and 3840x2160 false.
            builder.add(new VideoTrackInfo(i, group, index, parameters, supports[index],
                    maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels)));
        }
        return builder.build();

    }

    @Override
    public void reportError(Throwable error) {
        services.AdServices.instance.errorReporter.report("omid native display exp", error);
    }

    /**
     * Keeps the application context rather than the given one; createSession relies on this
     * context and session source pairing.
     */
    public TaskDispatcher(Context context) {
        kind = 6;
        DefaultSessionSource sessionSource = new DefaultSessionSource();
        target = context.getApplicationContext();
        source = sessionSource;
    }


    public TaskDispatcher(Object obj, int i, Object obj2) {
        kind = i;
        target = obj;
        source = obj2;
    }

    /**
     * The AtomicBoolean starts false and is set once the extension class cannot be found.
     */
    public TaskDispatcher(internal.ExtensionLoader loader) {
        kind = 2;
        target = loader;
        source = new AtomicBoolean(false);
    }

    public TaskDispatcher(AdRequestManager manager) {
        kind = 4;
        source = manager;
        target = "Google";
    }

    @Override
    public Session createSession() {
        return new ContextSession((Context) target, ((DefaultSessionSource) ((
                SessionSource) source)).createSession());
    }

    @Override
    public boolean encode(Object data, File file, load.Options options) {
        // Wraps the drawable's bitmap in a BitmapResource backed by the pool in target, and lets
        // the encoder in source write it to the file.
        return ((load.ResourceEncoder) source).encode(new bitmap.BitmapResource(((BitmapDrawable) ((engine.Resource) data).get()).getBitmap(), (recycle.BitmapPool) target), file, options);
    }

    public internal.Extractor createExtractor(Object... objArr) {
        AtomicBoolean disabled = (AtomicBoolean) this.source;
        Constructor<? extends internal.Extractor> constructor;
        // The disable flag doubles as the lock, so concurrent callers see one consistent flag
        // during the constructor lookup.
        synchronized (disabled) {
            constructor = null;
            if (!disabled.get()) {
                try {
                    constructor = ((internal.ExtensionLoader) target).getConstructor();
                } catch (ClassNotFoundException unused) {

                    disabled.set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }

            }
        }
        if (constructor == null) {
            return null;
        }
        // Instantiates with the caller's arguments; any failure is rethrown as
        // IllegalStateException.
        try {
            return (internal.Extractor) constructor.newInstance(objArr);
        } catch (Exception e2) {
            throw new IllegalStateException("Unexpected error creating extractor", e2);
        }
    }

    @Override
    public load.EncodeStrategy lookupCache(load.Options options) {
        return ((load.ResourceEncoder) source).lookupCache(options);
    }

}
