/*
 * Runs a timed mock exam over the questions that ExamSimulationViewModel delivers, paging them in
 * a ViewPager2 where each page holds one question item with confirm and next buttons. When the
 * list arrives, the adapter refreshes, the counters and progress bar are set, and a single
 * countdown starts. Confirming writes the checked option into the in-memory question, rebinds that
 * page and recounts. When the answered count reaches the list size, or the countdown finishes,
 * finishExam cancels the timer and hands the counts to ExamSimulationActivity.startResult. Answers
 * live only in mQuestions, which the adapter and the counters share.
 */
package com.lanretro.albertadrivingtest;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanretro.albertadrivingtest.data.entity.TestQuestionEntity;
import com.lanretro.albertadrivingtest.databinding.ExamSimulationFragmentBinding;
import com.lanretro.albertadrivingtest.databinding.MockQuestionItemBinding;
import com.lanretro.albertadrivingtest.viewmodel.ExamSimulationViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The timed mock exam. Each confirmed answer is counted at once; the result opens when every
 * question is answered or the time runs out.
 */
public class ExamSimulationFragment extends Fragment {
    public static final int NUMBER_OF_QUESTIONS = 30;
    /**
     * Passed to the result screen as the pass mark, which ResultFragment compares with correct >=
     * required, so 25 correct passes and 24 fails.
     */
    public static final int REQUIRED_TO_PASS = 25;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, or 30 minutes; the int product fits easily in int range
     * before it is widened to long.
     */
    private static final long EXAM_TIME_MILLIS = 30 * 60 * 1000;

    private ExamSimulationFragmentBinding mBinding;
    private final MockQuestionAdapter mAdapter = new MockQuestionAdapter();
    /**
     * Starts empty so getItemCount is 0 before the view model delivers; each delivery replaces the
     * reference, and confirmAnswer changes the entities in place.
     */
    private List<TestQuestionEntity> mQuestions = new ArrayList<>();
    /**
     * Null until the first delivery and set from then on, which is how startTimer avoids starting
     * a second countdown.
     */
    private CountDownTimer mTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = ExamSimulationFragmentBinding.inflate(inflater, container, false);
        mBinding.setIsLoading(true);
        mBinding.questionList.setAdapter(mAdapter);
        // Pages move only with next, after an answer is confirmed.
        mBinding.questionList.setUserInputEnabled(false);
        mBinding.questionList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page positions are 0-based and the shown number is 1-based, so page 0 shows
                // question 1.
                mBinding.setQuestionNumber((long) position + 1);
            }
        });

        ExamSimulationViewModel viewModel = new ViewModelProvider(this).get(ExamSimulationViewModel.class);
        // Each delivery recomputes the counters from the answers already in the list; the timer
        // still starts only once, because startTimer returns early once mTimer is set.
        viewModel.getMockQuestions().observe(getViewLifecycleOwner(), questions -> {
            mQuestions = questions;
            mAdapter.notifyDataSetChanged();
            mBinding.setTotalQuestions((long) questions.size());
            // The bar's maximum is the question count so that its progress equals the answered
            // count; with 30 questions, 12 answered fills 40%.
            mBinding.progressBar.setMax(questions.size());
            mBinding.setIsLoading(false);
            updateCounters();
            startTimer();
        });
        return mBinding.getRoot();
    }

    private void startTimer() {
        if (mTimer != null) {
            return;
        }
        // Ticks every 1000 ms; onFinish ends the exam even with unanswered questions, which then
        // count as neither correct nor incorrect.
        mTimer = new CountDownTimer(EXAM_TIME_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 754,321 ms left gives 754 s, shown as 12:34.
                long seconds = millisUntilFinished / 1000;
                mBinding.timerTextview.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                finishExam();
            }
        };
        mTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops later ticks and onFinish from touching a binding whose views have been
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroyView();
    }

    private void confirmAnswer() {
        int position = mBinding.questionList.getCurrentItem();
        // ViewPager2's first child is its internal RecyclerView, where the current page's holder
        // is found; it is null if that page is not laid out, and then nothing is saved.
        RecyclerView recyclerView = (RecyclerView) mBinding.questionList.getChildAt(0);
        MockQuestionViewHolder holder = (MockQuestionViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        int selectedOption = QuestionsFragment.checkedOption(holder.binding.option1, holder.binding.option2,
                holder.binding.option3, holder.binding.option4);
        // 0 means no radio button is checked, so a confirm without a choice is ignored.
        if (selectedOption == 0) {
            return;
        }
        // The option is stored in the shared entity and the page is rebound so the item layout can
        // show the outcome; onBindViewHolder clears the radio check first.
        mQuestions.get(position).setSelectedOption(selectedOption);
        mAdapter.notifyItemChanged(position);
        // Finishes as soon as the last unanswered question is confirmed; confirming an answered
        // question again does not raise the count, since answered counts non-null selections.
        if (updateCounters() == mQuestions.size()) {
            finishExam();
        }
    }

    private void showNextQuestion() {
        int next = mBinding.questionList.getCurrentItem() + 1;
        // On the last page next does nothing; the exam ends only through a confirm or the timer.
        if (next < mQuestions.size()) {
            mBinding.questionList.setCurrentItem(next);
        }
    }

    /** Shows the counts and returns how many questions have been answered. */
    private int updateCounters() {
        long correct = countCorrect();
        int answered = countAnswered();
        mBinding.setTotalCorrect(correct);
        // Incorrect is answered minus correct, so a question with a null selection falls into
        // neither count.
        mBinding.setTotalIncorrect(answered - correct);
        mBinding.progressBar.setProgress(answered);
        return answered;
    }

    private long countCorrect() {
        // equals is called on the correct option, so every question needs a non-null correct
        // option.
        return mQuestions.stream().filter(question -> question.getCorrectOption().equals(question.getSelectedOption())).count();
    }

    private int countAnswered() {
        return (int) mQuestions.stream().filter(question -> question.getSelectedOption() != null).count();
    }

    private void finishExam() {
        // Cancelling first keeps onFinish from sending a second result after a confirm has already
        // finished the exam.
        mTimer.cancel();
        long correct = countCorrect();
        ((ExamSimulationActivity) requireActivity()).startResult(correct, countAnswered() - correct, mQuestions.size(),
                REQUIRED_TO_PASS);
    }

    static class MockQuestionViewHolder extends RecyclerView.ViewHolder {
        final MockQuestionItemBinding binding;

        MockQuestionViewHolder(MockQuestionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class MockQuestionAdapter extends RecyclerView.Adapter<MockQuestionViewHolder> {
        @NonNull
        @Override
        public MockQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MockQuestionItemBinding binding = MockQuestionItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            // Callbacks are set once per holder, not on each bind, because they do not depend on
            // position; confirmAnswer reads the current page itself.
            binding.setConfirmcallback(ExamSimulationFragment.this::confirmAnswer);
            binding.setNextcallback(ExamSimulationFragment.this::showNextQuestion);
            return new MockQuestionViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull MockQuestionViewHolder holder, int position) {
            // Clears a check left from a recycled holder, so a choice made on another page cannot
            // be confirmed for this question.
            holder.binding.optionsRadioGroupView.clearCheck();
            holder.binding.setCurrQuestion(mQuestions.get(position));
            // Applies the binding now rather than on the next frame, so a recycled page never
            // shows the old question.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return mQuestions.size();
        }
    }
}
