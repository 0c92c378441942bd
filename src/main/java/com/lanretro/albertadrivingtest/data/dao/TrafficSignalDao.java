/*
 * Room data access for the trafficsignal table: bulk insert, wipe, and full reads either as
 * observed LiveData or synchronously on the caller's thread.
 */
package com.lanretro.albertadrivingtest.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanretro.albertadrivingtest.data.entity.TrafficSignalEntity;

import java.util.List;

@Dao
public interface TrafficSignalDao {
    /**
     * A row whose id already exists is overwritten, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TrafficSignalEntity> trafficSignalEntities);

    @Query("DELETE FROM trafficsignal")
    void deleteAllRows();

    @Query("SELECT * FROM trafficsignal")
    LiveData<List<TrafficSignalEntity>> loadTrafficSignals();

    @Query("SELECT * FROM trafficsignal")
    List<TrafficSignalEntity> loadTrafficSignalsSync();

    /**
     * True when the table has at least one row.
     */
    @Query("SELECT EXISTS(SELECT * FROM trafficsignal)")
    Boolean checkRowExistSync();
}
