/*
 * STAND-IN for RxPermissions 3 (com.github.tbruyelle:rxpermissions, not on a registry reached here): the
 * headless fragment that asks Android for runtime permissions. Field "a" holds the subject waiting for each
 * requested permission; the system's answer is emitted to it and completes it.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import app.permission.Permission;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    public final Map<String, PublishSubject<Permission>> a = new HashMap<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 42) return;
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> subject = a.remove(permissions[i]);
            if (subject == null) continue;
            subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED, false));
            subject.onComplete();
        }
    }
}
