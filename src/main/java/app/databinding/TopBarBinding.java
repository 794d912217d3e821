/*
 * Finds two images and two texts under a ConstraintLayout root by id and holds them in final
 * fields. Three alias fields also point to the first image and the two texts. bind checks the ids
 * in a fixed order and throws with the resource name of the first missing view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TopBarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /** The names the photo screen reads: back arrow, source and target language. */
  public final ImageView backButton;

  /**
   * Same reference as firstText.
   */
  public final TextView leftLanguage;

  /**
   * Same reference as secondText.
   */
  public final TextView rightLanguage;

  /**
   * No lookups or checks; the views are stored as passed.
   */
  public TopBarBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView firstImage, @NonNull final ImageView secondImage,
      @NonNull final TextView firstText, @NonNull final TextView secondText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.backButton = firstImage;
    this.leftLanguage = firstText;
    this.rightLanguage = secondText;
  }

  @NonNull
  public static TopBarBinding bind(@NonNull final View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // After a break, id names the first view that was not found.
    missingId: {
      id = ViewIds.firstImage;
      // findChildViewById returns null when no view with the id lies under rootView.
      final ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      final ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.topFirstText;
      final TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.topSecondText;
      final TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TopBarBinding((ConstraintLayout) rootView, firstImage, secondImage, firstText,
          secondText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // Example: if firstImage and secondImage exist but topFirstText does not, id still holds
    // topFirstText, so the exception message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
