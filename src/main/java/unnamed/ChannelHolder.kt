package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import ua.lormelor.androidtv.widget.BrowseConstraingLayout
import ua.lormelor.androidtv.widget.MySwitch

/** The views of fragment_profile_settings (the root is also the settings layout). */
class ChannelHolder(
    @JvmField val rootView: BrowseConstraingLayout, @JvmField val backgroundVideo: MySwitch,
    @JvmField val episodeSwitch: MySwitch, @JvmField val previewCard: CardView, @JvmField val previewFrame: View,
    @JvmField val previewImage: ImageView, @JvmField val rbLanguageEn: RadioButton,
    @JvmField val rbLanguageRu: RadioButton, @JvmField val rbLanguageSystem: RadioButton,
    @JvmField val rbLanguageUa: RadioButton, @JvmField val rbLastChannel: RadioButton,
    @JvmField val rbMyLormelor: RadioButton, @JvmField val rbPlayerLite: RadioButton,
    @JvmField val rbPlayerNorm: RadioButton, @JvmField val rgLanguage: RadioGroup, @JvmField val rgPlayer: RadioGroup,
    @JvmField val rgStartupScreen: RadioGroup, @JvmField val rgTheme: RadioGroup, @JvmField val scrollView: ScrollView,
    @JvmField val settingsLayout: BrowseConstraingLayout, @JvmField val subprofileDialog: MySwitch,
    @JvmField val systemAnimations: MySwitch, @JvmField val themeTitle: TextView
) {
    // The colour-scheme list (CallbackDispatcher2 kind 19): its group and title, and the views whose focus links
    // frame it (the last start-screen button above, the first switch below).
    @JvmField val radioGroup: RadioGroup = rgTheme
    @JvmField val emptyText: TextView = themeTitle
    @JvmField val topView: View = rbLastChannel
    @JvmField val bottomView: View = backgroundVideo
}
