/*
 * Pages through one paper's questions in a ViewPager2 and keeps the shown page and the
 * activity-scoped TestQuestionViewModel's current question number in step, in both directions. The
 * view model supplies the question list and the running correct and incorrect counts, which are
 * passed to the QuestionAdapter. The adapter's review, confirm and next callbacks route back to
 * this fragment. Confirming writes the checked option into the entity, rebinds the page and asks
 * the view model to save the answer. ExamSimulationFragment also uses checkedOption.
 */
package com.lanretro.albertadrivingtest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanretro.albertadrivingtest.data.entity.TestQuestionEntity;
import com.lanretro.albertadrivingtest.databinding.QuestionFragmentBinding;
import com.lanretro.albertadrivingtest.viewmodel.TestQuestionViewModel;

/**
 * Shows the paper's questions one page at a time. The page shown and the view model's current
 * question number (page + 1) follow each other.
 */
public class QuestionsFragment extends Fragment {
    private QuestionFragmentBinding mBinding;
    private QuestionAdapter mQuestionAdapter;
    private TestQuestionViewModel mViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = QuestionFragmentBinding.inflate(inflater, container, false);
        mBinding.setIsLoading(true);
        // Scoped to the activity, so ReviewFragment shares the same question list and current
        // number.
        mViewModel = new ViewModelProvider(requireActivity()).get(TestQuestionViewModel.class);

        // Next moves to whatever position the adapter's getNextValidPos returns for the current
        // page, not simply to current + 1.
        mQuestionAdapter = new QuestionAdapter(
                questionNumber -> ((PaperActivity) requireActivity()).showReview(questionNumber),
                this::confirmAnswer,
                () -> mBinding.questionList.setCurrentItem(
                        mQuestionAdapter.getNextValidPos(mBinding.questionList.getCurrentItem())));
        mBinding.questionList.setAdapter(mQuestionAdapter);
        mBinding.questionList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Long current = mViewModel.getCurrentQuestionNumber().getValue();
                // Writes only when the number differs, so a page change made by
                // showCurrentQuestion does not echo back; a null current number is left alone.
                if (current != null && current != position + 1) {
                    mViewModel.setCurrentQuestionNumber((long) position + 1);
                }
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mViewModel.getQuestions().observe(getViewLifecycleOwner(), questions -> {
            if (questions != null) {
                mQuestionAdapter.setQuestionList(questions);
                mBinding.setIsLoading(false);
                // After each load the pager moves to the stored question, because before this the
                // adapter may have had too few items to show it.
                showCurrentQuestion(mViewModel.getCurrentQuestionNumber().getValue());
            }
        });
        mViewModel.getCurrentQuestionNumber().observe(getViewLifecycleOwner(), this::showCurrentQuestion);
        mViewModel.getmNumberOfCorrect().observe(getViewLifecycleOwner(), mQuestionAdapter::setNumberOfCorrect);
        mViewModel.getmNumberOfIncorrect().observe(getViewLifecycleOwner(), mQuestionAdapter::setNumberOfIncorrect);
    }

    private void showCurrentQuestion(Long questionNumber) {
        // Skips a null number, a number past the list and the page already shown; question 5
        // selects page 4 without animation.
        if (questionNumber != null && questionNumber <= mQuestionAdapter.getItemCount()
                && mBinding.questionList.getCurrentItem() != questionNumber - 1) {
            mBinding.questionList.setCurrentItem((int) (questionNumber - 1), false);
        }
    }

    /**
     * Saves the checked option of the question on screen and shows its result at once; nothing
     * happens while no option is checked.
     */
    private void confirmAnswer() {
        int position = mBinding.questionList.getCurrentItem();
        RecyclerView recyclerView = (RecyclerView) mBinding.questionList.getChildAt(0);
        QuestionAdapter.QuestionViewHolder holder =
                (QuestionAdapter.QuestionViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        int selectedOption = checkedOption(holder.binding.option1, holder.binding.option2,
                holder.binding.option3, holder.binding.option4);
        if (selectedOption == 0) {
            return;
        }
        // The entity is changed in place so the rebind shows the answer before the database write
        // completes.
        TestQuestionEntity question = (TestQuestionEntity) mQuestionAdapter.getItem(position);
        question.setSelectedOption(selectedOption);
        mQuestionAdapter.changeItem(position);
        mViewModel.saveAnswer(question.getId(), selectedOption);
    }

    /** The checked option, 1 to 4, or 0 when none is checked. */
    static int checkedOption(RadioButton... options) {
        // The index in the argument list gives the option number, and the first checked button
        // wins.
        for (int i = 0; i < options.length; i++) {
            if (options[i].isChecked()) {
                return i + 1;
            }
        }
        return 0;
    }
}
