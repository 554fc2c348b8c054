/*
 * Support panel that shows a message, contact rows and a code image built from a string resource.
 * The constructor inflates the layout and sets the first image. fillContent then swaps in the
 * general support message, the labels and values of the three title and phone rows, and an image
 * built from a different string.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ua.lormelor.androidtv.R;

import unnamed.Processor;

public final class WidgetTriolanSupport extends ConstraintLayout {
    public final ImageView qrCode;

    public WidgetTriolanSupport(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_triolan_support, this, true);

        View qrCode = findViewById(R.id.qr_code);
        this.qrCode = (ImageView) qrCode;

        // Runs after qrCode is assigned, since setQrCode writes its bitmap into that field's view.
        setQrCode(R.string.triolan_telegram);
    }

    /**
     * Set text
     * @param resId String resource id
     */
    public final void setText(int resId) {
        ((TextView) findViewById(R.id.triolan_support_messabe_text)).setText(resId);
    }

    /**
     * Set QR code
     * @param resId String resource id, url in QR code
     */
    private final void setQrCode(int resId) {
        String string = getContext().getString(resId);
        Processor processor = new Processor(string);
        // The bitmap is built at 1000 by 1000 regardless of the size of the ImageView that shows
        // it.
        processor.width = 1000;
        processor.height = 1000;
        Bitmap bitmap = processor.build();
        this.qrCode.setImageBitmap(bitmap);
    }

    /**
     * Fill with the general support contacts and their QR code
     */
    public final void fillContent() {
        // The three rows keep their ids while their title and value texts are replaced with the
        // general support labels and contacts.
        setText(R.string.triolan_support_lormelor_message);
        ((TextView) findViewById(R.id.lifecell_title)).setText(R.string.profile_support_free_in_ukraine);
        ((TextView) findViewById(R.id.lifecell_phone)).setText(R.string.support_tel);
        ((TextView) findViewById(R.id.kyivstar_title)).setText(R.string.support_messenger_label);
        ((TextView) findViewById(R.id.kyivstar_phone)).setText(R.string.support_messagers);
        ((TextView) findViewById(R.id.vodafone_title)).setText(R.string.profile_support_email_box);
        ((TextView) findViewById(R.id.vodafone_phone)).setText(R.string.support_email);
        setQrCode(R.string.lormelor_telegram_url);
    }
}
