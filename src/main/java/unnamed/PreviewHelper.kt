package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream

/**
 * Saves a card view as a PNG in the app's pictures folder.
 */
object PreviewHelper {

    /**
     * Draws [view] into a bitmap, writes it to the app's external pictures folder (the app's files
     * folder when there is no external storage), tells the user where, and returns the file.
     */
    fun saveViewAsImage(activity: Activity, view: View): File {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
        dir.mkdirs()
        val file = File(dir, "countdown_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
        Toast.makeText(activity, "图片已保存到：${file.absolutePath}", Toast.LENGTH_LONG).show()
        return file
    }
}
