/*
 * Shows a remote image in Compose by loading the URL with Glide into a custom target that writes
 * the decoded bitmap into remembered state, and that state change makes the Image draw a
 * BitmapPainter. Until a bitmap arrives, or when Glide hands over a drawable that is not a
 * BitmapDrawable, the grid placeholder resource is drawn instead. Each new url key disposes the
 * previous effect, clearing its request before a new one starts.
 */
package com.obtarel.mj2.mylist.ui

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obtarel.mj.R

@Composable
fun GlideAsyncImage(
    modifier: Modifier = Modifier,
    url: String?,
    contentDescription: String?,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) {
    val imageBitmapState = remember { mutableStateOf<ImageBitmap?>(null) }
    // Keyed on the bitmap instance, so a new painter is built only when the target publishes a
    // different bitmap, and a null bitmap gives a null painter.
    val painter = remember(imageBitmapState.value) {
        imageBitmapState.value?.let { BitmapPainter(it) }
    }

    val context = LocalContext.current
    // Restart the Glide request whenever the URL changes and release it when leaving composition.
    DisposableEffect(url) {
        // A fresh target per effect run lets onDispose clear exactly the request started in that
        // run.
        val target = createTarget(imageBitmapState)
        val requestManager = Glide.with(context)
        requestManager
            .load(url)
            .dontAnimate()
            .placeholder(R.drawable.grid_placeholder_2)
            .error(R.drawable.grid_placeholder_2)
            .into(target)

        onDispose {
            // Clearing makes Glide call onLoadCleared on this target, which overwrites the state
            // with the placeholder's bitmap or null.
            requestManager.clear(target)
        }
    }

    // A null painter falls back to the placeholder resource.
    Image(
        painter = painter ?: painterResource(id = R.drawable.grid_placeholder_2),
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = scale,
        alpha = alpha,
        colorFilter = colorFilter
    )
}

// Glide target that publishes the loaded bitmap (or null for non-bitmap drawables) into the state.
private fun createTarget(imageBitmapState: MutableState<ImageBitmap?>): CustomTarget<Drawable> {
    val target = object : CustomTarget<Drawable>() {

        private fun updateRememberedDrawable(drawable: Drawable?) {
            // Any non-bitmap drawable yields null, so the Image shows the placeholder resource.
            val imageBitmap = if (drawable is BitmapDrawable) drawable.bitmap.asImageBitmap() else null
            imageBitmapState.value = imageBitmap
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            updateRememberedDrawable(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            updateRememberedDrawable(errorDrawable)
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            updateRememberedDrawable(resource)
        }

    }
    return target
}
