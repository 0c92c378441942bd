/*
 * Lists each question of the activity-scoped TestQuestionViewModel as one formatted line with its
 * number and its state: unanswered, right or wrong. The list is rebuilt in full on every delivery.
 * Tapping a row sets the view model's current question number, which QuestionsFragment observes,
 * and asks PaperActivity to show the question.
 */
package com.lanretro.albertadrivingtest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanretro.albertadrivingtest.data.entity.TestQuestionEntity;
import com.lanretro.albertadrivingtest.viewmodel.TestQuestionViewModel;

/**
 * The review drawer: every question of the paper with its state. Picking one makes it the current
 * question and closes the drawer.
 */
public class ReviewFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.review_fragment, container, false);
        ListView reviewList = view.findViewById(R.id.review_list);
        ArrayAdapter<String> reviewAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        reviewList.setAdapter(reviewAdapter);

        TestQuestionViewModel viewModel = new ViewModelProvider(requireActivity()).get(TestQuestionViewModel.class);
        viewModel.getQuestions().observe(getViewLifecycleOwner(), questions -> {
            // Cleared first so that a later delivery does not append a second copy of every line.
            reviewAdapter.clear();
            for (TestQuestionEntity question : questions) {
                // A null or non-positive selection counts as unanswered, the same rule as the
                // DAO's selectedOption > 0; otherwise equality with the correct option decides
                // right or wrong.
                reviewAdapter.add(getString(R.string.review_item, question.getQuestionNumber(), getString(
                        question.getSelectedOption() == null || question.getSelectedOption() < 1 ? R.string.review_unanswered
                                : question.getSelectedOption().equals(question.getCorrectOption()) ? R.string.review_right
                                : R.string.review_wrong)));
            }
        });
        // Rows are in question order, so row n shows question n + 1.
        reviewList.setOnItemClickListener((parent, item, position, id) -> {
            // Setting the shared number is what moves QuestionsFragment's pager to that page.
            viewModel.setCurrentQuestionNumber((long) position + 1);
            ((PaperActivity) requireActivity()).showQuestion(position + 1);
        });
        return view;
    }
}
