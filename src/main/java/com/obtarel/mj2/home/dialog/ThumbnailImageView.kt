/*
 * An image view that acts as a Picasso target. It shows a placeholder while loading or on failure,
 * displays the loaded bitmap, and writes that bitmap as a PNG to a file on a background thread.
 * Because the file is lateinit, setThumbnailFile has to be called before a bitmap arrives.
 */
package com.obtarel.mj2.home.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obtarel.mj.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread
import kotlin.io.use

class ThumbnailImageView : AppCompatImageView, Target {
  private lateinit var file: File

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr,
  )

  override fun onBitmapFailed(e: Exception, errorDrawable: Drawable) =
    setImageResource(R.drawable.grid_placeholder_2)

  override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
    setImageBitmap(bitmap)
    thread {
      try {
        // PNG is lossless, so the quality argument 0 has no effect. On an IOException, the partly
        // written file is deleted.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 0, it) }
      } catch (e: IOException) {
        file.delete()
      }
    }
  }

  override fun onPrepareLoad(placeHolderDrawable: Drawable) =
    setImageResource(R.drawable.grid_placeholder_2)

  fun setThumbnailFile(file: File) {
    this.file = file
  }
}
