/*
 * Fills the five view fields of an EventsAdapter.PromotionViewHolder from its item view and nulls
 * them on unbind; unlike the news holder's binding it needs no imageCard or descriptionText.
 */
package ru.talneren.superdom.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.talneren.a101android.R;

public class EventsAdapter$PromotionViewHolder_ViewBinding implements Unbinder {
  private EventsAdapter.PromotionViewHolder target;

  public EventsAdapter$PromotionViewHolder_ViewBinding(EventsAdapter.PromotionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing or the view's class doesn't
    // match, so this constructor fails as soon as the promotion layout lacks one of them.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.typeTitle = Utils.findRequiredViewAsType(source, ru.talneren.superdom.R.id.typeTitle, "field 'typeTitle'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, ru.talneren.superdom.R.id.titleText, "field 'titleText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, ru.talneren.superdom.R.id.dateText, "field 'dateText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, ru.talneren.superdom.R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventsAdapter.PromotionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above and throw.
    this.target = null;

    target.cardView = null;
    target.typeTitle = null;
    target.titleText = null;
    target.dateText = null;
    target.image = null;
  }
}
