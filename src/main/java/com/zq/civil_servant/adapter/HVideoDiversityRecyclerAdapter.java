/*
 * Lists a course's episodes as tappable names and marks the one at the given index as playing,
 * with a highlight colour and the selected state. Tapping a row relaunches VideoActivity from the
 * hosting activity's own intent, with only the "position" extra replaced, and then finishes the
 * current screen, so every episode switch rebuilds the player page.
 */
package com.zq.civil_servant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zq.civil_servant.R;
import com.zq.civil_servant.bean.JsonAllBean;
import com.zq.civil_servant.ui.main.activity.VideoActivity;

import java.util.List;

/**
 * 选集列表，当前播放的一集标红；点击另一集时重新打开 VideoActivity，会员判断对新的一集同样生效
 */
public class HVideoDiversityRecyclerAdapter extends RecyclerView.Adapter<HVideoDiversityRecyclerAdapter.ViewHolder> {
    private final Context context;
    private final List<JsonAllBean> list;
    /**
     * Index of the episode now playing. It is set once, so the highlight only moves when a new
     * adapter is built.
     */
    private final int position;

    public HVideoDiversityRecyclerAdapter(Context context, List<JsonAllBean> list, int position) {
        this.context = context;
        this.list = list;
        this.position = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_diversity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Both text colour and selected state are set for every row, playing or not, because a
        // recycled holder keeps whatever a previous row left on it.
        boolean playing = i == position;
        holder.name.setText(list.get(i).getMaterialName());
        holder.name.setTextColor(Color.parseColor(playing ? "#EA3A3B" : "#333333"));
        holder.name.setSelected(playing);
        holder.itemView.setOnClickListener(v -> {
            // With a context that is not an Activity, the tap does nothing.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // 沿用当前页面的 video 和 diversity 参数，只换集数
                activity.startActivity(new Intent(activity.getIntent())
                        .setClass(activity, VideoActivity.class)
                        .putExtra("position", i));
                // Finishing keeps one player page on the back stack. For example, tapping row 3
                // starts a copy of the intent with position 3 and closes the page that showed the
                // old episode.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_diversity_name);
        }
    }
}
