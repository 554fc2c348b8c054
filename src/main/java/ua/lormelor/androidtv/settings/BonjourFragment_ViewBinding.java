/*
 * Binds BonjourFragment's instructions, account, account name and avatar views from a given view,
 * and clears them again on unbind.
 */
package ua.lormelor.androidtv.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.lormelor.androidtv.R;

public class BonjourFragment_ViewBinding implements Unbinder {
  /**
   * Remembered so that unbind can null the same fragment's fields, and set to null afterwards to
   * mark the binding as released.
   */
  private BonjourFragment target;

  public BonjourFragment_ViewBinding(final BonjourFragment target, View source) {
    this.target = target;
    target.instructionsView = Utils.findRequiredView(source, R.id.instructions, "field 'instructionsView'");
    target.accountView = Utils.findRequiredView(source, R.id.account, "field 'accountView'");
    target.accountName = Utils.c(source, R.id.account_name, "field 'accountName'", TextView.class);
    target.avatarImage = Utils.c(source, R.id.avatar, "field 'avatarImage'", ImageView.class);
  }

  /**
   * Safe to call twice: the second call finds target null and returns. The cleared fields stop the
   * fragment from holding views after unbind.
   */
  public void unbind() {
    BonjourFragment target = this.target;
    if (target == null) return;
    this.target = null;
    target.instructionsView = null;
    target.accountView = null;
    target.accountName = null;
    target.avatarImage = null;
  }
}
