/*
 * Tests the profile and settings screens under Robolectric. It covers editing the avatar, nickname
 * and sex and then saving or discarding on leave, the camera permission path on three screens, the
 * real-name check with both ID photos, and the links on SettingsOtherActivity. Each test signs a
 * user in, then reads the server's User record and the stored session to see what was kept.
 * pickPicture answers the gallery request as the system would, with a content uri, and read
 * fetches the uploaded bytes back from the served URL. meTab hosts MeFragment so that its updates
 * can be watched.
 */
package com.talreto.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talreto.R;
import com.talreto.Screens;
import com.talreto.activity.common.WebActivity;
import com.talreto.activity.fragment.MeFragment;
import com.talreto.activity.report.JoinCircleActivity;
import com.talreto.activity.report.ReportEditActivity;
import com.talreto.state.UserSession;
import com.talreto.stubserver.AppServer;
import com.talreto.stubserver.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class MeSettingsTest {
    AppServer server;
    User user;

    @Before
    public void setUp() {
        server = Screens.startServer();
        user = Screens.signIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editedProfileIsSavedOnYesAndShownOnTheMeTab() throws Exception {
        // Created before editing so that its name field can be checked after the save.
        View meTab = meTab();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("user0001", text(settings, R.id.nick_name));
        // The picked avatar's bytes are "head photo", read back from the server's image URL at the
        // end.
        pickPicture(settings, R.id.ll_head, "head photo");
        click(settings.findViewById(R.id.ll_nickname));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input_dialog_edit)).setText("老王");
        input.findViewById(R.id.input_dialog_confirm).performClick();
        click(settings.findViewById(R.id.ll_sex));
        ListView sexes = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Position 1 in the sex list shows "女" and is saved as sex 2.
        sexes.performItemClick(null, 1, 1);
        assertEquals("老王", text(settings, R.id.nick_name));
        assertEquals("女", text(settings, R.id.sex_name));

        // Leaving with unsaved changes raises the save prompt.
        click(settings.findViewById(R.id.image_back));
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.find(tip, "信息发生修改，是否保存？") != null);
        Screens.find(tip, "是").performClick();
        // The screen finishes only after the save, so the test waits for it.
        Screens.waitFor(settings::isFinishing);
        assertEquals("老王", user.nickName);
        assertEquals(2, user.sex);
        // The server serves the upload at headImage, and its content matches the picked picture.
        assertEquals("head photo", read(user.headImage));
        // The Me tab shows the new name without being created again.
        assertEquals("老王", text(meTab, R.id.name));
    }

    @Test
    public void cameraOpensOnlyOnceItsPermissionIsGranted() {
        String[] camera = {Manifest.permission.CAMERA};
        Activity[] screens = {Robolectric.buildActivity(SettingsActivity.class).setup().get(),
                Robolectric.buildActivity(JoinCircleActivity.class).setup().get(),
                Robolectric.buildActivity(ReportEditActivity.class).setup().get()};
        for (Activity screen : screens) {
            // A denied camera permission starts nothing; the same request code with a grant starts
            // the image capture intent.
            screen.onRequestPermissionsResult(9005, camera, new int[]{PackageManager.PERMISSION_DENIED});
            assertNull(shadowOf(screen).getNextStartedActivityForResult());
            screen.onRequestPermissionsResult(9005, camera, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        }
    }

    @Test
    public void leavingWithNoKeepsTheProfile() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_nickname));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input_dialog_edit)).setText("老王");
        input.findViewById(R.id.input_dialog_confirm).performClick();
        settings.onBackPressed();
        // "否" closes the screen without saving.
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "否").performClick();
        assertTrue(settings.isFinishing());
        // Neither the server nor the stored session has the typed name.
        assertEquals("user0001", user.nickName);
        assertEquals("user0001", UserSession.getLoginRes(settings).getNickName());
    }

    @Test
    public void realNameCheckSendsNameNumberAndPhotosThenSettingsShowsTheMark() throws Exception {
        meTab();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // No real-name mark before the check.
        assertEquals(View.GONE, settings.findViewById(R.id.check).getVisibility());
        click(settings.findViewById(R.id.ll_idcard));
        IdDetailActivity id = Screens.next(settings, IdDetailActivity.class);
        ((EditText) id.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) id.findViewById(R.id.et_idcard)).setText("110101199001011234");
        pickPicture(id, R.id.ll_zm, "front side");
        // With only the front photo, the submit is refused with a toast.
        click(id.findViewById(R.id.start));
        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());

        pickPicture(id, R.id.ll_bm, "back side");
        click(id.findViewById(R.id.start));
        // With both photos present, the screen sends the name, number and photos, then finishes.
        Screens.waitFor(id::isFinishing);
        // The server marks the user with authFlag "2" and keeps both photos, which are read back
        // by URL.
        assertEquals("2", user.authFlag);
        assertEquals("王小明", user.realName);
        assertEquals("110101199001011234", user.idCardNo);
        assertEquals("front side", read(user.cardFrontUrl));
        assertEquals("back side", read(user.cardBackUrl));
        // the Me tab fetches the user again on "userupdate"; Settings opened afterwards shows the mark
        Screens.waitFor(() -> "2".equals(UserSession.getLoginRes(id).getAuthFlag()));
        // A new SettingsActivity reads the refreshed session, so it shows the mark and the real
        // name.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.check).getVisibility());
        assertEquals("王小明", text(again, R.id.idcard_name));
    }

    @Test
    public void otherSettingsOpenTheAgreementAndBothPasswordScreens() {
        SettingsOtherActivity other = Robolectric.buildActivity(SettingsOtherActivity.class).setup().get();
        click(other.findViewById(R.id.me_publish));
        // The agreement opens in WebActivity, and the two password rows open the pay and login
        // reset screens.
        assertTrue(Screens.shows(Screens.next(other, WebActivity.class), "用户协议"));
        click(other.findViewById(R.id.paypassword));
        Screens.next(other, ResetPayActivity.class);
        click(other.findViewById(R.id.loginpassword));
        Screens.next(other, ResetLoginActivity.class);
    }

    /** The Me tab in a plain activity; returns its view. */
    static View meTab() {
        // setupActivity creates, starts and resumes the host; commitNow attaches the fragment at
        // once, so getView is not null.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        MeFragment me = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        return me.getView();
    }

    /** Taps the row, chooses the gallery in the picker and answers as Android would: a content uri. */
    static void pickPicture(Activity activity, int row, String content) {
        click(activity.findViewById(row));
        // The picker is a popup window whose gallery button starts a request for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.picture_selector_pick_picture_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // content.hashCode() gives different pictures different uris within one test, for example
        // "front side" and "back side".
        Uri uri = Uri.parse("content://media/external/images/media/" + content.hashCode());
        // Registers the bytes, so the screen can open the uri through its ContentResolver.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content.getBytes()));
        // Delivers RESULT_OK with the uri to that request, as the gallery's answer would arrive in
        // onActivityResult.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    static void click(View view) {
        view.performClick();
        // Runs the work posted on the main looper, so the tap's effects are in place before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        // Searches from the decor view, so any view in the window is found.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** What the stand-in serves at the URL. */
    static String read(String url) throws Exception {
        // Reads every byte from the URL as UTF-8; try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
