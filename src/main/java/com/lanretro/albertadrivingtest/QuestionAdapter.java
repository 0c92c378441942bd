/*
 * Adapts a list of test questions for a RecyclerView, with one data-bound item per question. Each
 * item gets the review, confirm and next callbacks plus running totals of correct, incorrect and
 * all questions. setQuestionList loads the list or diffs it against the old one, and the count
 * setters and changeItem trigger rebinds. getNextValidPos tells the caller which position to show
 * after a question. Item ids come from the question ids, so those ids must stay unique.
 */
package com.lanretro.albertadrivingtest;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretro.albertadrivingtest.databinding.QuestionItemBinding;
import com.lanretro.albertadrivingtest.model.TestQuestion;

import java.util.List;
import java.util.Objects;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    @Nullable
    private List<? extends TestQuestion> mQuestionList;

    private final IPositionClickCallback mReviewClickCallback;
    private final ISimpleClickCallback mConfirmClickCallback;
    private final ISimpleClickCallback mNextClickCallback;

    /**
     * These start at 0, so items bound before any counts are reported show zero.
     */
    private Long mTotalCorrect = 0L;
    private Long mTotalIncorrect = 0L;
    private Long mTotalQuestions = 0L;



    public QuestionAdapter(IPositionClickCallback reviewCallback,
                           ISimpleClickCallback confirmCallback,
                           ISimpleClickCallback nextCallback) {
        mReviewClickCallback = reviewCallback;
        mConfirmClickCallback = confirmCallback;
        mNextClickCallback = nextCallback;

        // This method will allow RecyclerView to do intelligent updates when the data set
        // is partially updated. By default, RecyclerView invalidates all of its items in the viewport.
        setHasStableIds(true);
    }

    /**
     * The first call inserts the whole list, and a null list throws there. Later calls diff the
     * old list against the new one and dispatch only the changes. The list is swapped before
     * dispatch so rebinds read the new data, mTotalQuestions included.
     */
    public void setQuestionList(final List<? extends TestQuestion> questionList) {
        if (mQuestionList == null) {
            mQuestionList = questionList;
            mTotalQuestions = (long) questionList.size();
            notifyItemRangeInserted(0, questionList.size());
        }
        else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return mQuestionList.size();
                }

                @Override
                public int getNewListSize() {
                    return questionList.size();
                }

                // An item is the same question by its id, and changed when equals says so, so it
                // is rebound in place and the pager stays on it.
                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    TestQuestion oldQuestion = mQuestionList.get(oldItemPosition);
                     TestQuestion newQuestion = questionList.get(newItemPosition);
                     return oldQuestion.getId().equals(newQuestion.getId());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    TestQuestion newQuestion = questionList.get(newItemPosition);
                    TestQuestion oldQuestion = mQuestionList.get(oldItemPosition);
                    return Objects.equals(newQuestion, oldQuestion);
                }
            });
            // Every item shows the total, so a new length rebinds them all.
            boolean totalChanged = mTotalQuestions != questionList.size();
            mQuestionList = questionList;
            mTotalQuestions = (long) questionList.size();
            result.dispatchUpdatesTo(this);
            if (totalChanged) {
                notifyItemRangeChanged(0, questionList.size());
            }
        }
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        final QuestionItemBinding binding;

        public QuestionViewHolder(QuestionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Every item shows both totals, so this rebinds all items and not just the current one.
     */
    public void setNumberOfCorrect(Long numberOfCorrect) {
        mTotalCorrect = numberOfCorrect;
        notifyDataSetChanged();
    }

    public void setNumberOfIncorrect(Long numberOfIncorrect) {
        mTotalIncorrect = numberOfIncorrect;
        notifyDataSetChanged();
    }

    /**
     * Rebinds only the item at pos and leaves the totals and the other items alone.
     */
    public void changeItem(Integer pos) {
        notifyItemChanged(pos);
    }


    @NonNull
    @Override
    public QuestionAdapter.QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final QuestionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.question_item, parent, false);
        binding.setCallback(mReviewClickCallback);
        // The radio group and the options are reset when the holder is created and again on every
        // bind, because a recycled holder still carries the previous question's checked option and
        // focus.
        binding.optionsRadioGroupView.clearCheck();
        binding.option1.clearFocus();
        binding.option2.clearFocus();
        binding.option3.clearFocus();
        binding.option4.clearFocus();
        binding.setConfirmcallback(mConfirmClickCallback);
        binding.setNextcallback(mNextClickCallback);

        // Set here so that a new item shows the total even before its first bind.
        binding.setTotalQuestions(mTotalQuestions);
        return new QuestionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        holder.binding.optionsRadioGroupView.clearCheck();
        holder.binding.option1.clearFocus();
        holder.binding.option2.clearFocus();
        holder.binding.option3.clearFocus();
        holder.binding.option4.clearFocus();
        holder.binding.setCurrQuestion(mQuestionList.get(position));

        holder.binding.setTotalCorrect(mTotalCorrect);
        holder.binding.setTotalIncorrect(mTotalIncorrect);
        holder.binding.setTotalQuestions(mTotalQuestions);

        // Applies the bindings now rather than on the next frame, so the item is measured with the
        // new question's content.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mQuestionList == null ? 0 : mQuestionList.size();
    }

    @Override
    public long getItemId(int position) {
        // Must be unique and unchanging for each question for stable ids to hold.
        return mQuestionList.get(position).getId();
    }

    public TestQuestion getItem(int position) {
        return mQuestionList.get(position);
    }

    /**
     * Returns the zero-based position to show after currItem. Before the last item it is simply
     * currItem+1, so 3 gives 4. On the last item it jumps back to the first unanswered question,
     * turning that question's 1-based number into a position: with 10 questions and question 4
     * unanswered, currItem 9 gives 3. If every question is answered, it stays at 9.
     */
    public int getNextValidPos(int currItem) {
        if (mQuestionList.size() == currItem+1) {
            TestQuestion nextQuestion = mQuestionList.stream().filter(question -> (question.getSelectedOption() == null ||
                question.getSelectedOption()< 1)).findFirst().orElse(null);
            return nextQuestion != null ? nextQuestion.getQuestionNumber()-1 : mQuestionList.size()-1;
        }
        else
            return currItem+1;
    }

}
