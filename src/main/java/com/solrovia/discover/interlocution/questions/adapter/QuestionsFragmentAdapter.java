/*
 * Shows question titles in a RecyclerView list, with at most five rows. onCreateViewHolder
 * inflates a row and wires its click to whatever listener is held at that moment. onBindViewHolder
 * puts the title of the item at that position into the row. setItems swaps the list and redraws
 * every row.
 */
package com.solrovia.discover.interlocution.questions.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovia.discover.R;
import com.solrovia.discover.interlocution.questions.model.QuestionItem;
import com.solrovia.discover.view.recyclerview.listener.OnItemClickListener;

import java.util.List;

public class QuestionsFragmentAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<QuestionItem> items;
    private OnItemClickListener listener;

    public QuestionsFragmentAdapter(Context context,List<QuestionItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((QuestionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public QuestionViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from problem_item_layout against parent without attaching it,
        // because RecyclerView adds the view itself.
        return new QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.problem_item_layout, parent, false));
    }

    public void bindItemView(QuestionViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position).getQuestiontitle());
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: eight items give 5 rows, three give 3, and an empty list
        // gives none. Items past the fifth are never bound.
        return items.size() <= 5? items.size():5;
    }


    class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        public QuestionViewHolder(final View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.problem);
            //添加点击事件
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition gives the row's current position, which is the same
                        // index into items that bindItemView used.
                        listener.onItemClick(itemView, getLayoutPosition());
                    }
                });
            }
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public void setItems(List<QuestionItem> items) {
        this.items = items;
        // Makes RecyclerView rebind all rows, so getItemCount and bindItemView read the new list.
        notifyDataSetChanged();
    }
}
