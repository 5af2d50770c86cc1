/*
 * Binds service_block_slider_item: a LinearLayout root holding the services RecyclerView and the
 * title TextView, found by id. inflate inflates without attaching, adds the root to the parent on
 * request, then hands it to bind.
 */
package ru.talneren.superdom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.talneren.superdom.R;

/**
 * View binding for service_block_slider_item, written out as the Android Gradle plugin would
 * generate it.
 */
public final class ServiceBlockSliderItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView services;

  @NonNull
  public final TextView title;

  private ServiceBlockSliderItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView services, @NonNull TextView title) {
    this.rootView = rootView;
    this.services = services;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceBlockSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would return the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.service_block_slider_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceBlockSliderItemBinding bind(@NonNull View rootView) {
    // If an id is absent, findViewById returns null and the field gets it; a view of another type
    // throws ClassCastException.
    return new ServiceBlockSliderItemBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.services), rootView.findViewById(R.id.title));
  }
}
