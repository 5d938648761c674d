/*
 * Binds stored viewing-history or favourite records to rows that show each title and its date
 * string exactly as stored. Tapping a row opens VideoActivity with the whole record attached under
 * the "history" extra. The list is shown as given, in its existing order, with no filtering by the
 * like flag.
 */
package com.zq.civil_servant.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zq.civil_servant.R;
import com.zq.civil_servant.bean.HistoryBean;
import com.zq.civil_servant.ui.main.activity.VideoActivity;

import java.util.List;

/**
 * 观看记录 / 收藏列表，点击后按记录播放
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private final Context context;
    private final List<HistoryBean> list;

    public HistoryAdapter(Context context, List<HistoryBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The record is fetched by its bind-time position and captured by the click listener, so
        // each row plays the record it was bound with.
        HistoryBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        holder.date.setText(bean.getDate());
        // putExtra accepts the record only because HistoryBean implements Serializable.
        holder.itemView.setOnClickListener(v ->
                context.startActivity(new Intent(context, VideoActivity.class).putExtra("history", bean)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.history_title);
            date = itemView.findViewById(R.id.history_date);
        }
    }
}
