// Stand-in for androidx.appcompat's SearchView (served by no registry as a jar): its text field.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public final class SearchView {

  /**
   * Extends AutoCompleteTextView here; AppCompat's extends AppCompatAutoCompleteTextView.
   */
  public static class SearchAutoComplete extends AutoCompleteTextView {
    public SearchAutoComplete(Context context) {
      super(context);
    }
  }
}
