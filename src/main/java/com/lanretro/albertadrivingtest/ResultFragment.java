/*
 * Shows an exam result that arrives through fragment arguments. newInstance packs the correct,
 * incorrect, total and required counts into a Bundle, and onCreateView reads them back into
 * formatted text views. The verdict is a pass when correct reaches the required number, and it is
 * coloured with the right-answer or wrong-answer colour.
 */
package com.lanretro.albertadrivingtest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The exam's result: the counts, and a pass when the correct answers reach the required number.
 */
public class ResultFragment extends Fragment {
    private static final String ARG_CORRECT = "correct";
    private static final String ARG_INCORRECT = "incorrect";
    private static final String ARG_TOTAL = "total";
    private static final String ARG_REQUIRED = "required";

    /**
     * putLong and putInt unbox the boxed parameters, so none of them may be null.
     */
    public static ResultFragment newInstance(Long totalCorrect, Long totalIncorrect, Integer totalQuestions,
                                             Integer requiredPassingNum) {
        Bundle args = new Bundle();
        args.putLong(ARG_CORRECT, totalCorrect);
        args.putLong(ARG_INCORRECT, totalIncorrect);
        args.putInt(ARG_TOTAL, totalQuestions);
        args.putInt(ARG_REQUIRED, requiredPassingNum);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.result_fragment, container, false);
        // Arguments outlive fragment recreation, unlike constructor fields; requireArguments
        // throws if the fragment was built without newInstance.
        Bundle args = requireArguments();
        long correct = args.getLong(ARG_CORRECT);
        int required = args.getInt(ARG_REQUIRED);
        ((TextView) view.findViewById(R.id.result_correct)).setText(getString(R.string.result_correct, correct));
        ((TextView) view.findViewById(R.id.result_incorrect)).setText(
                getString(R.string.result_incorrect, args.getLong(ARG_INCORRECT)));
        ((TextView) view.findViewById(R.id.result_total)).setText(getString(R.string.result_total, args.getInt(ARG_TOTAL)));
        ((TextView) view.findViewById(R.id.result_required)).setText(getString(R.string.result_required, required));

        // With 25 required, 25 correct passes and 24 fails; the incorrect count plays no part in
        // the verdict.
        boolean passed = correct >= required;
        TextView verdict = view.findViewById(R.id.result_verdict);
        verdict.setText(passed ? R.string.result_pass : R.string.result_fail);
        // Passing a null theme reads the colour resource without theme attributes.
        verdict.setTextColor(getResources().getColor(passed ? R.color.answer_right : R.color.answer_wrong, null));
        return view;
    }
}
