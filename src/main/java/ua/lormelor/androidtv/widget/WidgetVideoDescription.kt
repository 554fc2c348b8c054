/*
 * Shows a title line, a description, a delivery line and an IMDb rating badge for either a video
 * or a collection, inflated from a fixed layout. init inflates the layout, requires every view,
 * and stores the text views in a holder that the setters read by position. It also gives the badge
 * a rounded accent background. setVideo and setCollection rewrite the same views and reset the
 * description margin each time, so one instance can be rebound to different items.
 */
package ua.lormelor.androidtv.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ua.lormelor.androidtv.R
import ua.lormelor.common.models.vod.CollectionCollection
import ua.lormelor.common.models.vod.Video
import unnamed.AppUtils
import unnamed.AppUtils2
import unnamed.ColorPalette
import unnamed.TextViewHolder2
import androidx.viewbinding.ViewBindings as ViewLookup

class WidgetVideoDescription(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
	/**
	 * Built in init from delivery, description, imdb and title in that order. The setters read
	 * firstText as the delivery line, secondText as the description, thirdText as the rating badge
	 * and fourthText as the title.
	 */
	@JvmField
	val views: TextViewHolder2

	fun setBrandColor(color: Int) {
		val imdb = views.thirdText
		// A new drawable with 4dp corners replaces the badge background; the badge text color is
		// left unchanged.
		val shape = GradientDrawable()
		shape.setColor(color)
		shape.cornerRadius = AppUtils2.dpToPx(4).toFloat()

		imdb.background = shape
	}

	fun setCollection(collection: CollectionCollection) {
		val binding = views

		val title = binding.fourthText
		val imdb = binding.thirdText
		val description = binding.secondText

		title.text = collection.title

		// For a collection, the description line shows the item count and the delivery line is
		// cleared.
		description.text = collection.count

		binding.firstText.text = ""

		imdb.visibility = View.GONE

		val lp = description.layoutParams as ViewGroup.MarginLayoutParams

		// The badge is hidden, so nothing sits before the description and its left margin returns
		// to 0.
		lp.leftMargin = 0

		description.layoutParams = lp
	}

	fun setVideo(video: Video) {

		val binding = views

		val title = binding.fourthText
		val imdb = binding.thirdText
		val description = binding.secondText

		title.text = video.title

		// The badge appears only for a non-empty rating other than "0". For example, "7.5" shows
		// "IMDb 7.5" and shifts the description 12dp right, while "" or "0" hides the badge. Both
		// branches set the margin, so a rebind never keeps the previous item's spacing.
		if (video.imdbRating.isNotEmpty() && video.imdbRating != "0") {
			imdb.visibility = View.VISIBLE
			imdb.text = "IMDb ${video.imdbRating}"

			val lp = description.layoutParams as ViewGroup.MarginLayoutParams
			lp.leftMargin = AppUtils2.dpToPx(12)
			// Reassigning the params makes the view request a new layout so the changed margin
			// takes effect.
			description.layoutParams = lp
		}
		else {
			imdb.visibility = View.GONE

			val lp = description.layoutParams as ViewGroup.MarginLayoutParams
			lp.leftMargin = 0
			description.layoutParams = lp
		}

		description.text = video.getDescription()

		binding.firstText.text = AppUtils.getDeliveryText(context, video)

	}

	init {
		// Passing this as the root attaches the inflated children directly to this layout.
		LayoutInflater.from(context).inflate(R.layout.widget_video_description, this)

		// every view of the layout is required
		val delivery = ViewLookup.findChildViewById<TextView>(this, R.id.vd_delivery)
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vd_delivery))
		val description = ViewLookup.findChildViewById<TextView>(this, R.id.vd_description)
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vd_description))
		val imdb = ViewLookup.findChildViewById<TextView>(this, R.id.vd_imdb)
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vd_imdb))
		// vd_info is only checked for presence and is not kept.
		ViewLookup.findChildViewById<LinearLayout>(this, R.id.vd_info)
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vd_info))
		val title = ViewLookup.findChildViewById<TextView>(this, R.id.vd_title)
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vd_title))

		views = TextViewHolder2(this, delivery, description, imdb, title)

		orientation = VERTICAL

		// The badge starts with the palette accent and brand text color; setBrandColor can later
		// replace only its background.
		val color = ColorPalette.accentColor
		val shape = GradientDrawable()
		shape.setColor(color)
		shape.cornerRadius = AppUtils2.dpToPx(4).toFloat()
		imdb.background = shape
		imdb.setTextColor(ColorPalette.brandTextColor)
	}
}
