/*
 * Shows an app's preview media in a RecyclerView as one flat list, playable videos first and then
 * screenshot images. The constructor builds the mixed data list once from the app detail.
 * onBindViewHolder tells items apart by runtime type, loads each thumbnail with Glide, and wires a
 * click that opens either the full-screen player or the screenshot gallery. A screenshot click
 * turns the adapter position into an index within the screenshot list by subtracting the number of
 * videos ahead of it. No method changes data after construction.
 */
package com.tencent.southpole.appstore.adapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.activity.AppDetailPreviewActivity;
import com.tencent.southpole.appstore.activity.FullPlayerActivity;
import com.tencent.southpole.appstore.databinding.AppphotoItemBinding;
import com.tencent.southpole.common.ui.base.ViewManager;
import com.tencent.southpole.common.utils.log.Log;

import java.util.ArrayList;

import jce.southpole.SnapshotsPic;
import jce.southpole.SouthAppDetail;
import jce.southpole.SouthVideo;

public class AppDetailPreviewAdapter extends RecyclerView.Adapter<AppDetailPreviewAdapter.AppPhotoViewHolder> {
    /**
     * Videos with a non-empty play URL; the screenshot click uses its size as the offset of the
     * first screenshot in data.
     */
    private ArrayList<SouthVideo> videos = new ArrayList<>();
    private ArrayList<SnapshotsPic> snapshotsUrls;
    private Context context;

    /**
     * Holds only the most recently inflated item binding; onBindViewHolder uses each holder's own
     * binding instead.
     */
    private AppphotoItemBinding appphotoItemBinding;
    /**
     * Mixed list of SouthVideo and SnapshotsPic items backing the adapter; adapter positions index
     * straight into it.
     */
    private ArrayList<Object> data = new ArrayList<>();

    public AppDetailPreviewAdapter(Context context, SouthAppDetail appDetail) {
        this.context = context;
        if (appDetail != null) {
            snapshotsUrls = appDetail.snapshotsUrl;
            for (SouthVideo video : appDetail.videoList) {
                // Videos with an empty play URL are dropped, leaving nothing to play.
                if (!video.playUrl.isEmpty()) {
                    videos.add(video);
                }
            }
        }

        if (videos != null) {
            for (SouthVideo videoInfo : videos) {
                // A video stays only if it has its own cover or screenshots exist to borrow one
                // from; with no screenshots, a coverless video is dropped. Whenever screenshots
                // exist every kept video passes, so the video count in data then equals
                // videos.size().
                if (!videoInfo.picUrl.isEmpty() || snapshotsUrls != null && snapshotsUrls.size() > 0) {
                    data.add(videoInfo);
                }
            }
        }

        // Screenshots go after all videos, so with 2 videos and 3 screenshots positions 0-1 are
        // videos and 2-4 are screenshots.
        if (snapshotsUrls != null && snapshotsUrls.size() > 0) {
            for (SnapshotsPic snapshotsPic : snapshotsUrls) {
                data.add(snapshotsPic);
            }
        }
    }

