package com.calbenex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): Robolectric starts CalbeNexApplication and MainActivity as Android
 * starts them (the launcher intent, on a Turkish-language phone); this prints the texts of the first screen and writes a
 * screenshot PNG, and no more. Surefire's normal run takes only *Test classes, so this runs only
 * when named: `mvn -q test -Dtest=StartApp` (PNG path: -Dstart.png=..., default
 * target/start-screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "tr-rTR-w411dp-h891dp-xhdpi")
class StartApp {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitForIdle()
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
            node.children.forEach { collect(it) }
        }
        collect(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        println("CalbeNex ${BuildConfig.VERSION_NAME}: ${rule.activity.javaClass.simpleName}, first screen:")
        texts.forEach { println("  $it") }

        val png = File(System.getProperty("start.png") ?: "target/start-screen.png")
        png.absoluteFile.parentFile.mkdirs()
        // The whole window as drawn by its views (Compose included), in Robolectric's native graphics.
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot (${bitmap.width}x${bitmap.height}): ${png.absolutePath}")
    }
}
