/*
 * Looks up four text views under a given root by id and wraps them, with the root, in a holder of
 * final fields. bind checks the ids in a fixed order and throws on the first one that is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardTextsBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Stores the views without any checks; bind passes only views it has found.
   */
  public CardTextsBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final TextView firstText, @NonNull final TextView secondText,
      @NonNull final TextView thirdText, @NonNull final TextView fourthText) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @NonNull
  public static CardTextsBinding bind(@NonNull final View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      // id keeps the last id looked up, so after a break it names the view that was missing.
      id = ViewIds.firstValueText;
      final TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.secondValueText;
      final TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.thirdValueText;
      final TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The fourth field is found by the infoText id, not by a value-text id.
      id = ViewIds.infoText;
      final TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CardTextsBinding((ConstraintLayout) rootView, firstText, secondText, thirdText,
          fourthText);
    }
    // Example: if firstValueText and secondValueText are found but thirdValueText is not, id still
    // holds thirdValueText and its resource name goes into the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
