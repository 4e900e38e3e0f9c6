/*
 * Handles taps in the detail screen's grids. Mode 0 is the font list and any other mode picks a
 * drawable by emojiCode. Font taps are refused with a notice when the stored notch data has
 * tickCount 4; otherwise the adapter selection moves and the model gets a text border in the
 * chosen font. In both accepted paths the model records the shown category and the position, then
 * is saved, refreshed and marked RESULT_OK. Preview callbacks do nothing.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import android.app.Activity
import android.view.View
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.loadNotchData
import adapter.FontListAdapter
import dialogs.GalleryPresenter
import listeners.ItemClickListener

class GridItemListener(val activity: DetailEmojisActivity, val mode: Int) : ItemClickListener {
    override fun onItemClick(v: View, position: Int, emojiCode: Int) {
        when (mode) {
            0 -> {
                if (loadNotchData(activity).tickCount == 4) {
                    val noti = activity.getString(R.string.not_supp_notch)
                    // pendingUpdate stops a second notice from opening while one is pending;
                    // ActivityResultDismissListener is passed to handle its dismissal.
                    if (!activity.pendingUpdate) {
                        activity.pendingUpdate = true
                        GalleryPresenter(activity, noti, ActivityResultDismissListener(activity, 3))
                    }
                } else {
                    if (activity.emojiList?.adapter != null) {
                        val emojiAdapter = activity.emojiList?.adapter as FontListAdapter
                        // Both the old and the new row are notified so both redraw; moving from 2
                        // to 5 refreshes rows 2 and 5.
                        if (position > -1) {
                            emojiAdapter.notifyItemChanged(emojiAdapter.selectedPosition)
                            emojiAdapter.selectedPosition = position
                            emojiAdapter.notifyItemChanged(position)
                        }
                    }
                    MyApp.currentEdgeModel.setBORDER_SHAPE("text")
                    activity.findViewById<View>(R.id.preview_edge).visibility = View.VISIBLE
                    val font_file_name = activity.fontFiles[position]
                    MyApp.currentEdgeModel.setBORDER_TEXT_FONT(font_file_name)
                    // The category and position are stored together so the chosen item can be
                    // found again.
                    MyApp.currentEdgeModel.setTappedCategory(MyApp.currentEdgeModel.getShowCategory())
                    MyApp.currentEdgeModel.setShowEmojiPosition(position)
                    activity.saveAndRefresh()
                    activity.updateTextFont()
                    // RESULT_OK lets the opening screen know the model changed.
                    activity.setResult(Activity.RESULT_OK)
                }
            }
            else -> {
                MyApp.currentEdgeModel.setBORDER_D_ID(emojiCode)
                // Drawable borders also set DRAWABLE_COLOR to true, which the font path leaves
                // unchanged.
                MyApp.currentEdgeModel.setBORDER_SHAPE("drawable")
                activity.findViewById<View>(R.id.preview_edge)
                    .visibility = View.VISIBLE
                MyApp.currentEdgeModel.setDRAWABLE_COLOR(true)
                MyApp.currentEdgeModel.setTappedCategory(MyApp.currentEdgeModel.getShowCategory())
                MyApp.currentEdgeModel.setShowEmojiPosition(position)
                activity.saveAndRefresh()
                activity.setResult(Activity.RESULT_OK)
            }
        }
    }

    override fun onPreviewStart(pre_size: Int, v: View) {}
    override fun onPreviewEnd(pre_size: Int, v: View) {}
}
