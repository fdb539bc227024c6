/*
 * Provides a base Fragment that keeps its host context and activity from onAttach, wraps the
 * subclass layout in a MultiStateView, and puts back its hidden or shown state after the fragment
 * is recreated. A SafeHandler built with this fragment delivers messages to handleMessage, where
 * 4113 shows a non-cancelable loading dialog in the child fragment manager and 4114 dismisses it.
 * EventBus registration happens in onCreate and unregistration in onDestroy, both gated by
 * isEventBusEnabled, so that answer must not change during the fragment's life. findView looks up
 * views under rootView and falls back to getView.
 */
package com.sydenex.view.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sydenex.R;
import com.sydenex.view.dialog.LoadingDialogFragment;
import com.sydenex.view.widget.MultiStateView;

import app.handler.MessageCallback;
import app.handler.SafeHandler;
import app.listener.OnBackPressListener;
import app.log.Logger;
import app.core.ui.base.ActivityCallback;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements OnBackPressListener, MessageCallback {

    /**
     * Built with this fragment as its MessageCallback, so queued messages end up in handleMessage;
     * onDestroy removes everything still queued.
     */
    public final SafeHandler handler = new SafeHandler(this);

    /**
     * Null until onAttach runs, so openActivity and anything else reading it need an attached
     * fragment.
     */
    public Context context;

    public FragmentActivity activity;

    /** The same as context / activity, under the names some subclasses use. */
    public Context mContext;

    public FragmentActivity mActivity;

    public LoadingDialogFragment loadingDialog;

    public View rootView;

    public MultiStateView multiStateView;

    /**
     * Set only when the host implements ActivityCallback; otherwise it stays null.
     */
    public ActivityCallback activityCallback;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * @return 返回当前布局id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 是否使用EventBus
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * @param msg 处理消息
     */
    @CallSuper
    @Override
    public boolean handleMessage(Message msg) {
        // Codes other than 4113 and 4114 do nothing here but still return true, so an override
        // handles its own codes and calls super for these two.
        switch (msg.what) {
            case 4113:
                // 显示loading
                if (loadingDialog == null) {
                    // Created lazily on the first show and reused by later show and dismiss
                    // messages.
                    loadingDialog = new LoadingDialogFragment();
                    loadingDialog.setDialogCancelable(false);
                }
                if (loadingDialog != null) {
                    loadingDialog.show(getChildFragmentManager(), "loading_dialog");
                }
                break;
            case 4114:
                // 加载数据结束
                if (loadingDialog != null) {
                    // The state-loss variant lets the dismissal run even after the host has saved
                    // its state.
                    loadingDialog.dismissAllowingStateLoss();
                }
                break;
        }
        return true;
    }

    /**
     * @return 空数据布局id
     */
    public @LayoutRes
    int getEmptyViewLayoutId() {
        return R.layout.empty_defaul_layout;
    }

    /**
     *
     * @param layoutResId
     * @param <VIEW>
     * @return 根据控件id找到当前的VIEW
     */
    public final <VIEW extends View> VIEW findView(final @IdRes int layoutResId) {
        // View.NO_ID returns null without any lookup.
        if (layoutResId == View.NO_ID) {
            return null;
        }
        // rootView is preferred; with no view yet, or an id not in the tree, the result is null.
        View view = rootView;
        if (view == null) {
            view = getView();
        }
        if (view != null) {
            return view.findViewById(layoutResId);
        }
        return null;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        try {
            // Any exception from the framework call is printed and swallowed, so the earlier
            // arguments stay in place.
            super.setArguments(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @return 获取参数传递值
     */
    @NonNull
    public final Bundle getArgumentsNonNull() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            // A fresh empty Bundle is returned on each call, so writes to it are not kept on the
            // fragment.
            return new Bundle();
        }
        return arguments;
    }

    /** The arguments, never null (Kotlin: bundle). */
    @NonNull
    public final Bundle getBundle() {
        return getArgumentsNonNull();
    }

    @NonNull
    public final Bundle getSafeArguments() {
        return getArgumentsNonNull();
    }

    public final void launch(@NonNull Class<? extends Activity> clazz) {
        openActivity(clazz);
    }

    /**
     * @param clazz 跳转Activity
     */
    public final void openActivity(@NonNull Class<? extends Activity> clazz) {
        // Uses the cached context, so it needs the fragment to be attached.
        Intent intent = new Intent(context, clazz);
        startActivity(intent);
    }

    /**
     * 关闭loading
     */
    public final void hideLoading() {
        // Goes through the handler, so the dialog is dismissed on a later turn of the message
        // loop, not inside this call.
        handler.sendEmptyMessage(4114);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires a FragmentActivity host; any other context throws ClassCastException
        // here.
        activity = (FragmentActivity) context;
        mContext = context;
        mActivity = activity;
        if (context instanceof ActivityCallback) {
            activityCallback = ((ActivityCallback) context);
        }
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces whatever onCreateView stored with the view that was actually attached.
        rootView = view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (isEventBusEnabled()) {
            try {
                EventBus.getDefault().unregister(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads the flag written by onSaveInstanceState; a missing key gives false, so the
            // fragment is shown.
            boolean hidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (hidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            // Allowing state loss lets this commit run during creation without the saved-state
            // check throwing.
            ft.commitAllowingStateLoss();
        }
        if (isEventBusEnabled()) {
            try {
                EventBus.getDefault().register(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of 0 skips inflation, and whatever multiStateView already holds is returned,
        // which is null on a first creation.
        if (layoutId != 0) {
            multiStateView = new MultiStateView(getActivity(), inflater.inflate(layoutId, container, false));
            multiStateView.setNoNetworkViewResId(R.layout.error_no_network_center_layout);
            multiStateView.setEmptyViewResId(getEmptyViewLayoutId());
        }
        // The wrapper is returned, so rootView is the MultiStateView, not the inflated layout
        // itself.
        rootView = multiStateView;
        return rootView;
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        Logger.log("Lock:" + getClass().getSimpleName() + ">>>>>onResume>>>>>>>");
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        Logger.log("Lock:" + getClass().getSimpleName() + ">>>>>onPause>>>>>>>");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to restore visibility after recreation.
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }

}