    @NonNull
    @Override
    public AppPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, since RecyclerView attaches item views itself.
        appphotoItemBinding
                = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.appphoto_item, viewGroup,
                false);
        return new AppPhotoViewHolder(appphotoItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AppPhotoViewHolder appPhotoViewHolder, final int position) {
        Object item = data.get(position);
        if (item instanceof SouthVideo) {
            final SouthVideo videoInfo = (SouthVideo) item;
            // One default drawable covers loading, a failed load and a null URL.
            RequestOptions options = new RequestOptions().error(R.drawable.detail_snapshot_default).placeholder(R.drawable.detail_snapshot_default).fallback(R.drawable.detail_snapshot_default);
            String picUrl = "";
            if (!videoInfo.picUrl.isEmpty()) {
                picUrl = videoInfo.picUrl;
            } else {
                // no video cover: fall back to the last snapshot
                try {
                    // The constructor filter lets a coverless video in only when screenshots
                    // exist, so the last element of data is a screenshot and its 550 size image
                    // becomes the cover; on any exception picUrl stays empty and the failure is
                    // logged.
                    picUrl = ((SnapshotsPic) data.get(data.size() - 1)).size550Url;
                } catch (Exception e) {
                    Log.w("AppDetailPreviewAdapter", "onBindViewHolder get picUrl ", e);
                }
            }
            Glide.with(context)
                    .load(picUrl)
                    .apply(options)
                    .into(appPhotoViewHolder.appphotoItemBinding.appPhoto);
            // Holders are recycled between videos and screenshots, so the play overlay is set
            // visible here and hidden in the screenshot branch.
            appPhotoViewHolder.appphotoItemBinding.playerController.setVisibility(View.VISIBLE);

            appPhotoViewHolder.appphotoItemBinding.appPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the play URL, aspect, cover, size and a tag to the player through the
                    // extra keys its companion defines.
                    Intent intent = new Intent(context, FullPlayerActivity.class);
                    intent.putExtra(FullPlayerActivity.Companion.getVIDEO_VID_KEY(), videoInfo.playUrl);
                    intent.putExtra(FullPlayerActivity.Companion.getVIDEO_ASPECT_KEY(), videoInfo.aspect);
                    intent.putExtra(FullPlayerActivity.Companion.getVIDEO_TAG_KEY(), "AppDetail" + "$i");
                    intent.putExtra(FullPlayerActivity.Companion.getVIDEO_PIC_KEY(), videoInfo.picUrl);
                    intent.putExtra(FullPlayerActivity.Companion.getVIDEO_SIZE_KEY(), videoInfo.vidsize);
                    Log.d("AppDetailPreviewAdapter", "video.getPicUrl = " + videoInfo.picUrl + " (AppDetailPreviewAdapter.java:107)");
                    context.startActivity(intent);
                }
            });
        } else if (item instanceof SnapshotsPic) {
            final SnapshotsPic snapshotsPic = (SnapshotsPic) item;
            RequestOptions options = new RequestOptions().error(R.drawable.detail_snapshot_default).placeholder(R.drawable.detail_snapshot_default).fallback(R.drawable.detail_snapshot_default);
            Glide.with(context)
                    .load(snapshotsPic.size480Url)
                    .apply(options)
                    .into(appPhotoViewHolder.appphotoItemBinding.appPhoto);

            appPhotoViewHolder.appphotoItemBinding.playerController.setVisibility(View.GONE);
            appPhotoViewHolder.appphotoItemBinding.appPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Rect bounds = new Rect();
                    view.getLocalVisibleRect(bounds);
                    Intent intent = new Intent(context, AppDetailPreviewActivity.class);
                    // The gallery gets the original-resolution URL of every screenshot so it can
                    // page through all of them, not only the tapped one.
                    ArrayList<String> picUrls = new ArrayList<>();
                    for (SnapshotsPic snapshots : snapshotsUrls) {
                        picUrls.add(snapshots.originalUrl);
                    }
                    intent.putStringArrayListExtra("photoUrl", picUrls);
                    int pos = position;
                    if (videos == null || videos.isEmpty()) {
                        intent.putExtra("position", pos);
                    } else {
                        // Converts adapter position to a screenshot index; with 2 videos, tapping
                        // position 3 sends index 1, the second screenshot.
                        pos = position - videos.size();
                        intent.putExtra("position", position - videos.size());
                    }
                    // The transition name is the screenshot index as a string, and the animation
                    // starts from the current activity reported by ViewManager.
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(ViewManager.getInstance().currentActivity(), appPhotoViewHolder.appphotoItemBinding.appPhoto, "" + pos);
                    // getLocalVisibleRect reports a top of 0 only when the view's top edge is not
                    // clipped, so a partly scrolled-off image opens the gallery without the
                    // shared-element animation.
                    if (bounds.top == 0) {
                        context.startActivity(intent, options.toBundle());
                    } else {
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Keeps the inflated binding so binding code reaches the photo view and play overlay without
     * view lookups.
     */
    public class AppPhotoViewHolder extends RecyclerView.ViewHolder {
        AppphotoItemBinding appphotoItemBinding;

        public AppPhotoViewHolder(AppphotoItemBinding appphotoItemBinding) {
            super(appphotoItemBinding.getRoot());
            this.appphotoItemBinding = appphotoItemBinding;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
