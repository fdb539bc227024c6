/*
 * Walks the profile screens against TestBackend after TestBackend.login(): profile display,
 * nickname change, avatar upload, WeChat binding and real-name certification. Tests drive each
 * screen through AccountTestBase and answer started activities with receiveResult, standing in for
 * the gallery, crop and liveness screens. They then check toasts, result intents and the UserModel
 * that StringUtils stores. The certification test runs step 1, step 2, the liveness screen and the
 * result screen. It checks that the profile, still open, shows the new status, whose success path
 * is set in ResultSubscriber.onData.
 */
package com.sydenex.owner.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sydenex.view.dialog.SwitchPhotoDialog;

import app.util.StringUtils;

import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.EditNickNameActivity;
import com.sydenex.owner.view.account.activity.EditProfileActivity;
import com.sydenex.owner.view.account.model.UserModel;
import com.sydenex.owner.view.identityauth.activity.OfflineFaceLivenessActivity;
import com.sydenex.owner.view.identityauth.activity.RealNameCertificationResultActivity;
import com.sydenex.owner.view.identityauth.activity.RealNameCertificationStep1Activity;
import com.sydenex.owner.view.identityauth.activity.RealNameCertificationStep2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import testutil.TestBackend;

/** Profile, nickname, avatar, bind WeChat, real-name certification. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AccountTestBase {

    @Test
    public void profileShowsTheStoredUser() {
        UserModel user = TestBackend.login();
        EditProfileActivity profile = open(EditProfileActivity.class);
        assertEquals(user.nick_name, ((TextView) profile.findViewById(R.id.tvNickName)).getText().toString());
        // Expected masked form of the demo phone: first four and last three digits kept, the
        // middle four starred.
        assertEquals("1380****000", ((TextView) profile.findViewById(R.id.tvPhoneNumber)).getText().toString());
        // An account not yet bound to WeChat shows the bind prompt.
        assertEquals("去绑定", ((TextView) profile.findViewById(R.id.tvBindingWeixin)).getText().toString());
    }

    @Test
    public void changeNickname() {
        UserModel user = TestBackend.login();
        EditNickNameActivity edit = open(EditNickNameActivity.class, new Intent().putExtra("USER_MODEL", user));
        // The nickname field starts with the passed user's nickname.
        assertEquals(user.nick_name, ((TextView) edit.findViewById(R.id.edit_text)).getText().toString());
        type(edit, R.id.edit_text, "新昵称");
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.common_menu_save));
        TestBackend.await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The new nickname is saved into the stored UserModel, not only on screen.
        assertEquals("新昵称", StringUtils.readObject(UserModel.class).nick_name);
    }

    @Test
    public void sameNicknameIsRefused() {
        UserModel user = TestBackend.login();
        EditNickNameActivity edit = open(EditNickNameActivity.class, new Intent().putExtra("USER_MODEL", user));
        // Saving an unchanged nickname is refused with a toast and the screen stays open.
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.common_menu_save));
        assertEquals("输入的昵称不能和之前的昵称相同！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeAvatarFromTheGalleryThroughCropToUpload() throws Exception {
        TestBackend.login();
        // The camera permission is granted first so tapping the avatar goes straight to the
        // photo-source dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EditProfileActivity profile = open(EditProfileActivity.class);
        click(profile, R.id.llChangeAvatar);
        // A one-element array lets the wait lambda hand back the dialog it finds.
        SwitchPhotoDialog[] dialog = new SwitchPhotoDialog[1];
        TestBackend.await(() -> {
            for (Fragment f : profile.getSupportFragmentManager().getFragments())
                if (f instanceof SwitchPhotoDialog) dialog[0] = (SwitchPhotoDialog) f;
            return dialog[0] != null;
        });
        dialog[0].requireView().findViewById(R.id.tvPhoto).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Answers the gallery pick with a content Uri, which makes the screen start the crop step.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output file must exist for the upload, so the test writes a few bytes to the
        // path the screen chose.
        Files.write(new File(output.getPath()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Clearing toasts makes awaitToast return the upload's result rather than an earlier
        // toast.
        ShadowToast.reset();
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals("修改成功!", awaitToast());
    }

    @Test
    public void bindWeChatSaysWhenWeChatIsMissing() {
        TestBackend.login();
        EditProfileActivity profile = open(EditProfileActivity.class);
        click(profile, R.id.clBindingWeixin);
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameCertificationRunsToItsResult() throws Exception {
        TestBackend.login();
        EditProfileActivity profile = open(EditProfileActivity.class);
        click(profile, R.id.clRealNameAuthentication);
        Intent step1Intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(RealNameCertificationStep1Activity.class.getName(), step1Intent.getComponent().getClassName());

        RealNameCertificationStep1Activity step1 = open(RealNameCertificationStep1Activity.class, step1Intent);
        type(step1, R.id.etUserName, "张三");
        type(step1, R.id.etIdNumber, "110101199001011234");
        click(step1, R.id.btnNext);
        Intent step2Intent = shadowOf(step1).getNextStartedActivity();
        // Step 1 passes the typed ID number on to step 2 as ID_NUMBER.
        assertEquals("110101199001011234", step2Intent.getStringExtra("ID_NUMBER"));

        RealNameCertificationStep2Activity step2 = open(RealNameCertificationStep2Activity.class, step2Intent);
        click(step2, R.id.btnSubmit);
        // Submitting step 2 starts the liveness screen for a result.
        Intent liveness = shadowOf(step2).getNextStartedActivityForResult().intent;
        assertEquals(OfflineFaceLivenessActivity.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
        new File(profile.getFilesDir(), "INSTALLATION").createNewFile();
        OfflineFaceLivenessActivity face = open(OfflineFaceLivenessActivity.class, liveness);
        TestBackend.await(face::isFinishing);
        // The liveness screen finishes with the captured image's path as IMAGE_PATH.
        assertNotNull(shadowOf(face).getResultIntent().getStringExtra("IMAGE_PATH"));

        // Returning that result to step 2 sends the report, and ResultSubscriber then starts the
        // result screen.
        shadowOf(step2).receiveResult(liveness, Activity.RESULT_OK, shadowOf(face).getResultIntent());
        Intent result = awaitStarted(step2);
        assertEquals(RealNameCertificationResultActivity.class.getName(), result.getComponent().getClassName());
        // RESULT true follows from StringUtils.isSuccess on the report's reply.
        assertTrue(result.getBooleanExtra("RESULT", false));
        RealNameCertificationResultActivity shown = open(RealNameCertificationResultActivity.class, result);
        assertEquals("恭喜你，已经通过实名认证！", ((TextView) shown.findViewById(R.id.tvSuccessTip)).getText().toString());
        // The profile screen, still open, shows the certified state and disables the certification
        // row.
        assertEquals("已认证", ((TextView) profile.findViewById(R.id.tvRealNameAuthentication)).getText().toString());
        assertFalse(profile.findViewById(R.id.clRealNameAuthentication).isEnabled());
        // On success ResultSubscriber sets identify_status to "1" and saves the user.
        assertEquals("1", StringUtils.readObject(UserModel.class).identify_status);
    }
}
