/*
 * A dialog for paying for a video. It builds a payment URL from tvodId and providerId, shows it as
 * a 1000 by 1000 bitmap, and puts the host activity's videoTitle into the message. The pay button
 * gets a click listener with the URL, or is hidden when no app resolves a web VIEW intent. The
 * host activity must be a BuyTvodActivity, and binding exists only between onCreateView and
 * onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;

import retrofit2.Retrofit;
import timber.log.Timber;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.modules.vod.tvod.BuyTvodActivity;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.common.network.Backend;

public final class TvodBuyDialogFragment extends androidx.fragment.app.DialogFragment {
    public final int providerId;
    public final long tvodId;
    public TvodBuyBinding binding;
    /**
     * Held for onDismiss, which requires it to be non-null.
     */
    public final StateInitializer listener;

    public TvodBuyDialogFragment(long tvodId, int providerId, StateInitializer listener) {
        this.tvodId = tvodId;
        this.providerId = providerId;
        this.listener = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        this.binding = TvodBuyBinding.inflate(inflater);
        ConstraintLayout rootLayout = (ConstraintLayout) this.binding.root;
        rootLayout.getClass();
        return rootLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final int getTheme() {
        return R.style.MyDialogTheme;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dialog.getClass();
        super.onDismiss(dialog);
        this.listener.getClass();
        int buyTvodActionTag = BuyTvodActivity.STABILITY;
    }

    /**
     * Each binding access goes through getClass, so running this after onDestroyView throws
     * NullPointerException.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);

        TvodBuyBinding binding = this.binding;
        binding.getClass();
        ((WidgetBack) binding.backButton).setOnClickListener(new BackClickListener(this, (byte) 20));

        Retrofit retrofit = ApiHolder.retrofit;
        // The URL embeds both ids; for example, tvodId 42 and providerId 3 give a path ending in
        // /tvod/42/pay/3. It then passes through Backend.url, and the same string feeds the bitmap
        // and the button.
        String apiUrl = Backend.url("https://api.tv-portal.example/order/tvod/" + this.tvodId + "/pay/" + this.providerId);

        binding = this.binding;
        binding.getClass();
        TextView messageView = (TextView) binding.messageView;
        String tvodBuyText = getString(R.string.tvod_for_buy_video);
        tvodBuyText.getClass();
        androidx.fragment.app.FragmentActivity hostActivity = requireActivity();
        hostActivity.getClass();
        // Throws ClassCastException when the host is not a BuyTvodActivity.
        BuyTvodActivity buyTvodActivity = (BuyTvodActivity) hostActivity;
        Object[] formatArgs = new Object[]{buyTvodActivity.videoTitle};
        // tvod_for_buy_video is a format string whose first placeholder receives videoTitle.
        messageView.setText(String.format(tvodBuyText, Arrays.copyOf(formatArgs, formatArgs.length)));

        // Processor renders apiUrl into a bitmap at the width and height set before build, and the
        // bitmap goes into qrImage.
        Processor qrGenerator = new Processor(apiUrl);
        qrGenerator.width = 1000;
        qrGenerator.height = 1000;
        Bitmap qrBitmap = qrGenerator.build();
        binding = this.binding;
        binding.getClass();
        ((ImageView) binding.qrImage).setImageBitmap(qrBitmap);

        // The pay button is shown only when some app can open web links
        Uri sampleUri = Uri.parse("https://stackoverflow.com");
        Intent sampleIntent = new Intent("android.intent.action.VIEW", sampleUri);
        Context context = requireContext();
        PackageManager packageManager = context.getPackageManager();
        // resolveActivity returns null when no installed activity handles the VIEW intent for that
        // web URI.
        boolean hasBrowser = sampleIntent.resolveActivity(packageManager) != null;

        Timber.Forest loggerInstance = Timber.Forest;
        Object[] logData = new Object[0];
        loggerInstance.getClass();
        Logger3.d(logData);

        binding = this.binding;
        if (hasBrowser) {
            binding.getClass();
            ((WidgetDialogButton) binding.actionButton).setOnClickListener(new ClickListener(this, apiUrl, (byte) 29));
        } else {
            binding.getClass();
            ((WidgetDialogButton) binding.actionButton).setVisibility(View.GONE);
        }

        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        context = requireContext();
        PackageManager pm = context.getPackageManager();
        ResolveInfo resolvedActivity = pm.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolvedActivity != null) {
            ActivityInfo activityInfo = resolvedActivity.activityInfo;
        }
        Logger3.d();
    }
}
