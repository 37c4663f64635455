package com.ixtaza.interfaces;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.ixtaza.utils.photo.PickPhotoUtil;

/**
 * Every pick method takes a crop type, and the result arrives as a Uri through the registered
 * callback.
 */
public interface PickPhotoInterface {

    /**
     * 监听照片选择结果
     *
     * @param callback 选择结果回调
     */
    void setValueCallback(ValueCallback<Uri> callback);

    /**
     * 选择照片
     *
     * @param type 照片裁切类型
     */
    void pickPhoto(PickPhotoUtil.PhotoCropType type);

    /**
     * 拍照获取图片
     *
     * @param type 照片裁切类型
     */
    void takePhoto(PickPhotoUtil.PhotoCropType type);

    /**
     * 相册获取图片
     *
     * @param type 照片裁切类型
     */
    void pickFromGallery(PickPhotoUtil.PhotoCropType type);
}
