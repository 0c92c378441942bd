/*
 * Gives a screen the app database's traffic signs as observable data, fetched once when the view
 * model is created.
 */
package com.lanretro.albertadrivingtest.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lanretro.albertadrivingtest.data.AppDatabase;
import com.lanretro.albertadrivingtest.data.entity.TrafficSignalEntity;

import java.util.List;

public class TrafficSignalViewModel extends AndroidViewModel {
    private final LiveData<List<TrafficSignalEntity>> mTrafficSignals;

    public TrafficSignalViewModel(@NonNull Application application) {
        super(application);
        // The query runs here rather than in the getter, so every caller gets this same LiveData
        // instance for the view model's life.
        mTrafficSignals = AppDatabase.getInstance(application).trafficSignalDao().loadTrafficSignals();
    }

    public LiveData<List<TrafficSignalEntity>> getTrafficSignals() {
        return mTrafficSignals;
    }
}
