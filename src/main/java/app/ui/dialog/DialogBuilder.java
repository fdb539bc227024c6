/*
 * Base for builders that create, configure and show a DialogFragment subclass. A subclass supplies
 * the arguments Bundle through createArguments. build (= show()) then instantiates the fragment class through
 * the FragmentManager's FragmentFactory, attaches the bundle and adds the shared request code,
 * title, message and cancel flags to it. Finally it passes the fragment to showFragment (= show(fragment) /
 * showDialog(fragment)), which subclasses may override. The public fields are read only inside build, so they must be set
 * before it is called. The app's one DialogBuilder (the other package variants point here).
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

/**
 * 简单的DIALOG构建
 *
 */
public abstract class DialogBuilder {
    public final FragmentManager fragmentManager;         //对话框FRAGMENT管理者 一般就是键入你本身的管理者就可以了
    public final Context context;                         //对话框FRAGMENT所需的上下文环境
    public final Class<?> fragmentClass;           //对话框FRAGMENT的类信息

    //这些都是针对于一般的对话框所需的字符串参数 之后都会被转换至bundle
    public CharSequence title;
    public CharSequence message;

    //基本参数
    public boolean cancelable = true;//对话框是否可以取消 默认是可以取消的
    public boolean cancelableOnTouchOutside = true;//点击外部是否可以取消 默认是可以取消的
    public boolean outsideCancelable = true;//同cancelableOnTouchOutside, 两者都为true时才可点击外部取消

    public DialogBuilder(@NonNull Context context, @NonNull FragmentManager fragmentManager, @NonNull Class<?> fragmentClass) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.fragmentClass = fragmentClass;
    }

    /**
     * 创建对话框FRAGMENT的参数
     *
     * @return 对话框的参数
     */
    @NonNull
    public abstract Bundle createArguments();

    /**
     * 进行一次构建 并且将内容返回
     *
     * @return 当前创建的FRAGMENT
     */
    public DialogFragment build() {
        Bundle bundle = createArguments();
        // A null Bundle from a subclass is tolerated by starting from an empty one.
        if (bundle == null) bundle = new Bundle();

        FragmentFactory factory = fragmentManager.getFragmentFactory();
        DialogFragment fragment = (DialogFragment) factory.instantiate(context.getClassLoader(), fragmentClass.getName());
        fragment.setArguments(bundle);


        bundle.putInt("REQUEST_CODE", -42);

        //CharSequence型
        if (!TextUtils.isEmpty(title)) bundle.putCharSequence("TEXT_TITLE", this.title);
        if (!TextUtils.isEmpty(message))
            bundle.putCharSequence("TEXT_MESSAGE", this.message);
        if (!TextUtils.isEmpty(null))
            bundle.putCharSequence("TEXT_POSITIVE_BUTTON", null);
        if (!TextUtils.isEmpty(null))
            bundle.putCharSequence("TEXT_NEGATIVE_BUTTON", null);
        if (!TextUtils.isEmpty(null))
            bundle.putCharSequence("TEXT_NEUTRAL_BUTTON", null);

        //Boolean型
        bundle.putBoolean("CANCELABLE", cancelable);
        bundle.putBoolean("CANCELABLE_ON_TOUCH_OUTSIDE ", cancelableOnTouchOutside && outsideCancelable);

        // The cancelable flag is applied to the fragment directly as well as stored under
        // CANCELABLE, so the fragment's cancel behaviour follows it from the start.
        fragment.setCancelable(cancelable);
        return this.show(fragment);
    }

    public DialogFragment show() {
        return build();
    }


    /**
     * 显示对话框
     *
     * @param fragment 等待视图显示的DIALOG
     * @return 显示的对话框
     */
    public DialogFragment showFragment(@NonNull DialogFragment fragment) {
        // Every dialog shown by these builders uses the fixed tag "simple_dialog".
        fragment.show(fragmentManager, "simple_dialog");
        return fragment;
    }

    public DialogFragment show(@NonNull DialogFragment fragment) {
        return showDialog(fragment);
    }

    public DialogFragment showDialog(@NonNull DialogFragment fragment) {
        return showFragment(fragment);
    }
}
