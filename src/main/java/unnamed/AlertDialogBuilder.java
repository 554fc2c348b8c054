/*
 * Holds the settings for one alert dialog as public fields that callers fill in before building
 * it. Only the context, and the layout inflater taken from that context's system services, are
 * fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertDialogBuilder {
  public final ContextThemeWrapper context;
  public final LayoutInflater inflater;
  public CharSequence title;
  public CharSequence message;
  public CharSequence positiveButtonText;
  public DialogInterface.OnClickListener positiveButtonListener;
  public DialogInterface.OnClickListener negativeButtonListener;
  public DialogInterface.OnClickListener neutralButtonListener;
  public DialogList dialogList;
  public ListAdapter listAdapter;
  /**
   * Starts at -1, so no list position counts as selected until a caller assigns an index.
   */
  public int selectedItem = -1;
  public View customView;
  public Drawable icon;
  public boolean cancelable;
  public View footerView;

  public AlertDialogBuilder(ContextThemeWrapper context) {
    this.context = context;
    this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
  }
}
