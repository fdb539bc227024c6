package com.sydenex.owner.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.StringUtils;

import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.RetrievePasswordActivity;
import com.sydenex.owner.view.account.model.UserModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.TestBackend;

/** Log in (password, SMS code, WeChat + bind phone), register, reset password, agreement link. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AccountTestBase {

    @Test
    public void resetForgottenPassword() {
        RetrievePasswordActivity retrieve = open(RetrievePasswordActivity.class);
        type(retrieve, R.id.etUserPhone, TestBackend.DEMO_PHONE);
        sendCode(retrieve, R.id.ctilVerificationCodee);
        type(retrieve, R.id.etNewPassword, TestBackend.DEMO_PASSWORD);
        type(retrieve, R.id.etVerificationCode, "000000");
        click(retrieve, R.id.btnSubmit);
        TestBackend.await(retrieve::isFinishing);
    }

}
