/*
 * Shows the cards of one collection, chosen by the "collection_id" intent extra, in a three-column
 * leanback grid. onCreate reads the id and finishes at once when it is missing; otherwise it wires
 * the focus listener, the grid alignment and the rows, then sets the top logo. Focusing a card
 * swaps the background and the description to that collection, and clicking a card opens it. Back
 * is consumed by the grid while a later item is selected.
 */
package ua.lormelor.androidtv.modules.vod

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.DiffUtil
import cards.CardCollection
import databinding.ActivityCollectionBinding
import logging.DebugLog
import paging.CollectionAdapter
import presenters.CardPresenter
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.viewmodels.MainViewModel
import ua.lormelor.androidtv.widget.BrowseConstraingLayout
import ua.lormelor.common.AppConfig
import ua.lormelor.common.LocaleHelper
import ua.lormelor.common.models.vod.CollectionCollection
import utils.LogoHelper
import utils.ViewUtils

class CollectionActivity : VodBaseActivity() {
    private lateinit var binding: ActivityCollectionBinding
    /**
     * -1 means no id; both onCreate and createRows stop early on this value.
     */
    private var collectionId = -1
    private val mainViewModel: MainViewModel by viewModels()
    private lateinit var adapter: CollectionAdapter

    private fun createRows() {
        DebugLog.log("createRows")
        if (collectionId == -1) return

        // A new adapter is built on each call, and its items are compared with the id-based
        // callback defined below.
        adapter = CollectionAdapter(CardPresenter(), CollectionDiffCallback())

        mainViewModel.loadCollectionItems(collectionId, adapter, false)

        var rowAdapter = ItemBridgeAdapter()

        // Every bound card gets 16 dp of top padding and a click listener that opens the card's
        // collection.
        rowAdapter.setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
            override fun e(viewHolder: ItemBridgeAdapter.ViewHolder?) {
                super.e(viewHolder)

                viewHolder?.itemView?.setPadding(0, ViewUtils.dpToPx(16), 0, 0)
                viewHolder?.itemView?.setOnClickListener {
                    onCollectionClicked(this@CollectionActivity, it)
                }

            }

        })


        rowAdapter.setAdapter(adapter)
        // Focused cards zoom by the medium factor, and the false argument turns off dimming of
        // unfocused cards.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(rowAdapter, FocusHighlight.ZOOM_FACTOR_MEDIUM, false)

        binding.grid.adapter = rowAdapter
        binding.grid.setNumColumns(3)
    }

    private fun onCollectionClicked(activity: CollectionActivity, view: View) {
        // The clicked view is expected to be a CardCollection; a card with no collection attached
        // is ignored.
        val card = view as CardCollection
        val collection = card.collection ?: return

        activity.openCollection(collection.id)
    }

    private fun setupRowAlignment() {
        binding.grid.apply {
            // No edge alignment, with both percents set to -1 (disabled) and both offsets 0, keeps
            // the selected item's top at the grid's top instead of centring it.
            windowAlignment = BaseGridView.WINDOW_ALIGN_NO_EDGE
            windowAlignmentOffsetPercent = -1f
            windowAlignmentOffset = 0

            itemAlignmentOffsetPercent = -1f
            itemAlignmentOffset = 0
        }
    }


    private fun setupChildFocusListener() {
        binding.browseLayout.onChildFocusListener =
            object : BrowseConstraingLayout.OnChildFocusListener {
                override fun onRequestFocusInDescendants(
                    direction: Int,
                    previouslyFocusedRect: Rect?
                ): Boolean {
                    // Focus that enters the layout is passed on to the grid, keeping the direction
                    // and the previously focused rect.
                    return binding.grid.requestFocus(
                        direction,
                        previouslyFocusedRect
                    )
                }

                override fun onRequestChildFocus(child: View?, focused: View?) {
                    // Only collection cards that carry a collection update the background and
                    // description.
                    if (focused is CardCollection) {
                        val collection = focused.collection
                        if (collection != null) {
                            showBackground(collection)
                        }
                    }
                }
            }
    }

    private fun showBackground(collection: CollectionCollection) {
        // The backdrop is preferred, and the plain image is used when the backdrop is null.
        val background = collection.backdrop ?: collection.image
        binding.graphicBackground.setBgImage(background)
        ViewUtils.show(binding.videoDescription)
        binding.videoDescription.setData(collection.title, null,  collection.count, null, null)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }


    override fun onBackPressed() {
        // Back is consumed here only while the grid has focus and an item past position 0 is
        // selected; otherwise it goes to the default back handling.
        if (binding.grid.hasFocus() && binding.grid.selectedPosition > 0) {
            binding.grid.r1(0)
            return
        }

        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCollectionBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // A missing intent and a missing extra both give -1, which finishes the activity before
        // any listener or row is set up.
        collectionId = intent?.getIntExtra("collection_id", -1) ?: -1
        if (collectionId == -1) {
            finish()
            return
        }
        DebugLog.log("collectionID " + collectionId)
        setupChildFocusListener()
        setupRowAlignment()
        createRows()


        // AppConfig.useAltLogo selects the alternative drawable; otherwise LogoHelper sets up the
        // logo view.
        if (AppConfig.useAltLogo) {
            binding.topLogo.setImageResource(R.drawable.logo_alt)
        } else {
            LogoHelper.setup(binding.topLogo)
        }
    }

    /**
     * Identity and content checks both reduce to id equality, so two entries with the same id
     * count as unchanged.
     */
    class CollectionDiffCallback : DiffUtil.ItemCallback<CollectionCollection>() {
        override fun areItemsTheSame(oldItem: CollectionCollection, newItem: CollectionCollection): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CollectionCollection, newItem: CollectionCollection): Boolean {
            return oldItem.id == newItem.id
        }

    }

    companion object

}
