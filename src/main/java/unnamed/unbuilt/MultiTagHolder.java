/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.MultiTagHolder that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;
final class MultiTagHolder { void run(int kind) { switch (kind) {
      default: {
        AccountDialogFragment accountDialogFragment = (AccountDialogFragment) this.payload;

        accountDialogFragment.setCancelable(true);

        ((WidgetLoading) accountDialogFragment.binding.loadingView).setVisibility(8);

        Map body = (Map) response.body();
        if (body != null) {
          String e = (String) body.get("token");
          ((DeviceLimitViewModel) accountDialogFragment.viewModel.getValue()).updateToken(e != null ? e : "");
        }

        // This dialog is dismissed whether or not the body carried a token.
        accountDialogFragment.dismiss();
        return;
      }
      default: {
        AccountDialogFragment accountDialogFragment = (AccountDialogFragment) this.payload;

        accountDialogFragment.setCancelable(true);
        accountDialogFragment.dismiss();
        return;
      }
} } }
