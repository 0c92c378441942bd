/*
 * Binds a list of QuestionBank items to rows, each showing the item and its 1-based index;
 * setQuestionBankList replaces the whole list and redraws every row.
 */
package com.lanretro.albertadrivingtest;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretro.albertadrivingtest.databinding.QuestionBankListItemBinding;
import com.lanretro.albertadrivingtest.model.QuestionBank;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the question bank, numbered from 1, each with its question and right answer.
 */
public class QuestonBankAdaper extends RecyclerView.Adapter<QuestonBankAdaper.QuestionBankViewHolder> {
    /**
     * Empty until set, so no rows show before data arrives; the given list is kept by reference,
     * not copied.
     */
    private List<? extends QuestionBank> mQuestionBankList = new ArrayList<>();

    public void setQuestionBankList(List<? extends QuestionBank> questionBankList) {
        mQuestionBankList = questionBankList;
        notifyDataSetChanged();
    }

    static class QuestionBankViewHolder extends RecyclerView.ViewHolder {
        final QuestionBankListItemBinding binding;

        QuestionBankViewHolder(QuestionBankListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public QuestionBankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionBankViewHolder(QuestionBankListItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionBankViewHolder holder, int position) {
        // Row position 0 shows the number 1.
        holder.binding.setCurrIndex(position + 1);
        holder.binding.setCurrQuesAnswer(mQuestionBankList.get(position));
        // Binds immediately so a recycled row does not briefly show its previous question.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mQuestionBankList.size();
    }
}
