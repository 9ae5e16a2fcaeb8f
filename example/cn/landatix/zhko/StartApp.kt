package cn.landatix.zhko

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Html
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app with Robolectric as its Android host: opens MainActivity, types the query given as
 * -Dquery, prints what the screen shows and writes target/screenshot.png.
 * Run: mvn -B test -Dtest=StartApp -Dquery=学
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun run() {
        val activity = launchMain()
        val rows = activity.type(System.getProperty("query") ?: "")
        println("${activity.bd.tvSourceLang.text} -> ${activity.bd.tvTargetLang.text}")
        println("search: ${activity.bd.sv.query}")
        rows.forEach { println("  ${it.langFrom}  ${Html.fromHtml(it.displayLangTo)}") }

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screenshot.png")
    }
}
