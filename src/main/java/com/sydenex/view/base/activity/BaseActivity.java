/*
 * A base activity that subclasses extend to get density scaling, a toolbar or close button,
 * fragment switching, a loading dialog and optional EventBus registration. Subclasses supply hooks
 * such as getLayoutResId, getInitialFragment, getBackIconRes, shouldAdaptDensity and
 * isEventBusEnabled. onCreate reads these hooks to inflate the layout and wire the views. onStart
 * shows the initial fragment once through the shared FragmentHelper. onSaveInstanceState and
 * onDestroy save that helper's state and then release it. Back presses go first to the current
 * fragment, then to isBackIntercepted, and only then to the framework.
 */
package com.sydenex.view.base.activity;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.sydenex.R;
import com.sydenex.view.base.swipeback.SwipeBackActivity;
import com.sydenex.view.dialog.LoadingDialogFragment;

import app.core.util.DensityUtilsKt;
import app.handler.MessageCallback;
import app.handler.SafeHandler;
import app.listener.OnBackPressListener;
import app.core.ui.base.ActivityCallback;
import app.core.ui.base.activity.CloseClickListener;
import app.core.ui.base.activity.FragmentHelper;
import app.core.ui.base.activity.NavigationClickListener;
import app.core.ui.base.activity.SwipeBackUtils;
import app.core.util.DensityComponentCallbacks;
import app.core.util.DimensionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** 所有Activity应该继承的基类 */
public abstract class BaseActivity extends SwipeBackActivity implements FragmentHelper.Host, MessageCallback, ActivityCallback {
    /**
     * Activity所在Context
     */
    public Context context;
    public Toolbar toolbar;//顶部TooBar
    public AppBarLayout appBarLayout;//AppBarLayout，包含TooBar和其他，用来设置联动滚动ToolBar
    public TextView titleView;//标题
    public LoadingDialogFragment loadingDialog;//加载等待框

    /**
     * Created in onCreate from the support fragment manager and the saved state. onDestroy clears
     * its list and references, so it must not be used after destruction.
     */
    public FragmentHelper fragmentHelper;//Fragment切换管理

    /**
     * 是否需要在onStart中展示初始Fragment
     */
    public boolean pendingRestore;
    /**
     * Created with this activity as its MessageCallback. onDestroy removes every pending message
     * from it.
     */
    public final SafeHandler handler = new SafeHandler(this);

