/*
 * Shows a collage built from image paths passed in the launching intent, lets the user adjust it,
 * and saves the rendered result as an image file. show() packs the paths, layout type, piece count
 * and theme id into the intent. init() closes the screen unless there are at least two paths, then
 * builds the layout from the three ints and configures the view, with photo loading queued for
 * later. Bitmaps are collected as they load and handed to the view only once every requested one
 * has arrived. Saving first asks for storage permission, then draws the view into a bitmap on a
 * worker thread.
 */
package com.valmenix.three.biaoqing.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.valmenix.three.biaoqing.App
import com.valmenix.three.biaoqing.R
import com.valmenix.three.biaoqing.ad.AdActivity
import com.valmenix.three.biaoqing.util.ImageUtils
import com.squareup.picasso.Target
import com.xiaopo.flying.puzzle.DegreeSeekBar
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.PuzzlePiece
import com.xiaopo.flying.puzzle.PuzzleUtils
import com.xiaopo.flying.puzzle.PuzzleView
import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout

import java.io.File
import java.io.FileOutputStream

import kotlinx.android.synthetic.main.activity_splicing_template_next.*
import org.jetbrains.anko.startActivity

class SplicingTemplateNextActivity : AdActivity() {

    /**
     * Assigned only after init() has seen at least two paths; everything that reads it runs after
     * that check.
     */
    private lateinit var bitmapPaths: ArrayList<String>
    private var deviceWidth = 0

    private val targets = ArrayList<Target>()
    /**
     * Its areaCount decides how many images are loaded and how many pieces the view receives.
     */
    private lateinit var puzzleLayout: PuzzleLayout
    override fun init() {

        topBar.setTitle("模板拼图").setTextColor(Color.WHITE)
        val back = topBar.addLeftBackImageButton()
        back.setColorFilter(Color.WHITE)
        back.setOnClickListener { finish() }
        topBar.updateBottomSeparatorColor(Color.TRANSPARENT)


        // The key must match the one show() uses. With null or a single path the screen closes
        // before any lateinit field is set, so initView() never runs.
        val imgs = intent.getStringArrayListExtra(paramsPath)
        if (imgs == null || imgs.size < 2) {
            finish()
            return
        }
        this.bitmapPaths = imgs
        deviceWidth = resources.displayMetrics.widthPixels

        // Missing extras fall back to 0 before being passed to PuzzleUtils.
        val type = intent.getIntExtra("mtype", 0)
        val piece_size = intent.getIntExtra("piece_size", 0)
        val theme_id = intent.getIntExtra("theme_id", 0)
        puzzleLayout = PuzzleUtils.getPuzzleLayout(type, piece_size, theme_id)
        initView()


        // Tapping save leads to save() only when the permission request reports every permission
        // granted.
        topBar.addRightImageButton(R.mipmap.ic_picture_editor_save, R.id.top_bar_right_image)
            .setOnClickListener {
                getPermission()
            }


        val bannerView  = findViewById<FrameLayout>(R.id.bannerView)
        showSecondPage_SmallBanner(bannerView)

    }




    companion object {
        private const val paramsPath = "imgs"
        private const val paramsType = "paramsType"

        @JvmStatic
        fun show(
            context: Context?,
            imgs: ArrayList<String>,
            type: Int,
            pieceSize: Int,
            themeId: Int
        ) {
            // A null context is ignored, so nothing is started.
            if (context == null) return
            context.startActivity<SplicingTemplateNextActivity>(
                paramsPath to imgs,
                "mtype" to type,
                "piece_size" to pieceSize,
                "theme_id" to themeId
            )
        }
    }


    private fun initView() {
        puzzle_view.puzzleLayout = puzzleLayout
        puzzle_view.isTouchEnable = true
        puzzle_view.isNeedDrawLine = false
        puzzle_view.isNeedDrawOuterLine = false
        puzzle_view.lineSize = 4
        puzzle_view.lineColor = Color.BLACK
        puzzle_view.selectedLineColor = Color.BLACK
        puzzle_view.handleBarColor = Color.BLACK
        puzzle_view.setAnimateDuration(300)
        puzzle_view.setOnPieceSelectedListener(object : PuzzleView.OnPieceSelectedListener {
            override fun onPieceSelected(puzzlePiece: PuzzlePiece?, position: Int) {
            }
        })

        if (puzzleLayout is StraightPuzzleLayout) {
            puzzle_view.setPiecePadding(10f)
        }

        // Queues loading on the view's message queue so it runs after init() has finished, not
        // during it.
        puzzle_view.post { loadPhoto() }

        // The bar starts at the view's line size of 4 and is limited to 0..30. Each scroll step
        // writes the value straight back to the view.
        degree_seek_bar.currentDegrees = puzzle_view.lineSize
        degree_seek_bar.setDegreeRange(0, 30)
        degree_seek_bar.setScrollingListener(object : DegreeSeekBar.ScrollingListener {
            override fun onScrollStart() {

            }

            override fun onScroll(currentDegrees: Int) {
                puzzle_view.lineSize = currentDegrees
            }

            override fun onScrollEnd() {

            }
        })
    }

