/*
 * Shows the traffic signs from TrafficSignalViewModel in a RecyclerView. The activity observes the
 * sign list and hands each non-null delivery to a nested adapter. The adapter binds one sign
 * entity per row through the generated list item binding, and BindingAdapters resolves each sign's
 * image by name.
 */
package com.lanretro.albertadrivingtest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretro.albertadrivingtest.data.entity.TrafficSignalEntity;
import com.lanretro.albertadrivingtest.databinding.TrafficSignListItemBinding;
import com.lanretro.albertadrivingtest.viewmodel.TrafficSignalViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the traffic signs, each with its image and meaning.
 */
public class TrafficSignsActivity extends AppCompatActivity {
    /**
     * Created with the activity and attached before any data arrives, so the list shows no rows
     * until the first delivery.
     */
    private final TrafficSignAdapter mTrafficSignAdapter = new TrafficSignAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_signs);

        RecyclerView recyclerView = findViewById(R.id.traffic_signs_rv);
        recyclerView.setAdapter(mTrafficSignAdapter);

        TrafficSignalViewModel viewModel = new ViewModelProvider(this).get(TrafficSignalViewModel.class);
        // With the activity as owner, updates stop once it is destroyed; a null list is ignored
        // and the current rows stay.
        viewModel.getTrafficSignals().observe(this, trafficSignals -> {
            if (trafficSignals != null) mTrafficSignAdapter.setTrafficSignList(trafficSignals);
        });
    }

    static class TrafficSignViewHolder extends RecyclerView.ViewHolder {
        final TrafficSignListItemBinding binding;

        TrafficSignViewHolder(TrafficSignListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class TrafficSignAdapter extends RecyclerView.Adapter<TrafficSignViewHolder> {
        private List<TrafficSignalEntity> mTrafficSignList = new ArrayList<>();

        void setTrafficSignList(List<TrafficSignalEntity> trafficSignList) {
            // Replaces the list reference and redraws every row, since no finer change information
            // is available.
            mTrafficSignList = trafficSignList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TrafficSignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TrafficSignViewHolder(TrafficSignListItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TrafficSignViewHolder holder, int position) {
            // executePendingBindings applies the new sign at once, so a recycled row does not show
            // the previous sign's image for a frame.
            holder.binding.setCurrSignal(mTrafficSignList.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return mTrafficSignList.size();
        }
    }
}
