/*
 * Checks several custom widgets built directly on the application context, with no activity: text
 * formatting and visibility in the video description row, its click callback, the support widgets
 * and the banner dots' width. The QR checks read the image view's bitmap back through ZXing, so
 * they compare what a scanner would decode with the app's string resources. Layout is forced by
 * hand where a size matters.
 */
package ua.lormelor.androidtv.widget

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.lormelor.androidtv.R
import ua.lormelor.common.models.vod.Video

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun text(view: View, id: Int) = view.requireViewById<TextView>(id)

    @Test
    fun descriptionRowShowsDurationHidesZeroRatingAndPairsTitles() {
        val row = ContentCardDescriptionRow(context)
        // 5400 seconds is 90 minutes, shown as "1 hour 30 minutes" after the country. A rating of
        // "0" hides the third line. A null subtitle hides both the subtitle value and its title,
        // while the audio pair stays visible.
        row.setVideo(Video.mock.copy(duration = 5400, imdbRating = "0", audio = "Ukrainian", subtitle = null))

        assertEquals("USA, 1 hour 30 minutes", text(row, R.id.first_line).text.toString())
        assertEquals(View.GONE, text(row, R.id.third_line).visibility)
        assertEquals(View.VISIBLE, text(row, R.id.audio_title).visibility)
        assertEquals("Ukrainian", text(row, R.id.audio).text.toString())
        assertEquals(View.GONE, text(row, R.id.subtitles).visibility)
        assertEquals(View.GONE, text(row, R.id.subtitles_title).visibility)

        // 3000 seconds is under an hour, so only "50 minutes" appears. A non-zero rating fills the
        // third line with its prefixed value.
        row.setVideo(Video.mock.copy(duration = 3000, imdbRating = "7.5"))
        assertEquals("USA, 50 minutes", text(row, R.id.first_line).text.toString())
        assertEquals("IMDb 7.5", text(row, R.id.third_line).text.toString())

        // Without a country the line starts with the duration.
        row.setVideo(Video.mock.copy(country = null, duration = 3000))
        assertEquals("50 minutes", text(row, R.id.first_line).text.toString())
    }

    @Test
    fun descriptionClickRunsTheScreensCallback() {
        val row = ContentCardDescriptionRow(context)
        var clicks = 0
        row.setOnDescriptionClick { clicks++ }
        row.requireViewById<View>(R.id.description).performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun triolanSupportQrCodeEncodesTelegramThenSupportUrl() {
        // Right after construction the QR code holds the first string resource. fillContent
        // replaces the bitmap with the second one and sets the contact text view to the support
        // e-mail.
        val widget = WidgetTriolanSupport(context, null)
        assertEquals(context.getString(R.string.triolan_telegram), decodeQr(widget))

        widget.fillContent()
        assertEquals(context.getString(R.string.lormelor_telegram_url), decodeQr(widget))
        assertEquals(context.getString(R.string.support_email), text(widget, R.id.vodafone_phone).text.toString())
    }

    @Test
    fun supportHidesPhoneOffTabletsAndCopyrightShowsTheYear() {
        // With Robolectric's default configuration both the phone and its "or" separator are GONE.
        val support = WidgetSupport(context, null)
        assertEquals(View.GONE, support.requireViewById<View>(R.id.support_phone).visibility)
        assertEquals(View.GONE, support.requireViewById<View>(R.id.support_or).visibility)

        val year = Calendar.getInstance().get(Calendar.YEAR).toString()
        assertTrue(TriolanCopyrightTextView(context).text.contains(year))
    }

    @Test
    fun bannerDotsWidenWhenMoreDotsAreSetAfterLayout() {
        val dots = WidgetBannersDots(context)
        val frame = FrameLayout(context)
        frame.addView(dots)
        // Measures the frame at exactly 2000 by 100 and lays it out, so the dots get real bounds
        // from their parent.
        val layOut = {
            frame.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
            frame.layout(0, 0, 2000, 100)
        }
        // The first pass lays the dots out with their initial count. The second shows that a later
        // setDotCount widens them: 10 dots give 10 times dotSpacing.
        layOut()
        dots.setDotCount(10)
        layOut()
        assertEquals(10 * dots.dotSpacing, dots.width)
    }

    /**
     * Copies every ARGB pixel (width times height) into an array, wraps it as a luminance source,
     * binarizes it with HybridBinarizer and decodes it with QRCodeReader. decode throws when no
     * code is found, which fails the calling test.
     */
    private fun decodeQr(widget: WidgetTriolanSupport): String {
        val bitmap = (widget.requireViewById<ImageView>(R.id.qr_code).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