    private fun loadPhoto() {
        val bitmaps = ArrayList<Bitmap>()
        // This is the smaller of the path count and the area count: 5 paths in 3 areas load 3
        // images, and 2 paths in 4 areas load 2.
        val piecesNum = if (bitmapPaths.size > puzzleLayout.areaCount) {
            puzzleLayout.areaCount
        } else {
            bitmapPaths.size
        }
        for (i in 0 until piecesNum) {

            // Loads run independently, so bitmaps are appended in the order they finish, which
            // need not match the path order. A load that never reaches onResourceReady keeps the
            // count below piecesNum, and then no pieces are added.
            Glide.with(mActivity).asBitmap().load(bitmapPaths[i]).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmaps.add(resource)
                    if (bitmaps.size == piecesNum) {
                        // Fewer images than areas: repeat the loaded images to fill every area
                        if (bitmapPaths.size < puzzleLayout.areaCount) {
                            val area = puzzleLayout.areaCount
                            // With 2 bitmaps and 5 areas, k % piecesNum picks 0, 1, 0, 1, 0.
                            for (k in 0 until area) {
                                puzzle_view.addPiece(bitmaps[k % piecesNum])
                            }
                        }else{
                            // Here the path count is at least areaCount, so exactly areaCount
                            // bitmaps were loaded, one for each area.
                            puzzle_view.addPieces(bitmaps)
                        }

                    }


                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })

            }
        }


    override fun getContentViewId(): Int {
        return R.layout.activity_splicing_template_next
    }

    /**
     * The clicked view is compared by identity with each button; a view matching none does
     * nothing. The border toggle also shows the width bar only while lines are drawn.
     */
    fun onItemBtnClick(v: View) {
        when {
            v === btn_rotate -> puzzle_view.rotate(90f)
            v === btn_flip_horizontal -> puzzle_view.flipHorizontally()
            v === btn_flip_vertical -> puzzle_view.flipVertically()
            v === btn_border -> {
                puzzle_view.isNeedDrawLine = !puzzle_view.isNeedDrawLine
                degree_seek_bar.visibility = if (puzzle_view.isNeedDrawLine) View.VISIBLE else View.INVISIBLE
            }
        }
    }


    private fun getPermission() {
        XXPermissions.with(mActivity)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                    if (allGranted) {
                        save()
                    } else {
                        Toast.makeText(this@SplicingTemplateNextActivity, "无法访问本地存储！", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }


    private fun save() {
        var bitmap: Bitmap? = null
        var fos: FileOutputStream? = null
        try {
            puzzle_view.clearHandling()
            puzzle_view.invalidate()

            showLoading("")
            // Rendering and file writing run off the main thread; the loading indicator is hidden
            // and the screen closed only from the UI thread once writing finishes. The thread
            // reports its own failure and releases the bitmap and stream once it is done with them.
            Thread(Runnable {
                try {
                    // The bitmap matches the view's current pixel size, so the saved image has the
                    // same dimensions as the on-screen collage.
                    bitmap = Bitmap.createBitmap(
                        puzzle_view.width,
                        puzzle_view.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap!!)
                    puzzle_view.draw(canvas)
                    // The file goes into the App's imgPath directory, and ImageUtils supplies the
                    // name.
                    val file = File(App.getContext().imgPath, ImageUtils.getPngName())
                    fos = FileOutputStream(file)
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    ImageUtils.refreshSystemAlbum(this, file.absolutePath)
                    runOnUiThread {
                        hideLoading()
                        Toast.makeText(this@SplicingTemplateNextActivity, "保存成功~", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnUiThread {
                        hideLoading()
                        Toast.makeText(this@SplicingTemplateNextActivity, "保存失败！", Toast.LENGTH_SHORT).show()
                    }
                } finally {
                    bitmap?.recycle()
                    try {
                        fos?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }).start()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "保存失败！", Toast.LENGTH_SHORT).show()
        }
    }

}
