/*
 * Configures image loading with the Glide library. When crash reporting is enabled it sets a log
 * level. It sets default request options that prefer ARGB_8888 decoding, sizes two caches from a
 * calculator given screen multipliers of 2 and 3, and installs AppDiskCacheFactory. Component
 * registration sends GlideUrl-to-InputStream loads through UrlLoader.Factory and replaces header
 * parsers of type o with an AppImageHeaderParser.
 */
package com.sydenex.owner.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.sydenex.BaseApplication;

import app.base.glide.AppDiskCacheFactory;
import app.base.glide.AppImageHeaderParser;
import app.base.glide.UrlLoader;
import f.c.a.d_2;
import f.c.a.e_2;
import f.c.a.m.p.a0.h_2;
import f.c.a.m.p.a0.j_2;
import f.c.a.m.q.c.l_2;
import f.c.a.m.q.c.o;
import f.c.a.m.q.g.i_2;
import f.c.a.o.a;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

public class SimpleGlideModule extends a {

    @Override
    public void a(Context context, d_2 builder) {

        if (BaseApplication.instance.isCrashReportEnabled()) {
            // log level 5 (Log.WARN)
            builder.k = 5;
        }

        builder.l = new e_2(builder, new RequestOptions()
                .Y(l_2.f_3, DecodeFormat.PREFER_ARGB_8888)
                .Y(i_2.a, DecodeFormat.PREFER_ARGB_8888)
                .g());

        j_2.a builder2 = new j_2.a(context);
        // memory cache screens
        builder2.d = 2.0F;
        // bitmap pool screens
        builder2.e = 3.0F;

        j_2 calculator = new j_2(builder2);

        // Both sizes are read only after the calculator is built from builder2, so the multipliers
        // above must be set before that constructor call.
        int defaultMemoryCacheSize = calculator.b;
        int defaultBitmapPoolSize = calculator.a_4;

        builder.e = new h_2(defaultMemoryCacheSize);
        builder.c = new f.c.a.m.p.z.j_2(defaultBitmapPoolSize);

        builder.h = new AppDiskCacheFactory();
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void b(@NonNull Context context, @NonNull f.c.a.c glide, @NonNull Registry registry) {

        UrlLoader.Factory okHttpUrlLoader = new UrlLoader.Factory();

        registry.a_4.d(GlideUrl.class, InputStream.class, okHttpUrlLoader);
        List<ImageHeaderParser> parsers = registry.d();

        // drop the default header parser and register the app's own instead
        for (Iterator<ImageHeaderParser> iterator = parsers.iterator(); iterator.hasNext(); ) {
            ImageHeaderParser parser = iterator.next();
            if (!(parser instanceof o)) {
                continue;
            }
            // Removing through the iterator instead of the list avoids a
            // ConcurrentModificationException during the loop, and every matching parser is
            // removed, not just the first.
            iterator.remove();
        }

        // Added after the loop, so the app's parser is present even when no parser of type o was
        // found.
        registry.g(new AppImageHeaderParser());
    }

}
