/*
 * Lets a user supply one image, from the camera or the gallery, optionally cropped to a circle, a
 * square or a 1:2 rectangle, and hands its Uri to a pending WebView ValueCallback. showPickDialog
 * offers the two sources and routes either to takePhoto, which requests permissions and then calls
 * cropPick, or to pickFromAlbum. Every outcome, including denial, picker error, empty selection,
 * compression error and dialog cancel, ends in deliverResult. deliverResult answers whichever
 * callback is set and then clears it. The caller must set fileCallback or filesCallback before
 * starting, since a result that arrives with neither set is dropped.
 */
package com.ixtaza.utils.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixtaza.MainApplication;
import com.ixtaza.widge.ActionSheetDialog;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@EBean
public class PickPhotoUtil {
    /**
     * Crop shapes carry lowercase string names, so a caller can choose one from text through
     * match.
     */
    public enum PhotoCropType {
        None("none"),
        Circle("circle"),
        Square("square"),
        Rectangle("rectangle");

        public String name;

        PhotoCropType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        // Falls back to None when no type matches
        public static PhotoCropType match(String type) {
            for (PhotoCropType v : values()) {
                // The comparison is exact and case-sensitive, and TextUtils.equals accepts null:
                // match("square") gives Square, while match("Square") and match(null) both give
                // None.
                if (TextUtils.equals(type, v.getName())) {
                    return v;
                }
            }
            return None;
        }
    }
    @RootContext
    public Activity activity;
    @App
    public MainApplication app;
    /**
     * takePhoto requests all of these together, and the whole set must be granted before the
     * camera opens.
     */
    public static final String[] photo_permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Evaluated once when the class loads; compressImage writes its output here and creates the
     * folder if it is missing.
     */
    public static final String photoDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "xxlife";

