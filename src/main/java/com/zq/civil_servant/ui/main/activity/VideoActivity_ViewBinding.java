/*
 * Binds VideoActivity's annotated view fields to views found under a source view and wires the
 * addLike click to the activity's addLike method; unbind reverses this and may run only once.
 */
package com.zq.civil_servant.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zq.civil_servant.R;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    private View addLikeView;

    public VideoActivity_ViewBinding(VideoActivity target) {
        // With no source given, the window's decor view is searched, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // message names the field it was filling.
        target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detial_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
        target.video_diversity = Utils.findRequiredViewAsType(source, R.id.rv_video_diversity, "field 'video_diversity'", RecyclerView.class);
        target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
        target.video_playcount = Utils.findRequiredViewAsType(source, R.id.video_playcount, "field 'video_playcount'", TextView.class);
        target.tv_video_diversity = Utils.findRequiredViewAsType(source, R.id.tv_video_diversity, "field 'tv_video_diversity'", TextView.class);
        target.clickVolume = Utils.findRequiredViewAsType(source, R.id.clickVolume, "field 'clickVolume'", LinearLayout.class);
        target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
        target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
        // This view serves both the addLike field and the click handler, so it is looked up once,
        // cast for the field, and kept in addLikeView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.addLike, "field 'addLike' and method 'addLike'");
        target.addLike = Utils.castView(view, R.id.addLike, "field 'addLike'", LinearLayout.class);
        addLikeView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, which
        // limits double inserts from a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addLike();
            }
        });
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        // target is nulled on the first call, so any second unbind fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailPlayer = null;
        target.video_diversity = null;
        target.video_title = null;
        target.video_playcount = null;
        target.tv_video_diversity = null;
        target.clickVolume = null;
        target.tv_like = null;
        target.iv_like = null;
        target.addLike = null;

        addLikeView.setOnClickListener(null);
        addLikeView = null;
    }
}
