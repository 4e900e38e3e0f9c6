package com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.iPicker

import android.os.Bundle
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.IPickerMultipleBinding
import app.gallery.DispatchLambda
import app.gallery.GalleryMedia
import app.gallery.MediaAdapter
import app.gallery.PickerCallback
import app.gallery.PickerClickListener
import app.gallery.startLoadImages
import kotlinx.coroutines.launch

/**
 * Multi-image picker (opened by the feedback screen): a grid of the device's images; several can
 * be picked, Confirm is enabled only while something is picked and returns RESULT_OK with the
 * "selectedMedia" list ("uri,name,size,mime" each); close returns nothing.
 */
class IPickerMultipleActivity : BaseActivity() {
    companion object {
        const val STATE = 0
        const val MAX_SELECTION = 5
    }

    val binding: IPickerMultipleBinding by lazy { DispatchLambda(this, 0).invoke() as IPickerMultipleBinding }

    @JvmField
    var adapter: MediaAdapter? = null

    @JvmField
    val mediaList = ArrayList<GalleryMedia>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        adapter = MediaAdapter(
            this, mediaList, MAX_SELECTION,
            PickerCallback(1, this, IPickerMultipleActivity::class.java, "onSelectionChanged", "onSelectionChanged(Z)V", 0, 0)
        )
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        // Nothing picked yet: Confirm starts disabled.
        binding.confirmView.alpha = 0.5f
        binding.confirmView.isEnabled = false
        binding.confirmView.setOnClickListener(PickerClickListener(this, 0))
        binding.closeView.setOnClickListener(PickerClickListener(this, 1))
        lifecycleScope.launch { startLoadImages() }
    }
}
