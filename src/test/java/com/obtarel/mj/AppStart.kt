/*
 * Boots the app from its launch intent under Robolectric with native graphics. An
 * ActivityController drives the launcher to resumed, and the main looper is polled until the
 * launcher starts another activity, finishes or 20 seconds pass. A started intent is then launched
 * through ActivityScenario; otherwise the launcher itself is shown. Drawing rounds on an
 * off-screen canvas let Compose content settle. dump then walks the view tree, adds the semantics
 * text of each Compose root and the windows of any DialogFragment, and the same views are drawn
 * into a bitmap.
 */
package com.obtarel.mj

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend

/**
 * The start command (README): boots the app the way the launcher does, on the backend stand-in, lets it reach its
 * first screen, and leaves a text dump and a PNG of that screen in target/start/. Not part of the test suite (its
 * name is no test's); run with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        // before the app exists: its shared OkHttp client must trust the stand-in's certificate
        @JvmStatic @BeforeClass fun startBackend() { Backend.start() }
    }

    @Test
    fun start() {
        startNativeGraphics()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The intent comes from the manifest's launcher entry, and the !! ends the run if the
        // package declares none.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The launcher keeps its first frame undrawn (Android 12 splash) until it hands on, so it is run up to
        // resumed and drawn only when it stays (a dialog or snackbar); the screen it starts is launched as the host does.
        @Suppress("UNCHECKED_CAST")
        val launcher = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .create().start().resume()
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 20_000
        // Each round runs the posted work on the main looper, then asks the launcher's shadow for
        // an intent it started. A finishing launcher also ends the loop, leaving next null.
        while (next == null && !launcher.get().isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(launcher.get()).nextStartedActivity
            Thread.sleep(50)
        }
        // With no started intent, scenario stays null and the launcher is used, and the finally
        // below closes only a scenario that was created.
        val scenario = next?.let { ActivityScenario.launch<Activity>(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        try {
            // visible() attaches and lays out the launcher's window only on this path. For a
            // scenario, onActivity runs its block before returning, so shown is set by the time of
            // the !!.
            val activity = if (scenario == null) launcher.visible().get()
                else { var shown: Activity? = null; scenario.onActivity { shown = it }; shown!! }
            // Robolectric's windows have no surface, so nothing draws them, and a view never drawn drops its invalidations;
            // Compose lays out what changed (a lazy list's items, with their images) when drawn: each round draws a frame.
            val frame = Canvas(Bitmap.createBitmap(activity.window.decorView.width.coerceAtLeast(1),
                activity.window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
            // Forty rounds of idle, draw and a 50 ms sleep give about two seconds for work from
            // other threads to post to the looper and be drawn.
            repeat(40) { shadowOf(Looper.getMainLooper()).idle(); activity.window.decorView.draw(frame); Thread.sleep(50) }
            val out = File("target/start").apply { mkdirs() }
            val text = StringBuilder("activity: ${activity.javaClass.name}\n")
            // The decor view is dumped from depth 0, and each dialog one level deeper under its
            // own dialog line.
            dump(activity.window.decorView, 0, text)
            dialogs(activity).forEach { text.append("dialog: ${it.javaClass.name}\n"); dump(it, 1, text) }
            File(out, "screen.txt").writeText(text.toString())
            val root = activity.window.decorView
            // coerceAtLeast(1) keeps createBitmap from throwing on a view not yet laid out, whose
            // width or height is 0.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            // Dialog windows are drawn over the activity from the canvas origin, on the same
            // bitmap.
            dialogs(activity).forEach { it.draw(canvas) }
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println(text)
        } finally {
            scenario?.close()
        }
    }

    /**
     * Only DialogFragments in the support fragment manager whose dialog has a window are found. A
     * plain Activity, or a fragment with no dialog, adds nothing.
     */
    private fun dialogs(activity: Activity): List<View> =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // getResourceEntryName throws for an id with no resource name, and runCatching turns that
        // into no id suffix.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (id != null) out.append(" #").append(id)
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        out.append('\n')
        // A Compose root's content is written from its unmerged semantics tree, one level below
        // the root's own line.
        if (view is ViewRootForTest) dumpSemantics(view.semanticsOwner.unmergedRootSemanticsNode, depth + 1, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }

    private fun dumpSemantics(node: SemanticsNode, depth: Int, out: StringBuilder) {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
        val description = node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        // A node with text ["A", "B"] and description ["x"] prints "A B" [x]. Nodes with neither
        // print nothing, but their children are still visited one level deeper.
        if (text != null || description != null) {
            out.append("  ".repeat(depth)).append(text?.let { "\"$it\"" } ?: "").append(description?.let { " [$it]" } ?: "").append('\n')
        }
        node.children.forEach { dumpSemantics(it, depth + 1, out) }
    }
}
