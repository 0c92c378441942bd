/*
 * Inflates the exam instructions and wires the start button to ExamSimulationActivity.startExam;
 * the fragment keeps no state of its own.
 */
package com.lanretro.albertadrivingtest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The exam's rules, and the button that starts it.
 */
public class InstructionFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instruction_fragment, container, false);
        // The cast runs at click time and assumes the host is ExamSimulationActivity; any other
        // host throws a ClassCastException.
        view.findViewById(R.id.start_exam_button).setOnClickListener(
                v -> ((ExamSimulationActivity) requireActivity()).startExam());
        return view;
    }
}
