/*
 * Runs NativeKit photo picking end to end against a local BackendServer. Setup starts the backend
 * with a known token, launches the app, grants the picker permissions, points the kit's base URL
 * at the backend and saves that token, then encodes a 4x4 PNG. putImage places that PNG where the
 * picker looks, and assertUploaded checks the answered URL and compares the stored object with the
 * original bytes. The tests cover gallery mode "0", camera mode "1", the action sheet mode "2",
 * the failure codes and the Base64 variant.
 */
package com.ixtaza;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.ixtaza.react.NativeKit;
import com.ixtaza.utils.photo.PickPhotoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import standin.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

    BackendServer backend;
    NativeKit kit;
    FragmentActivity activity;
    AppHost.Answer success = new AppHost.Answer();
    AppHost.Answer failure = new AppHost.Answer();
    byte[] image;

    @Before
    public void launchWithBackend() throws Exception {
        // Each test gets an empty temporary folder, so no served files carry over between tests.
        backend = new BackendServer("YOUR_16_BYTE_KEY", "SIGN_SALT_PLACEHOLDER", Files.createTempDirectory("backend").toFile());
        backend.addAccessToken("token-1");
        backend.start();
        activity = (FragmentActivity) new AppHost().launch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        kit = AppHost.module("NativeKit");
        // The base URL must be set before any pick so the upload config is fetched from this
        // backend.
        kit.onLoadComplete(NativeKitTest.map("baseURL", backend.getBaseUrl(), "txCloudBasePath", "app/"));
        // The saved token must match the one added to the backend, or uploads are rejected as the
        // failure test shows.
        kit.saveDatas(NativeKitTest.map("access_token", "token-1"), 0, new AppHost.Answer(), failure);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        image = png.toByteArray();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    File putImage(String folder, String name) throws Exception {
        // Only DCIM gets the "Camera" subfolder; for other folders new File(dir, "") resolves to
        // the folder itself.
        File dir = new File(Environment.getExternalStoragePublicDirectory(folder), folder.equals(Environment.DIRECTORY_DCIM) ? "Camera" : "");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), image);
        return file;
    }

    void assertUploaded(String folder) throws Exception {
        AppHost.await(success, failure);
        String url = (String) success.first();
        String prefix = "https://app-bucket.cos.ap-local.myqcloud.com/app/" + folder + "/";
        // Passing the URL as the message shows the actual value when the prefix or the .png suffix
        // does not match.
        assertTrue(url, url.startsWith(prefix) && url.endsWith(".png"));
        // Rebuilds the stored path from the URL part after the slash before "app/": for
        // ".../app/avatar/x.png" the substring is "app/avatar/x.png", joined under the bucket
        // folder in java.io.tmpdir.
        File stored = new File(System.getProperty("java.io.tmpdir"), "cos-standin/app-bucket/" + url.substring(url.indexOf("/app/") + 1));
        assertArrayEquals(image, Files.readAllBytes(stored.toPath()));
    }

    @Test
    public void galleryPickIsUploadedWithTemporaryConfig() throws Exception {
        putImage(Environment.DIRECTORY_PICTURES, "a.png");
        kit.onPhotoPick("0", "avatar", success, failure);
        assertUploaded("avatar");
        // Exactly one config request per gallery upload.
        assertEquals(1, backend.getRequestCount(BackendServer.CONFIG_PATH));
    }

    @Test
    public void cameraPhotoIsUploaded() throws Exception {
        putImage(Environment.DIRECTORY_DCIM, "b.png");
        kit.onPhotoPick("1", "camera", success, failure);
        assertUploaded("camera");
    }

    @Test
    public void actionSheetOffersCameraAlbumAndCancel() throws Exception {
        putImage(Environment.DIRECTORY_PICTURES, "a.png");
        kit.onPhotoPick("2", "sheet", success, failure);
        AppHost.idle();
        // Choosing the album row of the action sheet leads into the same upload path as mode "0".
        clickRow(ShadowDialog.getLatestDialog(), "手机相册");
        assertUploaded("sheet");

        AppHost.Answer cancelled = new AppHost.Answer();
        // A second sheet with a fresh failure answer; cancelling answers 1501 and no upload
        // happens.
        kit.onPhotoPick("2", "sheet", success, cancelled);
        AppHost.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        clickRow(sheet, "取消");
        assertEquals("1501", JSON.parseObject((String) cancelled.first()).getString("code"));
    }

    static void clickRow(Dialog dialog, String text) {
        clickRow((ViewGroup) dialog.getWindow().getDecorView(), text);
        // The nested search's result is not checked, so a missing row only shows up when the later
        // asserts fail.
        AppHost.idle();
    }

    /**
     * Searches depth first and clicks the first TextView whose text matches exactly, then stops;
     * answers false when none matches.
     */
    static boolean clickRow(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child.performClick();
            }
            if (child instanceof ViewGroup && clickRow((ViewGroup) child, text)) return true;
        }
        return false;
    }

    @Test
    public void failuresAnswerTheirCodes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AppHost.Answer refused = new AppHost.Answer();
        kit.onPhotoPick("1", "camera", success, refused);
        AppHost.idle();
        // Answers the request with only the last of the four photo_permissions denied; the test
        // expects code 1501 and the camera toast.
        activity.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42,
                PickPhotoUtil.photo_permissions, new int[]{PackageManager.PERMISSION_GRANTED,
                        PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        AppHost.await(success, refused);
        assertEquals("1501", JSON.parseObject((String) refused.first()).getString("code"));
        assertEquals("权限被禁止，无法使用相机", ShadowToast.getTextOfLatestToast());

        // At this point no image is on storage, so a gallery pick also fails with 1501.
        kit.onPhotoPick("0", "avatar", success, failure);
        AppHost.await(success, failure);
        assertEquals("1501", JSON.parseObject((String) failure.first()).getString("code"));

        putImage(Environment.DIRECTORY_PICTURES, "a.png");
        // A token the backend never saw makes the pick fail with 1502 even though an image is
        // present.
        kit.saveDatas(NativeKitTest.map("access_token", "expired"), 0, new AppHost.Answer(), failure);
        AppHost.Answer rejected = new AppHost.Answer();
        kit.onPhotoPick("0", "avatar", success, rejected);
        AppHost.await(success, rejected);
        assertEquals("1502", JSON.parseObject((String) rejected.first()).getString("code"));

        kit.saveDatas(NativeKitTest.map("access_token", "token-1"), 0, new AppHost.Answer(), failure);
        // Restores the valid token but gives the backend an empty region, so the upload step
        // itself fails with 1052.
        backend.region = "";
        AppHost.Answer uploadFailed = new AppHost.Answer();
        kit.onPhotoPick("0", "avatar", success, uploadFailed);
        AppHost.await(success, uploadFailed);
        assertEquals("1052", JSON.parseObject((String) uploadFailed.first()).getString("code"));
    }

    @Test
    public void base64PickAnswersPngOr1601() throws Exception {
        AppHost.Answer none = new AppHost.Answer();
        kit.onPhotoPickWithBase64("0", success, none);
        AppHost.await(success, none);
        // Picking with no image on storage answers 1601.
        assertEquals("1601", JSON.parseObject((String) none.first()).getString("code"));

        putImage(Environment.DIRECTORY_PICTURES, "a.png");
        kit.onPhotoPickWithBase64("0", success, failure);
        AppHost.await(success, failure);
        byte[] png = Base64.decode((String) success.first(), Base64.DEFAULT);
        // Only the first four bytes are compared: 0x89 then "PNG", the start of the PNG signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
    }
}
