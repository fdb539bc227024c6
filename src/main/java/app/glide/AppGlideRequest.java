/*
 * Glide request builder for the app that keeps fluent calls typed as its own class. Nearly every
 * override forwards to the superclass method of the same name and casts the result to
 * AppGlideRequest, so chained option calls keep this type. AppGlideRequests creates instances of
 * it, and its o method loads a string through s0 here. A few overrides differ: b forwards to the
 * superclass i0_2, c0 goes through d0 with true, e_4 returns clone, and the p0, r0 and s0 model
 * setters store the model themselves instead of calling the superclass.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Glide应用请求
 */
public class AppGlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * The arguments go straight to RequestBuilder; AppGlideRequests.e passes its Glide instance,
     * itself, the resource class and its context.
     */
    public AppGlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions P() {
        // This and the similar overrides below cast the superclass result so the next call in a
        // chain is made on the app builder type.
        return (AppGlideRequest<?>) super.P();
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions Q() {
        return (AppGlideRequest<?>) super.Q();
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions R() {
        return (AppGlideRequest<?>) super.R();
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions T(int width, int height) {
        return (AppGlideRequest<?>) super.T(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions U(@DrawableRes int resourceId) {
        return (AppGlideRequest<?>) super.U(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions V(@Nullable Drawable drawable) {
        return (AppGlideRequest<?>) super.V(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions W(@NonNull Priority priority) {
        return (AppGlideRequest<?>) super.W(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions Y(@NonNull Option option, @NonNull Object value) {
        return (AppGlideRequest<?>) super.Y(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions Z(@NonNull Key key) {
        return (AppGlideRequest<?>) super.Z(key);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions a0(@FloatRange(from = 0.0d, to = 1.0d) float multiplier) {
        return (AppGlideRequest<?>) super.a0(multiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions b(@NonNull BaseRequestOptions options) {
        // Unlike the other option overrides, b goes to the superclass i0_2 rather than super.b, so
        // options applied through b or i0_2 follow the same path.
        return (AppGlideRequest<?>) super.i0_2(options);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions b0(boolean flag) {
        return (AppGlideRequest<?>) super.b0(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions c0(@NonNull Transformation transformation) {
        // Calls d0 with true instead of the superclass c0; d0 is the inherited method.
        return (AppGlideRequest<?>) d0(transformation, true);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions d() {
        return (AppGlideRequest<?>) super.d();
    }

    @CheckResult
    @Override
    public BaseRequestOptions e_4() {
        // Returns clone, which in this class is already narrowed to AppGlideRequest, so both copy
        // entry points produce the same type.
        return clone();
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions f(@NonNull Class cls) {
        return (AppGlideRequest<?>) super.f(cls);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions g0(boolean flag) {
        return (AppGlideRequest<?>) super.g0(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions h(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppGlideRequest<?>) super.h(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder h0(@Nullable RequestListener requestListener) {
        // Returns this rather than the superclass return value, so the same builder instance stays
        // in the chain.
        super.h0(requestListener);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions i(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppGlideRequest<?>) super.i(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder i0_2(@NonNull BaseRequestOptions options) {
        return (AppGlideRequest<?>) super.i0_2(options);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions j(@DrawableRes int resourceId) {
        return (AppGlideRequest<?>) super.j(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions k(@Nullable Drawable drawable) {
        return (AppGlideRequest<?>) super.k(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder o0(@Nullable RequestListener requestListener) {
        // Clears g before passing the listener to this class's h0, so o0 differs from h0 only by
        // that reset.
        g = null;
        h0(requestListener);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder p0(@Nullable File file) {
        // Stores the file in f_3 and sets i directly instead of calling the superclass, then
        // returns this same builder.
        this.f_3 = file;
        i = true;
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder q0(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Resource ids go to the superclass, unlike the direct store that p0, r0 and s0 use.
        return (AppGlideRequest<?>) super.q0(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder r0(@Nullable Object model) {
        // Same store-and-flag pattern as p0, taking any model object.
        this.f_3 = model;
        i = true;
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder s0(@Nullable String string) {
        // Reached from AppGlideRequests.o, which builds a request with h and then passes the
        // string here.
        this.f_3 = string;
        i = true;
        return this;
    }

    @CheckResult
    @Override
    public AppGlideRequest<TranscodeType> clone() {
        // The covariant clone lets e_4 and other callers get an AppGlideRequest without casting
        // again.
        return (AppGlideRequest) super.clone();
    }

}
