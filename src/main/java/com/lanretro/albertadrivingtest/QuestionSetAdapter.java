/*
 * Fills a list view with one row per test set, showing the set's number and how much of it has
 * been attempted. Tapping a row passes that set's test number to the callback.
 */
package com.lanretro.albertadrivingtest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanretro.albertadrivingtest.model.QuestionSet;

import java.util.List;

public class QuestionSetAdapter extends ArrayAdapter<QuestionSet> {

    private final IPositionClickCallback mQuestionSetClickCallback;

    public QuestionSetAdapter(Context context, IPositionClickCallback questionSetClickCallback) {
        // Resource 0 is never used, because getView inflates its own row layout.
        super(context,0);
        mQuestionSetClickCallback = questionSetClickCallback;
    }

    public void setQuestionSetList(final List<? extends QuestionSet> questionSetList) {
        clear();
        addAll(questionSetList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_category_style, parent, false);
        }

        final QuestionSet currentQuestionSet = getItem(position);

        // The listener is set on every call because a recycled row may still hold another set's
        // listener.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQuestionSetClickCallback.onClick(currentQuestionSet.getTestNumber());
            }
        });
        TextView statementTextView = convertView.findViewById(R.id.test_textview);
        statementTextView.setText("Test " + currentQuestionSet.getTestNumber());

        ProgressBar progressBar = convertView.findViewById(R.id.progressBar);

        if(currentQuestionSet.getQuestionsAttempted() > 0) {
            // The 1.0f forces float division: 7 of 20 attempted gives 0.35, which rounds to 35
            // percent. Integer division would give 0.
            int val = Math.round(currentQuestionSet.getQuestionsAttempted() / (currentQuestionSet.getQuestionsTotal()*1.0f) * 100);
            progressBar.setProgress(val);
            progressBar.setVisibility(View.VISIBLE);
        } else  {
            // Invisible rather than gone, so each row keeps the same height whether or not its
            // test has been started.
            progressBar.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
