/*
 * Handles a click whose kind chooses the action. Kind 0 treats target as MainActivity: it
 * refreshes playlists, stores value as the consented age, reapplies settings and resumes startup.
 * Any other kind treats target as a Fragment and opens a rate dialog whose QR image and heading
 * depend on whether value is 5. The dialog's views are looked up one at a time in the inflated
 * layout. If any lookup fails, no dialog is shown and the resource name of the missing ID is
 * logged instead.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.androidtv.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.widget.WidgetBack;

public final class ConsentRateClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every nonzero kind opens the rate dialog.
     */
    public final byte kind;
    public final Object target;
    /**
     * For kind 0 this is the age to store; for the other kinds it is the chosen rating, and 5
     * counts as the good case.
     */
    public final int value;

    public ConsentRateClickListener(Object target, int value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte action = this.kind;
        int selected = this.value;
        Object obj = this.target;
        switch (action) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                byte[] bytes = MainActivity.SALT;
                mainActivity.contentViewModel.refreshPlaylists();
                // commit writes synchronously, so the stored age is persisted before applySettings
                // and resumeStartup run.
                mainActivity.preferences.edit().putInt("lormelor.mob.consented_age", selected).commit();
                mainActivity.applySettings();
                mainActivity.resumeStartup();
                return;
            default:
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) obj;
                int imageRes = R.drawable.image_qr_open_market;
                Context context;
                // requireContext throws if the fragment is not attached; the context is kept in a
                // local so the layout below is inflated with the same context.
                MultiModeDialog multiModeDialog = new MultiModeDialog(Objects.requireNonNull(context = fragment.requireContext()), R.style.MyDialogTheme);
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_rate, null, false);
                // viewId always holds the ID that was looked up last, so the error message at the
                // end names the first view that was missing.
                int viewId = R.id.back;
                WidgetBack widgetBack = (WidgetBack) ViewBindings.findChildViewById(inflate, viewId);
                if (widgetBack != null) {
                    viewId = R.id.head;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                    if (textView != null) {
                        viewId = R.id.qr_card;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, viewId);
                        if (cardView != null) {
                            viewId = R.id.qr_image;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
                            if (imageView != null) {
                                // The root is cast to ConstraintLayout; the binding keeps the back
                                // button, heading and QR image as first, second and third, while
                                // the card is only checked for presence.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                multiModeDialog.binding = new DialogRateBinding(constraintLayout, widgetBack, textView, imageView);
                                multiModeDialog.setContentView(constraintLayout);
                                ((WidgetBack) ((DialogRateBinding) multiModeDialog.binding).first).setOnClickListener(new ClickListener4(multiModeDialog, (byte) 13));
                                // Example: value 5 keeps the open-market QR code and the
                                // good-rating heading, while any other value, such as 3, shows the
                                // mail-to-support QR code and the bad-rating heading.
                                if (selected != 5) {
                                    imageRes = R.drawable.image_qr_mail_to_support;
                                }
                                ((ImageView) ((DialogRateBinding) multiModeDialog.binding).third).setImageResource(imageRes);
                                ((TextView) ((DialogRateBinding) multiModeDialog.binding).second).setText(selected == 5 ? R.string.profile_rate_rate_good : R.string.profile_rate_rate_bad);
                                multiModeDialog.show();
                                return;
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups returned null.
                Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
                return;
        }
    }
}