    @UiThread
    public void takePhoto(final PhotoCropType type) {
        new RxPermissions(activity)
                .request(photo_permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // RxPermissions emits true only when every requested permission is
                        // granted, so a single denial blocks the camera and the callback is
                        // answered with null.
                        if (granted) {
                            cropPick(type);
                        } else {
                            app.makeToast("权限被禁止，无法使用相机");
                            deliverResult(null);
                        }
                    }
                });
    }

    public final void cropPick(PhotoCropType type) {
        CropConfig cropConfig = new CropConfig();
        // Circle, Square and Rectangle only adjust cropConfig and then leave the switch for the
        // shared settings and the cropping launch below; None returns early and never uses
        // cropConfig.
        switch (type) {
            case Circle:
                cropConfig.g(true);
                break;
            case Square:
                cropConfig.a(1, 1);
                cropConfig.g(false);
                break;
            case Rectangle:
                cropConfig.a(1, 2);
                cropConfig.g(false);
                break;
            case None:
                // No cropping: take the photo and hand it over as is
                ImagePicker.a(activity, new OnImagePickCompleteListener2() {
                    @Override
                    public void a(PickerError error) {
                        deliverResult(null);
                    }

                    @Override
                    public void a(ArrayList<ImageItem> items) {
                        // Only the first item is delivered, and a null or empty list is treated as
                        // a cancel.
                        if (items != null && !items.isEmpty()) {
                            final ImageItem imageItem = items.get(0);
                            deliverResult(imageItem.d());
                        } else {
                            deliverResult(null);
                        }
                    }
                });
                return;
        }

        cropConfig.c(100);
        cropConfig.f(false);
        cropConfig.d(1);
        cropConfig.b(0);
        ImagePicker.a(activity, new WeChatPresenter(), cropConfig, new OnImagePickCompleteListener2() {
            @Override
            public void a(PickerError error) {
                deliverResult(null);
            }

            @Override
            public void a(ArrayList<ImageItem> items) {
                if (items != null && !items.isEmpty()) {
                    final ImageItem imageItem = items.get(0);
                    deliverResult(imageItem.d());
                } else {
                    deliverResult(null);
                }
            }
        });
    }

    @UiThread
    public void showPickDialog(final PhotoCropType type) {
        // setCancelable(false) and setCanceledOnTouchOutside(false) stop the back key and outside
        // taps from closing the sheet, so the only ways out are the two items or the cancel
        // button, and each of these eventually reaches deliverResult.
        final ActionSheetDialog dlg = new ActionSheetDialog(activity).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                                                                     .addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                                                         @Override
                                                                         public void onClick(int which) {
                                                                             takePhoto(type);
                                                                         }
                                                                     }).addSheetItem("手机相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        pickFromAlbum(type);
                    }
                }).setCancelable(false).setCanceledOnTouchOutside(false);
        dlg.show();
        // The cancel button answers with null, so the waiting callback is not left pending.
        dlg.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliverResult(null);
            }
        });
    }


    /**
     * The caller sets these before a pick starts; deliverResult answers each one once and then
     * clears it.
     */
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> filesCallback;

    public void setFileCallback(ValueCallback<Uri> callback) {
        this.fileCallback = callback;
    }

    // Hands the result to the pending single-file callback, else to the multi-file one
    public final void deliverResult(Uri uri) {
        // If both are set, only fileCallback is answered, and filesCallback stays pending for a
        // later result.
        if(fileCallback != null) {
            fileCallback.onReceiveValue(uri);
            // Clearing the field turns a second delivery into a no-op, so a late or duplicate
            // result never reaches the same callback twice.
            fileCallback = null;
        } else if (filesCallback != null){
            // A null uri is passed on as a null array, not an empty one.
            filesCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            filesCallback = null;
        }
    }

    @UiThread
    public void pickFromAlbum(PhotoCropType type) {
        // These builder settings apply to every shape; the switch then adds crop settings for
        // three shapes, or opens the picker directly for None.
        MultiPickerBuilder builder = ImagePicker.b(new WeChatPresenter())
                .b(MimeType.ofImage())
                .a(new MimeType[]{MimeType.GIF})
                .a(false)
                .b(50)
                .c(1)
                .a(0);

        switch (type) {
            case Circle:
                builder.b();
                break;
            case Square:
                builder.a(1, 1);
                break;
            case Rectangle:
                builder.a(1, 2);
                break;
            case None:
                // None uses a different launch call and returns, so the launch below runs only for
                // the three cropping shapes.
                builder.b(activity, new OnImagePickCompleteListener() {
                    @Override
                    public void a(ArrayList<ImageItem> imageItems) {
                        if (imageItems != null && !imageItems.isEmpty()) {
                            final ImageItem imageItem = imageItems.get(0);
                            deliverResult(imageItem.d());
                        } else {
                            deliverResult(null);
                        }
                    }
                });
                return;
        }


        builder.a(activity, new OnImagePickCompleteListener() {
            @Override
            public void a(ArrayList<ImageItem> imageItems) {
                if (imageItems != null && !imageItems.isEmpty()) {
                    final ImageItem imageItem = imageItems.get(0);
                    deliverResult(imageItem.d());
                } else {
                    deliverResult(null);
                }
            }
        });
    }

    /**
     * Instead of throwing, this prints the stack trace and returns null when the Uri cannot be
     * read or decoded, so callers must check the result before passing it to toBase64.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media
                    .getBitmap(context.getContentResolver(), uri);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // With Base64.DEFAULT the encoded text contains line breaks, so for all but tiny images it
        // spans several lines.
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public final void compressImage(String realPath) {
        // The output folder has to exist before compression writes into it.
        final File dir = new File(photoDir);
        if (!dir.exists()){
            dir.mkdirs();
        }

        Luban.c(activity)
                .a(realPath)
            .a(100)
            .b(photoDir)
            .a(new OnCompressListener() {

                @Override
                public void onStart() {

                }

                @Override
                public void a(File file) {
                    // The callback receives the compressed file as a file Uri, not the original at
                    // realPath.
                    Uri uri = Uri.fromFile(file);
                    deliverResult(uri);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the user sees a toast, and the callback still receives null.
                    Toast.makeText(activity, "压缩图片出现错误", Toast.LENGTH_SHORT).show();
                    deliverResult(null);
                }
            }).b();
    }
}
