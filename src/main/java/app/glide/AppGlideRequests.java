/*
 * Request manager that makes Glide hand out AppGlideRequest builders and store AppRequestOptions
 * as its options. e builds an AppGlideRequest directly, and the no-argument builders g, h and m
 * cast the superclass result to that type. o loads a string through h, and r wraps any options
 * that are not already the app type.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppGlideRequests extends RequestManager {
    public AppGlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder e(@NonNull Class resourceClass) {
        // a and b fill the Glide and Context parameters of the AppGlideRequest constructor, with
        // this manager as the request manager.
        return new AppGlideRequest<>(a, this, resourceClass, b);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder g() {
        return (AppGlideRequest) super.g();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder h() {
        return (AppGlideRequest) super.h();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder m() {
        return (AppGlideRequest) super.m();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder o(@Nullable String str) {
        // h builds the request, s0 then stores the string as its model, and that same builder is
        // returned.
        RequestBuilder request = h();
        request.s0(str);
        return (AppGlideRequest) request;
    }

    @Override
    public void r(@NonNull RequestOptions requestOptions) {
        // Wrap foreign options so the stored options are always the app's own type
        if (requestOptions instanceof AppRequestOptions) {
            super.r(requestOptions);
        } else {
            // applyOptions copies the given options into a fresh AppRequestOptions through the
            // superclass b before they are stored.
            super.r(new AppRequestOptions().applyOptions(requestOptions));
        }
    }
}
