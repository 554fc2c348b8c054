/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.MultiModeDialog that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;
/**
 * Each branch follows one pattern: if the dialog's back or close control already has focus the
 * dialog is dismissed, otherwise focus is moved onto that control, so dismissal happens only from
 * it.
 */
final class MultiModeDialog { void run(int kind) { switch (kind) {
            case 12:
            {
                InfoViews views = ((InfoDialogFragment) binding).binding;
                if (((WidgetBack) views.backButton).hasFocus()) {
                    dismiss();
                } else {
                    // The text view takes focus only when its text is ellipsized and the action
                    // button has focus. Otherwise focus goes to the back control.
                    if (AppUtils2.isEllipsized((TextView) views.infoText)
                            && ((WidgetDialogButton) views.actionButton).hasFocus()) {
                        ((TextView) views.infoText).requestFocus();
                        // Returning here skips the back-control request below, so focus stays on
                        // the text for this call.
                        return;
                    }
                    ((WidgetBack) views.backButton).requestFocus();
                }
                return;
            }
            case 14:
            {
                // The content fragment's binding is cast to its back-only views here, while kind
                // 24 casts the same binding to web views.
                BackOnlyViews views = (BackOnlyViews) ((ContentDialogFragment) binding).binding;
                if (((WidgetBack) views.backButton).hasFocus()) {
                    dismiss();
                } else {
                    ((WidgetBack) views.backButton).requestFocus();
                }
                return;
            }
            case 18:
            {
                // This report dialog uses its close control in the back role.
                ReportViews views = ((PromoReportFragment) binding).binding;
                if (((WidgetBack) views.closeButton).hasFocus()) {
                    dismiss();
                } else {
                    ((WidgetBack) views.closeButton).requestFocus();
                }
                return;
            }
            case 19:
            {
                BackViews views = ((PaymentDetailsDialogFragment) binding).binding;
                if (((WidgetBack) views.back).hasFocus()) {
                    dismiss();
                } else {
                    ((WidgetBack) views.back).requestFocus();
                }
                return;
            }
            case 20:
            {
                // In the settings binding, the back control is the view held in icon.
                AuthViews views = ((SettingsDialogFragment) binding).binding;
                if (((WidgetBack) views.icon).hasFocus()) {
                    dismiss();
                } else {
                    ((WidgetBack) views.icon).requestFocus();
                }
                return;
            }
            case 21:
            {
                // Kind 21 handles the same fragment type and view in the same way as kind 19.
                BackViews views = ((PaymentDetailsDialogFragment) binding).binding;
                if (((WidgetBack) views.back).hasFocus()) {
                    dismiss();
                } else {
                    ((WidgetBack) views.back).requestFocus();
                }
                return;
            }
            case 24:
            {
                Timber.Forest logger = Timber.Forest;
                WebViews views = (WebViews) ((ContentDialogFragment) binding).binding;
                ((WebView) views.webView).getScrollY();
                Object[] args = new Object[0];
                logger.getClass();
                Logger3.log(args);
                // The web view adds a scroll step: with scrollY 120, a call scrolls back to the
                // top; the next call sees 0 and moves focus to the back control.
                if (((WidgetBack) views.backButton).hasFocus()) {
                    dismiss();
                } else if (((WebView) views.webView).getScrollY() > 0) {
                    ((WebView) views.webView).scrollTo(0, 0);
                } else {
                    ((WidgetBack) views.backButton).requestFocus();
                }
                return;
            }
} } }
