/*
 * Binds item_header_service, whose root view is itself the TextView, so rootView and title hold
 * the same object.
 */
package ru.talneren.superdom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.talneren.superdom.R;

/**
 * View binding for item_header_service, written out as the Android Gradle plugin would generate it.
 */
public final class ItemHeaderServiceBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemHeaderServiceBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root rather than the parent, which bind
    // needs; the root is added by hand afterwards.
    View root = inflater.inflate(R.layout.item_header_service, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderServiceBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a TextView.
    TextView title = (TextView) rootView;
    return new ItemHeaderServiceBinding(title, title);
  }
}
