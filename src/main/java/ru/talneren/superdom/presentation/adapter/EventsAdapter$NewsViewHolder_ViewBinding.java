/*
 * Fills the seven view fields of an EventsAdapter.NewsViewHolder from its item view and nulls them
 * on unbind. The constructor looks each field up by id and expected class. unbind can succeed only
 * once, because it drops its target before clearing the fields.
 */
package ru.talneren.superdom.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.talneren.a101android.R;

public class EventsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private EventsAdapter.NewsViewHolder target;

  public EventsAdapter$NewsViewHolder_ViewBinding(EventsAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another class, so a mismatched layout fails when the holder is built; this id
    // comes from the ru.talneren.a101android R class, as in the holder's @BindView.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.imageCard = Utils.findRequiredViewAsType(source, ru.talneren.superdom.R.id.imageCard, "field 'imageCard'", CardView.class);
    target.typeTitle = Utils.findRequiredViewAsType(source, ru.talneren.superdom.R.id.typeTitle, "field 'typeTitle'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, ru.talneren.superdom.R.id.titleText, "field 'titleText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, ru.talneren.superdom.R.id.descriptionText, "field 'descriptionText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, ru.talneren.superdom.R.id.dateText, "field 'dateText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, ru.talneren.superdom.R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventsAdapter.NewsViewHolder target = this.target;
    // A second call finds target null and throws rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.imageCard = null;
    target.typeTitle = null;
    target.titleText = null;
    target.descriptionText = null;
    target.dateText = null;
    target.image = null;
  }
}
