/*
 * Builds one page of a media preview. onCreate assembles a RelativeLayout holding a full-size
 * zoomable image and a centred video badge, and onCreateView returns that root. The item comes
 * from the Serializable argument "key_url"; if the arguments or the item are missing, onCreate
 * returns early and onCreateView returns null. Tapping a video item opens the file in an outside
 * viewer, while tapping any other item calls r() on the host MultiImagePreviewActivity. The image
 * load takes a value from the host cast to MultiImagePreviewActivity, so the fragment must be
 * hosted by one.
 */
package com.ypx.imagepicker.activity.preview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ypx.imagepicker.R;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.helper.DetailImageLoadHelper;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.utils.PickerFileProvider;
import com.ypx.imagepicker.widget.cropimage.CropImageView;

import java.io.File;

public class SinglePreviewFragment extends Fragment {
    /**
     * Root view, created in onCreate and handed out by onCreateView; it stays null when the
     * arguments or the item are absent.
     */
    public RelativeLayout a;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) return;
        final ImageItem item = (ImageItem) bundle.getSerializable("key_url");
        if (item == null) return;
        a = new RelativeLayout(getContext());
        CropImageView imageView = new CropImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.b();
        imageView.setShowImageRectLine(false);
        imageView.setCanShowTouchLine(false);
        // Lets the user zoom up to seven times the fitted size; CENTER_INSIDE gives the starting
        // fit.
        imageView.setMaxScale(7f);

        // The same params object is given to both the image and the root, so both fill the page.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        a.setLayoutParams(params);
        a.addView(imageView);

        ImageView videoIV = new ImageView(getContext());
        videoIV.setImageDrawable(getResources().getDrawable(R.mipmap.picker_icon_video));
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
                PViewSizeUtils.a(getContext(), 80f),
                PViewSizeUtils.a(getContext(), 80f)
        );
        videoIV.setLayoutParams(videoParams);
        // addRule runs after setLayoutParams, but on the same videoParams object, so the centring
        // still takes effect. addView also passes videoParams again.
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        a.addView(videoIV, videoParams);

        // m() marks video items: the badge shows for them and is set GONE otherwise, so it takes
        // no layout space.
        if (item.m()) {
            videoIV.setVisibility(View.VISIBLE);
        } else {
            videoIV.setVisibility(View.GONE);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.m()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // item.l is used as a file path; PickerFileProvider turns it into a content
                    // URI that the receiving app can open through the granted read permission.
                    File file = new File(item.l);
                    Uri uriForFile = PickerFileProvider.a((Activity) v.getContext(), file);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uriForFile, "video/*");
                    startActivity(intent);
                } else {
                    // Non-video taps are passed on only when the host is a
                    // MultiImagePreviewActivity; under any other host they do nothing.
                    if (getActivity() instanceof MultiImagePreviewActivity) {
                        ((MultiImagePreviewActivity) getActivity()).r();
                    }
                }
            }
        });

        DetailImageLoadHelper.a(getActivity(),
                imageView,
                ((MultiImagePreviewActivity) getActivity()).n(),
                item);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the view built in onCreate, not one inflated here, so onCreate must have run
        // first.
        return a;
    }
}
