/*
 * Writes one line of text onto a picture from the shared edit history ThisUtils.PICTURE_EDIT,
 * whose index arrives as the currentStep extra. Each change of text, colour or font redraws a
 * fresh copy of that picture into current. Confirming cuts the history after that step and appends
 * current as the new last step.
 */
package com.valmenix.three.biaoqing.activity.picture.edit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valmenix.three.biaoqing.R
import com.valmenix.three.biaoqing.ad.AdActivity
import com.valmenix.three.biaoqing.adapter.PictureEdit2Adapter
import com.valmenix.three.biaoqing.adapter.TxtColorAdapter
import com.valmenix.three.biaoqing.util.ThisUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

class WrittenActivity : AdActivity() {
    override fun getContentViewId(): Int = R.layout.activity_picture_edit_written

    override fun isStatusTextBlack(): Boolean = false
    /**
     * Picture at the chosen step. It is never drawn on, so each render starts from a clean image.
     */
    private lateinit var source: Bitmap
    private lateinit var current: Bitmap
    private var text = ""
    private var textColor = ThisUtils.getTxtColor()[0]
    private var typeface: Typeface = Typeface.DEFAULT

    override fun init() {
        val currentStep = intent.getIntExtra("currentStep", -1)
        // Without a valid step there is no picture to write on.
        if (currentStep == -1) {
            finish()
            return
        }
        showSecondPage_SmallBanner(findViewById(R.id.bannerView))
        source = ThisUtils.PICTURE_EDIT[currentStep]
        // Draws once with empty text so the picture shows before any input.
        render()

        findViewById<EditText>(R.id.et_picture_edit_written).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                text = s.toString()
                render()
            }
        })
        val colorAdapter = TxtColorAdapter()
        colorAdapter.setOnItemClickListener { _, _, position ->
            textColor = colorAdapter.getItem(position)
            colorAdapter.updateCheckPosition(position)
            render()
        }
        // "" stands for the system font, the others are font files in the assets.
        val fonts = listOf("", "fonts/font1.ttf", "fonts/font2.ttf")
        val fontAdapter = PictureEdit2Adapter(fonts)
        fontAdapter.setOnItemClickListener { _, _, position ->
            typeface = if (fonts[position].isEmpty()) Typeface.DEFAULT else Typeface.createFromAsset(assets, fonts[position])
            fontAdapter.setCheckPosition(position)
            render()
        }
        // Both lists scroll horizontally. Change animations are off, so moving the check mark
        // rebinds items without a cross-fade.
        listOf(R.id.recycler_picture_edit_written_color to colorAdapter, R.id.recycler_picture_edit_written_font to fontAdapter).forEach { (id, adapter) ->
            findViewById<RecyclerView>(id).run {
                layoutManager = LinearLayoutManager(this@WrittenActivity, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }

        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_item_cancel).setOnClickListener {
            finish()
        }
        // With 5 pictures and currentStep 2, the range 1 until 3 removes two, leaving steps 0 to
        // 2, so current becomes step 3. At the last step nothing is removed.
        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_item_sure).setOnClickListener {
            // drop the steps after the current one before appending the new result
            if (currentStep < ThisUtils.PICTURE_EDIT.size - 1) {
                (1 until ThisUtils.PICTURE_EDIT.size - currentStep).forEach { _ ->
                    ThisUtils.PICTURE_EDIT.removeLast()
                }
            }
            ThisUtils.PICTURE_EDIT.addLast(current)
            // RESULT_OK tells the caller the history gained a step. Cancel finishes without
            // setting a result.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Draws the text centred on a copy of the picture, a tenth of its width high, shrunk to fit
     * the width when longer.
     */
    private fun render() {
        // Mutable ARGB_8888 copy, because Canvas needs a mutable bitmap. Drawing on source would
        // pile up text from earlier renders.
        current = source.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = textColor
        paint.typeface = typeface
        paint.textAlign = Paint.Align.CENTER
        // A 500 px wide picture starts at size 50 with maxWidth 450.
        paint.textSize = current.width / 10f
        val maxWidth = current.width * 0.9f
        if (text.isNotEmpty() && paint.measureText(text) > maxWidth) {
            // Size scales by maxWidth over the measured width: a 600 px line at size 50 becomes
            // size 37.5, about 450 px wide.
            paint.textSize = paint.textSize * maxWidth / paint.measureText(text)
        }
        // ascent is negative and descent positive, so subtracting their mean from the middle
        // centres the glyphs vertically. Align.CENTER centres them on x.
        val y = current.height / 2f - (paint.ascent() + paint.descent()) / 2
        Canvas(current).drawText(text, current.width / 2f, y, paint)
        findViewById<ImageView>(R.id.iv_picture_edit_written).setImageBitmap(current)
    }
}
