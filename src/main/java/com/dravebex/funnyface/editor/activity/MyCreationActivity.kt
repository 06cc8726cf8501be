/*
 * Lists the images saved under a folder of the public Pictures directory in a three-column grid. A
 * tap opens a preview fragment and a long press selects pictures for the share and delete buttons.
 * onCreate builds the shared lists and the RecyclerView, then createList queries MediaStore on the
 * IO dispatcher and attaches the adapter back on the main thread. allpictures and selectedPictures
 * are the same list objects held by the adapter and the preview fragment, and selectionMode
 * decides whether a tap toggles a selection or opens the preview. Picker results start
 * FaceActivity, and other results can restart this screen.
 */
package com.dravebex.funnyface.editor.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.AdActivity
import app.handlers.DeleteConfirmClickListener
import app.handlers.MultiImageShareClickListener
import app.handlers.MyCreationActionClickListener
import app.handlers.MyCreationBackClickListener
import app.ui.RecyclerTouchListener
import com.image.picker.activity.ImagePickerActivity
import fa.PictureAdapter
import com.dravebex.funnyface.editor.R
import ha.ActivityMyCreationBinding
import ia.ImagePreviewFragment
import ka.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class MyCreationActivity : AdActivity() {

    /**
     * When true, a grid tap adds or removes the picture in selectedPictures. When false, a tap
     * opens the preview instead, and opening it sets this flag to true.
     */
    @JvmField var selectionMode = false
    lateinit var mPictureAdapter: PictureAdapter
    /**
     * After onCreate this list is only cleared in place and never replaced, so the adapter and
     * preview fragment that received it keep seeing its current contents.
     */
    lateinit var selectedPictures: ArrayList<MediaItem>
    /**
     * queryPictures replaces this list as a whole, and setupAdapter hands whichever list is
     * current at that moment to the adapter and preview fragment.
     */
    lateinit var allpictures: ArrayList<MediaItem>
    lateinit var mRVFolder: RecyclerView
    var reloadOnResume: Boolean = false
    lateinit var binding: ActivityMyCreationBinding
    /**
     * A result with this code and RESULT_OK restarts the activity, while any other result with
     * this code switches selection mode back on.
     */
    @JvmField val REQUEST_CODE: Int = 212
    @JvmField var deleted = false
    /**
     * Ends with a separator and is matched as a LIKE substring, so any image whose DATA path
     * contains ".../Pictures/FunnyFace Wrap/" is listed, including files in subfolders.
     */
    private val picturesPath =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "FunnyFace Wrap" + File.separator

    companion object {
        const val DEFAULT_FLAG =
            0
    }

    /** Leaves selection mode and opens the image picker for result 103 (see onActivityResult). */
    class ToggleSelectionAction(private val activity: MyCreationActivity) : () -> Unit {
        override fun invoke() {
            activity.selectionMode = false
            activity.selectedPictures.clear()
            // mPictureAdapter is lateinit and is only assigned after the background query
            // finishes, so calling refresh before then would throw
            // UninitializedPropertyAccessException.
            if (activity::mPictureAdapter.isInitialized) activity.mPictureAdapter.refresh()
            activity.startActivityForResult(Intent(activity, ImagePickerActivity::class.java), 103)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyCreationBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.mIVDelete.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E53935"))
        // The permission request is asynchronous, so the listing below starts in the same call
        // without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                1
            )
        }
        // Both lists must exist before createList runs, because it reads allpictures.isEmpty() and
        // setupAdapter passes both lists on.
        allpictures = arrayListOf()
        selectedPictures = arrayListOf()
        mRVFolder = findViewById<RecyclerView>(R.id.folderRecycler)!!

        createList()

        // Setting the layout manager after createList is fine: the coroutine suspends into the IO
        // query and only attaches the adapter on a later main-thread pass.
        mRVFolder.layoutManager = GridLayoutManager(this, 3)

        binding.mIVShare.setOnClickListener(MultiImageShareClickListener(this))

        binding.mIVDelete.setOnClickListener(DeleteConfirmClickListener(this))

        binding.mIVBack.setOnClickListener(MyCreationBackClickListener(this))

        binding.mCreatePost.setOnClickListener(MyCreationActionClickListener(this))

    }


    /**
     * Create list.
     */
    fun createList() {
        // The scan is asynchronous and has no callback, so the query below does not wait for it,
        // and newly written files may only show up on a later listing.
        MediaScannerConnection.scanFile(
            this,
            arrayOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()),
            null,
            null
        )

        // An empty list, which includes a folder with no pictures, starts a new query. A filled
        // list skips the query and builds no adapter.
        if (allpictures.isEmpty()) {
            lifecycleScope.launch {
                // The query runs off the main thread, which is why queryPictures posts its view
                // change through runOnUiThread.
                withContext(Dispatchers.IO) {
                    queryPictures(picturesPath)
                    Log.d("TAG", "createList: ${allpictures.size}")
                }
                withContext(Dispatchers.Main) {
                    setupAdapter()
                }
            }
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val myFragment =
                        supportFragmentManager.findFragmentByTag("frag")
                    // Back has three outcomes in priority order: close a visible preview, leave
                    // selection mode if something is selected, or otherwise open MainActivity and
                    // finish.
                    if (myFragment != null && myFragment.isVisible) {
                        // Both lambdas do the same reset and pop the back stack, so the state
                        // after the interstitial is the same whichever lambda runs.
                        showInterstitial({
                        selectedPictures.clear()
                        selectionMode = false
                        mPictureAdapter.refresh()
                        val supportFragmentManager = supportFragmentManager
                        // The preview was added with addToBackStack(null), so popping removes it,
                        // and the check avoids popping an empty stack.
                        if (supportFragmentManager.backStackEntryCount > 0) {
                            supportFragmentManager.popBackStack()
                        }
                    },{
                        selectedPictures.clear()
                        selectionMode = false
                        mPictureAdapter.refresh()
                        val supportFragmentManager = supportFragmentManager
                        if (supportFragmentManager.backStackEntryCount > 0) {
                            supportFragmentManager.popBackStack()
                        }
                    })
                        return
                    }
                    // If selectionMode is true with nothing selected, this falls through to the
                    // else branch and leaves for MainActivity.
                    if (selectionMode && selectedPictures.isNotEmpty()) {
                        selectionMode = false
                        if (binding.mIVShare.visibility == View.VISIBLE) {
                            binding.mIVShare.visibility = View.INVISIBLE
                            binding.mIVDelete.visibility = View.INVISIBLE
                        }
                        selectedPictures.clear()
                        mPictureAdapter.refresh()
                    } else {
                        val intent = Intent(this@MyCreationActivity, MainActivity::class.java)
                        ContextCompat.startActivity(this@MyCreationActivity, intent, null)
                        finish()
                    }
                }
            })
    }


    private fun queryPictures(path: String) {
        // The "%path%" LIKE pattern matches the folder anywhere in the DATA column, and the null
        // sort order leaves row order to the provider.
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.ImageColumns.DATE_MODIFIED
            ),
            MediaStore.Images.Media.DATA + " like ? ",
            arrayOf("%$path%"), null
        )
        var tempPictures = ArrayList<MediaItem>()
        try {
            // On a null cursor or an empty result, the first access throws and the catch handles
            // it. tempPictures then stays empty, so the empty layout is shown.
            cursor!!.moveToFirst()
            do {
                val mediaItem = MediaItem()
                val dataPath: String =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                // Rows whose file is no longer on disk are skipped, so stale MediaStore entries
                // never reach the grid.
                if (File(dataPath).exists()) {
                    val displayName = cursor.getString(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Images.ImageColumns.DISPLAY_NAME
                        )
                    )
                    mediaItem.path = cursor.getString(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Images.ImageColumns.DATA
                        )
                    )
                    val size = cursor.getString(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Images.ImageColumns.SIZE
                        )
                    )
                    tempPictures.add(mediaItem)
                }
            } while (cursor.moveToNext())
            cursor.close()
            // Newest pictures first
            var pictures = ArrayList<MediaItem>()
            // This reverses the provider's row order, so rows A, B, C become C, B, A.
            for (i in tempPictures.size - 1 downTo 0) {
                pictures.add(tempPictures[i])
            }

            tempPictures = pictures
        } catch (exception: Exception) {
            exception.printStackTrace()
            // If an exception is thrown partway through the loop, tempPictures keeps the rows read
            // so far in cursor order, unreversed, and that list becomes allpictures.
            cursor?.close()
        }


        tempPictures.isEmpty()
        // View changes must happen on the main thread. The decision uses the local list, so it
        // matches what is assigned to allpictures just below.
        runOnUiThread {
            binding.mEmptyLayout.visibility = if (tempPictures.isEmpty()) View.VISIBLE else View.GONE
        }
        allpictures = tempPictures
    }


    /**
     * Runs on the main thread after the query. It hands both shared lists to the adapter and
     * attaches a touch listener that drives selection and preview.
     */
    private fun setupAdapter() {
        mPictureAdapter = PictureAdapter(
            allpictures,
            selectedPictures,
            this,
            object : PictureAdapter.SelectionModeListener {
                override fun onSelectionChanged(selectedCount: Int) {
                    // When the count drops to zero, the action buttons are hidden with GONE and
                    // selection mode ends, so the next tap opens a preview again.
                    if (selectedCount == 0) {
                        // Nothing selected any more: hide the actions and leave selection mode
                        binding.mIVDelete.visibility = View.GONE
                        binding.mIVShare.visibility = View.GONE
                        selectionMode = false
                    }
                }
            })

        mRVFolder.adapter = mPictureAdapter
        mRVFolder.addOnItemTouchListener(
            RecyclerTouchListener(
                this, mRVFolder,
                object : RecyclerTouchListener.ItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        if (selectionMode) {
                            binding.mIVShare.visibility = View.VISIBLE
                            binding.mIVDelete.visibility = View.VISIBLE
                            togglePictureSelection(position)
                        } else {
                            // Outside selection mode, a tap clears any old selection, turns
                            // selection mode on, and opens the preview. The preview is tagged
                            // "frag" so the back handler can find it.
                            binding.mIVShare.visibility = View.VISIBLE
                            binding.mIVDelete.visibility = View.VISIBLE
                            selectionMode = true
                            selectedPictures.clear()

                            // The shared element name is built from the position, so position 4
                            // gives "4picture".
                            val selectedPP = "${position}picture"
                            val imgDialog = supportFragmentManager
                                .beginTransaction()
                                .addSharedElement(
                                    view!!.findViewById<View>(R.id.image)!!, selectedPP
                                )
                                .add(
                                    R.id.displayContainer, ImagePreviewFragment(
                                        allpictures,
                                        selectedPictures,
                                        position,
                                        this@MyCreationActivity
                                    ),
                                    "frag"
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                    }

                    // A long press always enters selection mode and toggles that position.
                    // Pressing the same unselected picture twice adds it and then removes it.
                    override fun onItemLongClick(position: Int) {
                        binding.mIVShare.visibility = View.VISIBLE
                        binding.mIVDelete.visibility = View.VISIBLE
                        if (!selectionMode) {
                            selectionMode = true
                        }

                        togglePictureSelection(position)
                    }
                })
        )
    }


    /**
     * Toggle picture selection.
     *
     * @param position Position of the picture
     */
    private fun togglePictureSelection(position: Int) {
        allpictures.size
        selectedPictures.size
        // position indexes allpictures, so it must lie between 0 and size - 1. A picture already
        // in the selection is removed, otherwise it is added.
        if (selectedPictures.contains(allpictures[position])) {
            selectedPictures.remove(allpictures[position])
        } else {
            selectedPictures.add(allpictures[position])
        }
        mPictureAdapter.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // finish, then startActivity with this activity's own intent, restarts the screen so it
        // lists the folder again. The paired overridePendingTransition(0, 0) calls suppress the
        // transition animations.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            selectionMode = false
            finish()
            overridePendingTransition(0, 0)
            startActivity(intent)
            overridePendingTransition(0, 0)
        } else if (requestCode == REQUEST_CODE) {
            selectionMode = true
        }
        // The picker returns a file path as a string extra, which is turned into an absolute path
        // and passed to FaceActivity as "galleryImg".
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            val returnedUri: String? = data?.getStringExtra("EXTRA_SELECTED_URI")
            val uri = File(returnedUri!!).absolutePath
            val intent = Intent(this, FaceActivity::class.java)
            intent.putExtra("galleryImg", uri)
            startActivity(intent)

        }


    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        allpictures.isEmpty()
    }
}