    /**
     * The order matters: density, helper, EventBus, content view, view lookups, toolbar, then
     * elevation. Each view lookup needs setContentView to have run first.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置pendingRestore时创建Fragment
        pendingRestore = true;

        //设置app统一使用的像素密度和系统统一使用字体密度
        if (shouldAdaptDensity()) {
            Context application = getApplication();
            // The null check makes this a one-time snapshot per process. Only the first activity
            // that adapts copies the application's untouched metrics, before any adaptation
            // changes them.
            if (application != null && DensityUtilsKt.appDisplayMetrics == null) {
                // 首次记录应用原始的显示参数
                Context applicationContext = application.getApplicationContext();
                Resources resources = applicationContext.getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration configuration = new Configuration();
                configuration.setTo(resources.getConfiguration());
                applicationContext.createConfigurationContext(configuration);
                DensityUtilsKt.appDensity = displayMetrics.density;
                // A separate DisplayMetrics copy is kept, so later in-place edits to the live
                // metrics don't change the stored originals.
                DensityUtilsKt.appDisplayMetrics = new DisplayMetrics();
                DensityUtilsKt.appDisplayMetrics.setTo(displayMetrics);
                applicationContext.registerComponentCallbacks(new DensityComponentCallbacks(displayMetrics));
            }
            // Runs on every create, whether or not the snapshot was just taken. onResume repeats
            // it with the same 360.0f argument.
            DensityUtilsKt.adaptDensity(this, 360.0f);
        } else if (DensityUtilsKt.appDisplayMetrics != null) {
            // 恢复为应用原始的像素密度和字体密度
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Reached only when this activity opts out and a snapshot exists. Each of density,
            // densityDpi and scaledDensity is copied back, so a screen after an adapted one uses
            // the original scale.
            DisplayMetrics appDisplayMetrics = DensityUtilsKt.appDisplayMetrics;
            if (displayMetrics.density != appDisplayMetrics.density) {
                displayMetrics.density = appDisplayMetrics.density;
            }
            if (displayMetrics.densityDpi != appDisplayMetrics.densityDpi) {
                displayMetrics.densityDpi = appDisplayMetrics.densityDpi;
            }
            if (displayMetrics.scaledDensity != appDisplayMetrics.scaledDensity) {
                displayMetrics.scaledDensity = appDisplayMetrics.scaledDensity;
            }
        }

        context = this;
        // Must come before setContentView and before onStart, because showFragment and
        // setFragments use this helper.
        fragmentHelper = new FragmentHelper(getSupportFragmentManager(), savedInstanceState, this);

        //订阅
        if (isEventBusEnabled()) {
            // Registration failures are printed and swallowed, so the activity still starts
            // without its subscription.
            try {
                EventBus.getDefault().register(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A subclass returning 0 skips inflation. The findViewById calls that follow then return
        // null, and the toolbar and title setup is skipped.
        int id = getLayoutResId();
        if (id != 0) {
            setContentView(id);
        }

        id = R.id.app_bar_layout;
        if (id != 0) {
            appBarLayout = findViewById(id);
        }
        id = R.id.toolbar;
        if (id != 0) {
            toolbar = findViewById(id);
        }
        id = R.id.tv_toolbar_title;
        if (id != 0) {
            titleView = findViewById(id);
        }

        // Clearing the toolbar and window titles stops the action bar from showing the activity
        // label. Titles are then shown through updateTitle instead.
        if (toolbar != null) {
            //导航栏
            toolbar.setTitle("");
            toolbar.setSubtitle("");
            super.setTitle("");
            setSupportActionBar(toolbar);

            // The icon comes from getBackIconRes, so subclasses can swap it. A null drawable
            // leaves the toolbar's own navigation icon in place.
            Drawable drawable = ContextCompat.getDrawable(this, getBackIconRes());
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                toolbar.setNavigationIcon(drawable);
            }
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        } else {
            //无导航栏时使用关闭按钮
            id = R.id.ivNavClose;
            if (id != 0) {
                View view = findViewById(id);
                if (view != null) {
                    view.setOnClickListener(new CloseClickListener(this));
                }
            }
        }

        // 设置AppBarLayout固定阴影
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && appBarLayout != null) {
            // A state set of new int[0] matches every view state. The app bar therefore keeps a
            // constant 1dp elevation instead of changing it as content scrolls under it.
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", DimensionUtils.dpToPxFromInt(this, 1)));
            appBarLayout.setStateListAnimator(stateListAnimator);
        }
    }

    /**
     * 是否需要修改像素密度和字体密度,避免手机多个单位匹配
     * 默认适配, 如果不需要可关闭
     */
    public boolean shouldAdaptDensity() {
        // Defaults to adapting. Returning false makes onCreate restore the stored original
        // metrics, and onResume then skips adaptation.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated here because another activity may have restored or changed the shared display
        // metrics while this one was in the background.
        if (shouldAdaptDensity()) {
            DensityUtilsKt.adaptDensity(this, 360.0f);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 在onStart的FragmentManager下增加fragment
        if (pendingRestore) {
            // pendingRestore is set true in every onCreate and cleared here. The initial fragment
            // is therefore added once per activity instance, on the first start after creation,
            // when the fragment manager is started.
            pendingRestore = false;//onStart只执行一次
            Fragment first = getInitialFragment();
            // A null from getInitialFragment means the subclass adds fragments itself, for example
            // through setFragments.
            if (first != null && fragmentHelper != null) {
                showFragment(first);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentHelper helper = fragmentHelper;
        if (helper != null) {
            // The helper keeps a reference to outState. Fragments are saved only when swipe-back
            // is enabled.
            helper.savedState = outState;
            if (helper.host.isSwipeBackEnabled()) {
                // 保存已添加的Fragment
                int index = 0;
                // Null or detached entries are skipped and use no index, so saved keys stay
                // contiguous. For example, with [A added, B detached, C added], A gets index 0 and
                // C gets index 1.
                for (Fragment fragment : helper.fragments) {
                    if (fragment != null && fragment.isAdded()) {
                        helper.fragmentManager.putFragment(outState, helper.getSaveKey(index), fragment);
                        index++;
                    }
                }
                // Records the full list size, including any entries that were skipped above.
                outState.putInt("HELPER_SAVE_COUNT", helper.fragments.size());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every queued message and callback, so none of them reaches this
        // activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        shouldAdaptDensity();
        if (isEventBusEnabled()) {//退订
            try {
                EventBus.getDefault().unregister(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing the helper's list, current fragment, host and manager drops its references to
        // this activity and its fragments.
        FragmentHelper helper = fragmentHelper;
        if (helper != null) {
            List<Fragment> fragments = helper.fragments;
            if (fragments != null) {
                fragments.clear();
            }
            helper.currentFragment = null;
            helper.host = null;
            helper.fragmentManager = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any exception thrown while dispatching a touch is printed, and the event is reported as
        // unhandled (false) instead of crashing.
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * 兼容API 22以下获取来源
     */
    @Override
    @Nullable
    public Uri getReferrer() {
        // From API 22 the framework's own referrer is used. Below that, the standard referrer
        // extras are read directly.
        if (Build.VERSION.SDK_INT >= 22) {
            return super.getReferrer();
        }
        Intent intent = getIntent();
        Uri referrer = intent.getParcelableExtra("android.intent.extra.REFERRER");
        if (referrer == null) {
            // Falls back to the string form only when no Uri extra is present. If neither extra
            // exists, null is returned.
            String referrerName = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
            if (referrerName != null) {
                try {
                    referrer = Uri.parse(referrerName);
                } catch (Exception e) {
                    // 无法解析时返回null
                }
            }
        }
        return referrer;
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Fragment容器的id, 默认返回fl_frame_content
     */
    @Override
    public int getContentFrameId() {
        return R.id.fl_frame_content;
    }

    /**
     * Activity返回按钮图标
     */
    @DrawableRes
    public int getBackIconRes() {
        return R.drawable.ic_arrow_back_ios_24;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return SwipeBackUtils.canSwipeBack(this);
    }

    /**
     * 获得Activity传值的Bundle对象
     */
    @NonNull
    public final Bundle getIntentBundle() {
        // The nested "intent_bundle" extra takes priority. Otherwise every extra is returned, and
        // an empty Bundle replaces null, so callers never get null.
        Bundle bundle = null;
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getBundleExtra("intent_bundle");
            if (bundle == null) {
                bundle = intent.getExtras();
            }
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /** Same as getIntentBundle() (Kotlin: bundle). */
    @NonNull
    public final Bundle getBundle() {
        return getIntentBundle();
    }

    @NonNull
    public final Bundle getIntentExtras() {
        return getIntentBundle();
    }

    /**
     * 设置被展示的Fragment, 将自动使用FragmentHelper处理Fragment切换逻辑.
     */
    public final <T extends Fragment> T showFragment(T fragment) {
        // Needs fragmentHelper to exist, so it may only be called after onCreate has reached the
        // helper creation.
        return fragmentHelper.showFragment(fragment);
    }

    /**
     * 设置Fragment列表, 已存在的同类Fragment会被复用
     */
    public final void setFragments(Fragment... fragments) {
        FragmentHelper helper = this.fragmentHelper;
        // A null or empty array leaves the helper's current list unchanged.
        if (fragments != null && fragments.length != 0) {
            for (int i = 0; i < fragments.length; i++) {
                Fragment fragment = fragments[i];
                String name = fragment.getClass().getName();
                // After a recreation the manager may already hold a restored instance. Swapping
                // that instance into the caller's array, which is changed in place, stops a second
                // copy of the same fragment class from being added.
                Fragment existing = helper.findFragment(fragment);
                if (existing != null && existing.getClass().getName().equals(name)) {
                    fragments[i] = existing;
                }
            }
            // The list is copied into a new ArrayList, so later changes to the array don't affect
            // the helper.
            helper.fragments = new ArrayList<>(Arrays.asList(fragments));
        }
    }

    /**
     * 设置setContentView的布局文件的资源id
     */
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.activity_toolbar_fragment;
    }

    /**
     * 设置页面初始展示的Fragment
     */
    public Fragment getInitialFragment() {
        return null;
    }

    /** The toolbar's navigation (back) icon; subclasses may override. */
    public void onNavigateBack() {
        handleBackPress();
    }

    /**
     * BackPress事件优先交给Fragment处理，默认完成返回逻辑.
     */
    public void handleBackPress() {
        // A current fragment that implements OnBackPressListener and returns true consumes the
        // press, and nothing further happens.
        if (fragmentHelper != null) {
            Fragment current = fragmentHelper.currentFragment;
            if (current instanceof OnBackPressListener && ((OnBackPressListener) current).onBackPressed()) {
                return;
            }
        }
        if (isBackIntercepted()) {
            return;
        }
        // Calls the superclass directly. onBackPressed and onNavigateBack both lead here, and this
        // call does not recurse.
        super.onBackPressed();
    }

    /**
     * 是否拦截BackPress事件,如果Fragment也不拦截的话.
     */
    public boolean isBackIntercepted() {
        return false;
    }

    @Override
    public void setTitle(final int resId) {
        // The resource is resolved to text, so both overloads end in updateTitle.
        setTitle(getString(resId));
    }

    @Override
    public void setTitle(final CharSequence title) {
        updateTitle(title);
    }

    public void setToolbarTitle(@NonNull final CharSequence title) {
        updateTitle(title);
    }

    public void updateTitle(@NonNull final CharSequence title) {
        // When the layout has its own title view, the toolbar title is kept empty so the text
        // appears only once.
        if (titleView != null) {//布局文件包含标题view的id
            if (toolbar != null) {
                toolbar.setTitle("");
            }
            titleView.setText(title);
        } else if (toolbar != null) {
            if (titleView != null) {
                titleView.setText("");
            }
            toolbar.setTitle(title);
            toolbar.setLogo(null);
        }
    }

    /**
     * 启动指定的Activity，无参数
     */
    public final void launchActivity(@NonNull final Class<? extends Activity> activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * 启动指定的Activity，携带参数
     */
    public final void launchActivity(@NonNull final Class<? extends Activity> activity, final Bundle bundle) {
        // putExtras copies the bundle's entries as top-level extras. The target's getIntentBundle
        // finds them through its getExtras fallback.
        startActivity(new Intent(this, activity).putExtras(bundle));
    }

    /**
     * 启动指定的Activity，并期望Activity返回结果
     */
    public final void launchActivityForResult(@NonNull final Class<? extends Activity> activity, final int requestCode, final Bundle bundle) {
        startActivityForResult(new Intent(this, activity).putExtras(bundle), requestCode);
    }

    @Override
    @CallSuper
    public boolean handleMessage(Message message) {
        // Code 4113 shows the loading dialog and 4114 dismisses it. Every message, handled or not,
        // returns true.
        switch (message.what) {
            case 4113://显示加载框
                // The dialog is created lazily and once, and it cannot be cancelled. Later 4113
                // messages show the same instance again under the "loading_dialog" tag.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialogFragment();
                    loadingDialog.setDialogCancelable(false);
                }
                if (loadingDialog != null) {
                    loadingDialog.show(getSupportFragmentManager(), "loading_dialog");
                }
                break;
            case 4114://关闭加载框
                if (loadingDialog != null) {
                    // Dismissing with state loss allowed lets it close even after
                    // onSaveInstanceState has run.
                    loadingDialog.dismissAllowingStateLoss();
                }
                break;
        }
        return true;
    }

    public final void dismissProgressDialog() {
        // Sends 4114 through the handler instead of dismissing directly, so the dismissal takes
        // the same path as other handled messages.
        handler.sendEmptyMessage(4114);
    }

    // region 展开AppBar
    public final void expandAppBar() {
        if (toolbar != null) {
            // Setting the scroll flags to 0 pins the toolbar, so it no longer collapses with
            // scrolling content. The app bar is then expanded with animation.
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            if (layoutParams instanceof AppBarLayout.LayoutParams) {
                ((AppBarLayout.LayoutParams) layoutParams).setScrollFlags(0);
            }
        }
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true, true);
        }
    }

    public boolean isEventBusEnabled() {
        // Defaults to false. onCreate and onDestroy use it to decide whether to register and
        // unregister.
        return false;
    }

    public final <EVENT> void postEvent(@NonNull final EVENT event) {
        // Posts to the default bus whatever isEventBusEnabled returns, since that flag only
        // controls whether this activity subscribes.
        EventBus.getDefault().post(event);
    }
}
