/*
 * Shows a title, an optional subtitle, an IMDb rating badge and a longer description, inflated
 * from a fixed layout into a ConstraintLayout. init requires every view of the layout, keeps four
 * text views in a holder read by position, and styles the badge with a rounded accent background.
 * bindContent fills the views from plain strings, including the subtitle. setVideo fills them from
 * a Video and leaves the subtitle as it was. Both set the description margin on every call.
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
import androidx.constraintlayout.widget.ConstraintLayout
import ua.lormelor.androidtv.R
import ua.lormelor.common.models.vod.Video
import unnamed.AppUtils2
import unnamed.ColorPalette
import unnamed.TextViewHolder2
import androidx.viewbinding.ViewBindings as ViewLookup

class WidgetVideoDescriptionBigText(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

	/**
	 * Built in init from imdb, subtitle, title and description in that order. The methods read
	 * firstText as the badge, secondText as the subtitle, thirdText as the title and fourthText as
	 * the description.
	 */
	@JvmField
	val views: TextViewHolder2

	fun bindContent(title: String?, subtitle: String?, imdbRating: String, description: String) {
		val binding = views

		val titleView = binding.thirdText
		val descriptionView = binding.fourthText
		val imdbView = binding.firstText
		val subtitleView = binding.secondText

		titleView.text = title

		// A null subtitle makes the safe call yield null, which is not equal to true, so null and
		// "" both hide the subtitle view.
		if (subtitle?.isNotEmpty() == true) {
			subtitleView.text = subtitle
			subtitleView.visibility = View.VISIBLE
		}
		else {
			subtitleView.visibility = View.GONE
		}

		// A rating of "" or "0" hides the badge and puts the description at margin 0. Any other
		// value, such as "8.1", shows "IMDb 8.1" and indents the description 12dp.
		if (imdbRating.isNotEmpty() && imdbRating != "0") {
			imdbView.text = "IMDb $imdbRating"
			imdbView.visibility = View.VISIBLE

			val lp = descriptionView.layoutParams as ViewGroup.MarginLayoutParams
			lp.leftMargin = AppUtils2.dpToPx(12)
			// Reassigning the params triggers a new layout so the margin change is applied.
			descriptionView.layoutParams = lp
		}
		else {
			imdbView.visibility = View.GONE

			val lp = descriptionView.layoutParams as ViewGroup.MarginLayoutParams
			lp.leftMargin = 0
			descriptionView.layoutParams = lp
		}

		descriptionView.text = description
	}

	/**
	 * The subtitle view is not touched here, so it keeps whatever text and visibility it had from
	 * the layout or from an earlier bindContent call.
	 */
	fun setVideo(video: Video) {

		val binding = views

		val titleView = binding.thirdText
		val descriptionView = binding.fourthText
		val imdbView = binding.firstText

		titleView.text = video.title

		if (video.imdbRating.isNotEmpty() && video.imdbRating != "0") {
			imdbView.visibility = View.VISIBLE
			imdbView.text = "IMDb ${video.imdbRating}"

			val lp = descriptionView.layoutParams as ViewGroup.MarginLayoutParams
			lp.leftMargin = AppUtils2.dpToPx(12)
			descriptionView.layoutParams = lp
		}
		else {
			imdbView.visibility = View.GONE

			val lp = descriptionView.layoutParams as ViewGroup.MarginLayoutParams
			lp.leftMargin = 0
			descriptionView.layoutParams = lp
		}

		// The description comes from the video's story field.
		descriptionView.text = video.story
	}

	init {
		LayoutInflater.from(context).inflate(R.layout.widget_video_description_big_text, this)

		// every view of the layout is required
		val imdb = ViewLookup.findChildViewById<TextView>(this, R.id.imdb)
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imdb))
		// The metadata and sign views are only checked for presence and are not kept.
		ViewLookup.findChildViewById<LinearLayout>(this, R.id.metadata)
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.metadata))
		ViewLookup.findChildViewById<TextView>(this, R.id.sign)
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sign))
		val subtitle = ViewLookup.findChildViewById<TextView>(this, R.id.subtitle)
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.subtitle))
		val title = ViewLookup.findChildViewById<TextView>(this, R.id.title)
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
		val description = ViewLookup.findChildViewById<TextView>(this, R.id.vd_description)
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vd_description))

		views = TextViewHolder2(this, imdb, subtitle, title, description)

		// The badge gets a 4dp-rounded accent background with brand-colored text.
		val color = ColorPalette.accentColor

		val shape = GradientDrawable()
		shape.setColor(color)
		shape.cornerRadius = AppUtils2.dpToPx(4).toFloat()
		imdb.background = shape

		imdb.setTextColor(ColorPalette.brandTextColor)
	}
}
