// Stand-in for Glide's entry point: shared pool, header parser and background loader.
package com.bumptech.glide;

import android.view.View;

import arraypool.ByteArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    static final ByteArrayPool BYTE_ARRAY_POOL = new ByteArrayPool(4 * 1024 * 1024);
    static final ImageHeaderParser PARSER = new DefaultImageHeaderParser();
    static final ExecutorService SOURCE_EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "glide-source");
        thread.setDaemon(true);
        return thread;
    });

    private Glide() {}

    /**
     * Each call makes a new manager, whereas Glide returns one shared manager for the view's host.
     */
    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
