package unnamed;

import android.content.DialogInterface;

import ua.lormelor.androidtv.MainActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
   // Selects which dismiss behaviour this listener runs
   public final byte kind;
   public final Object first;
   public final Object second;

   public DismissListener(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public DismissListener(Object first, byte kind) {
      this(first, null, kind);
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      byte kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      // Kind 0 handles a MainActivity profile dialog with a one-element flag array, kind 2 the
      // subprofile picker (the plan-dialog branch is in unbuilt/DismissListener.java).
      switch (kind) {
      case 0:
         MainActivity activity = (MainActivity) first;
         boolean[] handled = (boolean[]) second;
         byte[] bytes = MainActivity.SALT;
         // The reference is cleared first; the browse fragment is reactivated whether or not the
         // start screen opens.
         activity.profileDialog = null;
         if (!handled[0]) {
            activity.openStartScreen();
         }

         activity.mainBrowseFragment.setFocusEnabled(true);
         break;
      case 2:
         // The subprofile picker closed: browse focus comes back and the content is shown.
         ((MainActivity) first).mainBrowseFragment.setFocusEnabled(true);
         ((MainActivity) first).continueStartup();
         break;
      case 5:
         // PromocodeFragment's message closed: focus goes back to the code input, unless a valid code left the screen.
         if (((PromocodeFragment) first).binding != null) {
            ((android.widget.EditText) ((PromocodeFragment) first).binding.input).requestFocus();
         }
         break;
      }

   }
}
