/*
 * Shows question tags in a RecyclerView list, one row per tag with no cap. Rows are inflated from
 * label_item_layout, and binding writes each tag's label into its row. A click reports the row
 * view and its position to the listener. The tag list is fixed at construction, as no method here
 * replaces it.
 */
package com.solrovia.discover.interlocution.questions.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovia.discover.R;
import com.solrovia.discover.interlocution.questions.model.Tag;
import com.solrovia.discover.view.recyclerview.listener.OnItemClickListener;

import java.util.List;

//显示问题标签
public class QuestionsLabelFragmentAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Tag> labels;
    private OnItemClickListener listener;

    public QuestionsLabelFragmentAdapter(Context context, List<Tag> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((LabelViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LabelViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, since RecyclerView attaches it
        // itself.
        return new LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.label_item_layout, parent, false));
    }

    public void bindItemView(LabelViewHolder holder, final int position) {
        // Text comes from getLabel(): the tag name Tag.parse reads, or a label given through the
        // constructor or setLabel.
        holder.labelView.setText(labels.get(position).getLabel());
    }

    @Override
    public int getItemCount() {
        // Unlike the question list, every tag gets a row, and an empty list shows nothing.
        return labels.size();
    }


    class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView labelView;

        public LabelViewHolder(final View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(R.id.label);
            //添加点击事件
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reported position is the row's current layout position, which
                        // matches the index into labels used when binding.
                        listener.onItemClick(itemView, getLayoutPosition());
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
