/*
 * Request options type the app uses so that option chains stay typed as AppRequestOptions. Nearly
 * every override forwards to the superclass method of the same name and casts the result back. O
 * returns this instead, g sets the Downsampler.j option to false through this class's Y, clone and
 * e_4 both copy through the superclass e_4, and applyOptions merges another options object through
 * the superclass b. AppGlideRequests.r uses applyOptions to turn options of any other type into
 * this one.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

//GlideOptions 的规则
public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    public BaseRequestOptions O() {
        // Returns this after the superclass call, not its return value, so the same instance
        // carries on in the chain.
        super.O();
        return this;
    }

    @CheckResult
    @Override
    @NonNull
    public BaseRequestOptions P() {
        // Like the overrides that follow, this calls the superclass method of the same name and
        // casts its result, so callers chaining from here get an AppRequestOptions.
        return (AppRequestOptions) super.P();
    }

    @CheckResult
    @Override
    @NonNull
    public BaseRequestOptions Q() {
        return (AppRequestOptions) super.Q();
    }

    @CheckResult
    @Override
    @NonNull
    public BaseRequestOptions R() {
        return (AppRequestOptions) super.R();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions T(int width, int height) {
        return (AppRequestOptions) super.T(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions U(@DrawableRes int i) {
        return (AppRequestOptions) super.U(i);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions V(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.V(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions W(@NonNull Priority priority) {
        return (AppRequestOptions) super.W(priority);
    }

    @CheckResult
    @Override
    @NonNull
    public BaseRequestOptions Y(@NonNull Option option, @NonNull Object value) {
        return (AppRequestOptions) super.Y(option, value);
    }

    @CheckResult
    @Override
    @NonNull
    public BaseRequestOptions Z(@NonNull Key key) {
        return (AppRequestOptions) super.Z(key);
    }

    @CheckResult
    @Override
    @NonNull
    public BaseRequestOptions a0(@FloatRange(from = 0.0d, to = 1.0d) float multiplier) {
        return (AppRequestOptions) super.a0(multiplier);
    }

    @CheckResult
    @Override
    @NonNull
    public BaseRequestOptions b(@NonNull BaseRequestOptions requestOptions) {
        // Calls the superclass b, the same call applyOptions makes, so both merge another options
        // object the same way.
        return (AppRequestOptions) super.b(requestOptions);
    }

    @CheckResult
    @Override
    @NonNull
    public BaseRequestOptions b0(boolean flag) {
        return (AppRequestOptions) super.b0(flag);
    }

    @Override
    @NonNull
    public BaseRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions c0(@NonNull Transformation transformation) {
        // Calls d0 with true, the same route the request builder's c0 takes.
        return (AppRequestOptions) d0(transformation, true);
    }

    @CheckResult
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies through the superclass e_4 rather than super.clone, so clone and e_4 return the
        // same kind of copy.
        return (AppRequestOptions) super.e_4();
    }

    @CheckResult
    @Override
    public BaseRequestOptions e_4() {
        return (AppRequestOptions) super.e_4();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions f(@NonNull Class cls) {
        return (AppRequestOptions) super.f(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions g() {
        // Goes through this class's own Y override, so the result is cast to AppRequestOptions
        // there and again here; the option key and value pass through unchanged.
        return (AppRequestOptions) Y(Downsampler.j, Boolean.FALSE);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions g0(boolean flag) {
        return (AppRequestOptions) super.g0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions h(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.h(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions i(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.i(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions j(@DrawableRes int i) {
        return (AppRequestOptions) super.j(i);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions k(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.k(drawable);
    }

    @CheckResult
    @NonNull
    public AppRequestOptions applyOptions(@NonNull BaseRequestOptions<?> requestOptions) {
        // Public entry used by AppGlideRequests.r: the given options are merged into this instance
        // through the superclass b, and the result comes back cast to AppRequestOptions.
        return (AppRequestOptions) super.b(requestOptions);
    }
}
