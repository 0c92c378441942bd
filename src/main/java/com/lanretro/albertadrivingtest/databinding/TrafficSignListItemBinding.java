/*
 * Gives typed access to the text, image and container views of the traffic_sign_list_item layout
 * and holds one bindable TrafficSignal, which a concrete subclass renders. Callers create an
 * instance with inflate, which builds the layout, or with bind, which wraps a view that is already
 * inflated. The overloads without a component argument delegate to the deprecated ones using the
 * library's default component. Setting the signal through setCurrSignal schedules a rebind, and
 * getCurrSignal returns the stored value.
 */
package com.lanretro.albertadrivingtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretro.albertadrivingtest.R;
import com.lanretro.albertadrivingtest.model.TrafficSignal;

public abstract class TrafficSignListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerTrafficSignTextview;

  @NonNull
  public final ImageView imageTrafficSignTextview;

  @NonNull
  public final LinearLayout trafficSignContainer;

  /**
   * May be null, in which case the subclass passes null to both the text view and the image
   * adapter.
   */
  @Bindable
  protected TrafficSignal mCurrSignal;

  protected TrafficSignListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerTrafficSignTextview, ImageView imageTrafficSignTextview,
      LinearLayout trafficSignContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerTrafficSignTextview = answerTrafficSignTextview;
    this.imageTrafficSignTextview = imageTrafficSignTextview;
    this.trafficSignContainer = trafficSignContainer;
  }

  public abstract void setCurrSignal(@Nullable TrafficSignal currSignal);

  @Nullable
  public TrafficSignal getCurrSignal() {
    return mCurrSignal;
  }

  @NonNull
  public static TrafficSignListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrafficSignListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. Either way, root, if given,
    // supplies the layout parameters.
    return ViewDataBinding.<TrafficSignListItemBinding>inflateInternal(inflater, R.layout.traffic_sign_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TrafficSignListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrafficSignListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrafficSignListItemBinding>inflateInternal(inflater, R.layout.traffic_sign_list_item, null, false, component);
  }

  public static TrafficSignListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrafficSignListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a traffic_sign_list_item layout, and the library's
    // result is cast to this type.
    return (TrafficSignListItemBinding)bind(component, view, R.layout.traffic_sign_list_item);
  }
}
